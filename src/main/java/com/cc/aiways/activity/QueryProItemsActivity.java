/*
 * Search screen for project items. Tapping the action-bar button sends the trimmed search text to
 * the presenter. The presenter answers through showSelectProject with a JSON string, which is
 * parsed into a list and shown in a vertical RecyclerView. Tapping a row opens
 * QueryItemsChooseActivity with that row's values and the "intent" extra this screen was launched
 * with. A static field exposes the live instance from onCreate until onDestroy.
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
import com.cc.aiways.adapter.QueryProItemsAdapter;
import com.cc.aiways.model.ClaimapplyUnused;
import com.cc.aiways.model.MealGetOneBean;
import com.cc.aiways.model.SelectProject;
import com.cc.aiways.presenter.IQueryItemsPresenter;
import com.cc.aiways.presenter.impl.QueryItemsPresenter;
import com.cc.aiways.uiview.IQueryItemsView;
import com.cc.aiways.utils.GsonUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class QueryProItemsActivity extends MVPActivity<IQueryItemsPresenter> implements IQueryItemsView,
        View.OnClickListener, OnRecyclerViewItemClickListener {

    /**
     * Replaced by each non-empty search result; an empty result leaves the previous list here.
     */
    private List<SelectProject> mList_p = new ArrayList<>();
    private RecyclerView recyclerview;
    private QueryProItemsAdapter mAdapter;
    private EditText seach_edit;
    /**
     * typeIntent is copied from the launch extra "intent" and forwarded unchanged when a row is
     * opened.
     */
    private String type, typeIntent;
    /**
     * Set at the end of onCreate and cleared in onDestroy.
     */
    public static QueryProItemsActivity activity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.query_tems_activity);
        getPramars();
        initView();
        activity = this;
    }

    @Override
    protected void onDestroy() {
        // Cleared only when it still points at this instance, so a newer instance created before
        // this one is destroyed keeps its reference.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    private void getPramars() {
        // Without the extra, typeIntent stays null and a null "intent" extra is forwarded on item
        // click.
        if (intent != null) {
            if (intent.hasExtra("intent")) {
                typeIntent = intent.getStringExtra("intent");
            }
        }
    }

    @Override
    protected IQueryItemsPresenter createPresenter() {
        return new QueryItemsPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("查询项目清单");
        ShowBack();
        hideGPSImage();
        setRightTwo("搜索", this);

        seach_edit = (EditText) findViewById(R.id.seach_edit);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL); //设置为垂直布局，这也是默认的
        recyclerview.setLayoutManager(layoutManager);
    }

    @Override
    public void showClaimapplyUnused(ArrayList<ClaimapplyUnused> list) {

    }

    @Override
    public void showSelectProject(String projects) {
        // A null result makes "".equals false and then fails the null test, so both null and ""
        // take the else branch.
        if (!"".equals(projects) && projects != null) {
            mList_p = GsonUtils.jsonStringConvertToList(projects, SelectProject[].class);
            Log.i("AiwaysLogInfo === > ", " === " + new Gson().toJson(mList_p));
            mAdapter = new QueryProItemsAdapter(this, mList_p);
            recyclerview.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(this);
        } else {
            // Replaces any earlier results with an adapter built on a null list; no item click
            // listener is registered in this branch.
            mAdapter = new QueryProItemsAdapter(this, null);
            recyclerview.setAdapter(mAdapter);
        }

    }

    @Override
    public void showSetMeal(String result) {

    }

    @Override
    public void showSetMealOne(MealGetOneBean meals) {

    }

    @Override
    public void showSelectMaterial(String result) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.action_bar_finish) {
            // Leading and trailing spaces are dropped, so "  oil  " is sent as "oil"; the first
            // argument is always an empty string.
            String searchInfo = seach_edit.getText().toString().trim();
            presenter.getSelectProject("", searchInfo, AiwaysApplication.getInstance().TENANID);
        }
    }

    @Override
    public void onItemClick(View view, Object content, Object content2, Object content3, Object content4, Object itemId) {
        // Every content argument and itemId is converted with toString, so a null value in any of
        // them throws before the activity starts.
        startActivity(new Intent(this, QueryItemsChooseActivity.class).putExtra("intent", typeIntent)
                .putExtra("projectNo", content.toString()).putExtra("projectName", content2.toString()).
                        putExtra("workHours", content3.toString()).putExtra("workHoursCost", content4.toString()).
                        putExtra("id", itemId.toString()));
    }
}
