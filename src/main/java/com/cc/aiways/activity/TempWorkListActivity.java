/*
 * Shows a paged work-order list whose rows come from three presenter queries (all, unfinished,
 * finished), filtered by type, status and a time range. onCreate asks the presenter for the type
 * and status dictionaries; their callbacks store label/key pairs in SharedPreferencesUtil and
 * build radio buttons for the drop-down panels. Choosing a tab, a filter button or pulling to
 * refresh resets the page, clears the adapter and calls requestData, which routes by changeType to
 * the matching presenter method. The showContract* callbacks keep the response in mList, update
 * TOTAL_COUNTER and post to mHandler, which appends the rows; load-more asks for the next page
 * while mCurrentCounter is below TOTAL_COUNTER.
 */
package com.cc.aiways.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cc.aiways.AiwaysApplication;
import com.cc.aiways.R;
import com.cc.aiways.adapter.TempDataAdapter;
import com.cc.aiways.model.ContractAll;
import com.cc.aiways.model.ContractAllBean;
import com.cc.aiways.model.WXLX;
import com.cc.aiways.presenter.IWorkFragmentPresenter;
import com.cc.aiways.presenter.impl.WorkFragmentPresenterPublic;
import com.cc.aiways.uiview.IWorkFragmentView;
import com.cc.aiways.utils.AppUtils;
import com.cc.aiways.utils.DensityUtil;
import com.cc.aiways.utils.GsonUtils;
import com.cc.aiways.utils.SharedPreferencesUtil;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.util.WeakHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The presenter made in createPresenter is the only data source; it answers through the
 * IWorkFragmentView callbacks below (showParentKey, showStatusParentKey and the showContract*
 * methods).
 */
public class TempWorkListActivity extends MVPActivity<IWorkFragmentPresenter> implements IWorkFragmentView, View.OnClickListener {

    private LRecyclerView mRecyclerView = null;

    private TempDataAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * Zero-based page index passed to the presenter; every filter change, tab switch and
     * pull-to-refresh sets it back to 0, and only load-more raises it.
     */
    private int page = 0;
    private ContractAllBean ContractAllBean;
    /**
     * Page size: sent as the size argument of every presenter query and passed to refreshComplete
     * when a page arrives.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Static, so one value is shared by every instance of this activity; it starts at 1000 so the
     * first load-more check passes before any response, and each non-null response overwrites it
     * with the header's total count.
     */
    private static int TOTAL_COUNTER = 1000;
    //保存当前的条目数
    private static int mCurrentCounter = 0;

    //获取服务器的类型，存入集合中
    public List<WXLX> WXLX_list = new ArrayList<>();
    /**
     * Filled by showStatusParentKey; the full list feeds the status panel and its first three
     * entries feed the unfinished-tab panel.
     */
    private List<WXLX> status_list = new ArrayList<>();

    //操作后的list数据
    private ArrayList<ContractAllBean> mList;

    /**
     * Tabs for all, unfinished and finished orders; their clicks go to onClick, which sets
     * changeType and reloads.
     */
    private RadioButton all_layout_click, wwc_layout_click, ywc_layout_click;
    //全部，未完成，已完成
    private String changeType = "all";

    private RadioGroup type_radiogroup;
    private RadioGroup status_radiogroup;
    private RadioGroup time_radiogroup;
    /**
     * Holds the reduced status list shown when the unfinished tab is active, in place of
     * status_radiogroup.
     */
    private RadioGroup statusUnFinish_radiogroup;

    private TextView lx_tv;
    private TextView zt_tv;
    private TextView sj_tv;
    private ImageView lx_jt;
    private ImageView zt_jt;
    private ImageView sj_jt;

    private RelativeLayout lx_layout_click;
    private RelativeLayout zt_layout_click;
    private RelativeLayout sj_layout_click;

    //父级控件
    private LinearLayout lx_layout;
    private LinearLayout zt_layout;
    private LinearLayout sj_layout;
    private LinearLayout ztUnFinish_layout;

    /**
     * Labels of the last chosen buttons; lxString and ztString are turned back into dictionary
     * keys through SharedPreferencesUtil, and sjString is mapped to a date range by TimeToDate.
     */
    private String lxString = "";
    private String ztString = "";
    private String sjString = "";

    /**
     * The filter arguments handed unchanged to the presenter; all start empty. Tab switches reset
     * only status, so a chosen type and time range carry over from one tab to another.
     */
    private String type = "";
    private String status = "";
    private String startTime = "";
    private String endTime = "";
    private String currentDay;

    /**
     * Becomes true once a load-more has fired; after that a null response marks the list as having
     * no more rows.
     */
    private boolean RefreshOrFoot = false;

    private List<String> time_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because every findViewById there reads from it.
        setContentView(R.layout.fragment_new_work);
        // initView runs before the dictionary requests, since their callbacks add buttons to the
        // radio groups that initView looks up.
        initView();
        //获取类型
        presenter.getParentKey(AiwaysApplication.getInstance().TENANID, "WXLX");
        //获取状态的type
        presenter.getStatusParentKey(AiwaysApplication.getInstance().TENANID, "GDZT");
        // 全部列表：initView 里 initDropView 的 refresh() 已请求第一页
    }

    @Override
    protected IWorkFragmentPresenter createPresenter() {
        // The activity passes itself as the view, so presenter results come back through the show*
        // methods of this class.
        return new WorkFragmentPresenterPublic(this);
    }

    @Override
    protected void initView() {
        setTitle("详情");
        hideGPSImage();
        ShowBack();

        // Used as endTime for every range except 今日. It is set when the screen opens and taken
        // again each time TimeToDate applies a range; the 今日 branch overwrites it with the
        // date-only form.
        currentDay = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

        all_layout_click = (RadioButton) findViewById(R.id.all_layout_click);
        wwc_layout_click = (RadioButton) findViewById(R.id.wwc_layout_click);
        ywc_layout_click = (RadioButton) findViewById(R.id.ywc_layout_click);

        all_layout_click.setOnClickListener(this);
        wwc_layout_click.setOnClickListener(this);
        ywc_layout_click.setOnClickListener(this);

        // These groups start empty; buttons are added only when the dictionary responses reach
        // showParentKey and showStatusParentKey.
        type_radiogroup = (RadioGroup) findViewById(R.id.type_radiogroup);
        status_radiogroup = (RadioGroup) findViewById(R.id.status_radiogroup);
        time_radiogroup = (RadioGroup) findViewById(R.id.time_radiogroup);
        statusUnFinish_radiogroup = (RadioGroup) findViewById(R.id.statusUnFinish_radiogroup);

        lx_tv = (TextView) findViewById(R.id.lx_tv);
        zt_tv = (TextView) findViewById(R.id.zt_tv);
        sj_tv = (TextView) findViewById(R.id.sj_tv);
        lx_jt = (ImageView) findViewById(R.id.lx_jt);
        zt_jt = (ImageView) findViewById(R.id.zt_jt);
        sj_jt = (ImageView) findViewById(R.id.sj_jt);

        lx_layout_click = (RelativeLayout) findViewById(R.id.lx_layout_click);
        zt_layout_click = (RelativeLayout) findViewById(R.id.zt_layout_click);
        sj_layout_click = (RelativeLayout) findViewById(R.id.sj_layout_click);
        lx_layout_click.setOnClickListener(this);
        zt_layout_click.setOnClickListener(this);
        sj_layout_click.setOnClickListener(this);

        //展示的父级布局
        lx_layout = (LinearLayout) findViewById(R.id.lx_layout);
        zt_layout = (LinearLayout) findViewById(R.id.zt_layout);
        sj_layout = (LinearLayout) findViewById(R.id.sj_layout);
        ztUnFinish_layout = (LinearLayout) findViewById(R.id.ztUnFinish_layout);
        // Called last: it builds the list and calls refresh(), which already needs mDataAdapter
        // and the filter fields set up.
        initDropView();
    }

    /**
     * Adds one button per type entry, with ids 0 to size-1 in list order, then a trailing 全部
     * button whose id is the list size, so ids in the group stay distinct.
     */
    public void addTypeView(RadioGroup group) {
        int i = 0;
        for (i = 0; i < WXLX_list.size(); i++) {
            RadioButton type_button = new RadioButton(this);
            setTypeRaidBtnAttribute(type_button, WXLX_list.get(i).getValue(), i);
            // The cast only works because setTypeRaidBtnAttribute has just given the button
            // LinearLayout params; a new view has none until they are set.
            LinearLayout.LayoutParams tr_params = (LinearLayout.LayoutParams) type_button.getLayoutParams();
            tr_params.setMargins(10, 10, 10, 10);
            type_button.setLayoutParams(tr_params);
            group.addView(type_button);
        }
        int j = i;
        RadioButton type_button = new RadioButton(this);
        setTypeRaidBtnAttribute(type_button, "全部", j);
        LinearLayout.LayoutParams tr_params = (LinearLayout.LayoutParams) type_button.getLayoutParams();
        tr_params.setMargins(10, 10, 10, 10);
        type_button.setLayoutParams(tr_params);
        group.addView(type_button);
    }

    //类型-2
    public void setTypeRaidBtnAttribute(final RadioButton type_button, String s, int id) {
        // Styles a type button and wires its click: the label is shown in lx_tv, the panel closes,
        // the label is looked up in SharedPreferencesUtil to get the type key, and the list
        // restarts from page 0.
        type_button.setTextColor(getResources().getColorStateList(R.color.radiobutton_work_selector));  // 设置按钮文本颜色
        type_button.setTextSize(12);
        type_button.setButtonDrawable(android.R.color.transparent);
        // The id is the button's position, which RadioGroup uses to track which button is checked.
        type_button.setId(id);
        type_button.setText(s);
        type_button.setPadding(10, 10, 10, 10);
        type_button.setGravity(Gravity.LEFT);
        type_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lx_tv.setText(type_button.getText().toString());
                lx_layout.setVisibility(View.GONE);
                lxString = lx_tv.getText().toString();
                // Works because showParentKey stored each value-to-dictKey pair, so the shown
                // label maps back to the key the server expects.
                type = SharedPreferencesUtil.get(lxString, "");
                // Reset page, rows and the counter together before requesting; otherwise the
                // load-more check would compare old counts against the new query's total.
                page = 0;
                mDataAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                requestData();
            }
        });
        // Full-width rows, 28dp tall converted to pixels for this screen.
        LinearLayout.LayoutParams rp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, DensityUtil.dip2px(this, 28));  // 设置按钮组件的宽高
        type_button.setLayoutParams(rp);
    }

    //状态-2
    public void setStatusRaidBtnAttribute(final RadioButton type_button, String s, int id) {
        // Same styling as the type buttons, but a click sets zt_tv and status, and only closes
        // zt_layout even when the button sits in the unfinished panel.
        type_button.setTextColor(getResources().getColorStateList(R.color.radiobutton_work_selector));  // 设置按钮文本颜色
        type_button.setTextSize(12);
        type_button.setButtonDrawable(android.R.color.transparent);
        type_button.setId(id);
        type_button.setText(s);
        type_button.setPadding(10, 10, 10, 10);
        type_button.setGravity(Gravity.LEFT);
        type_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zt_tv.setText(type_button.getText().toString());
                zt_layout.setVisibility(View.GONE);
                ztString = zt_tv.getText().toString();
                // Turns the status label back into its dictionary key, as for type.
                status = SharedPreferencesUtil.get(ztString, "");
                page = 0;
                mDataAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                requestData();
            }
        });
        LinearLayout.LayoutParams rp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, DensityUtil.dip2px(this, 28));  // 设置按钮组件的宽高
        type_button.setLayoutParams(rp);
    }

    //时间-2
    public void setTimeRaidBtnAttribute(final RadioButton type_button, String s, int id) {
        // Same styling again; a click maps the label to startTime and endTime through TimeToDate
        // before reloading from page 0.
        type_button.setTextColor(getResources().getColorStateList(R.color.radiobutton_work_selector));  // 设置按钮文本颜色
        type_button.setTextSize(12);
        type_button.setButtonDrawable(android.R.color.transparent);
        type_button.setId(id);
        type_button.setText(s);
        type_button.setPadding(10, 10, 10, 10);
        type_button.setGravity(Gravity.LEFT);
        type_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sj_tv.setText(type_button.getText().toString());
                sj_layout.setVisibility(View.GONE);
                sjString = sj_tv.getText().toString();
                TimeToDate(sjString);
                page = 0;
                mDataAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                requestData();
            }
        });
        LinearLayout.LayoutParams rp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, DensityUtil.dip2px(this, 28));  // 设置按钮组件的宽高
        type_button.setLayoutParams(rp);
    }

    //状态-2
    public void addStatusView(RadioGroup group) {
        // One button per status entry, ids matching list positions.
        for (int i = 0; i < status_list.size(); i++) {
            RadioButton local_page_sort_button = new RadioButton(this);
            setStatusRaidBtnAttribute(local_page_sort_button, status_list.get(i).getValue(), i);
            LinearLayout.LayoutParams tr_params2 = (LinearLayout.LayoutParams) local_page_sort_button.getLayoutParams();
            tr_params2.setMargins(10, 10, 10, 10);
            local_page_sort_button.setLayoutParams(tr_params2);
            group.addView(local_page_sort_button);
        }
    }

    //未完成的状态-2
    public void addUnFinishStatusView(RadioGroup group) {
        // Uses only the first three entries of status_list, so it relies on the status dictionary
        // holding at least three items.
        for (int i = 0; i < 3; i++) {
            RadioButton local_page_sort_button = new RadioButton(this);
            setStatusRaidBtnAttribute(local_page_sort_button, status_list.get(i).getValue(), i);
            LinearLayout.LayoutParams tr_params2 = (LinearLayout.LayoutParams) local_page_sort_button.getLayoutParams();
            tr_params2.setMargins(10, 10, 10, 10);
            local_page_sort_button.setLayoutParams(tr_params2);
            group.addView(local_page_sort_button);
        }
    }


    /**
     * Sets startTime and endTime from a range label; a label that matches no branch, such as the
     * empty sjString before any range is picked, leaves both fields as they are.
     */
    private void TimeToDate(String sjString) {
        // Taken fresh each call so that ranges ending now use the current moment, not the time the
        // screen opened.
        currentDay = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        if ("今日".equals(sjString)) {
            //调用接口的时候需要用当前时间的格式
            currentDay = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            String currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            startTime = currentDay + " 00:00:00";
            endTime = currentTime;

            Log.i("AiwaysLogInfo === > ", "startTime == > " + startTime);
            Log.i("AiwaysLogInfo === > ", "currentDay == > " + currentDay);
        } else if ("近三日".equals(sjString)) {
            // The other ranges take their start from AppUtils helpers (day offsets of -3, -90 and
            // -182, or the start of the week, month or year) and end at the full current
            // timestamp.
            startTime = AppUtils.getOldDate(-3);
            endTime = currentDay;
        } else if ("本周".equals(sjString)) {
            startTime = AppUtils.getTimeOfWeekStart();
            endTime = currentDay;
        } else if ("本月".equals(sjString)) {
            startTime = AppUtils.getTimeOfMonthStart();
            endTime = currentDay;
        } else if ("近三月".equals(sjString)) {
            startTime = AppUtils.getOldDate(-90);
            endTime = currentDay;
        } else if ("半年内".equals(sjString)) {
            startTime = AppUtils.getOldDate(-182);
            endTime = currentDay;
        } else if ("一年内".equals(sjString)) {
            startTime = AppUtils.getTimeOfYearStart();
            endTime = currentDay;
        }
    }


    /**
     * The labels must match the strings tested in TimeToDate exactly, or a click would leave the
     * range unchanged.
     */
    public void addTimeView(RadioGroup group) {
        time_list = new ArrayList<>();
        time_list.add("今日");
        time_list.add("近三日");
        time_list.add("本周");
        time_list.add("本月");
        time_list.add("近三月");
        time_list.add("半年内");
        time_list.add("一年内");
        // Ids 0 to 6 follow list order, as in the other groups.
        for (int i = 0; i < time_list.size(); i++) {
            RadioButton local_page_sort_button = new RadioButton(this);
            setTimeRaidBtnAttribute(local_page_sort_button, time_list.get(i), i);
            LinearLayout.LayoutParams tr_params2 = (LinearLayout.LayoutParams) local_page_sort_button.getLayoutParams();
            tr_params2.setMargins(10, 10, 10, 10);
            local_page_sort_button.setLayoutParams(tr_params2);
            group.addView(local_page_sort_button);
        }
    }

    public void initDropView() {
        // Wraps TempDataAdapter in LRecyclerViewAdapter, which the LRecyclerView needs for its
        // refresh header and load-more footer.
        mRecyclerView = (LRecyclerView) findViewById(R.id.recyclerview);

        mDataAdapter = new TempDataAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        mRecyclerView.addItemDecoration(new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.split)
                .build());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setRefreshProgressStyle(23);
        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        mRecyclerView.setLoadingMoreProgressStyle(22);

        // Pull-to-refresh reapplies the chosen time range so relative windows move to the current
        // time, then reloads page 0 of the current tab and filters.
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {   //下拉刷新
                //下拉重新刷新的时候page变为0
                TimeToDate(sjString);
                page = 0;
                mDataAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                requestData();
            }
        });

        mRecyclerView.setLoadMoreEnabled(true);
        // Load-more asks for the next page only while the rows shown are fewer than the server
        // total.
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Log.i("AiwaysLogInfo === > ", "服务器共多少条数据 == " + TOTAL_COUNTER);
                Log.i("AiwaysLogInfo === > ", "当前显示了多少条数据 == " + mCurrentCounter);
                RefreshOrFoot = true;
                // With a total of 23: page 0 gives 10 rows, load-more fetches page 1 (20), then
                // page 2 (23); the next load-more finds 23 not below 23 and shows the no-more
                // footer.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    page = page + 1;
                    requestData();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);//设置头部加载颜色
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);//设置底部加载颜色
        // Footer texts for the loading, no-more and network-error states.
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");

        // Triggers the OnRefreshListener above, which sends the first request for the all tab.
        mRecyclerView.refresh();

        // Row clicks are registered but do nothing.
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });

    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    private void setDataList(ArrayList<ContractAllBean.body> list) {
        mDataAdapter.setDataList(list);
        mCurrentCounter += list.size();
    }

    /**
     * Appends a page and counts its rows toward the load-more check.
     */
    private void addItems(ArrayList<ContractAllBean.body> list) {
        mDataAdapter.addAll(list);
        mCurrentCounter += list.size();
    }

    @Override
    public void showContractAll_PC(ContractAll contractAll) {

    }

    @Override
    public void onClick(View v) {
        // Tab buttons reset status and paging, close every panel and reload; header buttons only
        // toggle their panel and arrow while closing the others.
        switch (v.getId()) {
            // The all tab shows the status header; its status panel will be the full list.
            case R.id.all_layout_click:
                //全部
                status = "";
                page = 0;
                changeType = "all";
                zt_layout_click.setVisibility(View.VISIBLE);
                if (lx_layout.getVisibility() == View.VISIBLE) {
                    lx_layout.setVisibility(View.GONE);
                }
                if (zt_layout.getVisibility() == View.VISIBLE) {
                    zt_layout.setVisibility(View.GONE);
                }
                if (sj_layout.getVisibility() == View.VISIBLE) {
                    sj_layout.setVisibility(View.GONE);
                }
                ztUnFinish_layout.setVisibility(View.GONE);
                page = 0;
                mDataAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                requestData();
                break;
            // Toggles the type panel, swapping its arrow between up and down, and collapses the
            // status and time panels.
            case R.id.lx_layout_click:
                if (lx_layout.getVisibility() == View.GONE) {
                    lx_jt.setBackgroundResource(R.drawable.jiantou_up);
                    lx_layout.setVisibility(View.VISIBLE);
                } else {
                    lx_jt.setBackgroundResource(R.drawable.jiantou_down);
                    lx_layout.setVisibility(View.GONE);
                }
                zt_layout.setVisibility(View.GONE);
                ztUnFinish_layout.setVisibility(View.GONE);
                sj_layout.setVisibility(View.GONE);
                zt_jt.setBackgroundResource(R.drawable.jiantou_down);
                sj_jt.setBackgroundResource(R.drawable.jiantou_down);
                break;
            // Toggles the time panel the same way.
            case R.id.sj_layout_click:
                if (sj_layout.getVisibility() == View.GONE) {
                    sj_jt.setBackgroundResource(R.drawable.jiantou_up);
                    sj_layout.setVisibility(View.VISIBLE);
                } else {
                    sj_jt.setBackgroundResource(R.drawable.jiantou_down);
                    sj_layout.setVisibility(View.GONE);
                }
                lx_layout.setVisibility(View.GONE);
                ztUnFinish_layout.setVisibility(View.GONE);
                zt_layout.setVisibility(View.GONE);
                zt_jt.setBackgroundResource(R.drawable.jiantou_down);
                lx_jt.setBackgroundResource(R.drawable.jiantou_down);
                break;
            // The unfinished tab keeps the status header, but zt_layout_click will open the
            // three-item unfinished panel.
            case R.id.wwc_layout_click:
                //未完成
                status = "";
                page = 0;
                changeType = "unfinish";
                zt_layout_click.setVisibility(View.VISIBLE);
                if (lx_layout.getVisibility() == View.VISIBLE) {
                    lx_layout.setVisibility(View.GONE);
                }
                if (zt_layout.getVisibility() == View.VISIBLE) {
                    zt_layout.setVisibility(View.GONE);
                }
                if (sj_layout.getVisibility() == View.VISIBLE) {
                    sj_layout.setVisibility(View.GONE);
                }
                if (ztUnFinish_layout.getVisibility() == View.VISIBLE) {
                    ztUnFinish_layout.setVisibility(View.GONE);
                }
                page = 0;
                mDataAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                requestData();
                break;
            // The finished tab hides the status header and both status panels, so status stays
            // empty for this query.
            case R.id.ywc_layout_click:
                //已完成
                status = "";
                page = 0;
                changeType = "finished";
                zt_layout_click.setVisibility(View.GONE);
                zt_layout.setVisibility(View.GONE);
                ztUnFinish_layout.setVisibility(View.GONE);
                if (lx_layout.getVisibility() == View.VISIBLE) {
                    lx_layout.setVisibility(View.GONE);
                }
                if (sj_layout.getVisibility() == View.VISIBLE) {
                    sj_layout.setVisibility(View.GONE);
                }
                page = 0;
                mDataAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                requestData();
                break;
            // Picks the status panel by tab; for the finished tab neither branch runs, and only
            // the other panels close.
            case R.id.zt_layout_click:
                //全部与未完成使用不同的接口，所以在此处判断一下是否改变布局
                if ("all".equals(changeType)) {
                    if (zt_layout.getVisibility() == View.GONE) {
                        zt_jt.setBackgroundResource(R.drawable.jiantou_up);
                        zt_layout.setVisibility(View.VISIBLE);
                    } else {
                        zt_jt.setBackgroundResource(R.drawable.jiantou_down);
                        zt_layout.setVisibility(View.GONE);
                    }
                } else if ("unfinish".equals(changeType)) {
                    if (ztUnFinish_layout.getVisibility() == View.GONE) {
                        zt_jt.setBackgroundResource(R.drawable.jiantou_up);
                        ztUnFinish_layout.setVisibility(View.VISIBLE);
                    } else {
                        zt_jt.setBackgroundResource(R.drawable.jiantou_down);
                        ztUnFinish_layout.setVisibility(View.GONE);
                    }
                }
                lx_layout.setVisibility(View.GONE);
                sj_layout.setVisibility(View.GONE);
                lx_jt.setBackgroundResource(R.drawable.jiantou_down);
                sj_jt.setBackgroundResource(R.drawable.jiantou_down);
                break;
        }
    }

    @Override
    public void showParentKey(String parentKey) {
        // Parses the type dictionary, stores each pair in both directions (key to label for
        // display, label to key for queries), then builds the type buttons and the fixed time
        // buttons.
        WXLX_list = GsonUtils.jsonStringConvertToList(parentKey, WXLX[].class);
        //解析存入SharedPreferencesUtil
        for (int i = 0; i < WXLX_list.size(); i++) {
            WXLX wxlX = WXLX_list.get(i);
            SharedPreferencesUtil.set(wxlX.getDictKey(), wxlX.getValue());
            SharedPreferencesUtil.set(wxlX.getValue(), wxlX.getDictKey());
        }
        // The time panel is built here, so its buttons appear only after the type dictionary
        // response arrives.
        addTypeView(type_radiogroup);
        addTimeView(time_radiogroup);
    }

    @Override
    public void showStatusParentKey(String statusKey) {
        // Same two-way storage for the status dictionary, then fills both the full and the
        // unfinished status panels.
        status_list = GsonUtils.jsonStringConvertToList(statusKey, WXLX[].class);
        //解析存入SharedPreferencesUtil
        for (int i = 0; i < status_list.size(); i++) {
            WXLX wxlX = status_list.get(i);
            SharedPreferencesUtil.set(wxlX.getDictKey(), wxlX.getValue());
            SharedPreferencesUtil.set(wxlX.getValue(), wxlX.getDictKey());
        }
        addStatusView(status_radiogroup);
        addUnFinishStatusView(statusUnFinish_radiogroup);
    }

    private void setData() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if (AppUtils.isNetworkConnected(TempWorkListActivity.this)) {
                    mHandler.sendEmptyMessage(-2);
                } else {
                    mHandler.sendEmptyMessage(-3);
                }
            }
        }.start();
    }

    /**
     * Applies a stored response to the list: case -1 appends the rows in mList and closes the
     * loading state; case -3 closes it and sets a retry listener.
     */
    private WeakHandler mHandler = new WeakHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case -2:
                    //请求网络，刷新数据
                    setDataList(mList.get(0).getBody());
                    mRecyclerView.refreshComplete(REQUEST_COUNT);
                    break;
                // Reads mList, which the show* callback assigned just before sending this message.
                case -1:
                    //下拉刷新,上啦加载
                    addItems(mList.get(0).getBody());
                    mRecyclerView.refreshComplete(REQUEST_COUNT);
                    break;
                // On a network error the footer's retry calls requestData again with the same page
                // and filters.
                case -3:
                    //没有网络
                    mRecyclerView.refreshComplete(REQUEST_COUNT);
                    notifyDataSetChanged();
                    //没有网络的时候点击加载更多之后点击重试的时候
                    mRecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                        @Override
                        public void reload() {
                            requestData();
                        }
                    });
                    break;
            }
        }
    };

    //请求接口数据
    private void requestData() {
        //先判断是否点击了改变按钮，然后再获取数据
        if ("all".equals(changeType)) {
            // changeType picks the query: "all", "unfinish" or "finished"; any other value sends
            // nothing. Every query gets the same filters, an empty string, the page and
            // REQUEST_COUNT.
            presenter.getContractAll(type, status, startTime, endTime, "", page, REQUEST_COUNT);
        } else if ("unfinish".equals(changeType)) {
            presenter.getContractUnfinished(type, status, startTime, endTime, "", page, REQUEST_COUNT);
        } else if ("finished".equals(changeType)) {
            presenter.getContractFinished(type, status, startTime, endTime, "", page, REQUEST_COUNT);
        }

    }

    @Override
    public void showContractAll(ContractAllBean ContractAllBean) {
        // Called with one page of the all-tab query; the unfinished and finished callbacks below
        // follow the same steps.
        Log.i("AiwaysLogInfo === > ", "temp === showContractAll Foot === > " + RefreshOrFoot);
        if (ContractAllBean != null) {
            // The response is kept as the only item of mList for the handler to read.
            mList = new ArrayList<>();
            mList.add(ContractAllBean);
            // Integer.parseInt throws if the header's total count is not a decimal integer; the
            // parsed value drives the load-more check.
            TOTAL_COUNTER = Integer.parseInt(mList.get(0).getHeader().getTotalCount());
            // Network state is checked again here: connected means append the page (-1), otherwise
            // show the network-error path (-3).
            if (AppUtils.isNetworkConnected(TempWorkListActivity.this)) {
                //下拉刷新,上啦加载
                mHandler.sendEmptyMessage(-1);
            } else {
                mHandler.sendEmptyMessage(-3);
            }
        } else {
            //没有数据时，加载更多的情况下显示已无更多
            if (RefreshOrFoot) {
                // A null response during a refresh leaves the list as it is; only after a
                // load-more is the footer switched to no more.
                mRecyclerView.setNoMore(true);
            }
        }
    }

    @Override
    public void showContractUnfinished(ContractAllBean ContractAllBean) {
        // Same flow for the unfinished query: store the response, update the total, then post -1
        // or -3.
        Log.i("AiwaysLogInfo === > ", "showContractUnfinished Foot === > " + RefreshOrFoot);
        if (ContractAllBean != null) {
            mList = new ArrayList<>();
            mList.add(ContractAllBean);
            TOTAL_COUNTER = Integer.parseInt(mList.get(0).getHeader().getTotalCount());
            if (AppUtils.isNetworkConnected(TempWorkListActivity.this)) {
                //下拉刷新,上啦加载
                mHandler.sendEmptyMessage(-1);
            } else {
                mHandler.sendEmptyMessage(-3);
            }
        } else {
            //没有数据时，加载更多的情况下显示已无更多
            if (RefreshOrFoot) {
                mRecyclerView.setNoMore(true);
            }
        }
    }

    @Override
    public void showContractFinished(ContractAllBean ContractAllBean) {
        // Same flow for the finished query, ending in the same handler cases.
        Log.i("AiwaysLogInfo === > ", "showContractFinished Foot === > " + RefreshOrFoot);
        if (ContractAllBean != null) {
            mList = new ArrayList<>();
            mList.add(ContractAllBean);
            TOTAL_COUNTER = Integer.parseInt(mList.get(0).getHeader().getTotalCount());
            if (AppUtils.isNetworkConnected(TempWorkListActivity.this)) {
                //下拉刷新,上啦加载
                mHandler.sendEmptyMessage(-1);
            } else {
                mHandler.sendEmptyMessage(-3);
            }
        } else {
            //没有数据时，加载更多的情况下显示已无更多
            if (RefreshOrFoot) {
                mRecyclerView.setNoMore(true);
            }
        }
    }

}
