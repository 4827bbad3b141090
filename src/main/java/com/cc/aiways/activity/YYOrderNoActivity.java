/*
 * Activity for searching appointment order numbers: the user types text and taps the action-bar
 * button, and the presenter runs the query with the application's tenant id. Results arrive in
 * showOrderList. A non-empty result fills a vertical RecyclerView, and an empty one shows a toast
 * instead. Clicking an item stores the chosen OrderNoBean in a static field of SetWorkActivity and
 * finishes with result code 2.
 */
package com.cc.aiways.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.cc.aiways.AiwaysApplication;
import com.cc.aiways.R;
import com.cc.aiways.adapter.OnYYOrderRecyclerViewItemClickListener;
import com.cc.aiways.adapter.OrderYYAdapter;
import com.cc.aiways.model.OrderNoBean;
import com.cc.aiways.presenter.IYYOrderNoActivityPresenter;
import com.cc.aiways.presenter.impl.YYOrderNoActivityPresenter;
import com.cc.aiways.uiview.IYYOrderNoActivityView;
import com.cc.aiways.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

public class YYOrderNoActivity extends MVPActivity<IYYOrderNoActivityPresenter> implements IYYOrderNoActivityView, View.OnClickListener, OnYYOrderRecyclerViewItemClickListener {
    private RecyclerView vinListView;
    private OrderYYAdapter mAdapter;

    private EditText seach_edit;

    private String seachType, name, mobile, licensePlateNo, vinCode;

    /**
     * All five extras are read only when seachType is present; any of the other four that is
     * absent comes back null.
     */
    private void getPramars() {
        if (intent != null && intent.hasExtra("seachType")) {
            seachType = intent.getStringExtra("seachType");
            name = intent.getStringExtra("name");
            mobile = intent.getStringExtra("mobile");
            licensePlateNo = intent.getStringExtra("licensePlateNo");
            vinCode = intent.getStringExtra("vinCode");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_yy_activity);

        initView();
    }

    @Override
    protected void initView() {
        this.setTitle("查询预约单号");
        this.ShowBack();
        this.hideGPSImage();
        this.setRightTwo("搜索", this);

        seach_edit = (EditText) this.findViewById(R.id.seach_edit);

        vinListView = (RecyclerView) findViewById(R.id.orderList);
        // 创建一个线性布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // 设置为竖直方向
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // No adapter is attached until the first non-empty result, so the list starts out empty.
        vinListView.setLayoutManager(manager);
    }

    // 存储所有预约单数据
    private ArrayList<OrderNoBean> mlist = new ArrayList<>();

    @Override
    public void showOrderList(ArrayList<OrderNoBean> mlist) {
        // The presenter must pass a non-null list, since size() is called on it straight away.
        this.mlist = mlist;
        if (this.mlist.size() > 0) {
            Log.i("AiwaysLogInfo === > ", " == > " + new Gson().toJson(this.mlist));
            // Each result gets a new adapter that replaces the old one and its click listener,
            // which is why the listener is registered again.
            mAdapter = new OrderYYAdapter(this, this.mlist);
            vinListView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(this);
        } else {
            ToastUtil.showToast("未查询到数据");
        }
    }

    @Override
    protected IYYOrderNoActivityPresenter createPresenter() {
        return new YYOrderNoActivityPresenter(this);
    }

    @Override
    public void onItemClick(View view, OrderNoBean bean) {
        // The selection travels through this static field while the result Intent is empty, so the
        // caller has to read SetWorkActivity.YYOrderList when it receives result code 2.
        SetWorkActivity.YYOrderList = bean;
        setResult(2, new Intent());
        finish();
    }

    @Override
    public void onClick(View view) {
        // The search text is trimmed but not checked, so an empty string is still sent to the
        // presenter.
        if (view.getId() == R.id.action_bar_finish) {
            String searchText = seach_edit.getText().toString().trim();
            // 请求数据

            presenter.getYYOrder(AiwaysApplication.getInstance().TENANID, searchText);
        }
    }
}
