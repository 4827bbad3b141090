// Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner): only the members this app calls.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager of pages made by a CBViewHolderCreator. startTurning moves to the next page every
 * interval, back to the first after the last; a touch pauses the turning until it is released.
 */
public class ConvenientBanner<T> extends FrameLayout {

    private final ViewPager mViewPager;
    private final List<T> mData = new ArrayList<T>();
    private CBViewHolderCreator mCreator;
    private OnItemClickListener mOnItemClickListener;
    private boolean mTurning;
    private boolean mPaused;
    private long mInterval;

    private final Runnable mTurner = new Runnable() {
        @Override
        public void run() {
            int count = mData.size();
            if (mTurning && !mPaused && count > 1) {
                int next = (mViewPager.getCurrentItem() + 1) % count;
                // From the last page this stub sets page 0 without a scroll animation, so the
                // banner jumps back to the start. The real ConvenientBanner pages through a
                // looping pager and keeps scrolling forward.
                mViewPager.setCurrentItem(next, next != 0);
            }
            if (mTurning) {
                postDelayed(this, mInterval);
            }
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        mCreator = holderCreator;
        mData.clear();
        if (datas != null) {
            mData.addAll(datas);
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mData.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(ViewGroup container, final int position) {
                Holder<T> holder = (Holder<T>) mCreator.createHolder();
                View page = holder.createView(getContext());
                holder.UpdateUI(getContext(), position, mData.get(position));
                page.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(position);
                        }
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    public ConvenientBanner startTurning(long autoTurningTime) {
        removeCallbacks(mTurner);
        mTurning = true;
        mInterval = autoTurningTime;
        postDelayed(mTurner, autoTurningTime);
        return this;
    }

    public boolean isTurning() {
        return mTurning;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        mPaused = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(mTurner);
        if (mTurning) {
            postDelayed(mTurner, mInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTurner);
        super.onDetachedFromWindow();
    }
}
