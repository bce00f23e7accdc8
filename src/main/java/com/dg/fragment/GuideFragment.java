/*
 * Inflates the final guide page and wires its start button to open LoginActivity and then finish
 * the hosting activity, so Back from login does not return to the guide.
 */
package com.dg.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dg.R;
import com.dg.activity.LoginActivity;

/**
 * Last guide page: its button leaves the guide for the login screen.
 */
public class GuideFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_guide_4, container, false);
        view.findViewById(R.id.tv_start).setOnClickListener(v -> {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finish();
        });
        return view;
    }
}
