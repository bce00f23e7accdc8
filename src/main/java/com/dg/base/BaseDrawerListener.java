package com.dg.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Only the overload taking a single View in b calls handleDrawerClosed. The other three callbacks
 * are empty.
 */
public abstract class BaseDrawerListener implements DrawerLayout.c_2 {

    @Override
    public void a(@NonNull View drawerView) {
    }

    @Override
    public void b(@NonNull View drawerView) {
        handleDrawerClosed();
    }

    @Override
    public void b(int newState) {
    }

    @Override
    public void a(@NonNull View drawerView, float slideOffset) {
    }


    public abstract void handleDrawerClosed();

}
