/*
 * Short toasts. showToast takes the application instance as its context, so it needs no activity.
 */
package com.cc.aiways.utils;

import android.content.Context;
import android.widget.Toast;

import com.cc.aiways.AiwaysApplication;

public class ToastUtil {

    public static void showToast(String msg) {
        showShort(AiwaysApplication.getInstance(), msg);
    }

    /**
     * Toast.makeText needs a thread with a Looper, normally the main thread.
     */
    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
