/*
 * Base for the app's screens. It locks each screen to portrait, registers the instance with
 * AppManager for its lifetime, and installs a shared custom action bar whose parts subclasses
 * show, hide or fill through the protected helpers. Each helper looks up its child view inside the
 * custom view on every call, and does nothing when the window has no action bar. It also
 * implements the IBaseView calls for progress dialogs and short toasts, and wraps runtime
 * permission requests with an optional rationale dialog. Subclasses call setContentView and their
 * own initView after super.onCreate, which fills the inherited intent field.
 */
package com.cc.aiways.activity;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cc.aiways.R;
import com.cc.aiways.uiview.IBaseView;
import com.cc.aiways.utils.AppManager;
import com.cc.aiways.utils.KeyBoardUtils;
import com.cc.aiways.utils.ProgressDialogUtil;
import com.cc.aiways.utils.ToastUtil;

/**
 * @desc: Activity的基类，集成BaseView
 */
public abstract class BaseActivity extends MyAutoLayoutActivity implements IBaseView {
    /**
     * Captured once in setActionBar. It is null when the window has no framework action bar, and
     * then every helper below becomes a no-op.
     */
    private ActionBar actionBar;

    /**
     * The launching intent, stored in onCreate so that subclasses can read its extras after
     * super.onCreate returns.
     */
    protected Intent intent;
    /**
     * Request codes for requestPermission; the permission result comes back with the same code.
     */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;

    @Override
    @SuppressLint("ResourceType")
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 强制为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setActionBar();//初始化ActionBar
        // Paired with removeActivity in onDestroy. A subclass that skips super.onCreate or
        // super.onDestroy leaves the two unbalanced.
        AppManager.getAppManager().addActivity(this);
        intent = getIntent();
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }


    /**
     * This class never calls initView itself; each subclass calls it from its own onCreate, after
     * setContentView.
     */
    protected abstract void initView();


    //设置导航栏
    protected void setActionBar() {
        // getActionBar returns the framework bar, not the support-library one, so it is null when
        // the window provides none.
        actionBar = this.getActionBar();
        if (actionBar != null) {
            // The custom layout replaces the default title and home views, which the next three
            // calls turn off. Every helper below finds its views inside this layout.
            actionBar.setCustomView(R.layout.common_actionbar);
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(false);
            // The back arrow closes the soft keyboard first, so that the keyboard does not stay
            // open over the previous screen, and then runs the normal back handling.
            ImageView back = actionBar.getCustomView().findViewById(R.id.actionbar_back);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KeyBoardUtils.closeKeybord(BaseActivity.this);
                    onBackPressed();
                }
            });
        }
    }

    //显示导航栏
    protected void showActionBar() {
        if (actionBar != null) {
            actionBar.show();
        }
    }

    //隐藏导航栏
    protected void hideActionBar() {
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    //顶部搜索
    protected void SeachEdit(View.OnClickListener onClickListener) {
        if (actionBar != null) {
            // Shows the search box and gives it the caller's click listener; the listener is set
            // on the EditText, not on the surrounding layout.
            LinearLayout linearLayout = actionBar.getCustomView().findViewById(R.id.seach_layout);
            EditText editText = actionBar.getCustomView().findViewById(R.id.seach_edit);
            linearLayout.setVisibility(View.VISIBLE);
            editText.setOnClickListener(onClickListener);
        }
    }

    //设置右侧按钮
    protected void setRight(String name, View.OnClickListener onClickListener) {
        if (actionBar != null) {
            // Uses the action_bar_clear view. setRightTwo uses a separate action_bar_finish view,
            // so both buttons can be shown at the same time.
            TextView view = actionBar.getCustomView().findViewById(R.id.action_bar_clear);
            view.setText(name);
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(onClickListener);
        }
    }

    //设置完成按钮
    protected void setRightTwo(String name, View.OnClickListener onClickListener) {
        if (actionBar != null) {
            TextView view2 = actionBar.getCustomView().findViewById(R.id.action_bar_finish);
            view2.setText(name);
            view2.setVisibility(View.VISIBLE);
            view2.setOnClickListener(onClickListener);
        }
    }

    //显示返回
    protected void ShowBack() {
        if (actionBar != null) {
            ImageView view = actionBar.getCustomView().findViewById(R.id.actionbar_back);
            view.setVisibility(View.VISIBLE);
        }
    }

    //隐藏返回
    protected void HideBack() {
        if (actionBar != null) {
            // GONE, not INVISIBLE, so the hidden back arrow gives up its space in the bar.
            ImageView view = actionBar.getCustomView().findViewById(R.id.actionbar_back);
            view.setVisibility(View.GONE);
        }
    }

    //设置头部标题
    protected void setTitle(String name) {
        if (actionBar != null) {
            // An overload that takes a String: a call such as setTitle("x") picks this method over
            // Activity's CharSequence version. It writes into the custom title view, not the
            // window title, and makes that view visible.
            TextView view = actionBar.getCustomView().findViewById(R.id.actionbar_title);
            view.setText(name);
            view.setVisibility(View.VISIBLE);
        }
    }

    //显示GPS定位图标
    protected void showGSPImage() {
        if (actionBar != null) {
            ImageView view = actionBar.getCustomView().findViewById(R.id.actionbar_gps);
            view.setVisibility(View.VISIBLE);
        }
    }

    //隐藏GPS定位图标
    protected void hideGPSImage() {
        if (actionBar != null) {
            ImageView view = actionBar.getCustomView().findViewById(R.id.actionbar_gps);
            view.setVisibility(View.GONE);
        }
    }


    //显示GPS定位文字
    protected void showGPSTextView(String name) {
        if (actionBar != null) {
            TextView view = actionBar.getCustomView().findViewById(R.id.actionbar_gps_tv);
            view.setText(name);
            view.setVisibility(View.VISIBLE);

            view.setText(name);
        }
    }


    //隐藏GPS定位文字
    protected void hideGPSTextView() {
        if (actionBar != null) {
            TextView view = actionBar.getCustomView().findViewById(R.id.actionbar_gps_tv);
            view.setVisibility(View.GONE);
        }
    }

    //显示自定义场景的图标
    protected void showLabelImage(View.OnClickListener onClickListener, int id) {
        if (actionBar != null) {
            ImageView view = actionBar.getCustomView().findViewById(R.id.labelImageView);
            // id is used as a drawable resource for the background, not as the image source.
            view.setBackgroundResource(id);
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(onClickListener);
        }
    }


    //隐藏自定义场景图标
    protected void hideLabelImage() {
        if (actionBar != null) {
            ImageView view = actionBar.getCustomView().findViewById(R.id.labelImageView);
            view.setVisibility(View.GONE);
        }
    }


    //设置增补完成点击
    protected void setRepairFinish(View.OnClickListener onClickListener) {
        if (actionBar != null) {
            // Only attaches the listener. setVisibilityRepairFinish and hideRepairFinish decide
            // whether the view is shown.
            TextView actionBarFinish = actionBar.getCustomView().findViewById(R.id.action_bar_repair);
            actionBarFinish.setOnClickListener(onClickListener);
        }
    }


    //显示增补完成
    protected void setVisibilityRepairFinish() {
        if (actionBar != null) {
            TextView actionBarFinish = actionBar.getCustomView().findViewById(R.id.action_bar_repair);
            actionBarFinish.setVisibility(View.VISIBLE);
        }
    }

    //隐藏增补完成
    protected void hideRepairFinish() {
        if (actionBar != null) {
            TextView actionBarFinish = actionBar.getCustomView().findViewById(R.id.action_bar_repair);
            actionBarFinish.setVisibility(View.GONE);
        }
    }


    //显示自定义场景的图标2
    protected void showLabelImage2(View.OnClickListener onClickListener) {
        if (actionBar != null) {
            ImageView view = actionBar.getCustomView().findViewById(R.id.labelImageView2);
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(onClickListener);
        }
    }


    //隐藏自定义场景图标2
    protected void hideLabelImage2() {
        if (actionBar != null) {
            ImageView view = actionBar.getCustomView().findViewById(R.id.labelImageView2);
            view.setVisibility(View.GONE);
        }
    }


    //显示自定义场景的图标3
    protected void showLabelImage3(View.OnClickListener onClickListener) {
        if (actionBar != null) {
            ImageView view = actionBar.getCustomView().findViewById(R.id.labelImageView3);
            view.setVisibility(View.VISIBLE);
            view.setOnClickListener(onClickListener);
        }
    }


    //隐藏自定义场景图标3
    protected void hideLabelImage3() {
        if (actionBar != null) {
            ImageView view = actionBar.getCustomView().findViewById(R.id.labelImageView3);
            view.setVisibility(View.GONE);
        }
    }


    @Override
    public void showProgressDialog() {
        // Same as the String overload, with an empty message.
        ProgressDialogUtil.show(this, false, "");
    }

    @Override
    public void showProgressDialog(String text) {
        ProgressDialogUtil.show(this, false, text);
    }


    @Override
    public void closeProgressDialog() {
        ProgressDialogUtil.close();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showShort(BaseActivity.this, msg);
    }

    //请求权限，需要说明理由时先弹框
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void requestPermission(final String permission, String rationale,
                                     final int requestCode) {
        // This check is true only after the user has denied the permission once without choosing
        // never to be asked again. In that case the rationale dialog comes first, the request is
        // sent only from its OK button, and Cancel sends nothing. Otherwise the system prompt is
        // requested directly.
        if (shouldShowRequestPermissionRationale(permission)) {
            showAlertDialog(getString(R.string.permission_title_rationale), rationale,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestPermissions(new String[]{permission}, requestCode);
                        }
                    }, getString(R.string.label_ok), null, getString(R.string.label_cancel));
        } else {
            requestPermissions(new String[]{permission}, requestCode);
        }
    }

    //封装弹框
    protected void showAlertDialog(@Nullable String title, @Nullable String message,
                                   @Nullable DialogInterface.OnClickListener okListener, @NonNull String okLabel,
                                   @Nullable DialogInterface.OnClickListener cancelListener,
                                   @NonNull String cancelLabel) {
        // A button given a null listener still dismisses the dialog, so a null cancelListener just
        // closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(okLabel, okListener);
        builder.setNegativeButton(cancelLabel, cancelListener);
        builder.show();
    }
}
