/*
 * Lists OrderVinBean records found for a vehicle identification code and hands the one the user
 * picks back to the set-work screen. onCreate reads the search extras, sets up a vertical
 * RecyclerView, then asks the presenter for records by vinCode and the tenant code. showOrderVin
 * receives the JSON reply, builds a fresh adapter over it and registers this activity for item
 * taps. A tap stores the chosen bean in SetWorkActivity's static VinList and finishes with result
 * code 2, so the data travels through that shared field rather than the result intent.
 */
package com.cc.aiways.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cc.aiways.AiwaysApplication;
import com.cc.aiways.R;
import com.cc.aiways.adapter.OnVinRecyclerViewItemClickListener;
import com.cc.aiways.adapter.OrderVinAdapter;
import com.cc.aiways.model.OrderVinBean;
import com.cc.aiways.presenter.IOrderVinActivityPresenter;
import com.cc.aiways.presenter.impl.OrderVinActivityPresenter;
import com.cc.aiways.uiview.IOrderVinActivityView;
import com.cc.aiways.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderVinActivity extends MVPActivity<IOrderVinActivityPresenter>  implements IOrderVinActivityView,OnVinRecyclerViewItemClickListener{

    private RecyclerView vinListView;

    private OrderVinAdapter mAdapter;
    private List<OrderVinBean> mlist = new ArrayList<>();

    private String seachType,name,mobile,licensePlateNo,vinCode;

    /**
     * Fills the fields only when the "seachType" extra is present; otherwise vinCode stays null
     * and the query in onCreate is sent with it.
     */
    private void getPramars() {
        if (intent != null) {
            if (intent.hasExtra("seachType")) {
                seachType = intent.getStringExtra("seachType");
                name = intent.getStringExtra("name");
                mobile = intent.getStringExtra("mobile");
                licensePlateNo = intent.getStringExtra("licensePlateNo");
                vinCode = intent.getStringExtra("vinCode");
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_vin_activity);

        getPramars();
        initView();
        // initView runs first so vinListView is ready before showOrderVin can set an adapter on
        // it.
        presenter.getOrderVin(vinCode, AiwaysApplication.getInstance().TENANID);
    }

    @Override
    protected void initView() {
        setTitle("查询环检单号");
        ShowBack();
        hideGPSImage();
        vinListView = (RecyclerView) findViewById(R.id.orderList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(OrderVinActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        vinListView.setLayoutManager(layoutManager);

    }

    @Override
    public void showOrderVin(String json) {
        // Each reply replaces mlist and gets a new adapter instead of updating the old one.
        mlist = GsonUtils.jsonStringConvertToList(json,OrderVinBean[].class);
        mAdapter = new OrderVinAdapter(OrderVinActivity.this,mlist);
        vinListView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    protected IOrderVinActivityPresenter createPresenter() {
        return new OrderVinActivityPresenter(this);
    }

    @Override
    public void onItemClick(View view, OrderVinBean mOrderVinBean) {
        // The caller reads the selection from this static field; the result intent carries no
        // data.
        SetWorkActivity.VinList = mOrderVinBean;
        setResult(2,new Intent());
        finish();
    }
}
