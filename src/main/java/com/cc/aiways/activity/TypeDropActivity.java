/*
 * Fragment that inflates a work drop layout once and returns that same view on later onCreateView
 * calls; an item-click listener can be set from outside.
 */
package com.cc.aiways.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cc.aiways.R;

public class TypeDropActivity extends Fragment {
    private View view;
    MyItemClickListener listener;

    public void setListener(MyItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Caching the view means initViews runs only on the first inflation for this Fragment
        // instance.
        if (view == null) {
            view = inflater.inflate(R.layout.work_drop_layout, container, false);
            initViews(view);

        }

        return view;
    }

    public void initViews(View view) {

    }
}
