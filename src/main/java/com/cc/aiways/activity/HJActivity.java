/*
 * Shows a paged, pull-to-refresh list of records fetched through the presenter's receptionPage,
 * with two tabs that send the flag "N" (wkd) or "Y" (ykd). Requests start from onResume, the tab
 * clicks, pull-to-refresh and load-more, and the presenter's result arrives in showReceptionPage.
 * showReceptionPage stores the page body in mList and picks a path by RefreshOrFoot. A load-more
 * reply is posted straight to PreviewHandler, while a non-empty first page goes through
 * showFirstPage and a background thread that checks the network before posting. The handler then
 * clears or appends rows, keeps mCurrentCounter in step and stops the refresh indicators on the UI
 * thread.
 */
package com.cc.aiways.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;

import com.cc.aiways.AiwaysApplication;
import com.cc.aiways.R;
import com.cc.aiways.adapter.HJSlidingRecyclerAdapter;
import com.cc.aiways.model.HJListBean;
import com.cc.aiways.presenter.IHJActivityPresenter;
import com.cc.aiways.presenter.impl.HJActivityPresenter;
import com.cc.aiways.uiview.IHJActivityView;
import com.cc.aiways.utils.AppUtils;
import com.github.jdsjlzx.ItemDecoration.LuDividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class HJActivity extends MVPActivity<IHJActivityPresenter> implements IHJActivityView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Zero-based page index sent with each request; tab clicks, onResume and pull-to-refresh reset
     * it to 0, and each load-more that passes the count check adds one.
     */
    private int page = 0; /* 当前获取的页数 */
    /**
     * Used by the tab clicks and onRefresh; onResume and load-more pass 10 directly, so changing
     * this alone changes only those two requests.
     */
    private int size = 10;  /* 一页取多少条数据 */
    /**
     * Static, so it is shared by every instance and outlives the activity; the request paths send
     * "N" for "wkd" and "Y" for "ykd".
     */
    public static String LayoutType = ""; /* 未开单 和 已开单  这两个标签对应的接口   默认 未开单 */
    private LuRecyclerView mRecyclerView = null;
    private HJSlidingRecyclerAdapter mDataAdapter = null;
    /**
     * Built with the no-argument Handler constructor while the activity is created on the main
     * thread, so messages posted from requestData's background thread are handled on the UI
     * thread.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Passed to refreshComplete after every handled page; it matches the page size of 10.
     */
    private static final int REQUEST_COUNT = 10;
    /* 当前总条数  */
    private static int mCurrentCounter = 0;
    /* 数据总条数  */
    private static int TOTAL_COUNTER = 1000;
    /**
     * Becomes true after a load-more and stays true until a tab click, onResume or
     * pull-to-refresh resets it, and its value picks the branch in showReceptionPage.
     */
    private boolean RefreshOrFoot = false; /* 判断是下拉刷新  还是上拉加载  */
    /**
     * Holds only the body of the latest reply, not the whole list: showReceptionPage replaces it
     * and the handler's -1 case adds it to the adapter.
     */
    private ArrayList<HJListBean.body> mList = new ArrayList<>();  /* 接口获取的数据进存储  */


    /* 切换 未开单  已开单  */
    private RadioButton wkd_layout_click;
    private RadioButton ykd_layout_click;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hj_fragment);
        initView();
        // Set after initView but before onResume runs, so the first request goes out with "N".
        LayoutType = "wkd";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, reloading the first page with the flag of
        // the checked tab.
        page = 0;
        RefreshOrFoot = false;
        presenter.receptionPage(page,10, AiwaysApplication.getInstance().TENANID,"ykd".equals(LayoutType) ? "Y" : "N");
    }

    @Override
    protected IHJActivityPresenter createPresenter() {
        return new HJActivityPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("环检单列表");
        hideGPSImage();
        ShowBack();
        wkd_layout_click = (RadioButton)findViewById(R.id.wjd_layout_click);
        ykd_layout_click = (RadioButton)findViewById(R.id.ykd_layout_click);
        wkd_layout_click.setOnClickListener(this);
        ykd_layout_click.setOnClickListener(this);
        initListView();
    }



    /*
     * 初始化List  控件函数
     * */
    public void initListView(){
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        mRecyclerView = (LuRecyclerView) findViewById(R.id.recyclerview);

        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setProgressViewOffset(false, 0, AppUtils.dip2px(this, 48.0F));
            mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                    android.R.color.holo_orange_light, android.R.color.holo_green_light);
            // Pull-to-refresh calls onRefresh on this activity; the swipe setup is skipped if
            // refresh_layout is not in the layout.
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }

        mDataAdapter = new HJSlidingRecyclerAdapter(this, "today");
        mDataAdapter.setOnDelListener(new HJSlidingRecyclerAdapter.onSwipeListener() {
            @Override
            public void onDel(int pos) {
            }

            @Override
            public void onDD(int pos) {
            }

            @Override
            public void onTop(int pos) {

            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The data adapter is wrapped so the list can add its load-more footer; change
        // notifications go to the wrapper (see notifyDataSetChanged) rather than to mDataAdapter.
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLuRecyclerViewAdapter);
        LuDividerDecoration divider = new LuDividerDecoration.Builder(this, mLuRecyclerViewAdapter)
                .setHeight(R.dimen.default_divider_height)
                .setLeftPadding(R.dimen.left_divider_padding)
                .setColorResource(R.color.split)
                .build();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(divider);


        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Set before the count check, so the next reply takes the append branch in
                // showReceptionPage.
                RefreshOrFoot = true;
                // TOTAL_COUNTER comes from each reply's header; with 25 in total and pages of 10,
                // mCurrentCounter goes 10, 20, 25, and the next pull finds 25 < 25 false and shows
                // the no-more footer without a request.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    page++;
                    if("wkd".equals(LayoutType)){
                        presenter.receptionPage(page,10,AiwaysApplication.getInstance().TENANID,"N");
                    }else{
                        presenter.receptionPage(page,10,AiwaysApplication.getInstance().TENANID,"Y");
                    }
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        mRecyclerView.setFooterViewColor(R.color.aiway_bg, R.color.aiway_bg ,android.R.color.white);
        // Footer texts for the loading, no-more and network-error states, in that order.
        mRecyclerView.setFooterViewHint("拼命加载中~","别拉了，已经到底了~","网络不给力啊，点击再试一次吧");
    }

    /*
     *  刷新ListView 分配器
     * */
    private void notifyDataSetChanged() {
        mLuRecyclerViewAdapter.notifyDataSetChanged();
    }


    /*
     *  ListView 添加一个列表
     * */
    private void addItems(ArrayList<HJListBean.body> list) {
        // Appends mList, the only list callers pass, and adds its size to mCurrentCounter, which
        // load-more compares with TOTAL_COUNTER.
        mDataAdapter.addAll(mList);
        mCurrentCounter += list.size();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wjd_layout_click:
                LayoutType = "wkd";
                RefreshOrFoot = false;
                // Back to the first page. With RefreshOrFoot false, the reply goes through
                // showFirstPage, which clears the old tab's rows before the new ones are added.
                page = 0;
                presenter.receptionPage(page,size,AiwaysApplication.getInstance().TENANID,"N");
                break;
            case R.id.ykd_layout_click:
                LayoutType = "ykd";
                RefreshOrFoot = false;
                page = 0;
                presenter.receptionPage(page, size,AiwaysApplication.getInstance().TENANID,"Y");
                break;
        }
    }

    /*
     *  请求数据
     * */
    private void requestData() {
        // Waits 500 ms off the UI thread, then posts -1 if a network is connected or -3 if not;
        // the rows are already in mList, so this only decides how the handler shows them.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // An interruption only prints the trace; the network check and the post still
                    // happen.
                    sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if (AppUtils.isNetworkConnected(HJActivity.this)) {
                    mHandler.sendEmptyMessage(-1);
                } else {
                    mHandler.sendEmptyMessage(-3);
                }
            }
        }.start();
    }

    /*
     * 下拉刷新
     * */
    @Override
    public void onRefresh() {
        // Same request as onResume, made from the swipe gesture, so the spinner is already showing
        // when the reply is handled.
        page = 0;
        RefreshOrFoot = false;
        presenter.receptionPage(page, size, AiwaysApplication.getInstance().TENANID, "ykd".equals(LayoutType) ? "Y" : "N");
    }

    private void showFirstPage() {
        // Turning both indicators on is what makes the handler's -1 case clear the adapter and
        // counter first, so this page replaces the old rows instead of being appended.
        mCurrentCounter = 0;
        mSwipeRefreshLayout.setRefreshing(true);
        mRecyclerView.setRefreshing(true);
        requestData();
    }


    @Override
    public void showReceptionPage(HJListBean bean) {
        Log.i("AiwaysLogInfo === > ", "请求成功 ==== 》 " +new Gson().toJson(bean));
        Log.i("AiwaysLogInfo === > ", "请求成功 RefreshOrFoot ==== 》 " +RefreshOrFoot);
          // Updated on every reply, empty or not, before the branch is chosen.
          TOTAL_COUNTER = bean.getHeader().getTotalCount();
        if(RefreshOrFoot){
            mList = new ArrayList<>();
            mList = bean.getBody();
            // Load-more replies skip the network check; the handler appends them unless a
            // pull-to-refresh spinner happens to be showing.
            mHandler.sendEmptyMessage(-1);
        }else {
            // A first page with rows goes through showFirstPage; an empty one posts -2, which
            // clears the adapter and hides the swipe layout.
            if(bean.getBody().size()>0) {
                Log.i("AiwaysLogInfo === > ", "list.size() ==== 》 ");
                mList = bean.getBody();
                showFirstPage();
            }else {
                mHandler.sendEmptyMessage(-2);
            }
        }
    }

    /**
     * Applies the results on the UI thread: -1 shows mList, -2 shows the empty state, -3 handles a
     * missing network.
     */
    private class PreviewHandler extends Handler {

        private WeakReference<HJActivity> ref;

        PreviewHandler(HJActivity activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            HJActivity activity = ref.get();
            // Once the activity has been collected the weak reference is empty and the message is
            // dropped.
            if (activity == null) {
                return;
            }


            switch (msg.what) {
                case -2:
                    activity.mDataAdapter.clear();
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                    break;
                case -1:

                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);

                    // Refreshing here means a first-page or pull-to-refresh load, so old rows and
                    // the counter are reset; during a plain load-more it is false and mList lands
                    // after the existing rows.
                    if (activity.mSwipeRefreshLayout.isRefreshing()) {
                        activity.mDataAdapter.clear();
                        mCurrentCounter = 0;
                    }

                        activity.addItems(mList);

                        if (mSwipeRefreshLayout.isRefreshing()) {
                            activity.mSwipeRefreshLayout.setRefreshing(false);
                        }

                        // Ends the list's own refresh or load-more state, passing the page size,
                        // so another load-more can fire.
                        activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                        activity.notifyDataSetChanged();


                    break;
                case -3:
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    // If a first-page spinner is showing it is stopped and the old rows stay;
                    // otherwise the list gets a network-error listener whose reload ends the
                    // loading state and runs requestData again, which re-checks the network and
                    // reposts with the same mList.
                    if (mSwipeRefreshLayout.isRefreshing()) {
                        activity.mSwipeRefreshLayout.setRefreshing(false);
                        activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                        activity.notifyDataSetChanged();
                    } else {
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
}
