/*
 * Reduces DrawerLayout.DrawerListener to one abstract no-argument hook that runs when a drawer
 * finishes closing; the closed drawer's view is not passed to it.
 */
package com.dg.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Only onDrawerClosed calls handleDrawerClosed. The other three callbacks
 * are empty.
 */
public abstract class BaseDrawerListener implements DrawerLayout.DrawerListener {

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
        handleDrawerClosed();
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
    }


    /**
     * Runs on every close, with no way for the subclass to tell which drawer closed.
     */
    public abstract void handleDrawerClosed();

}
