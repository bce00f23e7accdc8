/*
 * Generic RecyclerView adapter that keeps rows in one list and leaves holder creation and binding
 * to subclasses. Each new holder is stored as its item view's tag and shares one click handler,
 * which reads the tag back and passes the holder's adapter position and item id to the listener
 * from setItemClickListener. The add and remove methods change the list and then send the matching
 * fine-grained notify call, so RecyclerView's view of the rows stays in step with the list.
 */
package com.dg.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter {

    protected List<T> items = new ArrayList<>();
    protected LayoutInflater inflater;

    private ItemClickHandler clickHandler;
    private BaseRecyclerAdapter.OnItemClickListener itemClickListener;

    public BaseRecyclerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        // One handler is shared by every item view; it reads itemClickListener at click time, so a
        // listener set after holders exist still gets clicks, and clicks made while no listener is
        // set are dropped.
        clickHandler = new ItemClickHandler() {
            @Override
            public void onItemClick(int position, long itemId) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(position, itemId);
            }
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // When a subclass returns null, the tag and click wiring are skipped.
        RecyclerView.ViewHolder holder = createItemViewHolder(parent, viewType);
        if (holder != null) {
            holder.itemView.setTag(holder);
            holder.itemView.setOnClickListener(clickHandler);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 给recyclerView 设置点击事件
     */
    void setItemClickListener(BaseRecyclerAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 追加一组数据
     */
    void addAll(List<T> datas) {
        if (datas != null && datas.size() > 0) {
            items.addAll(datas);
            // The start index is the old size: with 3 items and 2 added, the size becomes 5 and
            // start 3, count 2 is reported. A null or empty list changes nothing and sends no
            // notify.
            this.notifyItemRangeInserted(items.size() - datas.size(), datas.size());
        }
    }

    /**
     * add 内容
     */
    final void addItem(T dataItem) {
        if (dataItem != null) {
            items.add(dataItem);
            // Null items are ignored, so the list never holds null through this method.
            notifyItemInserted(items.size() - 1);
        }
    }

    /**
     * 得到item集合
     */
    final List<T> getData() {
        // Returns the backing list itself; changes made through it send no notify calls.
        return items;
    }

    /**
     * 根据位置得到item，越界时返回null
     */
    final T getItem(int pos) {
        if (pos >= 0 && pos < items.size())
            return items.get(pos);
        return null;
    }

    /**
     * 移除item
     */
    public final void removeItem(T dataItem) {
        // indexOf and remove(Object) both match the first element equal to dataItem, so with
        // duplicates only the first is removed and its index is reported.
        if (items.contains(dataItem)) {
            int index = items.indexOf(dataItem);
            items.remove(dataItem);
            this.notifyItemRemoved(index);
        }
    }

    /**
     * 根据位置移除item
     */
    protected final void removeItemAt(int position) {
        // Only the upper bound is checked, so callers must pass a non-negative position.
        if (getItemCount() > position) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    protected final void clearItems() {
        items.clear();
        // Sends a full refresh rather than a range removal.
        notifyDataSetChanged();
    }

    /**
     * 创建 ViewHolder
     */
    protected abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    /**
     * 绑定 ViewHolder
     */
    protected abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, T dataItem, int position);

    /**
     * 点击监听
     */
    interface OnItemClickListener {
        void onItemClick(int position, long itemId);
    }

    /**
     * 从 itemView 的 tag 取出 ViewHolder 并转发点击
     */
    abstract static class ItemClickHandler implements View.OnClickListener {
        public abstract void onItemClick(int position, long itemId);

        @Override
        public void onClick(View v) {
            // The tag is the holder set in onCreateViewHolder; getAdapterPosition can be
            // RecyclerView.NO_POSITION while an update is pending, and that value is forwarded
            // unchanged.
            RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag();
            onItemClick(holder.getAdapterPosition(), holder.getItemId());
        }
    }

}
