/*
 * Inflates the three-button sheet once in the constructor and keeps it in a full-width,
 * content-height PopupWindow shown at the bottom of the activity's decor view. Each button reports
 * its index to whichever listener is set when the click happens, so a listener set after
 * construction still receives clicks.
 */
package com.cc.aiways.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cc.aiways.R;

/**
 * 底部选图弹窗（布局 select_picture_popup_window）：拍照 0、从相册选择 1、取消 2，交给 OnSelected。
 * 点击后不自己关闭，由调用方调用 dismissPopupWindow()（例如权限申请期间弹窗保持打开）。
 */
public class SelectPicturePopupWindow {

    public interface OnSelectedListener {
        void OnSelected(View v, int position);
    }

    private PopupWindow mPopupWindow;
    private OnSelectedListener mOnSelectedListener;

    public SelectPicturePopupWindow(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.select_picture_popup_window, null);
        int[] ids = {R.id.picture_camera, R.id.picture_album, R.id.picture_cancel};
        for (int i = 0; i < ids.length; i++) {
            // Copies the loop index into a final local so each anonymous listener keeps its own
            // position, which follows the order of ids.
            final int position = i;
            view.findViewById(ids[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnSelectedListener != null) {
                        mOnSelectedListener.OnSelected(v, position);
                    }
                }
            });
        }
        // The last argument makes the popup focusable, so it takes key events such as back while
        // it is shown.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopupWindow.setOutsideTouchable(true);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        mOnSelectedListener = listener;
    }

    public void showPopupWindow(Activity activity) {
        // A second show call while the popup is visible does nothing.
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
