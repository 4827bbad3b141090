// Stand-in for the LRecyclerView library (com.github.jdsjlzx): only the members this app calls.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnRefreshListener;

/**
 * LuRecyclerView plus a pull-to-refresh header row: pulling down at the top past the header
 * height, or refresh(), shows "正在刷新" and calls onRefresh; refreshComplete collapses it.
 */
public class LRecyclerView extends LuRecyclerView {

    private final LinearLayout mHeaderView;
    private final ImageView mArrow;
    private final ProgressBar mHeaderProgress;
    private final TextView mHeaderText;
    private final int mRefreshHeight;
    private OnRefreshListener mRefreshListener;
    private float mLastY = -1;

    public LRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRefreshHeight = dp(56);
        mHeaderView = new LinearLayout(context);
        mHeaderView.setOrientation(LinearLayout.HORIZONTAL);
        mHeaderView.setGravity(Gravity.CENTER);
        mHeaderView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mArrow = new ImageView(context);
        mHeaderView.addView(mArrow, new LinearLayout.LayoutParams(dp(24), dp(24)));
        mHeaderProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mHeaderView.addView(mHeaderProgress, new LinearLayout.LayoutParams(dp(20), dp(20)));
        mHeaderText = new TextView(context);
        mHeaderText.setTextSize(14);
        mHeaderText.setPadding(dp(8), 0, 0, 0);
        mHeaderView.addView(mHeaderText);
        updateHeader();
    }

    @Override
    void onWrapAdapter(LuRecyclerViewAdapter adapter) {
        adapter.setHeaderView(mHeaderView);
    }

    private int headerHeight() {
        return mHeaderView.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        mHeaderView.getLayoutParams().height = Math.max(0, height);
        mHeaderView.requestLayout();
        updateHeader();
    }

    private void updateHeader() {
        boolean ready = headerHeight() >= mRefreshHeight;
        mArrow.setVisibility(mRefreshing ? GONE : VISIBLE);
        mArrow.setRotation(ready ? 180 : 0);
        mHeaderProgress.setVisibility(mRefreshing ? VISIBLE : GONE);
        mHeaderText.setText(mRefreshing ? "正在刷新..." : ready ? "释放立即刷新" : "下拉刷新");
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mRefreshListener != null && getWrapAdapter() != null && !mRefreshing) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mLastY = e.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mLastY == -1) {
                        mLastY = e.getRawY();
                    }
                    float dy = e.getRawY() - mLastY;
                    mLastY = e.getRawY();
                    if (isRowAtTop(0) && (dy > 0 || headerHeight() > 0)) {
                        setHeaderHeight(headerHeight() + (int) (dy / 2));
                        if (headerHeight() > 0) {
                            return true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mLastY = -1;
                    if (headerHeight() >= mRefreshHeight) {
                        startRefresh();
                    } else if (headerHeight() > 0) {
                        setHeaderHeight(0);
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(e);
    }

    private void startRefresh() {
        mRefreshing = true;
        setHeaderHeight(mRefreshHeight);
        mRefreshListener.onRefresh();
    }

    /** Shows the refreshing header and calls onRefresh, unless a refresh is already running. */
    public void refresh() {
        if (mRefreshing || mRefreshListener == null) {
            return;
        }
        scrollToPosition(0);
        startRefresh();
    }

    @Override
    void onRefreshFinished() {
        // The header here collapses at once, with no animation. The real LRecyclerView's arrow
        // header first shows a completed-refresh state and then scrolls itself closed.
        setHeaderHeight(0);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    /** Colour resources for the progress indicator, the hint text and the header background. */
    public void setHeaderViewColor(int indicatorColor, int hintColor, int backgroundColor) {
        tintProgress(mHeaderProgress, color(indicatorColor));
        mHeaderText.setTextColor(color(hintColor));
        mHeaderView.setBackgroundColor(color(backgroundColor));
    }

    public void setArrowImageView(int resId) {
        mArrow.setImageResource(resId);
    }

    /** The header always shows the platform's small progress bar; the style is not used. */
    public void setRefreshProgressStyle(int style) {
    }
}
