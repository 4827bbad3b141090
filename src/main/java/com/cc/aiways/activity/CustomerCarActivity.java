/*
 * Searches customer vehicles through the appeal presenter, using the mobile number, plate and VIN
 * passed in the launching intent. It lists the results vertically and returns the tapped car to
 * the caller. The chosen car goes back through a static CarList field on the screen picked by
 * seachType. The result code 2 with an empty intent only signals that a choice was made. The
 * search call in onCreate comes before initView creates carList, so showCusterCar must not run
 * synchronously inside SearchCustomer.
 */
package com.cc.aiways.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cc.aiways.R;
import com.cc.aiways.adapter.CustomerCarAdapter;
import com.cc.aiways.adapter.OnCarRecyclerViewItemClickListener;
import com.cc.aiways.fragment.AppealFragment;
import com.cc.aiways.model.CustomerCar;
import com.cc.aiways.model.LastTimeBean;
import com.cc.aiways.model.WxlxAndJssxBean;
import com.cc.aiways.presenter.IAppealFragmentPresenter;
import com.cc.aiways.presenter.impl.AppealFragmentPresenter;
import com.cc.aiways.uiview.IAppealFragmentView;
import com.cc.aiways.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomerCarActivity extends MVPActivity<IAppealFragmentPresenter> implements IAppealFragmentView, OnCarRecyclerViewItemClickListener {
    private RecyclerView carList;
    private List<CustomerCar> mList = new ArrayList<>();
    private CustomerCarAdapter mAdapter;
    /**
     * All five stay null when the intent has no seachType extra, because getPramars reads the
     * other extras only in that case.
     */
    private String seachType, name, mobile, licensePlateNo, vinCode;


    @Override
    protected IAppealFragmentPresenter createPresenter() {
        return new AppealFragmentPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cusomer_car_activity);
        getPramars();
        if ("appeal".equals(seachType)) {
            // Any of the three values may be null if its extra was not sent; they reach the
            // presenter as they are.
            presenter.SearchCustomer(mobile, licensePlateNo, vinCode);
        } else {
            presenter.SearchCustomer(mobile, licensePlateNo, vinCode);
        }
        initView();
    }

    private void getPramars() {
        if (intent != null) {
            if (intent.hasExtra("seachType")) {
                seachType = intent.getStringExtra("seachType");//接一段请求字段
                name = intent.getStringExtra("name");
                mobile = intent.getStringExtra("mobile");
                licensePlateNo = intent.getStringExtra("licensePlateNo");
                vinCode = intent.getStringExtra("vinCode");
            }
        }
    }

    @Override
    protected void initView() {
        setTitle("客户车辆信息");
        ShowBack();
        hideGPSImage();
        carList = (RecyclerView) findViewById(R.id.carList);
        LinearLayoutManager mManagerService = new LinearLayoutManager(this);
        mManagerService.setOrientation(OrientationHelper.VERTICAL);
        carList.setLayoutManager(mManagerService);


    }


    @Override
    public void showLastTime(LastTimeBean bean) {

    }

    @Override
    public void showCusterCar(String data) {
        // Each call builds a new list and adapter rather than updating the old ones, so a later
        // result shows only the new cars.
        mList = GsonUtils.jsonStringConvertToList(data, CustomerCar[].class);
        mAdapter = new CustomerCarAdapter(CustomerCarActivity.this, mList);
        carList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void showParentKey(String data) {

    }

    @Override
    public void showWxlxAndJssx(ArrayList<WxlxAndJssxBean> lxAndJssxBeans) {

    }


    @Override
    public void onItemClick(View view, CustomerCar data) {
        // 'appeal' and 'yy_create' each pick their own receiving screen; any other value,
        // including null, falls through to SetWorkActivity. The car is stored in a static field
        // before finish, and the caller reads it from there when it receives result code 2.
        if ("appeal".equals(seachType)) {
            AppealFragment.CarList = data;
            setResult(2, new Intent());
            finish();
        } else if ("yy_create".equals(seachType)) {
            YuYueOrderActivity.CarList = data;
            setResult(2, new Intent());
            finish();
        } else {
            SetWorkActivity.CarList = data;
            setResult(2, new Intent());
            finish();
        }
    }
}
