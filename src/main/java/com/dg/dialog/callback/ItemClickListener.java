package com.dg.dialog.callback;

/**
 * Gets both the text and its index, so callers need not look up the item.
 */
public interface ItemClickListener {
    /**
     * 当列表中的某一项被点击时触发。
     *
     * @param item     被点击项的文本内容
     * @param position 被点击项在列表中的索引位置
     */
    void onClick(String item, int position);
}
