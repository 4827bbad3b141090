// Stand-in for the LRecyclerView library (com.github.jdsjlzx): only the members this app calls.
package com.github.jdsjlzx.ItemDecoration;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;

/** DividerDecoration for a LuRecyclerViewAdapter: no divider on its footer row. */
public class LuDividerDecoration extends DividerDecoration {

    LuDividerDecoration(int height, int leftPadding, int rightPadding, int color, LuRecyclerViewAdapter adapter) {
        super(height, leftPadding, rightPadding, color, adapter);
    }

    public static class Builder {
        private final Context mContext;
        private final LuRecyclerViewAdapter mAdapter;
        private int mHeight;
        private int mLeftPadding;
        private int mRightPadding;
        private int mColor;

        public Builder(Context context, LuRecyclerViewAdapter adapter) {
            mContext = context;
            mAdapter = adapter;
        }

        public Builder setHeight(int dimenRes) {
            mHeight = mContext.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setPadding(int dimenRes) {
            mLeftPadding = mContext.getResources().getDimensionPixelSize(dimenRes);
            mRightPadding = mLeftPadding;
            return this;
        }

        public Builder setLeftPadding(int dimenRes) {
            mLeftPadding = mContext.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setColorResource(int colorRes) {
            mColor = ContextCompat.getColor(mContext, colorRes);
            return this;
        }

        public LuDividerDecoration build() {
            return new LuDividerDecoration(mHeight, mLeftPadding, mRightPadding, mColor, mAdapter);
        }
    }
}
