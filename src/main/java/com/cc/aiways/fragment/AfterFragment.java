/*
 * Lists store order entries for the day after tomorrow, split into a morning and an afternoon
 * slot, with swipe refresh, paged load-more and a swipe action on each row. Every request goes
 * through the presenter's getStoreInfo with the fixed date key and the current slot; replies come
 * back through showStoreInfo into initData, which uses RefreshOrFoot to decide whether the rows
 * are replaced or extended. Replacing goes through showRefreshedData and a short background
 * network check, while extending posts straight to PreviewHandler; only the handler changes the
 * adapter contents and the empty-view visibility. page, timeStr, RefreshOrFoot and the row
 * counters are shared by all these paths, so slot switches and refreshes set page to 0 and
 * RefreshOrFoot to false before asking again.
 */
package com.cc.aiways.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.cc.aiways.AiwaysApplication;
import com.cc.aiways.R;
import com.cc.aiways.adapter.SlidingRecyclerAdapter;
import com.cc.aiways.model.MaintenanceBean;
import com.cc.aiways.model.StoreInfo;
import com.cc.aiways.presenter.ITodayFragmentPresenter;
import com.cc.aiways.presenter.impl.TodayFragmentPresenter;
import com.cc.aiways.uiview.ITodayFragmentView;
import com.cc.aiways.utils.AppUtils;
import com.github.jdsjlzx.ItemDecoration.LuDividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * A Fragment for After Tomorrow
 */

public class AfterFragment extends MVPFragment<ITodayFragmentPresenter>
        implements ITodayFragmentView, View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener{
    /**
     * Collects every StoreInfo passed to initData and is never cleared; in this class it is only
     * read when initData logs it as JSON.
     */
    private ArrayList<StoreInfo> List = new ArrayList<>();
    //RecyclerView数据保存对象
    private ArrayList<StoreInfo.body.storeAppPageDto.storeAppDtoPage.content> contentList = new ArrayList<>();
    //时段切换按钮
    private RadioButton afternoon_btn;
    //时段切换按钮
    private RadioButton morning_btn;
    /**
     * Empty-state layout: PreviewHandler shows it and hides the refresh layout on message -2, and
     * reverses that on -1 and -3.
     */
    private RelativeLayout clear_data_layout;
    //滑动监听
    private SwipeRefreshLayout mSwipeRefreshLayout;
    //适配器
    private LuRecyclerView mRecyclerView = null;
    private SlidingRecyclerAdapter mDataAdapter = null;
    /**
     * requestData posts to this handler from a worker thread, so the list and visibility changes
     * run on the handler's looper thread rather than the worker.
     */
    private AfterFragment.PreviewHandler mHandler = new AfterFragment.PreviewHandler(this);
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;

    /**
     * Page size sent with every getStoreInfo call and also passed to refreshComplete.
     */
    private static final int REQUEST_COUNT = 10;
    /**
     * Rows added to the adapter since the last reset; being static, one value is shared by every
     * instance of this class. showRefreshedData and the -1 handler zero it, and addItems raises
     * it.
     */
    private static int mCurrentCounter = 0;
    /**
     * Load-more limit, starting at 1000 and overwritten by initData with numberOfElements from
     * each reply; also static.
     */
    private static int TOTAL_COUNTER = 1000;

    private int page = 0;// 下拉加载时的页面
    private View view;
    /**
     * dateStr stays afterTomorrow for every request; timeStr is the slot sent to the presenter and
     * CheckAmOrPm is the slot onClick compares against, and both always end up holding the same
     * value.
     */
    private String dateStr = "afterTomorrow", timeStr = "AM", CheckAmOrPm = "AM";
    private boolean RefreshOrFoot = false;
    /**
     * Result of AppUtils.AMorPM(); 0 selects the morning slot, any other value selects the
     * afternoon.
     */
    private int amOrPmFlag;//判断早晚字段

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        amOrPmFlag = AppUtils.AMorPM();
        // The inflated view is kept in a field and reused on later calls, so views, listeners and
        // the first request are set up only once.
        if (view == null) {
            view = inflater.inflate(R.layout.after_fragment,container,false);
            initViews(view);
            //执行页面请求
            if(amOrPmFlag == 0){
                //上午
                this.timeStr = "AM";
                this.CheckAmOrPm = "AM";
                morning_btn.setChecked(true);
            }else {
                //下午
                this.timeStr = "PM";
                this.CheckAmOrPm = "PM";
                afternoon_btn.setChecked(true);
            }
            // First request is page 0 of the chosen slot; RefreshOrFoot is still false here, so
            // initData treats the reply as a refresh.
            this.presenter.getStoreInfo(page, REQUEST_COUNT,
                    AiwaysApplication.getInstance().TENANID, dateStr, timeStr, "1");
        }else{
            // A view can have only one parent, so the cached view is detached from its old
            // container before it is returned again.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    public void initBadge() {

    }

    @Override
    public void initViews(View view) {
        clear_data_layout = (RelativeLayout)view.findViewById(R.id.clear_data_layout);
        morning_btn = (RadioButton) view.findViewById(R.id.morning_btn);
        afternoon_btn = (RadioButton) view.findViewById(R.id.afternoon_btn);
        morning_btn.setOnClickListener(this);
        afternoon_btn.setOnClickListener(this);
        initListView(view);
    }

    /**
     * 初始化列表视图
     */
    public void initListView(View view) {
        mSwipeRefreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.refresh_layout);
        mRecyclerView = (LuRecyclerView)view.findViewById(R.id.recyclerview);
        //设置进度View样式大小（第二个参数，第三个参数），不设置默认是进度View的默认高度。
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setProgressViewOffset(false, 0, AppUtils.dip2px(getActivity(),48));
            mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }
        mDataAdapter = new SlidingRecyclerAdapter(getActivity(),"after");
        //滑动事件
        mDataAdapter.setOnDelListener(new SlidingRecyclerAdapter.onSwipeListener() {
            @Override
            public void onDel(final int pos) {
                // The swipe action does not remove the row: it sends the row's orderNo and
                // orderType with status "5" to ChangeStatus, then redraws the row at pos.
                Log.i("AiwaysLogInfo === > ", mDataAdapter.getDataList().get(pos).getId() + "");
                Log.i("AiwaysLogInfo === > ", mDataAdapter.getDataList().get(pos).getStatus() + "");
                presenter.ChangeStatus(AiwaysApplication.getInstance().TENANID,
                        mDataAdapter.getDataList().get(pos).getOrderNo(),
                        mDataAdapter.getDataList().get(pos).getOrderType(),
                        "5");
                mDataAdapter.notifyItemChanged(pos);
            }

            @Override
            public void onTop(int pos) {

            }

            @Override
            public void onSure(int pos) {
            }

            @Override
            public void onDD(int pos) {

            }
        });
        //设置布局管理器
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The wrapper around mDataAdapter is what the recycler view, the divider builder and
        // notifyDataSetChanged all use.
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLuRecyclerViewAdapter);
        //行间距
        LuDividerDecoration dividerDecoration = new LuDividerDecoration.Builder(getActivity(), mLuRecyclerViewAdapter)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.split)
                .build();
        mRecyclerView.setHasFixedSize(true);
        //add a LuDividerDecoration
        mRecyclerView.addItemDecoration(dividerDecoration);
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks the next initData call as a load-more result. A slot switch or a swipe
                // refresh sets it back to false.
                RefreshOrFoot = true;
                // Example: after a refresh puts 10 rows on screen, mCurrentCounter is 10; if that
                // reply's numberOfElements was also 10, TOTAL_COUNTER is 10 and the footer
                // switches to no-more instead of requesting page 1.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    // page advances before the request, so the presenter is asked for the next
                    // page of the current slot.
                    page = page + 1;
                    // loading more
                    presenter.getStoreInfo(page, REQUEST_COUNT,
                            AiwaysApplication.getInstance().TENANID, dateStr, timeStr, "1");
                } else {
                    //the end
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        mRecyclerView.setFooterViewColor(R.color.aiway_bg, R.color.aiway_bg, android.R.color.white);
        // Footer texts, in order: loading, end of list, and a network error the user can tap to
        // retry.
        mRecyclerView.setFooterViewHint("拼命加载中~", "别拉了，已经到底了~", "网络不给力啊，点击再试一次吧");
    }

    /**
     * 填充到RecyclerView
     */
    public void initData(StoreInfo storeInfo) {
        this.List.add(storeInfo);
        Log.i("数据 == ", new Gson().toJson(this.List));
        Log.i("大小 == ", storeInfo.getBody().getStoreAppPageDto().getStoreAppDtoPage().getContent().size() + "");
        // TOTAL_COUNTER follows the most recent reply, so the load-more limit can change from page
        // to page.
        TOTAL_COUNTER = storeInfo.getBody().getStoreAppPageDto().getStoreAppDtoPage().getNumberOfElements();
        //判断下拉刷新还是加载更多
        if (RefreshOrFoot) {
            Log.i("AiwaysLogInfo === > ", "加载更多=== > ");
            //上拉加载更多
            this.contentList = new ArrayList<>();
            this.contentList = storeInfo.getBody().getStoreAppPageDto().getStoreAppDtoPage().getContent();
            // Load-more replies post -1 directly; unless the swipe spinner is showing, the handler
            // appends this page instead of clearing first.
            this.mHandler.sendEmptyMessage(-1);
        } else {
            Log.i("AiwaysLogInfo === > ", "刷新数据=== > ");
            //下拉刷新数据
            if (storeInfo.getBody().getStoreAppPageDto().getStoreAppDtoPage().getContent().size() > 0) {
                // A non-empty refresh reply replaces contentList and goes through
                // showRefreshedData, which leads to -1 or -3 after the network check; an empty one
                // posts -2 to show the empty layout.
                this.contentList = storeInfo.getBody().getStoreAppPageDto().getStoreAppDtoPage().getContent();
                showRefreshedData();
            } else this.mHandler.sendEmptyMessage(-2);
        }

    }

    /**
     * 根据切换时段清空数据显示
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Only a click on the slot that is not current does anything; clicking the active button
        // again leaves page, rows and request state unchanged.
        switch (view.getId()) {
            case R.id.morning_btn:
                if ("PM".equals(this.CheckAmOrPm)) {
                    //当前时段为下午点击切换上午时
                    this.page = 0;
                    // Clearing RefreshOrFoot routes the reply through the refresh branch of
                    // initData, so the other slot's rows replace the current ones.
                    this.RefreshOrFoot = false;
                    this.timeStr = "AM";
                    presenter.getStoreInfo(page, REQUEST_COUNT,
                            AiwaysApplication.getInstance().TENANID, dateStr, timeStr, "1");
                    this.CheckAmOrPm = "AM";
                }
                break;
            case R.id.afternoon_btn:
                //当前时段为上午点击切换到下午时
                if ("AM".equals(this.CheckAmOrPm)) {
                    this.page = 0;
                    this.RefreshOrFoot = false;
                    this.timeStr = "PM";
                    presenter.getStoreInfo(page, REQUEST_COUNT,
                            AiwaysApplication.getInstance().TENANID, dateStr, timeStr, "1");
                    this.CheckAmOrPm = "PM";
                }
                break;
        }
    }

    private void notifyDataSetChanged() {
        mLuRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Adds this.contentList to the adapter and its size to mCurrentCounter; the only caller passes
     * contentList itself, so both refer to the same list.
     */
    private void addItems(final ArrayList<StoreInfo.body.storeAppPageDto.storeAppDtoPage.content> list) {
        mDataAdapter.addAll(this.contentList);
        mCurrentCounter += list.size();
    }

    @Override
    public void onRefresh() {
        // Runs on the swipe gesture and asks the presenter for the first page of the current
        // slot again.
        page = 0;
        RefreshOrFoot = false;
        presenter.getStoreInfo(page, REQUEST_COUNT,
                AiwaysApplication.getInstance().TENANID, dateStr, timeStr, "1");
    }

    private void showRefreshedData() {
        // Resets the count and shows both spinners so the -1 message replaces the rows instead of
        // appending them.
        mCurrentCounter = 0;
        mSwipeRefreshLayout.setRefreshing(true);
        mRecyclerView.setRefreshing(true);
        requestData();

    }

    /**
     * Handles three codes: -1 shows the rows in contentList, -2 shows the empty layout, and -3
     * handles a failed network check. It holds the fragment weakly and returns early once it is
     * gone.
     */
    private class PreviewHandler extends Handler {

        private WeakReference<AfterFragment> ref;

        PreviewHandler(AfterFragment activity) {
            ref = new WeakReference<>(activity);
        }


        @Override
        public void handleMessage(Message msg) {
            final AfterFragment activity = ref.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case -1:
                    clear_data_layout.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    // If the spinner is still showing, the rows came from a refresh, so the
                    // adapter is emptied and the counter zeroed before adding; otherwise the page
                    // is appended.
                    if (activity.mSwipeRefreshLayout.isRefreshing()) {
                        activity.mDataAdapter.clear();
                        mCurrentCounter = 0;
                    }
                    activity.addItems(contentList);
                    if (mSwipeRefreshLayout.isRefreshing()) {
                        activity.mSwipeRefreshLayout.setRefreshing(false);
                    }
                    activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                    activity.notifyDataSetChanged();
                    break;
                case -2:
                    // -2 is posted only for an empty refresh reply: the old rows are cleared and
                    // the list area is hidden.
                    activity.mDataAdapter.clear();
                    clear_data_layout.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                    break;
                case -3:
                    clear_data_layout.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    // When offline during a refresh, the spinner stops and the current rows stay;
                    // otherwise a reload callback is registered that reruns requestData's network
                    // check.
                    if (mSwipeRefreshLayout.isRefreshing()) {
                        activity.mSwipeRefreshLayout.setRefreshing(false);
                        activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                        activity.notifyDataSetChanged();
                    } else {
                        // the first page ,network error
                        activity.mRecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                            @Override
                            public void reload() {
                                activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                                activity.notifyDataSetChanged();
                                requestData();
                            }
                        });
                    }
                    break;
            }
        }
    }

    /**
     * 到店
     */
    @Override
    public void showArrive() {
    }

    /**
     * 更改订单状态
     */
    @Override
    public void ChangeStatusReq() {
    }

    @Override
    public void showIntoMaintenance(MaintenanceBean maintenanceBean) {
    }

    @Override
    public void showStoreInfo(StoreInfo storeInfo) {
        // Presenter callback that hands each StoreInfo reply to initData.
        this.initData(storeInfo);
    }

    @Override
    protected ITodayFragmentPresenter createPresenter() {
        return new TodayFragmentPresenter(this);
    }

    /**
     * Waits 500 ms on a new thread, then posts -1 if the network is connected or -3 if not; an
     * interrupted sleep is printed and the check still runs. Nothing is fetched here: -1 shows
     * whatever contentList already holds.
     */
    private void requestData() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (AppUtils.isNetworkConnected(getActivity())){
                    mHandler.sendEmptyMessage(-1);
                }else mHandler.sendEmptyMessage(-3);
            }
        }.start();
    }
}
