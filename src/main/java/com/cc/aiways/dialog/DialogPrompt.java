/*
 * Prompt dialog with two modes chosen by the constructor flag: true shows a single acknowledge
 * button, and false shows a confirm/cancel row. Optional confirm and cancel labels replace the
 * layout's text when they are not empty. All three buttons go through onClick, which passes
 * confirm or cancel to a PromptOnClickListener or, when none is set, just dismisses the dialog.
 */
package com.cc.aiways.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.aiways.R;
import com.cc.aiways.utils.StrHelper;

@SuppressLint("ValidFragment")
public class DialogPrompt extends BaseDialog implements View.OnClickListener {
    private LinearLayout ll;
    private TextView tv;
    private TextView tvTitle;
    private String mTitle;
    private boolean mFlag;
    private TextView mCancelTv;
    private TextView mConfirmTv;
    private String mCancelText;
    private String mConfirmText;

    private PromptOnClickListener onClickListener;

    public void setPromptOnClickListener(PromptOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * The title and mode are only stored here and are applied in initView once the view exists.
     */
    @SuppressLint("ValidFragment")
    public DialogPrompt(String title, boolean flag) {
        mTitle = title;
        mFlag = flag;
    }

    public DialogPrompt(String title, boolean flag, String confirmText, String cancelText) {
        mTitle = title;
        mFlag = flag;
        mCancelText = cancelText;
        mConfirmText = confirmText;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_prompt, container, false);
        // btn_know gets its listener here, before initView wires the confirm and cancel buttons.
        view.findViewById(R.id.btn_know).setOnClickListener(this);
        initView(view);
        return view;
    }

    private void initView(View view) {

        mConfirmTv = (TextView) view.findViewById(R.id.btn_confirm);
        mCancelTv = (TextView) view.findViewById(R.id.btn_cancel);
        // A custom label that StrHelper reports as empty keeps the text from the layout.
        if (!StrHelper.isEmpty(mCancelText)) {
            mCancelTv.setText(mCancelText);
        }
        if (!StrHelper.isEmpty(mConfirmText)) {
            mConfirmTv.setText(mConfirmText);
        }
        mCancelTv.setOnClickListener(this);
        mConfirmTv.setOnClickListener(this);
        ll = (LinearLayout) view.findViewById(R.id.ll);
        tv = (TextView) view.findViewById(R.id.btn_know);
        tvTitle = (TextView) view.findViewById(R.id.title);
        // The flag decides which controls are visible: true hides the confirm/cancel row and shows
        // the single button, and false does the reverse.
        if (mFlag) {
            ll.setVisibility(View.GONE);
            tv.setVisibility(View.VISIBLE);
        } else {
            ll.setVisibility(View.VISIBLE);
            tv.setVisibility(View.GONE);
        }
        tvTitle.setText(mTitle);
    }

    @Override
    public void onClick(View v) {
        if (onClickListener != null) {
            // Both the confirm button and the acknowledge button count as confirm, and any other
            // clicked view counts as cancel. When a listener is set the dialog is not dismissed
            // here, so closing it is left to the listener.
            if (v.getId() == R.id.btn_confirm || v.getId() == R.id.btn_know) {
                onClickListener.confirm();
            } else {
                onClickListener.cancel();
            }
        } else {
            dismiss();
        }
    }

    public interface PromptOnClickListener {
        void confirm();

        void cancel();
    }
}
