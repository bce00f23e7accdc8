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
 * Drop-down filter of pay ways under an anchor view, built from pay-way codes ("-1" all,
 * "1" point work, "2" piece work, "3" monthly); a tap closes it and reports the code.
 */
public class FilterPopup {

    /** Hears the picked code; it is handed itself as the first argument. */
    public interface FilterListener {
        void onSelected(FilterListener listener, String value);
    }

    private final Activity activity;
    private final PopupWindow window;
    private FilterListener listener;

    public FilterPopup(Activity activity, String[] values) {
        this.activity = activity;
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (String value : values) {
            TextView row = (TextView) inflater.inflate(R.layout.dialog_list_item, list, false);
            row.setText(label(value));
            row.setOnClickListener(v -> onPick(value));
            list.addView(row);
        }
        int width = (int) (120 * activity.getResources().getDisplayMetrics().density);
        window = new PopupWindow(list, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setOutsideTouchable(true);
        window.setElevation(8);
    }

    private static String label(String value) {
        switch (value) {
            case "-1":
                return "全部";
            case "1":
                return "点工";
            case "2":
                return "包工";
            case "3":
                return "月薪";
            default:
                return value;
        }
    }

    public void setOnSelectedListener(FilterListener listener) {
        this.listener = listener;
    }

    /** Opens the list below the view with this id in the activity. */
    public void show(int anchorId) {
        View anchor = activity.findViewById(anchorId);
        if (anchor != null && !activity.isFinishing()) {
            window.showAsDropDown(anchor);
        }
    }

    private void onPick(String value) {
        window.dismiss();
        if (listener != null) {
            listener.onSelected(listener, value);
        }
    }
}
