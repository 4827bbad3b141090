/*
 * Keeps at most one progress dialog in a static field. show dismisses any visible dialog, then
 * creates and shows a fresh one with the given text; close dismisses it and clears the field.
 */
package com.cc.aiways.utils;

import android.content.Context;

import com.cc.aiways.view.MyProgressDialog;

public class ProgressDialogUtil {

    /**
     * The field is static, so it keeps the dialog, and the context that built it, alive until
     * close clears it.
     */
    private static MyProgressDialog mProgressDialog;

    public static void show(Context context, boolean cancelable, String message) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        mProgressDialog = new MyProgressDialog(context);
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.show();
        mProgressDialog.setLoadText(message);
    }

    public static void close() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            // The field is cleared only when the dialog is showing; a dialog dismissed some other
            // way stays referenced until the next show replaces it.
            mProgressDialog = null;
        }
    }
}
