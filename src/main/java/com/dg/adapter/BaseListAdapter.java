/*
 * Base for ListView adapters that keeps the rows in one list and leaves getView to subclasses.
 * setItems and appendItems refresh the view themselves. The other mutators only change the list,
 * so callers must call notifyDataSetChanged after using them.
 */
package com.dg.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    private List<T> items = new ArrayList<>();
    public BaseListAdapter() {

    }

    /**
     * Keeps the given list itself, not a copy, so changes made through this adapter also show in
     * the caller's list.
     */
    public BaseListAdapter(List<T> items) {
        this.items = items;
    }

    public void setItems(List<T> items) {
        // A null list leaves the current rows in place, but the view is still notified.
        if (items != null && items.size() >= 0) {
            this.items.clear();
            this.items.addAll(items);
        }
        this.notifyDataSetChanged();
    }

    public void clearItems(boolean isRefresh) {
        if (isRefresh) {
            this.items.clear();
        }
    }

    public void appendItems(List<T> items) {
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }
        this.notifyDataSetChanged();
    }

    public void prependItems(List<T> items) {
        if (items != null) {
            this.items.addAll(0, items);
        }
    }

    public void prependItem(T item) {
        if (item != null) {
            this.items.add(0, item);
        }
    }

    public void appendItem(T item) {
        if (item != null) {
            this.items.add(item);
        }
    }

    public void removeItemAt(int index) {
        if (index < getCount()) {
            this.items.remove(index);
        }
    }

    public void removeItem(T item) {
        if (item != null) {
            this.items.remove(item);
        }
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException from the list.
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when rows are inserted or removed.
        return position;
    }

    @Override
    abstract public View getView(int position, View convertView, ViewGroup parent);
}
