/*
 * Only the first child sets the row's size; menu buttons are laid out beyond the content's edge
 * and appear only when the row's scrollX moves. The offset stays in 0..mMenuWidth for left swipe
 * and in -mMenuWidth..0 for right swipe, and any nonzero value counts as open. Touch handling
 * starts a drag once horizontal movement passes the touch slop, follows the finger with clamped
 * scrolling, and on release animates fully open or closed. In iOS mode the static sOpenView is
 * shared by every instance; opening one row closes the row it points to, and close or detach
 * clears it.
 */
package com.cc.aiways.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 侧滑菜单行：第一个子 View 是内容（与本控件同宽），其后的子 View 是菜单按钮，
 * 排在内容右侧（setLeftSwipe(true)，向左滑出）或左侧（false，向右滑出）。
 * 只在横向滑动时拦截触摸，所以内容和按钮的点击照常到达各自的监听；菜单打开时点内容区只收起菜单。
 * setIos(true) 时同一时间只允许一行打开。
 */
public class SwipeMenuView extends ViewGroup {

    /**
     * iOS 模式下当前打开的那一行
     */
    private static SwipeMenuView sOpenView;

    /**
     * Single-open mode is on unless setIos(false) is called.
     */
    private boolean mIos = true;
    private boolean mLeftSwipe = true;
    private boolean mSwipeEnable = true;

    /**
     * Distance in pixels a finger must move before a move can count as a drag.
     */
    private int mTouchSlop;
    /**
     * Sum of the visible menu widths plus their horizontal margins, recomputed on every measure; 0
     * means the row cannot be dragged.
     */
    private int mMenuWidth;
    /**
     * mDownX and mDownY mark where the gesture began, for the direction test; mLastX is the last x
     * already applied to the scroll.
     */
    private float mDownX, mDownY, mLastX;
    private boolean mDragging;
    /**
     * Cancelled on each new touch down, so a finger can catch a row while it is still settling.
     */
    private ValueAnimator mAnimator;

    public SwipeMenuView(Context context) {
        this(context, null);
    }

    public SwipeMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeMenuView setIos(boolean ios) {
        mIos = ios;
        return this;
    }

    public SwipeMenuView setLeftSwipe(boolean leftSwipe) {
        if (mLeftSwipe != leftSwipe) {
            // The sign of an open offset differs between the two directions, so the row is closed
            // before the menus move to the other side.
            mLeftSwipe = leftSwipe;
            quickClose();
            requestLayout();
        }
        return this;
    }

    /**
     * 适配器每次绑定都会调用，所以这里也把这一行收起，复用的行不会带着上一条数据的打开状态
     */
    public void setSwipeEnable(boolean swipeEnable) {
        // Closing here means a recycled row does not keep the previous item's open offset, even
        // when the flag value is unchanged.
        mSwipeEnable = swipeEnable;
        quickClose();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Reset before summing, so repeated measure passes do not add up and GONE menus are not
        // counted.
        mMenuWidth = 0;
        if (getChildCount() == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        View content = getChildAt(0);
        // The cast below relies on the generateLayoutParams overrides, which give every child
        // MarginLayoutParams.
        measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
        MarginLayoutParams clp = (MarginLayoutParams) content.getLayoutParams();
        // The menus are not included in the width. Content measured at 300 with 8px padding on
        // each side gives 316, resolved against the parent's spec.
        int width = resolveSize(content.getMeasuredWidth() + clp.leftMargin + clp.rightMargin
                + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = content.getMeasuredHeight() + clp.topMargin + clp.bottomMargin
                + getPaddingTop() + getPaddingBottom();
        // The content's height plus its vertical margins, which each menu then fills minus its own
        // margins.
        int menuHeight = height - getPaddingTop() - getPaddingBottom();

        // 菜单按钮：宽度按自己的布局参数，高度与内容行一致
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // Menus are measured against an unspecified width, so their widths come from their own
        // layout parameters and not from the row's width.
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) menu.getLayoutParams();
            int childWidthSpec = getChildMeasureSpec(unspecified, lp.leftMargin + lp.rightMargin, lp.width);
            int childHeightSpec = MeasureSpec.makeMeasureSpec(
                    Math.max(0, menuHeight - lp.topMargin - lp.bottomMargin), MeasureSpec.EXACTLY);
            menu.measure(childWidthSpec, childHeightSpec);
            // Example: two visible 80px buttons without margins make mMenuWidth 160.
            mMenuWidth += menu.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        int top = getPaddingTop();
        View content = getChildAt(0);
        MarginLayoutParams clp = (MarginLayoutParams) content.getLayoutParams();
        int contentLeft = getPaddingLeft() + clp.leftMargin;
        content.layout(contentLeft, top + clp.topMargin,
                contentLeft + content.getMeasuredWidth(), top + clp.topMargin + content.getMeasuredHeight());

        // For left swipe the menus start past the content's right margin, outside the visible
        // width. For right swipe they start at the left padding and stack leftward into negative
        // x.
        int x = mLeftSwipe ? content.getRight() + clp.rightMargin : getPaddingLeft();
        for (int i = 1; i < getChildCount(); i++) {
            View menu = getChildAt(i);
            if (menu.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) menu.getLayoutParams();
            int w = menu.getMeasuredWidth();
            int menuTop = top + lp.topMargin;
            if (mLeftSwipe) {
                x += lp.leftMargin;
                menu.layout(x, menuTop, x + w, menuTop + menu.getMeasuredHeight());
                x += w + lp.rightMargin;
            } else {
                x -= lp.rightMargin;
                // Trace for right swipe with no padding and two 80px buttons: the first occupies
                // -80..0 and the second -160..-80.
                menu.layout(x - w, menuTop, x, menuTop + menu.getMeasuredHeight());
                x -= w + lp.leftMargin;
            }
        }
        // 按钮显隐变化后，已打开的行保持完全打开
        if (getScrollX() != 0) {
            // clampScroll turns the full-open target into exactly mMenuWidth or -mMenuWidth for
            // the current menu widths.
            scrollTo(clampScroll(mLeftSwipe ? mMenuWidth : -mMenuWidth), 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When swiping is disabled, children receive every event untouched.
        if (!mSwipeEnable) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                // Stops a settling animation so a new drag starts from where the row actually is.
                cancelAnimation();
                // Touching any other row closes the open one, even when this touch turns out to be
                // a tap.
                if (mIos && sOpenView != null && sOpenView != this) {
                    sOpenView.smoothClose();
                }
                // 菜单打开时点内容区：由本控件接管，抬起时收起菜单，不触发内容的点击
                return isOpen() && isOnContent(ev.getX());
            case MotionEvent.ACTION_MOVE:
                // Returning true takes the rest of the gesture away from the child under the
                // finger, which is sent a cancel instead.
                if (startDragIfHorizontal(ev)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mSwipeEnable) {
            // When swiping is disabled, the plain ViewGroup behavior applies.
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                cancelAnimation();
                // Claiming the down event is what makes the following moves and the up arrive here
                // when no child took the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                // When the down came here directly, intercepting never happened, so drag detection
                // runs at this point instead.
                if (!mDragging) {
                    startDragIfHorizontal(ev);
                }
                if (mDragging) {
                    // Example: a finger moving left from x 200 to 180 adds 20 to scrollX, clamped
                    // to 0..mMenuWidth, which reveals the right-hand menus.
                    scrollTo(clampScroll(getScrollX() + (int) (mLastX - ev.getX())), 0);
                    mLastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // 滑过菜单宽度的一半就打开，否则收起
                    if (Math.abs(getScrollX()) > mMenuWidth / 2) {
                        // Example with mMenuWidth 160: released at 81 the row opens; at 80 it
                        // closes, because 160/2 is 80 and the test is strict.
                        smoothOpen();
                    } else {
                        smoothClose();
                    }
                    // Lets the parent intercept again once the drag has ended.
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else if (isOpen()) {
                    // A tap on an open row, including one intercepted on the content at down, only
                    // closes the menu.
                    smoothClose();
                }
                mDragging = false;
                return true;
            default:
                return true;
        }
    }

    private boolean startDragIfHorizontal(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        float dy = ev.getY() - mDownY;
        // Horizontal movement must exceed vertical movement, so a vertical list scroll is not
        // taken over; rows without visible menus never start a drag.
        if (mMenuWidth > 0 && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
            mDragging = true;
            mLastX = ev.getX();
            if (getParent() != null) {
                // Stops a parent list from taking the gesture back as a scroll while the row is
                // being dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }
        return false;
    }

    public boolean isOpen() {
        // A partly dragged row counts as open too.
        return getScrollX() != 0;
    }

    public void smoothOpen() {
        if (mIos) {
            if (sOpenView != null && sOpenView != this) {
                sOpenView.smoothClose();
            }
            // Recorded when the open animation starts, so a touch on another row before it ends
            // still closes this one.
            sOpenView = this;
        }
        animateScrollTo(mLeftSwipe ? mMenuWidth : -mMenuWidth);
    }

    public void smoothClose() {
        // The shared pointer is cleared before animating, so it never points to a row that is
        // closing.
        if (sOpenView == this) {
            sOpenView = null;
        }
        animateScrollTo(0);
    }

    /**
     * Jumps to closed without animation; used on rebinding, on direction changes and on detach.
     */
    public void quickClose() {
        if (sOpenView == this) {
            sOpenView = null;
        }
        cancelAnimation();
        scrollTo(0, 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        // A detached row is reset and removed from sOpenView, so the static field does not keep a
        // detached view.
        quickClose();
        super.onDetachedFromWindow();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Child layout params from XML, code or defaults are all margin params, because measuring
        // and layout cast to MarginLayoutParams.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    private boolean isOnContent(float x) {
        View content = getChildAt(0);
        // The content's bounds are in content coordinates, so subtracting the scroll gives its
        // on-screen span. With content at 0..300 and scrollX 160 it shows at -160..140, so a tap
        // at 100 is on the content and one at 200 is on a menu.
        return content != null && x >= content.getLeft() - getScrollX() && x < content.getRight() - getScrollX();
    }

    private int clampScroll(int scrollX) {
        if (mLeftSwipe) {
            // Left swipe allows 0..mMenuWidth; right swipe below allows -mMenuWidth..0.
            return Math.max(0, Math.min(scrollX, mMenuWidth));
        }
        return Math.max(-mMenuWidth, Math.min(scrollX, 0));
    }

    private void animateScrollTo(int target) {
        cancelAnimation();
        // The animation runs from the current offset to the clamped target over 200 ms, cancelling
        // any earlier animation first.
        mAnimator = ValueAnimator.ofInt(getScrollX(), clampScroll(target));
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt produces Integer values, so the cast holds.
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        mAnimator.start();
    }

    private void cancelAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            // Cleared so the next cancelAnimation does nothing until a new animation starts.
            mAnimator = null;
        }
    }
}
