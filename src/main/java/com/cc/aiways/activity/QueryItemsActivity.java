/*
 * Lets the user search materials by text and pick one for a project. The project number, name and
 * an "intent" tag arrive as extras. The action-bar button sends the trimmed search text to the
 * presenter, and showSelectMaterial fills the list from its JSON reply. Tapping a row opens
 * QueryItemsChooseActivityTwo, passing on the project extras plus the chosen material's number,
 * name and unit price. A static field exposes the live instance to other code.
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
import com.cc.aiways.adapter.QueryItemsAdapter;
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

/**
 * 查询材料清单
 */
public class QueryItemsActivity extends MVPActivity<IQueryItemsPresenter> implements IQueryItemsView,
        View.OnClickListener, OnRecyclerViewItemClickListener {
    private RecyclerView recyclerview;
    private EditText seach_edit;
    private QueryItemsAdapter mAdapter;
    private List<SelectMaterial> mList = new ArrayList<>();//物料项目
    private List<SelectProject> mList_p = new ArrayList<>();//物料项目
    private String type;
    private String projectNo;
    private String projectName;
    private String typeIntent;
    /**
     * Set in onCreate and cleared in onDestroy of the same instance; null when no live instance.
     */
    public static QueryItemsActivity activity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.query_tems_activity);
        getPramars();
        initView();
        // The static reference is published only after the views exist, so code reaching it finds
        // a bound screen.
        activity = this;
    }

    @Override
    protected void onDestroy() {
        // An older instance destroyed after a newer one was created must not wipe the newer
        // reference.
        if (activity == this) {
            activity = null;
        }
        super.onDestroy();
    }

    private void getPramars() {
        // The three extras are read only when "projectNo" is present; otherwise they stay null and
        // are forwarded as null on item click.
        if (intent != null && intent.hasExtra("projectNo")) {
            projectNo = intent.getStringExtra("projectNo");
            projectName = intent.getStringExtra("projectName");
            typeIntent = intent.getStringExtra("intent");
        }

    }

    @Override
    protected IQueryItemsPresenter createPresenter() {
        return new QueryItemsPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("查询材料清单");
        ShowBack();
        hideGPSImage();
        // Adds a right-hand "搜索" action whose clicks arrive in onClick below.
        setRightTwo("搜索", this);

        seach_edit = (EditText) findViewById(R.id.seach_edit);

        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);

    }

    @Override
    public void onClick(View v) {
        // Only the view with id action_bar_finish triggers a search; any other id is ignored.
        int id = v.getId();

        if (id == R.id.action_bar_finish) {
            String seachStr = seach_edit.getText().toString().trim();
            // Both branches send the same query, with the search text as both the second and third
            // argument; a blank or whitespace-only entry sends nothing.
            if ("peoject".equals(type)) {
                if (!StrHelper.isEmpty(seachStr)) {
                    presenter.getSelectMaterial(AiwaysApplication.getInstance().TENANID, seachStr, seachStr);
                }
            } else {
                if (!StrHelper.isEmpty(seachStr)) {
                    //查询物料
                    presenter.getSelectMaterial(AiwaysApplication.getInstance().TENANID, seachStr, seachStr);
                }

            }

        }
    }

    @Override
    public void showClaimapplyUnused(ArrayList<ClaimapplyUnused> data) {

    }

    @Override
    public void showSetMeal(String json) {

    }

    @Override
    public void showSetMealOne(MealGetOneBean data) {

    }

    @Override
    public void showSelectMaterial(String json) {
        // A null reply fails the first test ("".equals(null) is false) but is caught by the
        // second, so both null and "" fall to the else branch.
        if (!"".equals(json) && json != null) {
            // The parsed list replaces the previous results, and a new adapter is built rather
            // than the old one being refreshed.
            mList = GsonUtils.jsonStringConvertToList(json, SelectMaterial[].class);
            mAdapter = new QueryItemsAdapter(this, mList);
            recyclerview.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(this);
        } else {
            // An empty reply installs an adapter with a null list, clearing earlier results; no
            // click listener is attached in this case.
            mAdapter = new QueryItemsAdapter(this, null);
            recyclerview.setAdapter(mAdapter);
        }
    }

    @Override
    public void showSelectProject(String json) {

    }

    @Override
    public void onItemClick(View view, Object mountingsNo, Object mountingsName, Object unitPrice, Object onhandQuantity, Object typeX) {
        // Each argument is converted with toString before being placed in the intent; the on-hand
        // quantity and typeX are not passed on.
        QueryItemsActivity.this.startActivity(new Intent(QueryItemsActivity.this,
                QueryItemsChooseActivityTwo.class)
                .putExtra("intent", typeIntent)
                .putExtra("projectNo", projectNo)
                .putExtra("projectName", projectName)
                .putExtra("mountingsNo", mountingsNo.toString())
                .putExtra("mountingsName", mountingsName.toString())
                .putExtra("unitPrice",unitPrice.toString())
        );

        // Logs the project extras that were forwarded, for tracing which project the chosen
        // material belongs to.
        Log.i("AiwaysLogInfo === > ", " projectNo " + projectNo);
        Log.i("AiwaysLogInfo === > ", " projectName " + projectName);

    }
}
