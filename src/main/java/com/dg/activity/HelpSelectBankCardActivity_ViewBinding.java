/*
 * Binds HelpSelectBankCardActivity to its layout. It injects title and recyclerView and sends
 * back_icon taps to onViewClicked. unbind nulls both fields, removes the back_icon listener and
 * throws if the binding was already cleared. The one-argument constructor searches the decor view,
 * so the content view must be set first.
 */
package com.dg.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dg.R;

public class HelpSelectBankCardActivity_ViewBinding implements Unbinder {
    private HelpSelectBankCardActivity target;
    /**
     * Held only so that unbind can detach its listener.
     */
    private View view2131296337;

    @UiThread
    public HelpSelectBankCardActivity_ViewBinding(HelpSelectBankCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpSelectBankCardActivity_ViewBinding(final HelpSelectBankCardActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
        view2131296337 = view;
        // The debounced listener collapses rapid repeated taps into one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpSelectBankCardActivity target = this.target;
        // target becomes null after the first unbind, so a second call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.recyclerView = null;

        view2131296337.setOnClickListener(null);
        view2131296337 = null;
    }
}
