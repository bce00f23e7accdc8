package com.dg.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.dg.R;
import com.dg.TestServer;
import com.haibin.calendarview.CalendarView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** What a user does on a screen in the job tests: tap, type, follow to the next screen, read a toast. */
public final class Screens {

    private Screens() {
    }

    /** The screen the activity started, opened with its intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        return open(from, type).get();
    }

    static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        return Robolectric.buildActivity(type, started(from, type)).setup();
    }

    /** The intent of the screen the activity started, once it has. */
    static Intent started(Activity from, Class<?> type) {
        TestServer.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps a view; ButterKnife re-enables clicks from a main-looper post, so the looper runs. */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The latest toast's text (ToastUtils writes it into the toast's own message view). */
    static String toast() {
        ShadowLooper.idleMainLooper();
        Toast toast = ShadowToast.getLatestToast();
        TextView message = toast == null || toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The row view at a position of a list, laid out. */
    static View row(RecyclerView list, int position) {
        layout(list);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static String text(RecyclerView list, int position, int id) {
        View row = row(list, position);
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }

    static View row(ViewGroup list, String name) {
        return row(list, R.id.tv_1, name);
    }

    /** The row of a list (laid out tall enough for all its rows) whose view of this id reads the text. */
    static View row(ViewGroup list, int id, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(id);
            if (label != null && text.equals(label.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The day's cell of the calendar's month grid ("day" or "day\nmark"). */
    static TextView cell(CalendarView calendar, int day) {
        for (int r = 0; r < calendar.getChildCount(); r++) {
            ViewGroup week = (ViewGroup) calendar.getChildAt(r);
            for (int c = 0; c < week.getChildCount(); c++) {
                TextView cell = (TextView) week.getChildAt(c);
                if (cell.getText().toString().split("\n")[0].equals(String.valueOf(day))) {
                    return cell;
                }
            }
        }
        throw new AssertionError("no day " + day);
    }

    /** Picks the row that shows the text in the list of the dialog that comes up (not the loading one). */
    static void pick(int listId, String text) {
        TestServer.await(() -> {
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && shown.isShowing() && shown.findViewById(listId) != null;
        });
        View list = ShadowDialog.getLatestDialog().findViewById(listId);
        layout(list);
        if (list instanceof ListView) {
            ListView listView = (ListView) list;
            for (int i = 0; i < listView.getAdapter().getCount(); i++) {
                if (text.equals(String.valueOf(listView.getAdapter().getItem(i)))) {
                    listView.performItemClick(null, i, i);
                    ShadowLooper.idleMainLooper();
                    return;
                }
            }
        } else {
            RecyclerView recycler = (RecyclerView) list;
            for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
                View row = row(recycler, i);
                View label = row == null ? null : find(row, text);
                if (label != null) {
                    click(label.hasOnClickListeners() ? label : row);
                    return;
                }
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The view under root that shows the text, or null. */
    static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
