/*
 * Fragment that shows the fragment_parts layout. The layout is inflated on the first onCreateView
 * and kept in a field, so later calls hand back that same view instead of inflating again.
 */
package com.cc.aiways.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cc.aiways.R;

public class PartsFragment extends Fragment {

    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        if (view == null) {
            view  = inflater.inflate(R.layout.fragment_parts, container, false);
        }
        return view;
    }
}
