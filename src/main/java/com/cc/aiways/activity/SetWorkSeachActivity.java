/*
 * Shows the set_work_seach layout with no further setup; initView is empty.
 */
package com.cc.aiways.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.cc.aiways.R;

/**
 * 服务建议搜索
 */
public class SetWorkSeachActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_work_seach);
    }

    @Override
    protected void initView() {

    }
}
