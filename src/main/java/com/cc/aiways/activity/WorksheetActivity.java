/*
 * Activity that displays the worksheet layout; onCreate sets the content view before running
 * initView, so any view lookups placed there can find the layout's views.
 */
package com.cc.aiways.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.cc.aiways.R;

public class WorksheetActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.worksheet_activity);
        initView();
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onClick(View view) {

    }
}
