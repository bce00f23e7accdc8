package com.dg.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dg.R;

/**
 * Drop-down menu of a worker's actions under an anchor view. The menu is built from action values
 * ("1" exit, "2" evaluate, "3" complain); a tap closes it and reports the item and its value.
 */
public class PopupMenu {

    /** The actions the menu can offer, by value, with their labels. */
    public enum ItemType {
        EXIT("1", "退场"),
        EVALUATE("2", "评价"),
        COMPLAINT("3", "投诉");

        public final String value;
        public final String label;

        ItemType(String value, String label) {
            this.value = value;
            this.label = label;
        }

        /** The type for a value, or null for a value that names none. */
        public static ItemType of(String value) {
            for (ItemType type : values()) {
                if (type.value.equals(value)) {
                    return type;
                }
            }
            return null;
        }
    }

    /** Hears the item picked. */
    public interface OnItemSelectedListener {
        void onItemSelected(ItemType item, String value);
    }

    private final Activity activity;
    private final PopupWindow window;
    private OnItemSelectedListener listener;

    public PopupMenu(Activity activity, String[] values) {
        this.activity = activity;
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (String value : values) {
            final ItemType type = ItemType.of(value);
            TextView row = (TextView) inflater.inflate(R.layout.dialog_list_item, list, false);
            row.setText(type != null ? type.label : value);
            row.setOnClickListener(v -> onPick(type, value));
            list.addView(row);
        }
        int width = (int) (120 * activity.getResources().getDisplayMetrics().density);
        window = new PopupWindow(list, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setOutsideTouchable(true);
        window.setElevation(8);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Opens the menu below the view with this id in the activity. */
    public void show(int anchorId) {
        View anchor = activity.findViewById(anchorId);
        if (anchor != null && !activity.isFinishing()) {
            window.showAsDropDown(anchor);
        }
    }

    private void onPick(ItemType type, String value) {
        window.dismiss();
        if (listener != null) {
            listener.onItemSelected(type, value);
        }
    }
}
