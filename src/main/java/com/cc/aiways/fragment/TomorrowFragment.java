/*
 * Shows a paged, pull-to-refresh list of store entries for the date "tomorrow", split into morning
 * and afternoon by two radio buttons. Every list request goes through the presenter's getStoreInfo
 * with the current page, a size of 10 and timeStr. The result returns through showStoreInfo into
 * initData, which decides whether the page is appended (load more) or replaces the list (refresh).
 * initData then hands the UI work to PreviewHandler by message code. Paging state lives in page,
 * RefreshOrFoot, mCurrentCounter and TOTAL_COUNTER: the listeners reset or advance it before each
 * request, and the handler updates it when rows are added.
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
 * desc   :明天
 */
public class TomorrowFragment extends MVPFragment<ITodayFragmentPresenter> implements ITodayFragmentView,View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Cached across onCreateView calls, so inflating, wiring and the first request happen once per
     * fragment instance.
     */
    private View view;
    private RadioButton morning_btn,afternoon_btn;
    /**
     * Value from AppUtils.AMorPM(); 0 selects the "AM" branch in onCreateView, anything else
     * selects "PM".
     */
    private int amOrPm;
    /**
     * Every StoreInfo response received is appended here in initData, and the whole list is logged
     * as JSON each time.
     */
    private ArrayList<StoreInfo> List = new ArrayList<>();
    private RelativeLayout clear_data_layout;
    /**
     * Rows of the most recent page. initData assigns it before posting message -1, and the handler
     * reads it only when that message runs.
     */
    private ArrayList<StoreInfo.body.storeAppPageDto.storeAppDtoPage.content> contentList = new ArrayList<>();
    private LuRecyclerView mRecyclerView = null;
    private SlidingRecyclerAdapter mDataAdapter = null;
    /**
     * Built in the field initializer without a Looper argument, so its messages run on the looper
     * of the thread that constructs the fragment; requestData's worker thread relies on this to
     * reach the views.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Zero-based page index; refreshes and AM/PM switches set it back to 0, and load-more
     * increments it before requesting.
     */
    private int page = 0;
    private String dateStr = "tomorrow";
    private String timeStr = "AM";
    /**
     * The half-day currently shown; onClick compares against it so that tapping the
     * already-selected button sends no request.
     */
    private String CheckAmOrPm = "AM";

    private final static int REQUEST_COUNT = 10;
    /**
     * Static, so it is shared by every instance of this class. It counts rows added since the last
     * clear and is compared with TOTAL_COUNTER to stop paging.
     */
    private static int mCurrentCounter = 0;
    /**
     * Overwritten with numberOfElements by each response; 1000 applies only until the first
     * response arrives.
     */
    private static int TOTAL_COUNTER = 1000;
    /**
     * True while a load-more request is outstanding; initData reads it to append rather than
     * replace, then clears it.
     */
    private boolean RefreshOrFoot = false;

    /**
     * The first call inflates the layout and requests page 0 for the half-day the clock gives.
     * Later calls return the cached view, so the list and paging state survive view recreation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        amOrPm = AppUtils.AMorPM();
        if(view == null){
            view = inflater.inflate(R.layout.tomorrow_fragment, container, false);
            initViews(view);
            if(amOrPm == 0 ){
                timeStr = "AM";
                CheckAmOrPm = "AM";
            }else{
                timeStr = "PM";
                CheckAmOrPm = "PM";
            }
            //请求数据
            presenter.getStoreInfo(page,10, AiwaysApplication.getInstance().TENANID,dateStr,timeStr,"1");
        }else{
            // A view can have only one parent, so the cached view is detached from its old
            // container before it is returned again.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return  view;
    }

    @Override
    public void initViews(View view ) {
        clear_data_layout = (RelativeLayout) view.findViewById(R.id.clear_data_layout);
        morning_btn = (RadioButton) view.findViewById(R.id.morning_btn);
        afternoon_btn = (RadioButton) view.findViewById(R.id.afternoon_btn);
        morning_btn.setOnClickListener(this);
        afternoon_btn.setOnClickListener(this);
        initListView(view);
    }

    public void initListView(View view ){
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        mRecyclerView = (LuRecyclerView) view.findViewById(R.id.recyclerview);
        // 优化加载进度条的显示
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setProgressViewOffset(false, 0, AppUtils.dip2px(getActivity(),48));
            mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }

        // The "tomorrow" tag is passed to the row adapter alongside the context.
        mDataAdapter = new SlidingRecyclerAdapter(getActivity(),"tomorrow");   //创建RecyclerView的Adapter
        //设置监听事件
        mDataAdapter.setOnDelListener(new SlidingRecyclerAdapter.onSwipeListener() {
            @Override
            public void onDel(int pos) {
                Log.i("AiwaysLogInfo === > ",AiwaysApplication.getInstance().TENANID+"");
                Log.i("AiwaysLogInfo === > ",mDataAdapter.getDataList().get(pos).getId()+"");
                Log.i("AiwaysLogInfo === > ",mDataAdapter.getDataList().get(pos).getStatus()+"");

                // Sends the row's order number and order type with status "5" to the presenter;
                // the list data itself is not changed here.
                presenter.ChangeStatus(AiwaysApplication.getInstance().TENANID,mDataAdapter.getDataList().get(pos).getOrderNo(),mDataAdapter.getDataList().get(pos).getOrderType(),"5");
                // Redraws only the swiped row at once, without waiting for the status request to
                // finish.
                mDataAdapter.notifyItemChanged(pos);

            }
            @Override
            public void onTop(int pos) {
            }

            @Override
            public void onDD(int pos) {
            }

            @Override
            public void onSure(int pos) {
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLuRecyclerViewAdapter);

        LuDividerDecoration divider = new LuDividerDecoration.Builder(getActivity(), mLuRecyclerViewAdapter)
                .setHeight(R.dimen.default_divider_height)
                .setPadding(R.dimen.default_divider_padding)
                .setColorResource(R.color.split)
                .build();
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(divider);

        mRecyclerView.setLoadMoreEnabled(true);

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                RefreshOrFoot = true;
                // Example: after one page of 10 rows, mCurrentCounter is 10. If the last response
                // reported 10 elements, 10 < 10 fails and the footer switches to its no-more state
                // instead of requesting page 1.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    // loading more
                    page = page+1;
                    presenter.getStoreInfo(page,10, AiwaysApplication.getInstance().TENANID,dateStr,timeStr,"1");
                } else {
                    //the end
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        // The footer hints cover three states, in the order loading, reached the end, and network
        // error.
        mRecyclerView.setFooterViewColor(R.color.aiway_bg, R.color.aiway_bg, android.R.color.white);
        mRecyclerView.setFooterViewHint("拼命加载中~", "别拉了，已经到底了~", "网络不给力啊，点击再试一次吧");
    }

    /**
     * Receives each getStoreInfo result. RefreshOrFoot picks between appending the page at once
     * and the refresh path, which shows spinners and goes through requestData's network check.
     */
    public void initData(StoreInfo info){
        List.add(info);
        Log.i("数据 == " , new Gson().toJson(List));
        Log.i("大小 == " , info.getBody().getStoreAppPageDto().getStoreAppDtoPage().getContent().size()+"");
        TOTAL_COUNTER = info.getBody().getStoreAppPageDto().getStoreAppDtoPage().getNumberOfElements();
        if(RefreshOrFoot){     //加载更多
            Log.i("AiwaysLogInfo === > ","加载更多=== > ");
            contentList=new ArrayList<>();
            // The new ArrayList on the previous line is replaced immediately; contentList ends up
            // referring to the response's own content list.
            contentList = info.getBody().getStoreAppPageDto().getStoreAppDtoPage().getContent() ;
            RefreshOrFoot = false;
            mHandler.sendEmptyMessage(-1);
        }else{      //刷新数据
            Log.i("AiwaysLogInfo === > ","刷新数据=== > ");
            // A non-empty first page is shown through message -1. An empty one posts -2, which
            // clears the adapter and shows clear_data_layout instead of the list.
            if(info.getBody().getStoreAppPageDto().getStoreAppDtoPage().getContent().size() > 0){
                contentList = info.getBody().getStoreAppPageDto().getStoreAppDtoPage().getContent() ;
                // Both spinners are turned on. After requestData's pause, message -1 sees
                // isRefreshing and clears the list before adding this page.
                mSwipeRefreshLayout.setRefreshing(true);
                mRecyclerView.setRefreshing(true);
                requestData();
            }else{
                mHandler.sendEmptyMessage(-2);
            }

        }
    }

    @Override
    protected ITodayFragmentPresenter createPresenter() {
        return new TodayFragmentPresenter(this);
    }

    @Override
    public void showIntoMaintenance(MaintenanceBean bean) {

    }

    @Override
    public void ChangeStatusReq() {

    }

    /**
     * Switching half-day resets paging to page 0 and treats the answer as a refresh, so initData
     * turns on the spinner and message -1 replaces the rows instead of appending them.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.afternoon_btn:
                if("AM".equals(CheckAmOrPm)){
                    page = 0;
                    RefreshOrFoot = false;
                    timeStr = "PM";
                    presenter.getStoreInfo(page,10, AiwaysApplication.getInstance().TENANID,dateStr,timeStr,"1");
                    CheckAmOrPm = "PM";
                }

                break;
            case R.id.morning_btn:
                if("PM".equals(CheckAmOrPm)){
                    page = 0;
                    RefreshOrFoot = false;
                    timeStr = "AM";
                    presenter.getStoreInfo(page,10, AiwaysApplication.getInstance().TENANID,dateStr,timeStr,"1");
                    CheckAmOrPm = "AM";
                }
                break;
        }
    }

    private void notifyDataSetChanged() {
        mLuRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * mCurrentCounter grows by the page's size, and onLoadMore compares it with TOTAL_COUNTER.
     */
    private void addItems(ArrayList<StoreInfo.body.storeAppPageDto.storeAppDtoPage.content> list) {
        mDataAdapter.addAll(contentList);
        mCurrentCounter += list.size();
    }

    @Override
    public void onRefresh() {
        // Resets the counter and page before requesting, so the next response goes down initData's
        // refresh branch and replaces the list.
        mCurrentCounter = 0;
        mSwipeRefreshLayout.setRefreshing(true);
        mRecyclerView.setRefreshing(true);
        page = 0;
        RefreshOrFoot = false;
        presenter.getStoreInfo(page,10, AiwaysApplication.getInstance().TENANID,dateStr,timeStr,"1");
    }

    /**
     * On a background thread, waits 500 ms and then checks connectivity. It posts -1 to show
     * contentList, or -3 when offline; it only posts messages and touches no views.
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
                if (AppUtils.isNetworkConnected(getActivity())) {
                    mHandler.sendEmptyMessage(-1);
                } else {
                    mHandler.sendEmptyMessage(-3);

                }
            }
        }.start();
    }

    @Override
    public void showArrive() {

    }

    @Override
    public void showStoreInfo(StoreInfo info) {
        initData(info);
    }

    /**
     * Runs on the handler's looper thread. It reads the fragment through a weak reference and
     * returns early once it has been cleared, but it also reaches the outer fields directly.
     */
    private class PreviewHandler extends Handler {
        private WeakReference<TomorrowFragment> ref;

        PreviewHandler(TomorrowFragment activity) {
            ref = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final TomorrowFragment activity = ref.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case -1:
                    clear_data_layout.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    // The swipe spinner being on marks a refresh: the old rows and counter are
                    // dropped before this page is added. During load-more it is off, so rows are
                    // appended.
                    if (activity.mSwipeRefreshLayout.isRefreshing()) {
                        activity.mDataAdapter.clear();
                        mCurrentCounter = 0;
                    }
                    addItems(contentList);
                    if(mSwipeRefreshLayout.isRefreshing()){
                        activity.mSwipeRefreshLayout.setRefreshing(false);
                    }
                    // Tells LuRecyclerView the load has finished, passing REQUEST_COUNT (10).
                    activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                    notifyDataSetChanged();
                    break;
                case -2://清空数据
                    activity.mDataAdapter.clear();
                    clear_data_layout.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                    break;
                case -3:
                    clear_data_layout.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    // Offline during a refresh, only the spinner and list state are ended.
                    // Otherwise a network-error listener is installed whose reload runs
                    // requestData again, which rechecks connectivity after another 500 ms.
                    if(mSwipeRefreshLayout.isRefreshing()){
                        activity.mSwipeRefreshLayout.setRefreshing(false);
                        activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                        notifyDataSetChanged();
                    }else{
                        activity.mRecyclerView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                            @Override
                            public void reload() {
                                activity.mRecyclerView.refreshComplete(REQUEST_COUNT);
                                notifyDataSetChanged();
                                requestData();
                            }
                        });
                    }
                    break;
            }
        }
    }
}
