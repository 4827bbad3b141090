/*
 * Activity that shows the privacy policy layout with a title, the back control visible and the GPS
 * image hidden; onClick finishes it when the clicked view is actionbar_back.
 */
package com.cc.aiways.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.cc.aiways.R;

public class YinSiActivity extends BaseActivity implements View.OnClickListener {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yin_si_activity);
        initView();
    }

    @Override
    protected void initView() {
        this.setTitle("隐私政策");
        this.hideGPSImage();
        this.ShowBack();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.actionbar_back) {
            finish();
        }
    }
}
