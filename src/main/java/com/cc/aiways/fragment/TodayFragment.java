/*
 * Shows the day's orders for the current tenant in a paged, swipeable list, filtered by one of
 * four status tabs and by morning or afternoon. Every fetch goes through presenter.getStoreInfo
 * with page, size 10, status and half-day. Replies reach showStoreInfo, and initData then either
 * posts the rows straight to PreviewHandler for appending or, for a first page, goes through
 * onRefresh, whose worker thread posts the message that clears and refills the adapter. Row swipes
 * call presenter.ChangeStatus, after which ChangeStatusReq reloads page 0, and the receive action
 * calls getIntoMaintenance, whose reply opens one of two activities. Fields such as page, status,
 * timeStr and RefreshOrFoot are shared by all these callbacks, and several are static.
 */
package com.cc.aiways.fragment;

import android.content.Intent;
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
import com.cc.aiways.activity.ReceptionFragmentActivity;
import com.cc.aiways.activity.SetWorkActivity;
import com.cc.aiways.adapter.SlidingRecyclerAdapter;
import com.cc.aiways.model.MaintenanceBean;
import com.cc.aiways.model.StoreInfo;
import com.cc.aiways.presenter.ITodayFragmentPresenter;
import com.cc.aiways.presenter.impl.TodayFragmentPresenter;
import com.cc.aiways.uiview.ITodayFragmentView;
import com.cc.aiways.utils.AppUtils;
import com.cc.aiways.utils.SharedPreferencesUtil;
import com.cc.aiways.utils.ToastUtil;
import com.cc.aiways.view.BadgeView;
import com.github.jdsjlzx.ItemDecoration.LuDividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class TodayFragment extends MVPFragment<ITodayFragmentPresenter> implements ITodayFragmentView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    //数据源
    private ArrayList<StoreInfo.body.storeAppPageDto.storeAppDtoPage.content> contentList = new ArrayList<StoreInfo.body.storeAppPageDto.storeAppDtoPage.content>();
    private LuRecyclerView mRecyclerView = null;
    private SlidingRecyclerAdapter mDataAdapter = null;
    /**
     * Built during field initialisation; Handler's no-argument constructor ties it to the Looper
     * of the thread creating the fragment, and that is where the view updates in handleMessage
     * run.
     */
    private PreviewHandler mHandler = new PreviewHandler(this);
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    /**
     * Static, so the shown-row count is shared by every TodayFragment instance; reset to 0 by
     * onRefresh and by the -1 message when it clears the list.
     */
    private static int mCurrentCounter  = 0;
    private static final int REQUEST_COUNT = 10;
    /**
     * Starts at 1000 so load-more works before any reply arrives; each reply overwrites it with
     * numberOfElements, and load-more stops once mCurrentCounter reaches it.
     */
    private static int TOTAL_COUNTER  = 1000;
    private View view;
    /**
     * Zero-based page index sent to getStoreInfo; reset to 0 for every first-page request and
     * incremented only by load-more.
     */
    private int page = 0;
    /**
     * Never reassigned here; the requests in onClick and ChangeStatusReq pass the literal "today"
     * instead of this field.
     */
    private String dateStr = "today";
    private String timeStr = "AM";
    /**
     * Status code of the selected tab, as set in onClick: "0" wjd, "3" yjd, "4" ykd, "5" yqx.
     */
    private String status = "0";
    /**
     * True only after a load-more request, and initData then appends the reply instead of
     * replacing the list. Tab, half-day, status-change and resume requests set it back to false;
     * the pull listener does not.
     */
    private boolean RefreshOrFoot = false;
    /**
     * True on the "0" and "3" tabs; it gates the onDel and onTop swipe actions, which otherwise
     * only show a toast.
     */
    private boolean isJiedai = true;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RadioButton morning_btn;
    private RadioButton afternoon_btn;
    private BadgeView badgeView;
    private RadioButton wjd_layout_click;
    private RadioButton yjd_layout_click;
    private RadioButton ykd_layout_click;
    private RadioButton yqx_layout_click;
    public static String LayoutType = "";
    private RelativeLayout clear_data_layout;
    /**
     * 0 means morning and anything else afternoon, as read from AppUtils.AMorPM() in onCreateView.
     */
    private int amOrPm;
    public static String clickType = "0"; // 0 为默认值
    /**
     * Half-day whose list is shown; onClick compares against it so a tap on the already selected
     * half does not refetch.
     */
    private String CheckAmOrPm = "AM";
    public static String orderNo;
    public static MaintenanceBean mData;
    /**
     * Set to "1" by onDD; ChangeStatusReq branches on it.
     */
    private String changeDD = "0";
    /**
     * "kd" when onTop ran on the yjd tab (clickType "1"), otherwise "jc"; showIntoMaintenance
     * reads it to choose the next screen.
     */
    private String kd_Type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        amOrPm = AppUtils.AMorPM();
        // The cached view can be reused while status still holds an earlier tab, so isJiedai and
        // LayoutType follow that status.
        isJiedai = "0".equals(status) || "3".equals(status);
        LayoutType = isJiedai ? "1" : "0";
        if (view == null) {
            view = inflater.inflate(R.layout.today_fragment, container, false);
            // initViews checks the morning or afternoon button from amOrPm, so amOrPm has to be
            // read before this call.
            initViews(view);
            // A new board starts on the wjd tab; clickType is static and may still hold the yjd tab's "1".
            clickType = "0";

            // timeStr and CheckAmOrPm start on the current half of the day only for a new view; a
            // reused view keeps the user's last choice.
            if (amOrPm == 0) {
                timeStr = "AM";
                CheckAmOrPm = "AM";
            } else {
                timeStr = "PM";
                CheckAmOrPm = "PM";
            }

        } else {
            // A View can have only one parent, so the cached view is detached from its old
            // container before the framework adds it again.
            ViewGroup parent = (ViewGroup) view.getParent();

            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }


    @Override
    public void initViews(View view) {
        clear_data_layout = (RelativeLayout) view.findViewById(R.id.clear_data_layout);

        wjd_layout_click = (RadioButton) view.findViewById(R.id.wjd_layout_click);
        yjd_layout_click = (RadioButton) view.findViewById(R.id.yjd_layout_click);
        ykd_layout_click = (RadioButton) view.findViewById(R.id.ykd_layout_click);
        yqx_layout_click = (RadioButton) view.findViewById(R.id.yqx_layout_click);

        // All four tabs and both half-day buttons route to onClick.
        wjd_layout_click.setOnClickListener(this);
        yjd_layout_click.setOnClickListener(this);
        ykd_layout_click.setOnClickListener(this);
        yqx_layout_click.setOnClickListener(this);

        morning_btn = (RadioButton) view.findViewById(R.id.morning_btn);
        afternoon_btn = (RadioButton) view.findViewById(R.id.afternoon_btn);

        morning_btn.setOnClickListener(this);
        afternoon_btn.setOnClickListener(this);

        if (amOrPm == 0) {
            morning_btn.setChecked(true);

        } else {
            afternoon_btn.setChecked(true);

        }

        initListView(view);
    }

    public void initListView(View view) {

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        mRecyclerView = (LuRecyclerView) view.findViewById(R.id.recyclerview);

        if (mSwipeRefreshLayout != null) {
            // Lets the refresh spinner travel down to 48 dp below the top edge.
            mSwipeRefreshLayout.setProgressViewOffset(false, 0, AppUtils.dip2px(getActivity(), 48));
            mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                    android.R.color.holo_green_light);
            mSwipeRefreshLayout.setOnRefreshListener(this);
        }


        // The swipe callbacks below receive the adapter position of the row and read that row's
        // order fields from getDataList().
        mDataAdapter = new SlidingRecyclerAdapter(getActivity(),"today");

        mDataAdapter.setOnDelListener(new SlidingRecyclerAdapter.onSwipeListener() {
            @Override
            public void onDel(int pos) {
                // Only on the "0" and "3" tabs: the order is sent status "5" and its row is
                // removed at once, before the server answers, and ChangeStatusReq then reloads the
                // first page.
                if (isJiedai) {
                    Log.i("AiwaysLogInfo === > ", "" + AiwaysApplication.getInstance().TENANID);
                    Log.i("AiwaysLogInfo === > ", "" + mDataAdapter.getDataList().get(pos).getId());
                    Log.i("AiwaysLogInfo === > ", "" + mDataAdapter.getDataList().get(pos).getStatus());
                    // Unlike the other ChangeStatus calls, this one takes the tenant id from the
                    // SharedPreferences key TENANTID rather than from AiwaysApplication.
                    presenter.ChangeStatus(SharedPreferencesUtil.get("TENANTID", ""),
                            "" + mDataAdapter.getDataList().get(pos).getOrderNo(),
                            mDataAdapter.getDataList().get(pos).getOrderType(), "5");
                    mDataAdapter.remove(pos);
                }else{
                    ToastUtil.showToast("此工单无法取消");
                }
            }

            @Override
            public void onSure(int pos) {
                // Sends status "2" on any tab and leaves the row in place; the list changes when
                // ChangeStatusReq reloads it.
                presenter.ChangeStatus(SharedPreferencesUtil.get("TENANTID", ""),
                        "" + mDataAdapter.getDataList().get(pos).getOrderNo(),
                        mDataAdapter.getDataList().get(pos).getOrderType(), "2");
            }

            @Override
            public void onDD(int pos) {
                // Only a row with no arrive date is sent status "6"; a row that has one just shows
                // a toast.
                if (mDataAdapter.getDataList().get(pos).getArriveDate() == null){
                    changeDD = "1";
                    String orderNO = mDataAdapter.getDataList().get(pos).getOrderNo();
                    String orderType = mDataAdapter.getDataList().get(pos).getOrderType();
                    String id = mDataAdapter.getDataList().get(pos).getId() + "";
                    presenter.ChangeStatus(AiwaysApplication.getInstance().TENANID,orderNO,orderType,"6");
                }else {
                    ToastUtil.showToast("已到达");
                }
            }

            @Override
            public void onTop(int pos) {
                if (isJiedai) {
                    String orderType = mDataAdapter.getDataList().get(pos).getOrderType();
                    // orderNo is static and is read again by showIntoMaintenance when the reply
                    // comes, so it has to be set before the request.
                    orderNo = mDataAdapter.getDataList().get(pos).getOrderNo();
                    Log.i("AiwaysLogInfo === > ", "点击接待 预约  ---- "+orderNo);
                    Log.i("AiwaysLogInfo === > ", "点击接待 客服  ---- "+mDataAdapter.getDataList().get(pos).getWorkOrderId());

                    // Both branches make the same request; only kd_Type differs, and it decides
                    // which activity showIntoMaintenance opens.
                    if ("1".equals(clickType)){
                        kd_Type = "kd";

                        presenter.getIntoMaintenance(orderType,AiwaysApplication.getInstance().TENANID,orderNo);
                    }else {
                        kd_Type = "jc";

                        presenter.getIntoMaintenance(orderType,AiwaysApplication.getInstance().TENANID,orderNo);
                    }

                }else {
                    ToastUtil.showToast("此工单无法接待");
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list gets the wrapper, not mDataAdapter, so change notifications go through the
        // wrapper as well.
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mDataAdapter);
        mRecyclerView.setAdapter(mLuRecyclerViewAdapter);

        LuDividerDecoration divider = new LuDividerDecoration.Builder(getActivity(), mLuRecyclerViewAdapter)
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
                // Marks the next reply as an appended page for initData.
                RefreshOrFoot = true;

                // Example: with TOTAL_COUNTER 25 from the last reply and 20 rows shown, 20 < 25,
                // so page goes from 1 to 2 and is requested; with 25 rows shown the footer
                // switches to no-more instead.
                if (mCurrentCounter < TOTAL_COUNTER) {

                    page++;
                    presenter.getStoreInfo(page, 10, AiwaysApplication.getInstance().TENANID, dateStr, timeStr, status);

                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        mRecyclerView.setFooterViewColor(R.color.aiway_bg, R.color.aiway_bg, android.R.color.white);
        // Footer texts for loading, end of data and network error, in that order.
        mRecyclerView.setFooterViewHint("拼命加载中~", "别拉了，已经到底了~", "网络不给力啊，点击再试一次吧");

        // SwipeRefreshLayout keeps a single listener, so this replaces the fragment set earlier. A
        // pull therefore re-requests the first page and does not call this class's onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // RefreshOrFoot is not reset here, so after a load-more the reply still takes
                // initData's append path; the -1 message clears the old rows first only while the
                // spinner shows.
                page = 0;
                presenter.getStoreInfo(page, 10, AiwaysApplication.getInstance().TENANID, dateStr, timeStr, status);
            }
        });
    }

    public void initData(StoreInfo storeinfo) {

        Gson gson = new Gson();


        // Overwritten by every reply, load-more pages included, and compared with mCurrentCounter
        // on the next load-more.
        TOTAL_COUNTER = storeinfo.getBody().getStoreAppPageDto().getStoreAppDtoPage().getNumberOfElements();

        // Load-more reply: the page's rows go straight to the handler, which appends them unless
        // the swipe spinner is showing.
        if (RefreshOrFoot) {
            Log.i("AiwaysLogInfo === > ", "加载更多=== > ");
            contentList = new ArrayList<>();
            contentList = storeinfo.getBody().getStoreAppPageDto().getStoreAppDtoPage().getContent();

            mHandler.sendEmptyMessage(-1);
        } else {
            Log.i("AiwaysLogInfo === > ", "刷新数据=== > ");
            // First-page reply with rows: store them and go through onRefresh, which turns the
            // spinner on so the -1 message clears the old rows before adding these; an empty first
            // page posts -2 to show the empty layout instead.
            if (storeinfo.getBody().getStoreAppPageDto().getStoreAppDtoPage().getContent().size() > 0) {
                contentList = storeinfo.getBody().getStoreAppPageDto().getStoreAppDtoPage().getContent();
                onRefresh();
            } else {
                mHandler.sendEmptyMessage(-2);
            }
        }
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.morning_btn:
                // Acts only when switching halves; a second tap on morning finds CheckAmOrPm
                // already "AM" and sends nothing.
                if ("PM".equals(CheckAmOrPm)) {
                    RefreshOrFoot = false;
                    timeStr = "AM";
                    page = 0;
                    presenter.getStoreInfo(page, 10, AiwaysApplication.getInstance().TENANID, "today", timeStr, status);
                    CheckAmOrPm = "AM";
                }
                break;

            case R.id.afternoon_btn:
                if ("AM".equals(CheckAmOrPm)) {
                    RefreshOrFoot = false;
                    timeStr = "PM";
                    page = 0;
                    presenter.getStoreInfo(page, 10, AiwaysApplication.getInstance().TENANID, "today", timeStr, status);
                    CheckAmOrPm = "PM";
                }

                break;

            // Each tab sets status, isJiedai with LayoutType, and clickType, then reloads page 0
            // for the current half-day; unlike the half-day buttons, tapping the selected tab
            // again still refetches.
            case R.id.wjd_layout_click:
                LayoutType = "1";
                clickType = "0";
                isJiedai = true;
                RefreshOrFoot = false;
                status = "0";
                page = 0;
                presenter.getStoreInfo(page, 10, AiwaysApplication.getInstance().TENANID, "today", timeStr, status);
                break;

            // The only tab that sets clickType to "1", which makes onTop choose kd_Type "kd".
            case R.id.yjd_layout_click:
                clickType = "1";
                LayoutType = "1";
                isJiedai = true;
                RefreshOrFoot = false;
                status = "3";
                page = 0;
                presenter.getStoreInfo(page, 10, AiwaysApplication.getInstance().TENANID, "today", timeStr, status);
                break;
            // On the "4" and "5" tabs isJiedai is false, so onDel and onTop only show a toast.
            case R.id.ykd_layout_click:
                LayoutType = "0";
                clickType = "0";
                isJiedai = false;
                RefreshOrFoot = false;
                status = "4";
                page = 0;
                presenter.getStoreInfo(page, 10, AiwaysApplication.getInstance().TENANID, "today", timeStr, status);
                break;
            case R.id.yqx_layout_click:
                LayoutType = "0";
                clickType = "0";
                isJiedai = false;
                RefreshOrFoot = false;
                status = "5";
                page = 0;
                presenter.getStoreInfo(page, 10, AiwaysApplication.getInstance().TENANID, "today", timeStr, status);
                break;
        }

    }

    private void notifyDataSetChanged() {
        mLuRecyclerViewAdapter.notifyDataSetChanged();
    }

    private void addItems(ArrayList<StoreInfo.body.storeAppPageDto.storeAppDtoPage.content> newItems) {
        // The only caller passes contentList itself, so the rows added and the rows counted are
        // the same list; for example a page of 10 raises mCurrentCounter from 20 to 30.
        mDataAdapter.addAll(contentList);
        mCurrentCounter += newItems.size();
    }

    /**
     * Moves list updates onto the handler's thread: -1 shows the list and adds contentList, -2
     * clears it and shows the empty layout, -3 handles a missing network. initData and the worker
     * thread in requestData send these messages.
     */
    private class PreviewHandler extends Handler {
        private WeakReference<TodayFragment> ref;

        PreviewHandler(TodayFragment activity) {
            ref = new WeakReference<TodayFragment>(activity);
        }

        @Override
        public void handleMessage(Message msg) {

            final TodayFragment activity = ref.get();
            // If the weak reference has been cleared, the message is dropped.
            if (activity == null) {
                return;
            }

            switch (msg.what) {
                case -1:
                    clear_data_layout.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);

                    // The spinner is on only after onRefresh or a pull, so only then are the old
                    // rows replaced; otherwise the new page is appended.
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
                    activity.mDataAdapter.clear();
                    clear_data_layout.setVisibility(View.VISIBLE);
                    mSwipeRefreshLayout.setVisibility(View.GONE);

                    break;

                case -3:

                    clear_data_layout.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);

                    // While a pull or onRefresh spinner shows, the spinner is just stopped;
                    // otherwise a reload action is registered for the list's network-error footer
                    // that repeats the connectivity check.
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
                                // requestData fetches nothing; if the network is back it posts -1,
                                // which adds whatever contentList holds.
                                requestData();
                            }
                        });
                    }
                    break;
            }
        }
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // In this class it is reached from initData after a non-empty first-page reply; turning
        // the spinner on makes the -1 message clear the list before adding contentList.
        mCurrentCounter = 0;
        mSwipeRefreshLayout.setRefreshing(true);
        mRecyclerView.setRefreshing(true);
        requestData();
    }

    @Override
    public void showStoreInfo(StoreInfo storeinfo) {
        // Every getStoreInfo reply passes through here to initData.
        initData(storeinfo);
    }

    @Override
    public void ChangeStatusReq() {
        // Both branches reload the first page of the selected tab's status, replacing the list.
        page = 0;
        RefreshOrFoot = false;
        if (!"1".equals(changeDD)){
            presenter.getStoreInfo(page, 10, AiwaysApplication.getInstance().TENANID, "today", timeStr, status);
            ToastUtil.showToast("操作成功");
        }else {
            presenter.getStoreInfo(page, 10, AiwaysApplication.getInstance().TENANID, "today", timeStr, status);
            ToastUtil.showToast("操作成功");
        }

    }

    @Override
    public void showArrive() {
    }

    @Override
    public void showIntoMaintenance(MaintenanceBean maintenanceBean) {

        Gson gson = new Gson();
        String into = gson.toJson(maintenanceBean).toString();
        Log.i("AiwaysLogInfo === > ", " 接待 --- > "+gson.toJson (into).toString ());

        // A reply whose JSON form is an empty object is reported as a server error and opens
        // nothing.
        if (!"{}".equals(into)){

            // "kd" opens SetWorkActivity with the static orderNo; "jc" keeps the bean in the
            // public static mData and opens ReceptionFragmentActivity whose Intent carries only a
            // marker extra.
            if ("kd".equals(kd_Type)){
                startActivity(new Intent(getActivity(), SetWorkActivity.class).putExtra("workType", "receptionCar").putExtra("orderNo",orderNo));
            }else {
                mData = maintenanceBean;
                startActivity(new Intent(getActivity(), ReceptionFragmentActivity.class).putExtra("receptionNo", "intoMaintenance"));
            }

        }else{
            ToastUtil.showToast("服务器异常");
        }
    }

    @Override
    protected ITodayFragmentPresenter createPresenter() {
        return new TodayFragmentPresenter(this);
    }

    private void requestData() {
        // Fetches nothing: after 500 ms it only checks connectivity and, from this worker thread,
        // posts -1 to show contentList or -3 when offline.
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


    /**
     * onResume also follows onCreateView, so this is the request that first fills the list when
     * the fragment is shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume with the first page and current status, and the reply replaces
        // the list.
        RefreshOrFoot = false;
        page = 0;
        presenter.getStoreInfo(page, 10, AiwaysApplication.getInstance().TENANID, dateStr, timeStr, status);
    }
}
