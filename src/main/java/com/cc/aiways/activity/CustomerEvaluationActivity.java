/*
 * Shows a fixed list of five sample customer evaluations in a vertical RecyclerView. initData
 * builds the sample beans before initView creates the adapter, because initView ends by passing
 * mData to the adapter through loadData.
 */
package com.cc.aiways.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import com.cc.aiways.R;
import com.cc.aiways.adapter.CustomerEvaluationAdapter;
import com.cc.aiways.model.CustomerEvaluationBean;

import java.util.ArrayList;

public class CustomerEvaluationActivity extends BaseActivity {
    private ArrayList<CustomerEvaluationBean> mData = new ArrayList<>();
    private CustomerEvaluationAdapter mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Reused as a scratch reference. Each block assigns a new bean before filling and adding it,
     * so the list holds five separate objects and the field ends up pointing at the last one.
     */
    private CustomerEvaluationBean bean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_evaluation);
        initData();
        initView();
    }

    private void initData() {
        bean = new CustomerEvaluationBean();
        bean.setTime("2019-01-12");
        bean.setCustomerName("任**");
        bean.setContent("非常好");
        bean.setOrderNo("RP20190112008");
        mData.add(bean);

        bean = new CustomerEvaluationBean();
        bean.setTime("2019-03-06");
        bean.setCustomerName("周*");
        bean.setContent("一般");
        bean.setOrderNo("RP20190306228");
        mData.add(bean);

        bean = new CustomerEvaluationBean();
        bean.setTime("2019-05-29");
        bean.setCustomerName("吴*");
        bean.setContent("非常好");
        bean.setOrderNo("RP20190529981");
        mData.add(bean);

        bean = new CustomerEvaluationBean();
        bean.setTime("2019-06-02");
        bean.setCustomerName("田**");
        bean.setContent("好");
        bean.setOrderNo("RP20190602103");
        mData.add(bean);

        bean = new CustomerEvaluationBean();
        bean.setTime("2019-09-23");
        bean.setCustomerName("刘**");
        bean.setContent("非常好");
        bean.setOrderNo("RP20190923117");
        mData.add(bean);
    }

    @Override
    protected void initView() {
        setTitle("客户评价");
        ShowBack();
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // Created with null data. The rows appear only when loadData passes mData to setInitData
        // at the end of this method.
        mAdapter = new CustomerEvaluationAdapter(this, null, true);
        mAdapter.setAddHaed(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        loadData();
    }

    private void loadData() {
        // Needs both initData and the adapter creation to have run first; the order of calls in
        // onCreate and initView ensures this.
        mAdapter.setInitData(mData);
    }
}
