/*
 * Shows a paged, filterable list of contract records with pull-to-refresh and load-more, in three
 * tabs that pick among the presenter's all, unfinished and finished queries. Two dictionary
 * requests fill the type and status filter panels, and each entry is saved both ways in
 * SharedPreferencesUtil so that a tapped label can be mapped back to its key. Every filter change,
 * tab change or refresh resets the page, the adapter and the counter, then requestData sends the
 * current type, status, time range and page to the presenter. The show callbacks hand each
 * response to a handler that appends its rows and stops the loading animation. TOTAL_COUNTER, read
 * from the response header, decides when load-more stops.
 */
package com.cc.aiways.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import com.cc.aiways.adapter.DataAdapter;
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
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the view for the presenter built in createPresenter, and as the click listener for the
 * three tab buttons and the three filter headers.
 */
public class WorkNewFragment extends MVPFragment<IWorkFragmentPresenter> implements IWorkFragmentView,View.OnClickListener{

    private View view;

    private LRecyclerView mRecyclerView = null;
    private DataAdapter mDataAdapter = null;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    /**
     * Page size: sent with each request and passed to refreshComplete whenever a response or an
     * error ends the loading state.
     */
    private static final int REQUEST_COUNT = 10;

    /**
     * Number of rows added to the adapter since the last reset; load-more compares it with
     * TOTAL_COUNTER. Because it is static, every instance of this fragment shares it.
     */
    private static int mCurrentCounter = 0;

    /**
     * Zero-based page index sent to the presenter; each reset sets it to 0 and each allowed
     * load-more adds 1.
     */
    private int page = 0;

    /**
     * Holds the latest response as its only element; the handler reads index 0.
     */
    private ArrayList<ContractAllBean> mList;
    private ContractAllBean ContractAllBean;

    /**
     * Total row count from the latest response header. It starts at 1000 so that load-more is not
     * stopped before the first response arrives; it is static, so it is shared like
     * mCurrentCounter.
     */
    private static int TOTAL_COUNTER = 1000;

    /**
     * Type dictionary entries parsed in showParentKey; each one becomes a button in the type
     * panel.
     */
    public List<WXLX> WXLX_list = new ArrayList<>();
    /**
     * Status dictionary entries parsed in showStatusParentKey; they feed both the full status
     * panel and the unfinished status panel.
     */
    private List<WXLX> status_list = new ArrayList<>();

    private RadioGroup type_radiogroup; //签约类型
    private RadioGroup status_radiogroup; //签约状态
    private RadioGroup time_radiogroup; //时间段
    private RadioGroup statusUnFinish_radiogroup;

    private ImageView lx_jt;
    private ImageView zt_jt;
    private ImageView sj_jt;

    private LinearLayout lx_layout;
    private LinearLayout zt_layout;
    private LinearLayout sj_layout;
    private LinearLayout ztUnFinish_layout;


    private RelativeLayout lx_layout_click;
    private RelativeLayout zt_layout_click;
    private RelativeLayout sj_layout_click;

    private TextView lx_tv;
    private TextView zt_tv;
    private TextView sj_tv;

    private RadioButton all_layout_click;
    private RadioButton wwc_layout_click;
    private RadioButton ywc_layout_click;

    private List<String> time_list;

    /**
     * Chooses which presenter query requestData calls; any other value sends no request.
     */
    private String changeType = "all"; // (all — 全部 ; unfinish — 未完成 ; finished — 已完成 ; )
    /**
     * Labels last chosen in the type, status and time panels; sjString is passed back to
     * TimeToDate on every pull refresh.
     */
    private String lxString = "";
    private String ztString = "";
    private String sjString = "";

    /**
     * Dictionary keys looked up from the chosen labels and sent with each request.
     */
    private String type = ""; //签约类型 ID
    private String status = ""; // 签约状态 ID
    /**
     * Time range sent with each request and set only by TimeToDate; a label it does not recognise
     * leaves both at their previous values.
     */
    private String startTime = "";
    private String endTime = "";

    private String currentDay;
    /**
     * Set to true by load-more; a null response marks the list as having no more rows only while
     * this is true.
     */
    private boolean RefreshOrFoot = false; //false 下拉刷新 ；true 加载更多

    /**
     * The view field is assigned before initViews because initDropView reads it and starts the
     * first list refresh. After that, the presenter is asked for the WXLX and GDZT dictionaries,
     * whose answers build the filter panels.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_new_work, container, false);
        initViews(view);
        presenter.getParentKey(AiwaysApplication.getInstance().TENANID,"WXLX");
        presenter.getStatusParentKey(AiwaysApplication.getInstance().TENANID,"GDZT");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // refresh() reloads page 0 with the current filters (every response is appended through
        // the -1 message, so a second request here would list the rows twice).
        mRecyclerView.refresh();
    }

    @Override
    protected IWorkFragmentPresenter createPresenter() {
        return new WorkFragmentPresenterPublic(this);
    }



    /**
     * Looks up the tab buttons, filter panels, headers, labels and arrows, registers this fragment
     * as their click listener, then sets up the list in initDropView.
     */
    @Override
    public void initViews(View view) {
        // Full "yyyy-MM-dd HH:mm:ss" taken when the view is created, and taken again each time
        // TimeToDate applies a range. It serves as endTime for every range except "今日".
        currentDay = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        all_layout_click = (RadioButton) view.findViewById(R.id.all_layout_click);
        wwc_layout_click = (RadioButton) view.findViewById(R.id.wwc_layout_click);
        ywc_layout_click = (RadioButton) view.findViewById(R.id.ywc_layout_click);
        all_layout_click.setOnClickListener(this);
        wwc_layout_click.setOnClickListener(this);
        ywc_layout_click.setOnClickListener(this);

        type_radiogroup = (RadioGroup) view.findViewById(R.id.type_radiogroup); //签约类型
        status_radiogroup = (RadioGroup) view.findViewById(R.id.status_radiogroup); //签约状态
        time_radiogroup = (RadioGroup) view.findViewById(R.id.time_radiogroup); //时间段
        // Holds the status buttons offered in the unfinished tab; addUnFinishStatusView fills it.
        statusUnFinish_radiogroup = (RadioGroup) view.findViewById(R.id.statusUnFinish_radiogroup);

        lx_tv = (TextView) view.findViewById(R.id.lx_tv);
        zt_tv = (TextView) view.findViewById(R.id.zt_tv);
        sj_tv = (TextView) view.findViewById(R.id.sj_tv);

        lx_jt = (ImageView) view.findViewById(R.id.lx_jt);
        zt_jt = (ImageView) view.findViewById(R.id.zt_jt);
        sj_jt = (ImageView) view.findViewById(R.id.sj_jt);

        lx_layout_click = (RelativeLayout) view.findViewById(R.id.lx_layout_click);
        zt_layout_click = (RelativeLayout) view.findViewById(R.id.zt_layout_click);
        sj_layout_click = (RelativeLayout) view.findViewById(R.id.sj_layout_click);

        lx_layout_click.setOnClickListener(this);
        zt_layout_click.setOnClickListener(this);
        sj_layout_click.setOnClickListener(this);


        lx_layout = (LinearLayout) view.findViewById(R.id.lx_layout);
        zt_layout = (LinearLayout) view.findViewById(R.id.zt_layout);
        sj_layout = (LinearLayout) view.findViewById(R.id.sj_layout);

        ztUnFinish_layout = (LinearLayout) view.findViewById(R.id.ztUnFinish_layout);

        initDropView();
    }

    /**
     * Adds one button per type dictionary entry with ids 0 to size-1, then a trailing "全部" button
     * whose id equals the size. For example, 4 entries give ids 0, 1, 2, 3 and 4.
     */
    public void addTypeView(RadioGroup group) {
        // Declared outside the loop so that after the loop ends, i equals the entry count and
        // becomes the trailing button's id.
        int i = 0;
        for (i = 0; i < WXLX_list.size(); i++) {
            RadioButton type_button = new RadioButton(getActivity());
            // Must run before getLayoutParams below, because it sets the 28dp-high
            // LinearLayout.LayoutParams; without it the cast gets null and setMargins throws.
            setTypeRaidBtnAttribute(type_button,WXLX_list.get(i).getValue(),i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) type_button.getLayoutParams();
            layoutParams.setMargins(10,10,10,10);
            type_button.setLayoutParams(layoutParams);
            group.addView(type_button);
        }

        RadioButton type_button = new RadioButton(getActivity());
        // This label is looked up like any other; if no key is stored under it, the lookup returns
        // its empty default and the request carries no type key.
        setTypeRaidBtnAttribute(type_button,"全部",i);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) type_button.getLayoutParams();
        layoutParams.setMargins(10,10,10,10);
        type_button.setLayoutParams(layoutParams);
        group.addView(type_button);
    }

    /**
     * Styles a type button as plain left-aligned text with no radio mark, sets its id and a
     * full-width 28dp LinearLayout.LayoutParams, and installs the click handler that applies the
     * chosen type.
     */
    public void setTypeRaidBtnAttribute(final RadioButton type_button, String txt, int id){
        type_button.setTextColor(getResources().getColorStateList(R.color.radiobutton_work_selector)); //给RadioButton 文字设置 字体色
        type_button.setTextSize(12);
        type_button.setButtonDrawable(android.R.color.transparent);
        type_button.setId(id);
        type_button.setText(txt);
        type_button.setPadding(10,10,10,10);
        type_button.setGravity(Gravity.LEFT);
        type_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text is shown in the header and also used as the lookup key; the
                // value-to-key entry written in showParentKey is what turns it back into a type
                // key.
                lx_tv.setText(type_button.getText().toString());
                lx_layout.setVisibility(View.GONE);

                lxString = lx_tv.getText().toString();
                type = SharedPreferencesUtil.get(lxString,"");
                // Page, adapter and counter are reset before requestData. The response is
                // appended, so without the clear the old rows would stay above the new ones and
                // the counter would overshoot.
                page = 0;
                mDataAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                requestData();
            }
        });
        type_button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getActivity(),28)));
    }

    /**
     * Same styling as the type buttons, but a click sets the status label, looks up the status key
     * and reloads page 0.
     */
    public void setStatusRaidBtnAttribute(final RadioButton type_button, String txt, int id){
        type_button.setTextColor(getResources().getColorStateList(R.color.radiobutton_work_selector));
        type_button.setTextSize(12);
        type_button.setButtonDrawable(android.R.color.transparent);
        type_button.setId(id);
        type_button.setText(txt);
        type_button.setPadding(10,10,10,10);
        type_button.setGravity(Gravity.LEFT);
        type_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zt_tv.setText(type_button.getText().toString());
                zt_layout.setVisibility(View.GONE);

                ztString = zt_tv.getText().toString();

                status = SharedPreferencesUtil.get(ztString,"");
                page = 0;
                mDataAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                requestData();
            }
        });
        type_button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getActivity(),28)));
    }

    /**
     * Same styling again; a click recomputes startTime and endTime from the label through
     * TimeToDate before reloading page 0.
     */
    public void setTimeRaidBtnAttribute(final RadioButton type_button, String txt, int id){
        type_button.setTextColor(getResources().getColorStateList(R.color.radiobutton_work_selector));
        type_button.setTextSize(12);
        type_button.setButtonDrawable(android.R.color.transparent);
        type_button.setId(id);
        type_button.setText(txt);
        type_button.setPadding(10,10,10,10);
        type_button.setGravity(Gravity.LEFT);
        type_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sj_tv.setText(type_button.getText().toString());
                sj_layout.setVisibility(View.GONE);

                sjString = sj_tv.getText().toString();
                // Must run before requestData so that the request carries the new range.
                TimeToDate(sjString);
                page = 0;
                mDataAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                requestData();
            }
        });
        type_button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getActivity(),28)));
    }


    /**
     * Adds one button per status entry, using the entry's index in status_list as its id.
     */
    public void addStatusView(RadioGroup group) {
        for (int i = 0; i < status_list.size(); i++) {
            RadioButton status_button = new RadioButton(getActivity());
            setStatusRaidBtnAttribute(status_button,status_list.get(i).getValue(),i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) status_button.getLayoutParams();
            layoutParams.setMargins(10,10,10,10);
            status_button.setLayoutParams(layoutParams);
            group.addView(status_button);
        }
    }

    /**
     * Builds the smaller status panel for the unfinished tab, using only entries whose key is "1",
     * "2", "3" or "7".
     */
    public void addUnFinishStatusView(RadioGroup group) {
        for (int i = 0; i < status_list.size(); i++) {
            if ("1".equals(status_list.get(i).getDictKey()) || "2".equals(status_list.get(i).getDictKey())
                    ||  "3".equals(status_list.get(i).getDictKey()) || "7".equals(status_list.get(i).getDictKey())) {
                RadioButton status_button = new RadioButton(getActivity());
                // The id is the index in the full status_list, so ids here skip the indexes of
                // left-out entries; matches at indexes 0, 2 and 5 get ids 0, 2 and 5.
                setStatusRaidBtnAttribute(status_button,status_list.get(i).getValue(),i);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) status_button.getLayoutParams();
                layoutParams.setMargins(10,10,10,10);
                status_button.setLayoutParams(layoutParams);
                group.addView(status_button);
            }
        }
    }

    /**
     * Turns a time-panel label into startTime and endTime. "今日" runs from midnight today up to
     * now; every other known label takes its start from an AppUtils helper.
     */
    private void TimeToDate(String string) {
        // Taken fresh on each call, so a range chosen earlier ends at the current moment rather
        // than at the moment it was first chosen.
        currentDay = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        if ("今日".equals(string)) {
            // This overwrites currentDay with the date only, "yyyy-MM-dd". The next call takes the
            // full timestamp again before any other range uses it.
            currentDay = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            String nowTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            startTime = currentDay + " 00:00:00";
            endTime = nowTime;

            Log.i("AiwaysLogInfo === > ", "startTime == > " + startTime);
            Log.i("AiwaysLogInfo === > ", "currentDay == > " + currentDay);
        } else if ("近三日".equals(string)) {
            // getOldDate takes a negative day count: "近三月" and "半年内" below pass -90 and -182.
            // "本周", "本月" and "一年内" use start-of-period helpers instead.
            startTime = AppUtils.getOldDate(-3);
            endTime = currentDay;
        } else if ("本周".equals(string)) {
            startTime = AppUtils.getTimeOfWeekStart();
            endTime = currentDay;
        } else if ("本月".equals(string)) {
            startTime = AppUtils.getTimeOfMonthStart();
            endTime = currentDay;
        } else if ("近三月".equals(string)) {
            startTime = AppUtils.getOldDate(-90);
            endTime = currentDay;
        } else if ("半年内".equals(string)) {
            startTime = AppUtils.getOldDate(-182);
            endTime = currentDay;
        } else if ("一年内".equals(string)) {
            startTime = AppUtils.getTimeOfYearStart();
            endTime = currentDay;
        }
    }

    /**
     * Builds the seven fixed time buttons with ids 0 to 6, in list order. Each label must match a
     * branch in TimeToDate, or its click leaves the range unchanged.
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

        for (int i = 0; i < time_list.size(); i++) {
            RadioButton time_button = new RadioButton(getActivity());
            setTimeRaidBtnAttribute(time_button, time_list.get(i),i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) time_button.getLayoutParams();
            layoutParams.setMargins(10,10,10,10);
            time_button.setLayoutParams(layoutParams);
            group.addView(time_button);
        }
    }

    /**
     * Creates the adapter pair, styles the list, and registers the refresh and load-more listeners
     * before calling refresh, so that the first refresh already runs through onRefresh and
     * requestData.
     */
    public void initDropView() {
        mRecyclerView = (LRecyclerView) view.findViewById(R.id.recyclerview);
        mDataAdapter = new DataAdapter(getActivity());
        // The LRecyclerViewAdapter wraps the DataAdapter: rows go into the DataAdapter, and the
        // wrapper is the one notified of changes.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);

        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        mRecyclerView.addItemDecoration(new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.split)
                .build());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mRecyclerView.setRefreshProgressStyle(23);

        mRecyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);

        mRecyclerView.setLoadingMoreProgressStyle(22);


        // A pull refresh reapplies the chosen time range against the current clock and reloads
        // page 0, keeping the other filters.
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                TimeToDate(sjString);
                page = 0;
                mDataAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;

                requestData();
            }
        });

        mRecyclerView.setLoadMoreEnabled(true);
        // Asks for the next page only while fewer rows are shown than the server reported. With a
        // total of 23 and 10 rows per page, counts of 10 and 20 lead to pages 1 and 2; at 23 the
        // next call marks the list as having no more rows instead of sending a request.
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                Log.i("AiwaysLogInfo === > ", "服务器共多少条数据 == " + TOTAL_COUNTER);
                Log.i("AiwaysLogInfo === > ", "当前显示了多少条数据 == " + mCurrentCounter);
                RefreshOrFoot = true;
                // The comparison happens before page is increased, so a refused load-more leaves
                // page unchanged.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    page = page + 1;
                    requestData();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        mRecyclerView.setHeaderViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");


        // Starts the first load as soon as the list is ready; onCreateView sends the dictionary
        // requests after this.
        mRecyclerView.refresh();

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the adapter's rows and adds the list size to the counter without resetting it, so
     * callers must zero the counter first to keep it equal to the row count.
     */
    private void setDataList(ArrayList<ContractAllBean.body> list) {
        mDataAdapter.setDataList(list);
        mCurrentCounter += list.size();
    }

    /**
     * Appends one page of rows and increases the counter by that page's size, keeping the counter
     * equal to the number of rows shown.
     */
    private void addItems(ArrayList<ContractAllBean.body> list) {
        mDataAdapter.addAll(list);
        mCurrentCounter += list.size();
    }


    /**
     * The three filter headers toggle their own panel and arrow and close the other panels. The
     * three tabs switch changeType and reload page 0.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
            case R.id.zt_layout_click:
                // In the unfinished tab the header opens the smaller status panel instead of the
                // full one. In the finished tab it opens nothing, and that tab hides the header
                // anyway.
                if ("all".equals(changeType)) {
                    if (zt_layout.getVisibility() == View.GONE) {
                        zt_jt.setBackgroundResource(R.drawable.jiantou_up);
                        zt_layout.setVisibility(View.VISIBLE);
                    } else {
                        zt_jt.setBackgroundResource(R.drawable.jiantou_down);
                        zt_layout.setVisibility(View.GONE);
                    }
                } else if("unfinish".equals(changeType)){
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

            case R.id.all_layout_click:
                // Each tab clears the status key, while the type key and the time range carry over
                // into the new tab.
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

            case R.id.wwc_layout_click:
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
            case R.id.ywc_layout_click:
                status = "";

                page = 0;
                changeType = "finished";

                // The finished tab hides the status header and both status panels, so no status
                // can be chosen there.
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
            default:
                break;
        }
    }

    /**
     * Receives the type dictionary JSON and stores each key-to-value and value-to-key pair. It
     * then builds the type buttons and also the time buttons, so the time panel stays empty until
     * this response arrives.
     */
    @Override
    public void showParentKey(String parentKey) {
        WXLX_list = GsonUtils.jsonStringConvertToList(parentKey, WXLX[].class);
        Log.i("AiwaysLogInfo === > "," 字典 3 === 》 " + new Gson().toJson(WXLX_list));

        for (int i = 0; i < WXLX_list.size(); i ++) {// 维修类型
            // Both directions are stored in one place, so a single get in the click handlers turns
            // a label into its key.
            SharedPreferencesUtil.set(WXLX_list.get(i).getDictKey(),WXLX_list.get(i).getValue());
            SharedPreferencesUtil.set(WXLX_list.get(i).getValue(),WXLX_list.get(i).getDictKey());
        }

        addTypeView(type_radiogroup);
        addTimeView(time_radiogroup);
    }

    /**
     * Receives the status dictionary, stores it both ways like the type dictionary, then builds
     * the full status panel and the unfinished status panel from it.
     */
    @Override
    public void showStatusParentKey(String parentKey) {
        status_list = GsonUtils.jsonStringConvertToList(parentKey, WXLX[].class);

        for (int i = 0; i < status_list.size(); i ++) {
            SharedPreferencesUtil.set(status_list.get(i).getDictKey(),status_list.get(i).getValue());
            SharedPreferencesUtil.set(status_list.get(i).getValue(),status_list.get(i).getDictKey());
        }
        addStatusView(status_radiogroup);

        addUnFinishStatusView(statusUnFinish_radiogroup);
    }

    /**
     * Applies responses to the list: -1 appends the latest page, -2 replaces the rows with it, and
     * -3 ends the loading state without adding rows and sets up a retry.
     */
    private WeakHandler mHandler = new WeakHandler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case -2:
                    // Both -2 and -1 read the response that the show callbacks stored in mList.
                    setDataList(mList.get(0).getBody());
                    mRecyclerView.refreshComplete(REQUEST_COUNT);
                    break;

                case -1:
                    addItems(mList.get(0).getBody()); // 开始把 新拿过来的数据 填充到 列表中
                    mRecyclerView.refreshComplete(REQUEST_COUNT); // 停止加载布局动画
                    mLRecyclerViewAdapter.notifyDataSetChanged(); // 刷新整体布局
                    break;

                case -3:
                    mRecyclerView.refreshComplete(REQUEST_COUNT); //调用了这个方法 ，那么加载的动画就会停止

                    notifyDataSetChanged(); // 刷新整体布局

                    // The retry calls requestData with page as it stands now, so a failed
                    // load-more asks for the same next page again.
                    mRecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                        @Override
                        public void reload() {
                            requestData(); // 点击重新加载 事件
                        }
                    });
                    break;

                default:
                    break;
            }
        }
    };


    /**
     * Waits one second on a new thread, then posts -2 or -3 depending on the connection state.
     * Because -2 reads mList, a response must already be stored.
     */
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
                if (AppUtils.isNetworkConnected(getActivity())) {
                    mHandler.sendEmptyMessage(-2);
                } else {
                    mHandler.sendEmptyMessage(-3);
                }
            }
        }.start();
    }

    /**
     * Sends the current filters and page, with REQUEST_COUNT rows per page, to the query that
     * matches changeType; the answer comes back through the matching show callback.
     */
    private void requestData() {
        // Page 0 starts a fresh list, so any no-more state left on the footer by an earlier list
        // is cleared.
        if (page == 0) mRecyclerView.setNoMore(false);
        if ("all".equals(changeType)) {
            presenter.getContractAll(type, status, startTime, endTime, "", page, REQUEST_COUNT);
        } else if ("unfinish".equals(changeType)) {
            presenter.getContractUnfinished(type, status, startTime, endTime, "", page, REQUEST_COUNT);
        } else if ("finished".equals(changeType)) {
            presenter.getContractFinished(type, status, startTime, endTime, "", page, REQUEST_COUNT);
        }
    }

    /**
     * Wraps the response, reads its total count, and passes the rows to the handler only while a
     * network connection is reported. Otherwise -3 ends the loading state and these rows are not
     * added.
     */
    @Override
    public void showContractAll(ContractAllBean ContractAllBean) {
        if (ContractAllBean != null) {
            mList = new ArrayList<>();
            mList.add(ContractAllBean);

            // totalCount arrives as a string; a value that is not a whole number makes parseInt
            // throw NumberFormatException. A value of "23" lets load-more fetch pages until 23
            // rows are shown.
            TOTAL_COUNTER = Integer.parseInt(mList.get(0).getHeader().getTotalCount());

            if (AppUtils.isNetworkConnected(getActivity())) {
                mHandler.sendEmptyMessage(-1);
            } else {
                mHandler.sendEmptyMessage(-3);
            }
        } else {
            // A null response stops paging only after a load-more has run; this branch sends no
            // message to the handler.
            if (RefreshOrFoot == true) //上拉加载
                mRecyclerView.setNoMore(true); //停止加载 更过的动画设置为 true
        }
    }

    /**
     * Handles the unfinished query's response exactly as showContractAll does.
     */
    @Override
    public void showContractUnfinished(ContractAllBean ContractAllBean) {
        if (ContractAllBean != null) {
            mList = new ArrayList<>();
            mList.add(ContractAllBean);

            TOTAL_COUNTER = Integer.parseInt(mList.get(0).getHeader().getTotalCount());

            if (AppUtils.isNetworkConnected(getActivity())) {
                mHandler.sendEmptyMessage(-1);
            } else {
                mHandler.sendEmptyMessage(-3);
            }
        } else {
            if (RefreshOrFoot == true) //上拉加载
                mRecyclerView.setNoMore(true); //停止加载 更过的动画设置为 true
        }
    }

    /**
     * Handles the finished query's response exactly as showContractAll does.
     */
    @Override
    public void showContractFinished(ContractAllBean ContractAllBean) {
        if (ContractAllBean != null) {
            mList = new ArrayList<>();
            mList.add(ContractAllBean);

            TOTAL_COUNTER = Integer.parseInt(mList.get(0).getHeader().getTotalCount());

            if (AppUtils.isNetworkConnected(getActivity())) {
                mHandler.sendEmptyMessage(-1);
            } else {
                mHandler.sendEmptyMessage(-3);
            }
        } else {
            if (RefreshOrFoot == true) //上拉加载
                mRecyclerView.setNoMore(true); //停止加载 更过的动画设置为 true
        }
    }

    /**
     * Required by the view interface; this fragment does nothing with it.
     */
    @Override
    public void showContractAll_PC(ContractAll Contract) {

    }
}
