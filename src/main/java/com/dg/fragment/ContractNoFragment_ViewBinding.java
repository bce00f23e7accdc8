/*
 * Connects ContractNoFragment's recyclerView field to the view with id recyclerView in the given
 * layout, and clears that field again on unbind.
 */
package com.dg.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dg.R;

public class ContractNoFragment_ViewBinding implements Unbinder {

    private ContractNoFragment target;

    @UiThread
    public ContractNoFragment_ViewBinding(ContractNoFragment target, View source) {
        this.target = target;

        // Throws if the layout has no such view or it is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ContractNoFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

    }
}
