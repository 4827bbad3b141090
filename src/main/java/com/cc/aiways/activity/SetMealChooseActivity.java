/*
 * Placeholder screen for choosing a package: it only inflates set_meal_choose, and the click
 * handler and every view callback have empty bodies.
 */
package com.cc.aiways.activity;

import android.os.Bundle;
import android.view.View;

import com.cc.aiways.R;
import com.cc.aiways.model.MaintainsListBean;
import com.cc.aiways.model.Validation;
import com.cc.aiways.presenter.IQueryItemsChooseActivityPresenter;
import com.cc.aiways.uiview.IQueryItemsChooseActivityView;

/**
 * 选择套餐界面
 */
public class SetMealChooseActivity extends MVPActivity<IQueryItemsChooseActivityPresenter> implements IQueryItemsChooseActivityView, View.OnClickListener {
    /**
     * Empty click handler; nothing in this class registers it.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_meal_choose);
    }

    @Override
    protected IQueryItemsChooseActivityPresenter createPresenter() {
        // No presenter is built here, so the screen makes no requests of its own.
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void MaintainType(String data) {

    }

    @Override
    public void showMaintains(MaintainsListBean maintainsListBean) {

    }

    @Override
    public void showValidation(Validation validation) {

    }

    @Override
    public void StockInfo(String data) {

    }

    @Override
    public void showWorkHours(String data) {

    }

    @Override
    public void showGongZhong() {

    }

    @Override
    public void showJiGong() {

    }

    @Override
    public void showBanZu(String data) {

    }

    @Override
    public void getWXLX(String data) {

    }

    @Override
    public void getJSSX(String data) {

    }
}
