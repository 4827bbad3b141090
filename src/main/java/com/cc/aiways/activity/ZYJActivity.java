/*
 * Activity for picking an item by search. Tapping the action-bar button sends the trimmed,
 * non-empty text and the tenant id to the presenter, and showSelectMaterial parses the returned
 * JSON into SelectMaterial items for a vertical RecyclerView. Tapping an item writes its number
 * and name into static fields of QueryItemsChooseActivity or ProjectItemlActivity, chosen by the
 * sp_intent extra. The activity then finishes with result code 2. The most recent instance is kept
 * in a static field.
 */
package com.cc.aiways.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.cc.aiways.AiwaysApplication;
import com.cc.aiways.R;
import com.cc.aiways.adapter.OnRecyclerViewItemClickListener;
import com.cc.aiways.adapter.ZYJItemsAdapter;
import com.cc.aiways.model.ClaimapplyUnused;
import com.cc.aiways.model.MealGetOneBean;
import com.cc.aiways.model.SelectMaterial;
import com.cc.aiways.model.SelectProject;
import com.cc.aiways.presenter.IQueryItemsPresenter;
import com.cc.aiways.presenter.impl.QueryItemsPresenter;
import com.cc.aiways.uiview.IQueryItemsView;
import com.cc.aiways.utils.GsonUtils;
import com.cc.aiways.utils.StrHelper;

import java.util.ArrayList;
import java.util.List;

public class ZYJActivity extends MVPActivity<IQueryItemsPresenter> implements IQueryItemsView, View.OnClickListener, OnRecyclerViewItemClickListener {

    /**
     * sp_intent decides which caller receives a selection: "query" means QueryItemsChooseActivity,
     * and anything else, null included, means ProjectItemlActivity.
     */
    private String type, sp_intent, intentType;
    private EditText seach_edit;
    private RecyclerView recyclerview;
    private ZYJItemsAdapter mAdapter;

    private List<SelectMaterial> mList = new ArrayList<>();

    private List<SelectProject> mList_p = new ArrayList<>();

    /**
     * Set at the end of onCreate, so code reading it sees the most recently created instance.
     */
    public static ZYJActivity activity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zyj_activity);
        // Extras are read before initView; sp_intent and intentType are both read only when
        // sp_intent is present.
        getPramars();
        initView();
        activity = this;

    }

    private void getPramars() {
        if (intent != null && intent.hasExtra("sp_intent")) {
            sp_intent = intent.getStringExtra("sp_intent");
            intentType = intent.getStringExtra("intentType");
        }
    }

    @Override
    protected IQueryItemsPresenter createPresenter() {
        return new QueryItemsPresenter(this);
    }

    @Override
    protected void initView() {
        this.setTitle("主因件编号");
        this.ShowBack();
        this.hideGPSImage();
        this.setRightTwo("搜索", this);
        seach_edit = (EditText) this.findViewById(R.id.seach_edit);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        // 创建一个线性布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // 设置为竖直方向
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
    }

    @Override
    public void showSelectProject(String data) {

    }

    @Override
    public void showSetMeal(String data) {

    }

    @Override
    public void showSetMealOne(MealGetOneBean bean) {

    }

    @Override
    public void showSelectMaterial(String json) {
        // "".equals(null) is false and json != null then rejects null, so both null and "" take
        // the else branch.
        if (!"".equals(json) && json != null) {
            // An array class is passed so GsonUtils can parse a JSON array into a list of
            // SelectMaterial.
            mList = GsonUtils.jsonStringConvertToList(json, SelectMaterial[].class);
            mAdapter = new ZYJItemsAdapter(this, mList);
            recyclerview.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(this);
        } else {
            // An adapter built with null replaces any earlier results, and no item-click listener
            // is attached in this branch.
            mAdapter = new ZYJItemsAdapter(this, null);
            recyclerview.setAdapter(mAdapter);
        }
    }

    @Override
    public void showClaimapplyUnused(ArrayList<ClaimapplyUnused> list) {

    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.action_bar_finish) {
            String searchText = seach_edit.getText().toString().trim();
            Log.i("AiwaysLogInfo === > ", "主因件 ===== ");
            // Both branches make the same call, passing searchText as both query arguments;
            // nothing is sent when StrHelper.isEmpty reports the trimmed text as empty.
            if ("peoject".equals(type)) {
                if (!StrHelper.isEmpty(searchText))
                    presenter.getSelectMaterial(AiwaysApplication.getInstance().TENANID, searchText, searchText);
            } else {
                if (!StrHelper.isEmpty(searchText))
                    presenter.getSelectMaterial(AiwaysApplication.getInstance().TENANID, searchText, searchText);
            }
        }
    }

    @Override
    public void onItemClick(View view, Object mountingsNo, Object mountingsName, Object value2, Object value3, Object value4) {
        // Only mountingsNo and mountingsName are used, and both must be non-null because toString
        // is called on them.
        if ("query".equals(sp_intent)) {
            // When the caller's spysqNo_tv text equals this literal, the number and name are only
            // stored; otherwise spdNO and that text view are cleared first.
            if ("点击查询".equals(QueryItemsChooseActivity.spysqNo_tv.getText().toString())) {
                QueryItemsChooseActivity.zyjNO = mountingsNo.toString();
                QueryItemsChooseActivity.zyjTV = mountingsName.toString();
                setResult(2, new Intent());
                finish();
            } else {
                // Clearing spdNO and the text view keeps an earlier selection in the caller from
                // staying paired with the newly chosen item.
                QueryItemsChooseActivity.spdNO = "";
                QueryItemsChooseActivity.spysqNo_tv.setText("");
                QueryItemsChooseActivity.zyjNO = mountingsNo.toString();
                QueryItemsChooseActivity.zyjTV = mountingsName.toString();
                setResult(2, new Intent());
                finish();
            }
        } else {
            if ("点击查询".equals(ProjectItemlActivity.spysqNo_tv.getText().toString())) {
                ProjectItemlActivity.zyjNO = mountingsNo.toString();
                ProjectItemlActivity.zyjTV = mountingsName.toString();
                setResult(2, new Intent());
                finish();
            } else {
                ProjectItemlActivity.spdNO = "";
                ProjectItemlActivity.spysqNo_tv.setText("");
                ProjectItemlActivity.zyjNO = mountingsNo.toString();
                ProjectItemlActivity.zyjTV = mountingsName.toString();
                setResult(2, new Intent());
                finish();
            }
        }
        // These logs still run after finish(), because finish only schedules the activity to close
        // and the method carries on.
        Log.i("AiwaysLogInfo === > ", " mountingsNo " + mountingsNo.toString());
        Log.i("AiwaysLogInfo === > ", " mountingsName " + mountingsName.toString());
    }
}
