/*
 * Base DialogFragment for the app's dialogs. It keeps the attached Context for subclasses, uses a
 * title-less style with the app's Dialog theme, and lets the dialog be cancelled by back press or
 * by touching outside it. Each dismissal is passed on to an optional DismissListener.
 */
package com.cc.aiways.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.cc.aiways.R;

public class BaseDialog extends DialogFragment {
    protected Context mContext;

    private DismissListener dismissListener;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setCancelable in onCreate does not turn on outside-touch cancelling, so it is enabled
        // here on the dialog this fragment has built.
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is optional; without one, dismissal runs only the base behaviour.
        if (dismissListener != null) {
            dismissListener.onDialogDismiss(dialog);
        }
    }

    public void setDismissListener(DismissListener dismissListener){
        this.dismissListener = dismissListener;
    }

    public interface DismissListener{
        void onDialogDismiss(DialogInterface dialog);
    }
}
