// Stand-in for the LRecyclerView library (com.github.jdsjlzx): only the members this app calls.
package com.github.jdsjlzx.ItemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;

/**
 * A horizontal divider of the given height and colour under every data row but the last, inset
 * by the paddings. Header and footer rows of an LRecyclerView/LuRecyclerView adapter get none.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final int mHeight;
    private final int mLeftPadding;
    private final int mRightPadding;
    private final Paint mPaint = new Paint();
    private final LuRecyclerViewAdapter mAdapter;

    DividerDecoration(int height, int leftPadding, int rightPadding, int color, LuRecyclerViewAdapter adapter) {
        mHeight = height;
        mLeftPadding = leftPadding;
        mRightPadding = rightPadding;
        mPaint.setColor(color);
        mAdapter = adapter;
    }

    private boolean hasDivider(RecyclerView parent, int position) {
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        LuRecyclerViewAdapter wrap = mAdapter;
        if (wrap == null && parent.getAdapter() instanceof LuRecyclerViewAdapter) {
            wrap = (LuRecyclerViewAdapter) parent.getAdapter();
        }
        if (wrap == null) {
            return parent.getAdapter() != null && position < parent.getAdapter().getItemCount() - 1;
        }
        int first = wrap.getHeaderViewsCount();
        return position >= first && position < first + wrap.getInnerAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(parent, parent.getChildAdapterPosition(view)) ? mHeight : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mLeftPadding;
        int right = parent.getWidth() - parent.getPaddingRight() - mRightPadding;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(parent, parent.getChildAdapterPosition(child))) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(left, top, right, top + mHeight, mPaint);
            }
        }
    }

    public static class Builder {
        private final Context mContext;
        private int mHeight;
        private int mPadding;
        private int mColor;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setHeight(int dimenRes) {
            mHeight = mContext.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setPadding(int dimenRes) {
            mPadding = mContext.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setColorResource(int colorRes) {
            mColor = ContextCompat.getColor(mContext, colorRes);
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration(mHeight, mPadding, mPadding, mColor, null);
        }
    }
}
