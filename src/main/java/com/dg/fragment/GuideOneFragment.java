/*
 * Shows the first guide page by inflating its fixed layout with the container, without attaching
 * it, and leaves attaching to the fragment manager.
 */
package com.dg.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dg.R;

public class GuideOneFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_fragment_guide_1, container, false);
    }
}
