// Stand-in for the LRecyclerView library (com.github.jdsjlzx): only the members this app calls.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;

/**
 * RecyclerView with a load-more footer. When the user has scrolled the last data row into view,
 * load-more is enabled and the list is not marked "no more", onLoadMore is called once and the
 * footer shows the loading hint until refreshComplete or setNoMore.
 */
public class LuRecyclerView extends RecyclerView {

    static final int FOOTER_HIDDEN = 0;
    static final int FOOTER_LOADING = 1;
    static final int FOOTER_NO_MORE = 2;
    static final int FOOTER_ERROR = 3;

    private LinearLayout mFooterView;
    private ProgressBar mFooterProgress;
    private TextView mFooterText;
    private String mLoadingHint = "正在加载...";
    private String mNoMoreHint = "已经全部为你加载完毕";
    private String mErrorHint = "网络不给力，点击重试";
    private int mFooterState = FOOTER_HIDDEN;

    private LuRecyclerViewAdapter mWrapAdapter;
    private final AdapterDataObserver mEmptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkEmptied();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkEmptied();
        }
    };
    private OnLoadMoreListener mLoadMoreListener;
    private OnNetWorkErrorListener mNetWorkErrorListener;
    private boolean mLoadMoreEnabled = true;
    private boolean mNoMore;
    private boolean mLoadingMore;
    boolean mRefreshing;

    public LuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = dp(12);
        mFooterView = new LinearLayout(context);
        mFooterView.setOrientation(LinearLayout.HORIZONTAL);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterView.setPadding(0, pad, 0, pad);
        mFooterView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mFooterProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mFooterView.addView(mFooterProgress, new LinearLayout.LayoutParams(dp(20), dp(20)));
        mFooterText = new TextView(context);
        mFooterText.setTextSize(14);
        mFooterText.setPadding(dp(8), 0, 0, 0);
        mFooterView.addView(mFooterText);
        mFooterView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFooterState == FOOTER_ERROR && mNetWorkErrorListener != null) {
                    mLoadingMore = true;
                    setFooterState(FOOTER_LOADING);
                    mNetWorkErrorListener.reload();
                }
            }
        });
        setFooterState(FOOTER_HIDDEN);
    }

    int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    int color(int colorRes) {
        return ContextCompat.getColor(getContext(), colorRes);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mWrapAdapter != null) {
            mWrapAdapter.unregisterAdapterDataObserver(mEmptyObserver);
        }
        mWrapAdapter = adapter instanceof LuRecyclerViewAdapter ? (LuRecyclerViewAdapter) adapter : null;
        if (mWrapAdapter != null) {
            onWrapAdapter(mWrapAdapter);
            mWrapAdapter.setFooterView(mFooterView);
            mWrapAdapter.registerAdapterDataObserver(mEmptyObserver);
        }
        super.setAdapter(adapter);
    }

    /** Hook for LRecyclerView to add its header row. */
    void onWrapAdapter(LuRecyclerViewAdapter adapter) {
    }

    LuRecyclerViewAdapter getWrapAdapter() {
        return mWrapAdapter;
    }

    /** An emptied list (a new query) starts paging again. */
    private void checkEmptied() {
        if (mWrapAdapter != null && mWrapAdapter.getInnerAdapter().getItemCount() == 0 && mNoMore) {
            mNoMore = false;
            setFooterState(mLoadingMore ? FOOTER_LOADING : FOOTER_HIDDEN);
        }
    }

    void setFooterState(int state) {
        mFooterState = state;
        mFooterView.setVisibility(state == FOOTER_HIDDEN ? GONE : VISIBLE);
        mFooterProgress.setVisibility(state == FOOTER_LOADING ? VISIBLE : GONE);
        mFooterText.setText(state == FOOTER_LOADING ? mLoadingHint : state == FOOTER_NO_MORE ? mNoMoreHint : mErrorHint);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        checkLoadMore();
    }

    private void checkLoadMore() {
        if (mWrapAdapter == null || mLoadMoreListener == null || !mLoadMoreEnabled || mNoMore || mLoadingMore
                || mRefreshing || mFooterState == FOOTER_ERROR || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int dataCount = mWrapAdapter.getInnerAdapter().getItemCount();
        int lastDataRow = mWrapAdapter.getHeaderViewsCount() + dataCount - 1;
        // Only a list taller than the view that has been scrolled down to its last row loads more.
        if (dataCount > 0 && !isRowAtTop(mWrapAdapter.getHeaderViewsCount())
                && ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition() >= lastDataRow) {
            mLoadingMore = true;
            setFooterState(FOOTER_LOADING);
            mLoadMoreListener.onLoadMore();
        }
    }

    /** True when the row at this adapter position is laid out with its top in view. */
    boolean isRowAtTop(int position) {
        View row = getLayoutManager() == null ? null : getLayoutManager().findViewByPosition(position);
        return row != null && row.getTop() >= getPaddingTop();
    }

    /** Ends a refresh (setRefreshing / pull) or a load-more. pageSize is accepted for the API only. */
    public void refreshComplete(int pageSize) {
        if (mRefreshing) {
            mRefreshing = false;
            mNoMore = false;
            onRefreshFinished();
        }
        mLoadingMore = false;
        setFooterState(mNoMore ? FOOTER_NO_MORE : FOOTER_HIDDEN);
    }

    /** Hook for LRecyclerView to collapse its header. */
    void onRefreshFinished() {
    }

    /** Marks a refresh driven from outside (e.g. a SwipeRefreshLayout): no load-more meanwhile. */
    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
    }

    public void setNoMore(boolean noMore) {
        mNoMore = noMore;
        mLoadingMore = false;
        setFooterState(noMore ? FOOTER_NO_MORE : FOOTER_HIDDEN);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        if (!enabled && mFooterState == FOOTER_LOADING) {
            mLoadingMore = false;
            setFooterState(FOOTER_HIDDEN);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /** Shows the error hint in the footer; a tap on it shows loading and calls listener.reload(). */
    public void setOnNetWorkErrorListener(OnNetWorkErrorListener listener) {
        mNetWorkErrorListener = listener;
        mLoadingMore = false;
        setFooterState(FOOTER_ERROR);
    }

    public void setFooterViewHint(String loading, String noMore, String noNetWork) {
        mLoadingHint = loading;
        mNoMoreHint = noMore;
        mErrorHint = noNetWork;
        setFooterState(mFooterState);
    }

    /** Colour resources for the progress indicator, the hint text and the footer background. */
    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        tintProgress(mFooterProgress, color(indicatorColor));
        mFooterText.setTextColor(color(hintColor));
        mFooterView.setBackgroundColor(color(backgroundColor));
    }

    static void tintProgress(ProgressBar bar, int color) {
        if (Build.VERSION.SDK_INT >= 21) {
            bar.setIndeterminateTintList(ColorStateList.valueOf(color));
        }
    }

    /** The footer always shows the platform's small progress bar; the style is not used. */
    public void setLoadingMoreProgressStyle(int style) {
    }
}
