/*
 * Shows a screen titled "环检" built from inspection_activity, with two radio buttons,
 * today_layout_click and history_layout_click, whose clicks are routed to this activity's onClick.
 * createPresenter supplies an InspectionActivityPresenter built around this activity as its view.
 */
package com.cc.aiways.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RadioButton;

import com.cc.aiways.R;
import com.cc.aiways.presenter.IInspectionActivityPresenter;
import com.cc.aiways.presenter.impl.InspectionActivityPresenter;
import com.cc.aiways.uiview.IInspectionActivityView;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;

public class InspectionActivity extends MVPActivity<IInspectionActivityPresenter>  implements IInspectionActivityView,View.OnClickListener {
    private RadioButton today_layout_click;
    private RadioButton history_layout_click;
    private LuRecyclerView mRecyclerView = null;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.inspection_activity);
        initView();
    }

    @Override
    protected IInspectionActivityPresenter createPresenter() {
        return new InspectionActivityPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("环检");
        today_layout_click = (RadioButton)findViewById(R.id.today_layout_click);
        history_layout_click = (RadioButton)findViewById(R.id.history_layout_click);
        today_layout_click.setOnClickListener(this);
        // Both lookups must find their ids in the layout, or findViewById returns null and
        // setOnClickListener throws.
        history_layout_click.setOnClickListener(this);
    }

    @Override
    public void onClick (View view) {
        // Dispatches on the clicked view's id, one case per radio button wired in initView; any
        // other id matches no case.
        switch (view.getId()) {
            case R.id.today_layout_click:

                break;
            case R.id.history_layout_click:

                break;
        }
    }
}
