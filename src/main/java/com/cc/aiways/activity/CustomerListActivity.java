/*
 * Shows a fixed list of five sample customers, each with a type, a masked name, a masked plate and
 * a vehicle type, in a vertical RecyclerView. onCreate fills mData before initView, because
 * initView ends by passing that list to the adapter.
 */
package com.cc.aiways.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;

import com.cc.aiways.R;
import com.cc.aiways.adapter.CustomerListAdapter;
import com.cc.aiways.model.CustomerListBean;

import java.util.ArrayList;

public class CustomerListActivity extends BaseActivity {
    private ArrayList<CustomerListBean> mData = new ArrayList<>();
    private CustomerListAdapter mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * A working reference that each block points at a new bean before adding it to mData, so the
     * five entries stay distinct objects.
     */
    private CustomerListBean bean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.customer_list_activity);
        initData();
        initView();
    }

    private void initData() {
        bean = new CustomerListBean();
        bean.setType("新增");
        bean.setCustomerName("谢**");
        bean.setLicensePlateNo("冀A*****");
        bean.setVehicleType("AIWAYS U5");
        mData.add(bean);

        bean = new CustomerListBean();
        bean.setType("新增");
        bean.setCustomerName("张*");
        bean.setLicensePlateNo("渝H*****");
        bean.setVehicleType("AIWAYS U5");
        mData.add(bean);

        bean = new CustomerListBean();
        bean.setType("新增");
        bean.setCustomerName("郝**");
        bean.setLicensePlateNo("津E*****");
        bean.setVehicleType("AIWAYS U5");
        mData.add(bean);

        bean = new CustomerListBean();
        bean.setType("新增");
        bean.setCustomerName("宁**");
        bean.setLicensePlateNo("沪A*****");
        bean.setVehicleType("AIWAYS U5");
        mData.add(bean);

        bean = new CustomerListBean();
        bean.setType("新增");
        bean.setCustomerName("白**");
        bean.setLicensePlateNo("沪C*****");
        bean.setVehicleType("AIWAYS U5");
        mData.add(bean);

    }

    @Override
    protected void initView() {
        setTitle("客户列表");
        ShowBack();
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // Starts with null data. The adapter gets its rows in loadData, after the layout manager
        // and adapter are attached to the RecyclerView.
        mAdapter = new CustomerListAdapter(this, null, true);
        mAdapter.setAddHaed(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        loadData();
    }

    private void loadData() {
        // Relies on initData having already filled mData; if the calls in onCreate were swapped,
        // an empty list would be passed here.
        mAdapter.setInitData(mData);
    }
}
