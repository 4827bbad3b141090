/*
 * Abstract base for the app's fragments that records the attaching context and the subclass name,
 * and implements the shared IBaseView calls by forwarding them to ProgressDialogUtil and
 * ToastUtil. Subclasses supply initViews. requestPermission shows an explanation dialog before the
 * system prompt when the platform asks for one.
 */
package com.cc.aiways.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.cc.aiways.R;
import com.cc.aiways.uiview.IBaseView;
import com.cc.aiways.utils.ProgressDialogUtil;
import com.cc.aiways.utils.ToastUtil;

public abstract class BaseFragment extends Fragment implements IBaseView {


    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;
    /**
     * Static, so it holds the simple name of whichever subclass attached most recently, shared by
     * all subclasses.
     */
    protected static String TAG = "";
    /**
     * Stays null until onAttach runs; the dialog helpers build on it, so they need the fragment to
     * be attached.
     */
    protected Context mContext = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        TAG = getClass().getSimpleName();
        mContext = context;
    }

    public abstract void initViews(View rootView);

    public void init() {
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void requestPermission(final String permission, String rationale, final int requestCode) {
        if (shouldShowRequestPermissionRationale(permission)) {
            showAlertDialog(getString(R.string.permission_title_rationale), rationale,
                    new DialogInterface.OnClickListener() {
                        @RequiresApi(api = Build.VERSION_CODES.M)
                        public void onClick(DialogInterface dialog, int which) {
                            requestPermissions(new String[]{permission}, requestCode);
                        }
                    }, getString(R.string.label_ok), null, getString(R.string.label_cancel));
        } else {
            requestPermissions(new String[]{permission}, requestCode);
        }
    }

    protected void showAlertDialog(@Nullable String title, @Nullable String message,
                                   @Nullable DialogInterface.OnClickListener onPositiveButtonClickListener,
                                   @NonNull String positiveText,
                                   @Nullable DialogInterface.OnClickListener onNegativeButtonClickListener,
                                   @NonNull String negativeText) {
        // Uses the AppCompat light alert theme; show() both creates and displays the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.Theme_AppCompat_Light_Dialog_Alert);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(positiveText, onPositiveButtonClickListener);
        builder.setNegativeButton(negativeText, onNegativeButtonClickListener);
        builder.show();
    }

    /**
     * get Current Fragment Name
     *
     * @return String
     */
    public String getFragmentName() {
        return getClass().getSimpleName();
    }

    @Override
    public void showProgressDialog() {
        ProgressDialogUtil.show(mContext, false, "");
    }

    @Override
    public void showProgressDialog(String message) {
        ProgressDialogUtil.show(mContext, false, message);
    }

    @Override
    public void closeProgressDialog() {
        ProgressDialogUtil.close();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showToast(msg);
    }
}
