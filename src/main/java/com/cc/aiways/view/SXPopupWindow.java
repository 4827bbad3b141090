/*
 * The view is built once in the constructor and shown over the activity's decor view. The
 * ListView's checked position is the only selection state, and it is read only when confirm is
 * pressed. Each click reads the listener field at that moment, so the listener can be set or
 * replaced at any time.
 */
package com.cc.aiways.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cc.aiways.R;

import java.util.ArrayList;

/**
 * 底部单选弹窗（布局 sx_popup_window）：点一行选中（默认选中第一行），再点“确定”把选中的文字交给 onConfirm，
 * “取消”调 onCancel。两个按钮都不自己关闭弹窗，由调用方调用 dismissPopupWindow()。
 */
public class SXPopupWindow {

    /**
     * onConfirm receives one of the item strings, typed as Object.
     */
    public interface OnSelectedListener {
        void onCancel();

        void onConfirm(Object selectedItem);
    }

    private ArrayList<String> mItems;
    private PopupWindow mPopupWindow;
    private ListView mListView;
    private OnSelectedListener mOnSelectedListener;

    public SXPopupWindow(Activity activity, ArrayList<String> items) {
        // A null list becomes an empty one; otherwise mItems and the adapter hold the caller's own
        // list rather than a copy.
        mItems = items != null ? items : new ArrayList<String>();
        // Inflating with a null root ignores the layout's root layout parameters; the PopupWindow
        // below gives the size instead.
        View view = LayoutInflater.from(activity).inflate(R.layout.sx_popup_window, null);

        mListView = (ListView) view.findViewById(R.id.sx_list);
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mListView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_single_choice, mItems));
        // An empty list leaves nothing checked, and getCheckedItemPosition then returns -1, which
        // the confirm handler rejects.
        if (!mItems.isEmpty()) {
            mListView.setItemChecked(0, true);
        }

        view.findViewById(R.id.sx_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSelectedListener != null) {
                    mOnSelectedListener.onCancel();
                }
            }
        });
        view.findViewById(R.id.sx_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = mListView.getCheckedItemPosition();
                // The range check also rejects a position beyond the list's current size.
                if (mOnSelectedListener != null && position >= 0 && position < mItems.size()) {
                    mOnSelectedListener.onConfirm(mItems.get(position));
                }
            }
        });

        // A focusable window takes key focus, so Back closes it.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // With a background set and outside touches enabled, a tap outside closes the window
        // without calling onCancel.
        mPopupWindow.setOutsideTouchable(true);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        mOnSelectedListener = listener;
    }

    public void showPopupWindow(Activity activity) {
        // A window that is already showing is not shown a second time.
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    public void dismissPopupWindow() {
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
