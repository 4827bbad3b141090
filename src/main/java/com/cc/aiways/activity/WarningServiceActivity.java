/*
 * Activity that lists warning entries in a vertical RecyclerView through WarningServiceAdapter.
 * The list is not fetched here: onCreate reads the warningType extra and takes the static
 * warningList of one of three other activities. initView then builds the adapter around that list.
 * The back TextView finishes the activity.
 */
package com.cc.aiways.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cc.aiways.R;
import com.cc.aiways.adapter.WarningServiceAdapter;
import com.cc.aiways.model.WarningBean;

import java.util.ArrayList;
import java.util.List;

public class WarningServiceActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView list;
    private TextView back;
    private List<WarningBean> mList = new ArrayList<>();
    private WarningServiceAdapter mAdapter;
    private String warningType;

    private void getPramars() {
        // intent is a field from BaseActivity; when the extra is absent, warningType stays null.
        if (intent != null && intent.hasExtra("warningType")) {
            warningType = intent.getStringExtra("warningType");
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.warning_service_activity);
        getPramars();
        // equals is called on the constant, so a null warningType causes no error; null or any
        // unknown value falls through to RepairWorkActivity's list.
        if ("setwork".equals(warningType)) {
            // mList now refers to the same list object as the static field, so it shows whatever
            // that activity stored there.
            mList = SetWorkActivity.warningList;
        } else if ("yywork".equals(warningType)) {
            mList = YuYueOrderActivity.warningList;
        } else {
            mList = RepairWorkActivity.warningList;
        }
        initView();
    }

    @Override
    protected void initView() {
        this.setTitle("三包预警信息");
        ShowBack();
        hideGPSImage();
        back = (TextView) findViewById(R.id.back);
        back.setOnClickListener(this);
        list = (RecyclerView) findViewById(R.id.carList);
        // 创建一个线性布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // 设置为竖直方向
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        list.setLayoutManager(manager);
        // Must follow the list choice in onCreate, since the adapter receives mList as it stands
        // at this point.
        mAdapter = new WarningServiceAdapter(this, mList);
        list.setAdapter(mAdapter);

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
