/*
 * Shows or hides the soft keyboard through InputMethodManager. Showing is deferred by 500 ms on a
 * one-shot Timer. Hiding happens immediately, using the window token of either a given view or the
 * activity's decor view.
 */
package com.cc.aiways.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Timer;
import java.util.TimerTask;

public class KeyBoardUtils {

    /**
     * 打开软键盘
     * @param editText 获取焦点的editText
     * @param context 调用activity
     */
    public static void openKeybord(final EditText editText, final Context context) {
        // Each call starts its own Timer thread; cancelling inside run ends that thread once the
        // single task has fired.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
               timer.cancel();
               // This body runs on the Timer's background thread, not the UI thread.
               InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
               imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                // toggleSoftInput hides the keyboard if it is already displayed and shows it
                // otherwise, so the end state depends on whether showSoftInput has already taken
                // effect.
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                        InputMethodManager.HIDE_IMPLICIT_ONLY);
            }

        }, 500); // 延迟500ms
    }

    /**
     * 关闭软键盘
     * @param mEditText 获取焦点的editText
     * @param mContext 调用activity
     */
    public static void closeKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * 关闭软键盘
     * @param context 调用activity
     */
    public static void closeKeybord(Activity context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null until the activity's window decor exists, so calling this
        // earlier throws NullPointerException.
        imm.hideSoftInputFromWindow(context.getWindow().peekDecorView().getWindowToken(), 0);
    }
}
