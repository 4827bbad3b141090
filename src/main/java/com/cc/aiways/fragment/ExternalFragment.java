/*
 * Collects up to four photos for each of five groups (zm, bm, right, left, top) from the camera or
 * the gallery, previews each one and uploads it, keeping the id returned for every slot. A click
 * on a group's camera area stores the group in mType and opens a picture popup. The popup's choice
 * leads to takePhoto or pickFromGallery, which check permissions and then start an activity for a
 * result. onActivityResult picks a slot, checks the size with UpImgVer, shows the image, records
 * the slot in UpLoadType and calls UpImg; showUpLoadImg then files the returned id under that
 * slot. Paths and ids are public static fields: a slot is free when its path is empty and shown
 * when its preview is VISIBLE, and onDestroy resets them.
 */
package com.cc.aiways.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cc.aiways.AiwaysApplication;
import com.cc.aiways.R;
import com.cc.aiways.dialog.SelectPicturePopupWindow;
import com.cc.aiways.model.UploadImgBean;
import com.cc.aiways.presenter.IInsideFragmentPresenter;
import com.cc.aiways.presenter.impl.InsideFragmentPresenter;
import com.cc.aiways.uiview.IInsideFragmentView;
import com.cc.aiways.utils.ImageUtil;
import com.cc.aiways.utils.ToastUtil;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Serves as the presenter's view, as the picture popup's listener and as the click handler for
 * every camera area, close button and the yj_layout header. So all user events arrive through one
 * onClick, switched on view id, and one OnSelected, switched on popup position.
 */
public class ExternalFragment extends MVPFragment<IInsideFragmentPresenter> implements IInsideFragmentView ,SelectPicturePopupWindow
        .OnSelectedListener,View.OnClickListener{
    /**
     * Built once in initViews with this fragment as its listener. takePhoto and pickFromGallery
     * dismiss it only after their permission checks pass, and the third popup choice dismisses it
     * directly.
     */
    private SelectPicturePopupWindow mSelectPicturePopupWindow;
    /**
     * Passed to startActivityForResult and matched in onActivityResult, so the two codes must stay
     * distinct. They are separate from the codes 101 and 102 given to the permission requests.
     */
    private static final int GALLERY_REQUEST_CODE = 0;
    private static final int CAMERA_REQUEST_CODE = 1;
    private RelativeLayout yj_layout;
    /**
     * One tappable area per group; a click only records the group in mType and opens the popup,
     * while the slot is chosen later.
     */
    private RelativeLayout zhengmian_camara_click,beimian_camara_click,right_camara_click,left_camara_click,top_camara_click;
    private LinearLayout yj_photo_layout;
    /**
     * Static, so code outside an instance can reach the note field. It is reassigned on each
     * initViews run and so refers to the field of the instance that ran initViews last.
     */
    public static EditText yj_beizhu;
    private ImageView yj_jiantou;
    public static final int LOADIV_OK = 0x1011;
    /**
     * Group chosen by the last camera-area click, one of "yj_zm", "yj_bm", "yj_right", "yj_left"
     * or "yj_top". takePhoto and both result branches match on these exact strings, so any other
     * value makes them fill no slot.
     */
    private String mType="";
    /**
     * Names the slot of the most recent upload as group plus slot number, for example "yj_left_3".
     * showUpLoadImg reads it when the result arrives, so it is assigned just before each UpImg
     * call.
     */
    private String UpLoadType="";
    /**
     * Local file path for each slot, four per group. Empty means the slot is free. takePhoto
     * reserves a path before the camera writes to it, and the gallery branch stores the picked
     * file's path after the size check. A close button and onDestroy reset a slot to empty.
     */
    public static String mTempPhotoPath_yj_zm_1 ="",mTempPhotoPath_yj_zm_2 ="",mTempPhotoPath_yj_zm_3 ="",mTempPhotoPath_yj_zm_4 ="",
            mTempPhotoPath_yj_bm_1 ="",mTempPhotoPath_yj_bm_2 ="",mTempPhotoPath_yj_bm_3 ="",mTempPhotoPath_yj_bm_4 ="",
            mTempPhotoPath_yj_right_1 ="",mTempPhotoPath_yj_right_2 ="",mTempPhotoPath_yj_right_3 ="",mTempPhotoPath_yj_right_4 ="",
            mTempPhotoPath_yj_left_1 ="",mTempPhotoPath_yj_left_2 ="",mTempPhotoPath_yj_left_3 ="",mTempPhotoPath_yj_left_4 ="",
            mTempPhotoPath_yj_top_1 ="",mTempPhotoPath_yj_top_2 ="",mTempPhotoPath_yj_top_3 ="",mTempPhotoPath_yj_top_4 ="";
    /**
     * Per-group ids with no slot number. Neither a close button nor onDestroy resets them in this
     * class.
     */
    public static String yjZmUpImgId="",yjBmUpImgId="",yjRightUpImgId="",yjLeftUpImgId="",yjTopUpImgId="";
    /**
     * Server id for each slot, set by showUpLoadImg from an upload result. It is cleared together
     * with the path by the slot's close button and by onDestroy. Empty means no result has been
     * stored for that slot.
     */
    public static String yjZmUpImgId_1="",yjZmUpImgId_2="",yjZmUpImgId_3="",yjZmUpImgId_4="",
            yjBmUpImgId_1="",yjBmUpImgId_2="",yjBmUpImgId_3="",yjBmUpImgId_4="",
            yjRightUpImgId_1="",yjRightUpImgId_2="",yjRightUpImgId_3="",yjRightUpImgId_4="",
            yjLeftUpImgId_1="",yjLeftUpImgId_2="",yjLeftUpImgId_3="",yjLeftUpImgId_4="",
            yjTopUpImgId_1="",yjTopUpImgId_2="",yjTopUpImgId_3="",yjTopUpImgId_4="";




    /**
     * For each slot there is a preview image and a close button. The preview's visibility also
     * serves as state: onActivityResult treats a VISIBLE preview as an already shown slot and
     * skips it. A close hides both views with GONE, which counts as not shown.
     */
    private ImageView  iv_zhengmian_yj_1, iv_zhengmian_yj_2, iv_zhengmian_yj_3, iv_zhengmian_yj_4,
            iv_beimian_yj_1, iv_beimian_yj_2, iv_beimian_yj_3, iv_beimian_yj_4,
            iv_right_yj_1, iv_right_yj_2, iv_right_yj_3, iv_right_yj_4,
            iv_left_yj_1, iv_left_yj_2, iv_left_yj_3, iv_left_yj_4,
            iv_top_yj_1, iv_top_yj_2, iv_top_yj_3, iv_top_yj_4,
            btn_close_iv_zhengmian_yj_1, btn_close_iv_zhengmian_yj_2, btn_close_iv_zhengmian_yj_3, btn_close_iv_zhengmian_yj_4,
            btn_close_iv_beimian_yj_1, btn_close_iv_beimian_yj_2, btn_close_iv_beimian_yj_3, btn_close_iv_beimian_yj_4,
            btn_close_iv_right_yj_1, btn_close_iv_right_yj_2, btn_close_iv_right_yj_3, btn_close_iv_right_yj_4,
            btn_close_iv_left_yj_1, btn_close_iv_left_yj_2, btn_close_iv_left_yj_3, btn_close_iv_left_yj_4,
            btn_close_iv_top_yj_1, btn_close_iv_top_yj_2, btn_close_iv_top_yj_3, btn_close_iv_top_yj_4;


    /**
     * Hands this fragment to the presenter as its view. showUpLoadImg is the view callback that
     * receives the UploadImgBean of an upload.
     */
    @Override
    protected IInsideFragmentPresenter createPresenter() {

        return new InsideFragmentPresenter(this);
    }

    /**
     * The paths and ids are static and would otherwise carry over into the next instance of this
     * fragment. Resetting all twenty paths and all twenty numbered ids here gives a new instance
     * four free slots per group.
     */
    @Override
    public void onDestroy(){
        super.onDestroy();
        Log.i("AiwaysLogInfo === > ", "onDestroy ============= > ");
        mTempPhotoPath_yj_zm_1 ="";
        mTempPhotoPath_yj_zm_2 ="";
        mTempPhotoPath_yj_zm_3 ="";
        mTempPhotoPath_yj_zm_4 ="";

        mTempPhotoPath_yj_bm_1 ="";
        mTempPhotoPath_yj_bm_2 ="";
        mTempPhotoPath_yj_bm_3 ="";
        mTempPhotoPath_yj_bm_4 ="";

        mTempPhotoPath_yj_right_1 ="";
        mTempPhotoPath_yj_right_2 ="";
        mTempPhotoPath_yj_right_3 ="";
        mTempPhotoPath_yj_right_4 ="";

        mTempPhotoPath_yj_left_1 ="";
        mTempPhotoPath_yj_left_2 ="";
        mTempPhotoPath_yj_left_3 ="";
        mTempPhotoPath_yj_left_4 ="";

        mTempPhotoPath_yj_top_1 ="";
        mTempPhotoPath_yj_top_2 ="";
        mTempPhotoPath_yj_top_3 ="";
        mTempPhotoPath_yj_top_4 ="";

        yjZmUpImgId_1="";
        yjZmUpImgId_2="";
        yjZmUpImgId_3="";
        yjZmUpImgId_4="";

        yjBmUpImgId_1="";
        yjBmUpImgId_2="";
        yjBmUpImgId_3="";
        yjBmUpImgId_4="";

        yjRightUpImgId_1="";
        yjRightUpImgId_2="";
        yjRightUpImgId_3="";
        yjRightUpImgId_4="";

        yjLeftUpImgId_1="";
        yjLeftUpImgId_2="";
        yjLeftUpImgId_3="";
        yjLeftUpImgId_4="";

        yjTopUpImgId_1="";
        yjTopUpImgId_2="";
        yjTopUpImgId_3="";
        yjTopUpImgId_4="";
    }

    /**
     * Cached across onCreateView calls, so the layout is inflated and its listeners are wired only
     * once per instance.
     */
    private View view;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // On the first call the layout is inflated and initViews wires it. Later calls, for
        // example after the fragment's view is torn down and rebuilt, return the same view.
        if(view==null){
            view = inflater.inflate(R.layout.external_fragment_two, container, false);
            initViews(view);
        }else{
            // A view can have only one parent, and adding one that is still attached throws. The
            // cached view is therefore detached from its old container before it is returned for
            // reuse.
            ViewGroup parent = (ViewGroup) view.getParent();
            if(parent!=null){
                parent.removeView(view);
            }
        }
        return view;
    }

    @Override
    public void initViews(View view) {
        // The popup must exist before any camera-area click, because onClick calls showPopupWindow
        // on it without a null check.
        mSelectPicturePopupWindow = new SelectPicturePopupWindow(getContext());
        mSelectPicturePopupWindow.setOnSelectedListener(this);
        // Each of the five camera areas reports to onClick, where its case sets mType to the
        // matching group string.
        zhengmian_camara_click = view.findViewById(R.id.zhengmian_camara_click);
        beimian_camara_click = view.findViewById(R.id.beimian_camara_click);
        right_camara_click = view.findViewById(R.id.right_camara_click);
        left_camara_click = view.findViewById(R.id.left_camara_click);
        top_camara_click = view.findViewById(R.id.top_camara_click);

        zhengmian_camara_click.setOnClickListener(this);
        beimian_camara_click.setOnClickListener(this);
        right_camara_click.setOnClickListener(this);
        left_camara_click.setOnClickListener(this);
        top_camara_click.setOnClickListener(this);

        // The header toggles yj_photo_layout open and shut, and the yj_jiantou arrow is swapped to
        // match.
        yj_layout = view.findViewById(R.id.yj_layout);
        yj_layout.setOnClickListener(this);
        yj_photo_layout = view.findViewById(R.id.yj_photo_layout);
        yj_jiantou = view.findViewById(R.id.yj_jiantou);


        // Every close button reports to onClick, where its own case hides the slot and empties its
        // path and id.
        btn_close_iv_zhengmian_yj_1 = view.findViewById(R.id.btn_close_iv_zhengmian_yj_1);
        btn_close_iv_zhengmian_yj_2 = view.findViewById(R.id.btn_close_iv_zhengmian_yj_2);
        btn_close_iv_zhengmian_yj_3 = view.findViewById(R.id.btn_close_iv_zhengmian_yj_3);
        btn_close_iv_zhengmian_yj_4 = view.findViewById(R.id.btn_close_iv_zhengmian_yj_4);
        btn_close_iv_zhengmian_yj_1.setOnClickListener(this);
        btn_close_iv_zhengmian_yj_2.setOnClickListener(this);
        btn_close_iv_zhengmian_yj_3.setOnClickListener(this);
        btn_close_iv_zhengmian_yj_4.setOnClickListener(this);

        btn_close_iv_beimian_yj_1 = view.findViewById(R.id.btn_close_iv_beimian_yj_1);
        btn_close_iv_beimian_yj_2 = view.findViewById(R.id.btn_close_iv_beimian_yj_2);
        btn_close_iv_beimian_yj_3 = view.findViewById(R.id.btn_close_iv_beimian_yj_3);
        btn_close_iv_beimian_yj_4 = view.findViewById(R.id.btn_close_iv_beimian_yj_4);
        btn_close_iv_beimian_yj_1.setOnClickListener(this);
        btn_close_iv_beimian_yj_2.setOnClickListener(this);
        btn_close_iv_beimian_yj_3.setOnClickListener(this);
        btn_close_iv_beimian_yj_4.setOnClickListener(this);

        btn_close_iv_right_yj_1 = view.findViewById(R.id.btn_close_iv_right_yj_1);
        btn_close_iv_right_yj_2 = view.findViewById(R.id.btn_close_iv_right_yj_2);
        btn_close_iv_right_yj_3 = view.findViewById(R.id.btn_close_iv_right_yj_3);
        btn_close_iv_right_yj_4 = view.findViewById(R.id.btn_close_iv_right_yj_4);
        btn_close_iv_right_yj_1.setOnClickListener(this);
        btn_close_iv_right_yj_2.setOnClickListener(this);
        btn_close_iv_right_yj_3.setOnClickListener(this);
        btn_close_iv_right_yj_4.setOnClickListener(this);

        btn_close_iv_left_yj_1 = view.findViewById(R.id.btn_close_iv_left_yj_1);
        btn_close_iv_left_yj_2 = view.findViewById(R.id.btn_close_iv_left_yj_2);
        btn_close_iv_left_yj_3 = view.findViewById(R.id.btn_close_iv_left_yj_3);
        btn_close_iv_left_yj_4 = view.findViewById(R.id.btn_close_iv_left_yj_4);
        btn_close_iv_left_yj_1.setOnClickListener(this);
        btn_close_iv_left_yj_2.setOnClickListener(this);
        btn_close_iv_left_yj_3.setOnClickListener(this);
        btn_close_iv_left_yj_4.setOnClickListener(this);

        btn_close_iv_top_yj_1 = view.findViewById(R.id.btn_close_iv_top_yj_1);
        btn_close_iv_top_yj_2 = view.findViewById(R.id.btn_close_iv_top_yj_2);
        btn_close_iv_top_yj_3 = view.findViewById(R.id.btn_close_iv_top_yj_3);
        btn_close_iv_top_yj_4 = view.findViewById(R.id.btn_close_iv_top_yj_4);
        btn_close_iv_top_yj_1.setOnClickListener(this);
        btn_close_iv_top_yj_2.setOnClickListener(this);
        btn_close_iv_top_yj_3.setOnClickListener(this);
        btn_close_iv_top_yj_4.setOnClickListener(this);

        // The previews get no listeners. Their visibility is read in onActivityResult to tell
        // shown slots from reserved or free ones.
        iv_zhengmian_yj_1 = view.findViewById(R.id.iv_zhengmian_yj_1);
        iv_zhengmian_yj_2 = view.findViewById(R.id.iv_zhengmian_yj_2);
        iv_zhengmian_yj_3 = view.findViewById(R.id.iv_zhengmian_yj_3);
        iv_zhengmian_yj_4 = view.findViewById(R.id.iv_zhengmian_yj_4);

        iv_beimian_yj_1 = view.findViewById(R.id.iv_beimian_yj_1);
        iv_beimian_yj_2 = view.findViewById(R.id.iv_beimian_yj_2);
        iv_beimian_yj_3 = view.findViewById(R.id.iv_beimian_yj_3);
        iv_beimian_yj_4 = view.findViewById(R.id.iv_beimian_yj_4);

        iv_right_yj_1 = view.findViewById(R.id.iv_right_yj_1);
        iv_right_yj_2 = view.findViewById(R.id.iv_right_yj_2);
        iv_right_yj_3 = view.findViewById(R.id.iv_right_yj_3);
        iv_right_yj_4 = view.findViewById(R.id.iv_right_yj_4);

        iv_left_yj_1 = view.findViewById(R.id.iv_left_yj_1);
        iv_left_yj_2 = view.findViewById(R.id.iv_left_yj_2);
        iv_left_yj_3 = view.findViewById(R.id.iv_left_yj_3);
        iv_left_yj_4 = view.findViewById(R.id.iv_left_yj_4);

        iv_top_yj_1 = view.findViewById(R.id.iv_top_yj_1);
        iv_top_yj_2 = view.findViewById(R.id.iv_top_yj_2);
        iv_top_yj_3 = view.findViewById(R.id.iv_top_yj_3);
        iv_top_yj_4 = view.findViewById(R.id.iv_top_yj_4);

        // Assigned to the static field, so from here on it refers to this instance's note field.
        yj_beizhu = view.findViewById(R.id.yj_beizhu);
    }

    @Override
    public void onClick(View v) {
        // Close-button ids free a slot, camera-area ids choose a group and open the popup, and
        // yj_layout folds the photo area. Clicks on any other id fall through with no effect.
        switch (v.getId()){
            // Emptying both the path and the id makes this slot free again, and the search runs
            // from slot 1 upward. For example, with all four zm slots full, closing slot 2 means
            // the next zm shot or pick lands in slot 2. GONE also makes later camera scans treat
            // the slot as not shown.
            case R.id.btn_close_iv_zhengmian_yj_1:
                btn_close_iv_zhengmian_yj_1.setVisibility(View.GONE);
                iv_zhengmian_yj_1.setVisibility(View.GONE);
                mTempPhotoPath_yj_zm_1 ="";
                yjZmUpImgId_1="";
                break;
            case R.id.btn_close_iv_zhengmian_yj_2:
                btn_close_iv_zhengmian_yj_2.setVisibility(View.GONE);
                iv_zhengmian_yj_2.setVisibility(View.GONE);
                mTempPhotoPath_yj_zm_2 ="";
                yjZmUpImgId_2="";
                break;
            case R.id.btn_close_iv_zhengmian_yj_3:
                btn_close_iv_zhengmian_yj_3.setVisibility(View.GONE);
                iv_zhengmian_yj_3.setVisibility(View.GONE);
                mTempPhotoPath_yj_zm_3 ="";
                yjZmUpImgId_3="";
                break;
            case R.id.btn_close_iv_zhengmian_yj_4:
                btn_close_iv_zhengmian_yj_4.setVisibility(View.GONE);
                iv_zhengmian_yj_4.setVisibility(View.GONE);
                mTempPhotoPath_yj_zm_4 ="";
                yjZmUpImgId_4="";
                break;

            case R.id.btn_close_iv_beimian_yj_1:
                btn_close_iv_beimian_yj_1.setVisibility(View.GONE);
                iv_beimian_yj_1.setVisibility(View.GONE);
                mTempPhotoPath_yj_bm_1 ="";
                yjBmUpImgId_1="";
                break;
            case R.id.btn_close_iv_beimian_yj_2:
                btn_close_iv_beimian_yj_2.setVisibility(View.GONE);
                iv_beimian_yj_2.setVisibility(View.GONE);
                mTempPhotoPath_yj_bm_2 ="";
                yjBmUpImgId_2="";
                break;
            case R.id.btn_close_iv_beimian_yj_3:
                btn_close_iv_beimian_yj_3.setVisibility(View.GONE);
                iv_beimian_yj_3.setVisibility(View.GONE);
                mTempPhotoPath_yj_bm_3 ="";
                yjBmUpImgId_3="";
                break;
            case R.id.btn_close_iv_beimian_yj_4:
                btn_close_iv_beimian_yj_4.setVisibility(View.GONE);
                iv_beimian_yj_4.setVisibility(View.GONE);
                mTempPhotoPath_yj_bm_4 ="";
                yjBmUpImgId_4="";
                break;

            case R.id.btn_close_iv_right_yj_1:
                btn_close_iv_right_yj_1.setVisibility(View.GONE);
                iv_right_yj_1.setVisibility(View.GONE);
                mTempPhotoPath_yj_right_1 ="";
                yjRightUpImgId_1="";
                break;
            case R.id.btn_close_iv_right_yj_2:
                btn_close_iv_right_yj_2.setVisibility(View.GONE);
                iv_right_yj_2.setVisibility(View.GONE);
                mTempPhotoPath_yj_right_2 ="";
                yjRightUpImgId_2="";
                break;
            case R.id.btn_close_iv_right_yj_3:
                btn_close_iv_right_yj_3.setVisibility(View.GONE);
                iv_right_yj_3.setVisibility(View.GONE);
                mTempPhotoPath_yj_right_3 ="";
                yjRightUpImgId_3="";
                break;
            case R.id.btn_close_iv_right_yj_4:
                btn_close_iv_right_yj_4.setVisibility(View.GONE);
                iv_right_yj_4.setVisibility(View.GONE);
                mTempPhotoPath_yj_right_4 ="";
                yjRightUpImgId_4="";
                break;

            case R.id.btn_close_iv_left_yj_1:
                btn_close_iv_left_yj_1.setVisibility(View.GONE);
                iv_left_yj_1.setVisibility(View.GONE);
                mTempPhotoPath_yj_left_1 ="";
                yjLeftUpImgId_1="";
                break;
            case R.id.btn_close_iv_left_yj_2:
                btn_close_iv_left_yj_2.setVisibility(View.GONE);
                iv_left_yj_2.setVisibility(View.GONE);
                mTempPhotoPath_yj_left_2 ="";
                yjLeftUpImgId_2="";
                break;
            case R.id.btn_close_iv_left_yj_3:
                btn_close_iv_left_yj_3.setVisibility(View.GONE);
                iv_left_yj_3.setVisibility(View.GONE);
                mTempPhotoPath_yj_left_3 ="";
                yjLeftUpImgId_3="";
                break;
            case R.id.btn_close_iv_left_yj_4:
                btn_close_iv_left_yj_4.setVisibility(View.GONE);
                iv_left_yj_4.setVisibility(View.GONE);
                mTempPhotoPath_yj_left_4 ="";
                yjLeftUpImgId_4="";
                break;

            case R.id.btn_close_iv_top_yj_1:
                btn_close_iv_top_yj_1.setVisibility(View.GONE);
                iv_top_yj_1.setVisibility(View.GONE);
                mTempPhotoPath_yj_top_1 ="";
                yjTopUpImgId_1="";
                break;
            case R.id.btn_close_iv_top_yj_2:
                btn_close_iv_top_yj_2.setVisibility(View.GONE);
                iv_top_yj_2.setVisibility(View.GONE);
                mTempPhotoPath_yj_top_2 ="";
                yjTopUpImgId_2="";
                break;
            case R.id.btn_close_iv_top_yj_3:
                btn_close_iv_top_yj_3.setVisibility(View.GONE);
                iv_top_yj_3.setVisibility(View.GONE);
                mTempPhotoPath_yj_top_3 ="";
                yjTopUpImgId_3="";
                break;
            case R.id.btn_close_iv_top_yj_4:
                btn_close_iv_top_yj_4.setVisibility(View.GONE);
                iv_top_yj_4.setVisibility(View.GONE);
                mTempPhotoPath_yj_top_4 ="";
                yjTopUpImgId_4="";
                break;


            // Only the group is stored here; takePhoto or onActivityResult later chooses the slot
            // from the group's empty paths.
            case R.id.zhengmian_camara_click:
                mType = "yj_zm";
                mSelectPicturePopupWindow.showPopupWindow(getActivity());
                break;
            case R.id.top_camara_click:
                mType = "yj_top";
                mSelectPicturePopupWindow.showPopupWindow(getActivity());
                break;
            case R.id.left_camara_click:
                mType = "yj_left";
                mSelectPicturePopupWindow.showPopupWindow(getActivity());
                break;
            case R.id.right_camara_click:
                mType = "yj_right";
                mSelectPicturePopupWindow.showPopupWindow(getActivity());
                break;
            case R.id.beimian_camara_click:
                mType = "yj_bm";
                mSelectPicturePopupWindow.showPopupWindow(getActivity());
                break;
            // Only GONE counts as folded. Any other state, including INVISIBLE, is treated as
            // open, so the area is hidden and the arrow set to jiantou_down.
            case R.id.yj_layout:
                if(yj_photo_layout.getVisibility()==View.GONE){
                    yj_photo_layout.setVisibility(View.VISIBLE);
                    yj_jiantou.setBackgroundResource(R.drawable.jiantou_up);
                }else{
                    yj_photo_layout.setVisibility(View.GONE);
                    yj_jiantou.setBackgroundResource(R.drawable.jiantou_down);
                }
                break;
        }
    }




    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void OnSelected(View view, int position) {
        // Positions other than 0, 1 and 2 match no case, so nothing happens and the popup stays
        // open.
        switch (position){
            //拍照
            case 0:
                takePhoto();
                break;
            //相册
            case 1:
                pickFromGallery();
                break;
            //取消
            case 2:
                mSelectPicturePopupWindow.dismissPopupWindow();
                break;
        }
    }
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void takePhoto() {

        // Permissions are checked one at a time, camera first and then storage write on SDK 16 and
        // up. Each missing grant is requested with code 102, and this call ends without opening
        // the camera or dismissing the popup.
        if (ActivityCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.CAMERA, getString(R.string
                    .permission_camera_rationale),102);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                ActivityCompat.checkSelfPermission(getActivity(),Manifest.permission
                        .WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    getString(R.string.permission_write_storage_rationale),102);
        } else {
            // The popup is dismissed only once both permissions are in place.
            mSelectPicturePopupWindow.dismissPopupWindow();
            // EXTRA_OUTPUT, added below, tells the camera app to write the full image to the
            // reserved path.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The group's first empty path is reserved before the camera runs. For example, with
            // zm_1 set and zm_2 empty, zm_2 becomes the external storage directory, a separator,
            // the current milliseconds and ".jpeg", and its file URI is attached as the output.
            // When all four paths are set, no output is attached.
            if ("yj_zm".equals(mType)) {
                if("".equals(mTempPhotoPath_yj_zm_1)){
                    // Only the zm branch shows a toast, with one text for each slot.
                    ToastUtil.showToast("正面拍照1");
                    // The millisecond timestamp gives each reserved file its own name. The path is
                    // stored before the camera starts so that onActivityResult can find it again.
                    mTempPhotoPath_yj_zm_1 = Environment.getExternalStorageDirectory() + File.separator+ System.currentTimeMillis() +".jpeg";
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mTempPhotoPath_yj_zm_1)));
                }else if("".equals(mTempPhotoPath_yj_zm_2)){
                    ToastUtil.showToast("正面拍照2");
                    mTempPhotoPath_yj_zm_2 = Environment.getExternalStorageDirectory() + File.separator+ System.currentTimeMillis() +".jpeg";
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mTempPhotoPath_yj_zm_2)));
                }else if("".equals(mTempPhotoPath_yj_zm_3)){
                    ToastUtil.showToast("正面拍照3");
                    mTempPhotoPath_yj_zm_3 = Environment.getExternalStorageDirectory() + File.separator+ System.currentTimeMillis() +".jpeg";
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mTempPhotoPath_yj_zm_3)));
                }else if("".equals(mTempPhotoPath_yj_zm_4)){
                    ToastUtil.showToast("正面拍照4");
                    mTempPhotoPath_yj_zm_4 = Environment.getExternalStorageDirectory() + File.separator+ System.currentTimeMillis() +".jpeg";
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mTempPhotoPath_yj_zm_4)));
                }
            }else if ("yj_bm".equals(mType)) {
                // Same first-free-slot reservation as the zm branch, without a toast. The right,
                // left and top branches below follow the same rule with their own paths.
                if("".equals(mTempPhotoPath_yj_bm_1)){
                    mTempPhotoPath_yj_bm_1 = Environment.getExternalStorageDirectory() + File.separator + System.currentTimeMillis() +".jpeg";
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mTempPhotoPath_yj_bm_1)));
                }else if("".equals(mTempPhotoPath_yj_bm_2)){
                    mTempPhotoPath_yj_bm_2 = Environment.getExternalStorageDirectory() + File.separator+ System.currentTimeMillis() +".jpeg";
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mTempPhotoPath_yj_bm_2)));
                }else if("".equals(mTempPhotoPath_yj_bm_3)){
                    mTempPhotoPath_yj_bm_3 = Environment.getExternalStorageDirectory() + File.separator+ System.currentTimeMillis() +".jpeg";
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mTempPhotoPath_yj_bm_3)));
                }else if("".equals(mTempPhotoPath_yj_bm_4)){
                    mTempPhotoPath_yj_bm_4 = Environment.getExternalStorageDirectory() + File.separator+ System.currentTimeMillis() +".jpeg";
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mTempPhotoPath_yj_bm_4)));
                }
            }else if ("yj_right".equals(mType)) {
                if("".equals(mTempPhotoPath_yj_right_1)){
                    mTempPhotoPath_yj_right_1 = Environment.getExternalStorageDirectory() + File.separator + System.currentTimeMillis() +".jpeg";
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mTempPhotoPath_yj_right_1)));
                }else if("".equals(mTempPhotoPath_yj_right_2)){
                    mTempPhotoPath_yj_right_2 = Environment.getExternalStorageDirectory() + File.separator+ System.currentTimeMillis() +".jpeg";
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mTempPhotoPath_yj_right_2)));
                }else if("".equals(mTempPhotoPath_yj_right_3)){
                    mTempPhotoPath_yj_right_3 = Environment.getExternalStorageDirectory() + File.separator+ System.currentTimeMillis() +".jpeg";
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mTempPhotoPath_yj_right_3)));
                }else if("".equals(mTempPhotoPath_yj_right_4)){
                    mTempPhotoPath_yj_right_4 = Environment.getExternalStorageDirectory() + File.separator+ System.currentTimeMillis() +".jpeg";
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mTempPhotoPath_yj_right_4)));
                }
            }else if ("yj_left".equals(mType)) {
                if("".equals(mTempPhotoPath_yj_left_1)){
                    mTempPhotoPath_yj_left_1 = Environment.getExternalStorageDirectory() + File.separator + System.currentTimeMillis() +".jpeg";
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mTempPhotoPath_yj_left_1)));
                }else if("".equals(mTempPhotoPath_yj_left_2)){
                    mTempPhotoPath_yj_left_2 = Environment.getExternalStorageDirectory() + File.separator+ System.currentTimeMillis() +".jpeg";
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mTempPhotoPath_yj_left_2)));
                }else if("".equals(mTempPhotoPath_yj_left_3)){
                    mTempPhotoPath_yj_left_3 = Environment.getExternalStorageDirectory() + File.separator+ System.currentTimeMillis() +".jpeg";
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mTempPhotoPath_yj_left_3)));
                }else if("".equals(mTempPhotoPath_yj_left_4)){
                    mTempPhotoPath_yj_left_4 = Environment.getExternalStorageDirectory() + File.separator+ System.currentTimeMillis() +".jpeg";
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mTempPhotoPath_yj_left_4)));
                }
            }else if ("yj_top".equals(mType)) {
                if("".equals(mTempPhotoPath_yj_top_1)){
                    mTempPhotoPath_yj_top_1 = Environment.getExternalStorageDirectory() + File.separator + System.currentTimeMillis() +".jpeg";
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mTempPhotoPath_yj_top_1)));
                }else if("".equals(mTempPhotoPath_yj_top_2)){
                    mTempPhotoPath_yj_top_2 = Environment.getExternalStorageDirectory() + File.separator+ System.currentTimeMillis() +".jpeg";
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mTempPhotoPath_yj_top_2)));
                }else if("".equals(mTempPhotoPath_yj_top_3)){
                    mTempPhotoPath_yj_top_3 = Environment.getExternalStorageDirectory() + File.separator+ System.currentTimeMillis() +".jpeg";
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mTempPhotoPath_yj_top_3)));
                }else if("".equals(mTempPhotoPath_yj_top_4)){
                    mTempPhotoPath_yj_top_4 = Environment.getExternalStorageDirectory() + File.separator+ System.currentTimeMillis() +".jpeg";
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mTempPhotoPath_yj_top_4)));
                }
            }
            // Started even when no branch attached an output path. CAMERA_REQUEST_CODE routes the
            // result to the camera case, or to the cancel branch of onActivityResult.
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void pickFromGallery() {
        // Only read access is needed. On SDK 16 and up a missing grant is requested with code 101,
        // and the picker is not opened on this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && ActivityCompat
                .checkSelfPermission(getActivity(),Manifest.permission
                        .READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString
                    (R.string.permission_read_storage_rationale),101);

        } else {
            mSelectPicturePopupWindow.dismissPopupWindow();
            // Picks from the media store's external images. The returned data URI is turned into a
            // file path in the gallery case of onActivityResult.
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, GALLERY_REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass sees every result first. Everything after this depends on mType, which
        // still holds the group from the click that opened the popup.
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than RESULT_OK is ignored, except that a cancelled capture frees the
        // path it reserved.
        if (resultCode == Activity.RESULT_OK) {
            // Only the two request codes defined above are handled; a successful result with any
            // other code is ignored.
            switch (requestCode) {
                case GALLERY_REQUEST_CODE:
                {
                    // The DATA column is queried to turn the picked URI into a file path. When the
                    // query gives no cursor, a file URI's own path is used. A pick that yields no
                    // path is dropped.
                    Uri uri = getPictureUri(data);
                    String[] filePathColumn = { MediaStore.Images.Media.DATA };
                    Cursor cursor = getActivity().getContentResolver().query(uri, filePathColumn, null, null, null);
                    String picturePath = "";
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            picturePath = cursor.getString(columnIndex);
                        }
                        cursor.close();
                    } else if ("file".equals(uri.getScheme())) {
                        picturePath = uri.getPath();
                    }
                    if (TextUtils.isEmpty(picturePath)) {
                        break;
                    }
                    // Unlike the camera case, only the group's first empty slot is tried. If that
                    // file fails the size check, nothing is stored, the slot stays free and no
                    // later slot is considered. Example: zm_1 set, zm_2 empty, a 12 MB pick
                    // (12,582,912 bytes) fails UpImgVer for zm_2 and the pick is dropped. With all
                    // four slots full, the pick is dropped without a message.
                    if ("yj_zm".equals(mType)) {
                        if("".equals(mTempPhotoPath_yj_zm_1)){
                            if(UpImgVer(picturePath)){
                                // The path is stored only after the size check, so a rejected file
                                // leaves the slot free. UpLoadType is set just before UpImg so
                                // that the returned id is filed under this slot.
                                mTempPhotoPath_yj_zm_1 = picturePath;
                                // Setting the preview and its close button VISIBLE marks the slot
                                // as shown. Later camera scans and cancels then leave it alone.
                                ImageUtil.displayWithGlide(getActivity(), iv_zhengmian_yj_1, mTempPhotoPath_yj_zm_1);
                                iv_zhengmian_yj_1.setVisibility(View.VISIBLE);
                                btn_close_iv_zhengmian_yj_1.setVisibility(View.VISIBLE);
                                UpLoadType = "yj_zm_1";
                                UpImg(mTempPhotoPath_yj_zm_1);
                            }
                        }else if("".equals(mTempPhotoPath_yj_zm_2)){
                            if(UpImgVer(picturePath)) {
                                mTempPhotoPath_yj_zm_2 = picturePath;
                                ImageUtil.displayWithGlide(getActivity(), iv_zhengmian_yj_2, mTempPhotoPath_yj_zm_2);
                                iv_zhengmian_yj_2.setVisibility(View.VISIBLE);
                                btn_close_iv_zhengmian_yj_2.setVisibility(View.VISIBLE);
                                UpLoadType = "yj_zm_2";
                                UpImg(mTempPhotoPath_yj_zm_2);
                            }
                        }else if("".equals(mTempPhotoPath_yj_zm_3)){
                            if(UpImgVer(picturePath)) {
                                mTempPhotoPath_yj_zm_3 = picturePath;
                                ImageUtil.displayWithGlide(getActivity(), iv_zhengmian_yj_3, mTempPhotoPath_yj_zm_3);
                                iv_zhengmian_yj_3.setVisibility(View.VISIBLE);
                                btn_close_iv_zhengmian_yj_3.setVisibility(View.VISIBLE);
                                UpLoadType = "yj_zm_3";
                                UpImg(mTempPhotoPath_yj_zm_3);
                            }
                        }else if("".equals(mTempPhotoPath_yj_zm_4)){
                            if(UpImgVer(picturePath)) {
                                mTempPhotoPath_yj_zm_4 = picturePath;
                                ImageUtil.displayWithGlide(getActivity(), iv_zhengmian_yj_4, mTempPhotoPath_yj_zm_4);
                                iv_zhengmian_yj_4.setVisibility(View.VISIBLE);
                                btn_close_iv_zhengmian_yj_4.setVisibility(View.VISIBLE);
                                UpLoadType = "yj_zm_4";
                                UpImg(mTempPhotoPath_yj_zm_4);
                            }
                        }
                    } else if ("yj_bm".equals(mType)) {
                        // The bm, right, left and top branches repeat the zm rule with their own
                        // previews, paths and UpLoadType names. For example, a first free slot
                        // bm_3 gets UpLoadType "yj_bm_3".
                        if("".equals(mTempPhotoPath_yj_bm_1)){
                            if(UpImgVer(picturePath)) {
                                mTempPhotoPath_yj_bm_1 = picturePath;
                                ImageUtil.displayWithGlide(getActivity(), iv_beimian_yj_1, mTempPhotoPath_yj_bm_1);
                                iv_beimian_yj_1.setVisibility(View.VISIBLE);
                                btn_close_iv_beimian_yj_1.setVisibility(View.VISIBLE);
                                UpLoadType = "yj_bm_1";
                                UpImg(mTempPhotoPath_yj_bm_1);
                            }
                        }else if("".equals(mTempPhotoPath_yj_bm_2)){
                            if(UpImgVer(picturePath)) {
                                mTempPhotoPath_yj_bm_2 = picturePath;
                                ImageUtil.displayWithGlide(getActivity(), iv_beimian_yj_2, mTempPhotoPath_yj_bm_2);
                                iv_beimian_yj_2.setVisibility(View.VISIBLE);
                                btn_close_iv_beimian_yj_2.setVisibility(View.VISIBLE);
                                UpLoadType = "yj_bm_2";
                                UpImg(mTempPhotoPath_yj_bm_2);
                            }
                        }else if("".equals(mTempPhotoPath_yj_bm_3)){
                            if(UpImgVer(picturePath)) {
                                mTempPhotoPath_yj_bm_3 = picturePath;
                                ImageUtil.displayWithGlide(getActivity(), iv_beimian_yj_3, mTempPhotoPath_yj_bm_3);
                                iv_beimian_yj_3.setVisibility(View.VISIBLE);
                                btn_close_iv_beimian_yj_3.setVisibility(View.VISIBLE);
                                UpLoadType = "yj_bm_3";
                                UpImg(mTempPhotoPath_yj_bm_3);
                            }
                        }else if("".equals(mTempPhotoPath_yj_bm_4)){
                            if(UpImgVer(picturePath)) {
                                mTempPhotoPath_yj_bm_4 = picturePath;
                                ImageUtil.displayWithGlide(getActivity(), iv_beimian_yj_4, mTempPhotoPath_yj_bm_4);
                                iv_beimian_yj_4.setVisibility(View.VISIBLE);
                                btn_close_iv_beimian_yj_4.setVisibility(View.VISIBLE);
                                UpLoadType = "yj_bm_4";
                                UpImg(mTempPhotoPath_yj_bm_4);
                            }
                        }
                    }else if ("yj_right".equals(mType)) {
                        if("".equals(mTempPhotoPath_yj_right_1)){
                            if(UpImgVer(picturePath)) {
                                mTempPhotoPath_yj_right_1 = picturePath;
                                ImageUtil.displayWithGlide(getActivity(), iv_right_yj_1, mTempPhotoPath_yj_right_1);
                                iv_right_yj_1.setVisibility(View.VISIBLE);
                                btn_close_iv_right_yj_1.setVisibility(View.VISIBLE);
                                UpLoadType = "yj_right_1";
                                UpImg(mTempPhotoPath_yj_right_1);
                            }
                        }else if("".equals(mTempPhotoPath_yj_right_2)){
                            if(UpImgVer(picturePath)) {
                                mTempPhotoPath_yj_right_2 = picturePath;
                                ImageUtil.displayWithGlide(getActivity(), iv_right_yj_2, mTempPhotoPath_yj_right_2);
                                iv_right_yj_2.setVisibility(View.VISIBLE);
                                btn_close_iv_right_yj_2.setVisibility(View.VISIBLE);
                                UpLoadType = "yj_right_2";
                                UpImg(mTempPhotoPath_yj_right_2);
                            }
                        }else if("".equals(mTempPhotoPath_yj_right_3)){
                            if(UpImgVer(picturePath)) {
                                mTempPhotoPath_yj_right_3 = picturePath;
                                ImageUtil.displayWithGlide(getActivity(), iv_right_yj_3, mTempPhotoPath_yj_right_3);
                                iv_right_yj_3.setVisibility(View.VISIBLE);
                                btn_close_iv_right_yj_3.setVisibility(View.VISIBLE);
                                UpLoadType = "yj_right_3";
                                UpImg(mTempPhotoPath_yj_right_3);
                            }
                        }else if("".equals(mTempPhotoPath_yj_right_4)){
                            if(UpImgVer(picturePath)) {
                                mTempPhotoPath_yj_right_4 = picturePath;
                                ImageUtil.displayWithGlide(getActivity(), iv_right_yj_4, mTempPhotoPath_yj_right_4);
                                iv_right_yj_4.setVisibility(View.VISIBLE);
                                btn_close_iv_right_yj_4.setVisibility(View.VISIBLE);
                                UpLoadType = "yj_right_4";
                                UpImg(mTempPhotoPath_yj_right_4);
                            }
                        }
                    }else if ("yj_left".equals(mType)) {
                        if("".equals(mTempPhotoPath_yj_left_1)){
                            if(UpImgVer(picturePath)) {
                                mTempPhotoPath_yj_left_1 = picturePath;
                                ImageUtil.displayWithGlide(getActivity(), iv_left_yj_1, mTempPhotoPath_yj_left_1);
                                iv_left_yj_1.setVisibility(View.VISIBLE);
                                btn_close_iv_left_yj_1.setVisibility(View.VISIBLE);
                                UpLoadType = "yj_left_1";
                                UpImg(mTempPhotoPath_yj_left_1);
                            }
                        }else if("".equals(mTempPhotoPath_yj_left_2)){
                            if(UpImgVer(picturePath)) {
                                mTempPhotoPath_yj_left_2 = picturePath;
                                ImageUtil.displayWithGlide(getActivity(), iv_left_yj_2, mTempPhotoPath_yj_left_2);
                                iv_left_yj_2.setVisibility(View.VISIBLE);
                                btn_close_iv_left_yj_2.setVisibility(View.VISIBLE);
                                UpLoadType = "yj_left_2";
                                UpImg(mTempPhotoPath_yj_left_2);
                            }
                        }else if("".equals(mTempPhotoPath_yj_left_3)){
                            if(UpImgVer(picturePath)) {
                                mTempPhotoPath_yj_left_3 = picturePath;
                                ImageUtil.displayWithGlide(getActivity(), iv_left_yj_3, mTempPhotoPath_yj_left_3);
                                iv_left_yj_3.setVisibility(View.VISIBLE);
                                btn_close_iv_left_yj_3.setVisibility(View.VISIBLE);
                                UpLoadType = "yj_left_3";
                                UpImg(mTempPhotoPath_yj_left_3);
                            }
                        }else if("".equals(mTempPhotoPath_yj_left_4)){
                            if(UpImgVer(picturePath)) {
                                mTempPhotoPath_yj_left_4 = picturePath;
                                ImageUtil.displayWithGlide(getActivity(), iv_left_yj_4, mTempPhotoPath_yj_left_4);
                                iv_left_yj_4.setVisibility(View.VISIBLE);
                                btn_close_iv_left_yj_4.setVisibility(View.VISIBLE);
                                UpLoadType = "yj_left_4";
                                UpImg(mTempPhotoPath_yj_left_4);
                            }
                        }
                    }else if ("yj_top".equals(mType)) {
                        if("".equals(mTempPhotoPath_yj_top_1)){
                            if(UpImgVer(picturePath)) {
                                mTempPhotoPath_yj_top_1 = picturePath;
                                ImageUtil.displayWithGlide(getActivity(), iv_top_yj_1, mTempPhotoPath_yj_top_1);
                                iv_top_yj_1.setVisibility(View.VISIBLE);
                                btn_close_iv_top_yj_1.setVisibility(View.VISIBLE);
                                UpLoadType = "yj_top_1";
                                UpImg(mTempPhotoPath_yj_top_1);
                            }
                        }else if("".equals(mTempPhotoPath_yj_top_2)){
                            if(UpImgVer(picturePath)) {
                                mTempPhotoPath_yj_top_2 = picturePath;
                                ImageUtil.displayWithGlide(getActivity(), iv_top_yj_2, mTempPhotoPath_yj_top_2);
                                iv_top_yj_2.setVisibility(View.VISIBLE);
                                btn_close_iv_top_yj_2.setVisibility(View.VISIBLE);
                                UpLoadType = "yj_top_2";
                                UpImg(mTempPhotoPath_yj_top_2);
                            }
                        }else if("".equals(mTempPhotoPath_yj_top_3)){
                            if(UpImgVer(picturePath)) {
                                mTempPhotoPath_yj_top_3 = picturePath;
                                ImageUtil.displayWithGlide(getActivity(), iv_top_yj_3, mTempPhotoPath_yj_top_3);
                                iv_top_yj_3.setVisibility(View.VISIBLE);
                                btn_close_iv_top_yj_3.setVisibility(View.VISIBLE);
                                UpLoadType = "yj_top_3";
                                UpImg(mTempPhotoPath_yj_top_3);
                            }
                        }else if("".equals(mTempPhotoPath_yj_top_4)){
                            if(UpImgVer(picturePath)) {
                                mTempPhotoPath_yj_top_4 = picturePath;
                                ImageUtil.displayWithGlide(getActivity(), iv_top_yj_4, mTempPhotoPath_yj_top_4);
                                iv_top_yj_4.setVisibility(View.VISIBLE);
                                btn_close_iv_top_yj_4.setVisibility(View.VISIBLE);
                                UpLoadType = "yj_top_4";
                                UpImg(mTempPhotoPath_yj_top_4);
                            }
                        }
                    }
                }
                    break;
                case CAMERA_REQUEST_CODE:
                        // The photo was written to the path reserved in takePhoto, so here the
                        // group's paths are tested for being non-empty and not yet shown, which
                        // finds the one just reserved. If it passes the size check it is shown and
                        // uploaded, with UpLoadType set before the upload.
                        if ("yj_zm".equals(mType)) {
                            // Example: slots 1 and 2 are shown, slot 3 was just reserved and slot
                            // 4 is empty. Slots 1 and 2 fail on visibility, slot 3 passes and is
                            // uploaded as "yj_zm_3", and slot 4 fails on its empty path. All four
                            // tests run, so if several slots qualify, each one is shown and
                            // uploaded, and UpLoadType ends as the last of them.
                            if(!"".equals(mTempPhotoPath_yj_zm_1) && iv_zhengmian_yj_1.getVisibility()!=View.VISIBLE){
                                // A reserved file over the size limit keeps its path but stays
                                // hidden. takePhoto then skips that slot, a later camera result
                                // for this group tests the file again, and a cancel clears it.
                                if(UpImgVer(mTempPhotoPath_yj_zm_1)) {
                                    ImageUtil.displayWithGlide(getActivity(), iv_zhengmian_yj_1, mTempPhotoPath_yj_zm_1);
                                    iv_zhengmian_yj_1.setVisibility(View.VISIBLE);
                                    btn_close_iv_zhengmian_yj_1.setVisibility(View.VISIBLE);
                                    UpLoadType = "yj_zm_1";
                                    UpImg(mTempPhotoPath_yj_zm_1);
                                }
                            }
                            if(!"".equals(mTempPhotoPath_yj_zm_2) && iv_zhengmian_yj_2.getVisibility()!=View.VISIBLE){
                                if(UpImgVer(mTempPhotoPath_yj_zm_2)) {
                                    ImageUtil.displayWithGlide(getActivity(), iv_zhengmian_yj_2, mTempPhotoPath_yj_zm_2);
                                    iv_zhengmian_yj_2.setVisibility(View.VISIBLE);
                                    btn_close_iv_zhengmian_yj_2.setVisibility(View.VISIBLE);
                                    UpLoadType = "yj_zm_2";
                                    UpImg(mTempPhotoPath_yj_zm_2);
                                }
                            }
                            if(!"".equals(mTempPhotoPath_yj_zm_3) && iv_zhengmian_yj_3.getVisibility()!=View.VISIBLE){
                                if(UpImgVer(mTempPhotoPath_yj_zm_3)) {
                                    ImageUtil.displayWithGlide(getActivity(), iv_zhengmian_yj_3, mTempPhotoPath_yj_zm_3);
                                    iv_zhengmian_yj_3.setVisibility(View.VISIBLE);
                                    btn_close_iv_zhengmian_yj_3.setVisibility(View.VISIBLE);
                                    UpLoadType = "yj_zm_3";
                                    UpImg(mTempPhotoPath_yj_zm_3);
                                }
                            }
                            if(!"".equals(mTempPhotoPath_yj_zm_4) && iv_zhengmian_yj_4.getVisibility()!=View.VISIBLE){
                                if(UpImgVer(mTempPhotoPath_yj_zm_4)) {
                                    ImageUtil.displayWithGlide(getActivity(), iv_zhengmian_yj_4, mTempPhotoPath_yj_zm_4);
                                    iv_zhengmian_yj_4.setVisibility(View.VISIBLE);
                                    btn_close_iv_zhengmian_yj_4.setVisibility(View.VISIBLE);
                                    UpLoadType = "yj_zm_4";
                                    UpImg(mTempPhotoPath_yj_zm_4);
                                }
                            }
                        }else if ("yj_bm".equals(mType)) {
                            // Each remaining group repeats the four independent tests of the zm
                            // group against its own paths and previews.
                            if(!"".equals(mTempPhotoPath_yj_bm_1) && iv_beimian_yj_1.getVisibility()!=View.VISIBLE){
                                if(UpImgVer(mTempPhotoPath_yj_bm_1)) {
                                    ImageUtil.displayWithGlide(getActivity(), iv_beimian_yj_1, mTempPhotoPath_yj_bm_1);
                                    iv_beimian_yj_1.setVisibility(View.VISIBLE);
                                    btn_close_iv_beimian_yj_1.setVisibility(View.VISIBLE);
                                    UpLoadType = "yj_bm_1";
                                    UpImg(mTempPhotoPath_yj_bm_1);
                                }
                            }if(!"".equals(mTempPhotoPath_yj_bm_2) && iv_beimian_yj_2.getVisibility()!=View.VISIBLE){
                                if(UpImgVer(mTempPhotoPath_yj_bm_2)) {
                                    ImageUtil.displayWithGlide(getActivity(), iv_beimian_yj_2, mTempPhotoPath_yj_bm_2);
                                    iv_beimian_yj_2.setVisibility(View.VISIBLE);
                                    btn_close_iv_beimian_yj_2.setVisibility(View.VISIBLE);
                                    UpLoadType = "yj_bm_2";
                                    UpImg(mTempPhotoPath_yj_bm_2);
                                }
                            }
                            if(!"".equals(mTempPhotoPath_yj_bm_3) && iv_beimian_yj_3.getVisibility()!=View.VISIBLE){
                                if(UpImgVer(mTempPhotoPath_yj_bm_3)) {
                                    ImageUtil.displayWithGlide(getActivity(), iv_beimian_yj_3, mTempPhotoPath_yj_bm_3);
                                    iv_beimian_yj_3.setVisibility(View.VISIBLE);
                                    btn_close_iv_beimian_yj_3.setVisibility(View.VISIBLE);
                                    UpLoadType = "yj_bm_3";
                                    UpImg(mTempPhotoPath_yj_bm_3);
                                }
                            }
                            if(!"".equals(mTempPhotoPath_yj_bm_4) && iv_beimian_yj_4.getVisibility()!=View.VISIBLE){
                                if(UpImgVer(mTempPhotoPath_yj_bm_4)) {
                                    ImageUtil.displayWithGlide(getActivity(), iv_beimian_yj_4, mTempPhotoPath_yj_bm_4);
                                    iv_beimian_yj_4.setVisibility(View.VISIBLE);
                                    btn_close_iv_beimian_yj_4.setVisibility(View.VISIBLE);
                                    UpLoadType = "yj_bm_4";
                                    UpImg(mTempPhotoPath_yj_bm_4);
                                }
                            }
                        }else if ("yj_right".equals(mType)) {
                            if(!"".equals(mTempPhotoPath_yj_right_1) && iv_right_yj_1.getVisibility()!=View.VISIBLE){
                                if(UpImgVer(mTempPhotoPath_yj_right_1)) {
                                    ImageUtil.displayWithGlide(getActivity(), iv_right_yj_1, mTempPhotoPath_yj_right_1);
                                    iv_right_yj_1.setVisibility(View.VISIBLE);
                                    btn_close_iv_right_yj_1.setVisibility(View.VISIBLE);
                                    UpLoadType = "yj_right_1";
                                    UpImg(mTempPhotoPath_yj_right_1);
                                }
                            }
                            if(!"".equals(mTempPhotoPath_yj_right_2) && iv_right_yj_2.getVisibility()!=View.VISIBLE){
                                if(UpImgVer(mTempPhotoPath_yj_right_2)) {
                                    ImageUtil.displayWithGlide(getActivity(), iv_right_yj_2, mTempPhotoPath_yj_right_2);
                                    iv_right_yj_2.setVisibility(View.VISIBLE);
                                    btn_close_iv_right_yj_2.setVisibility(View.VISIBLE);
                                    UpLoadType = "yj_right_2";
                                    UpImg(mTempPhotoPath_yj_right_2);
                                }
                            }
                            if(!"".equals(mTempPhotoPath_yj_right_3) && iv_right_yj_3.getVisibility()!=View.VISIBLE){
                                if(UpImgVer(mTempPhotoPath_yj_right_3)) {
                                    ImageUtil.displayWithGlide(getActivity(), iv_right_yj_3, mTempPhotoPath_yj_right_3);
                                    iv_right_yj_3.setVisibility(View.VISIBLE);
                                    btn_close_iv_right_yj_3.setVisibility(View.VISIBLE);
                                    UpLoadType = "yj_right_3";
                                    UpImg(mTempPhotoPath_yj_right_3);
                                }
                            }
                            if(!"".equals(mTempPhotoPath_yj_right_4) && iv_right_yj_4.getVisibility()!=View.VISIBLE){
                                if(UpImgVer(mTempPhotoPath_yj_right_4)) {
                                    ImageUtil.displayWithGlide(getActivity(), iv_right_yj_4, mTempPhotoPath_yj_right_4);
                                    iv_right_yj_4.setVisibility(View.VISIBLE);
                                    btn_close_iv_right_yj_4.setVisibility(View.VISIBLE);
                                    UpLoadType = "yj_right_4";
                                    UpImg(mTempPhotoPath_yj_right_4);
                                }
                            }
                        }else if ("yj_left".equals(mType)) {
                            if(!"".equals(mTempPhotoPath_yj_left_1) && iv_left_yj_1.getVisibility()!=View.VISIBLE){
                                if(UpImgVer(mTempPhotoPath_yj_left_1)) {
                                    ImageUtil.displayWithGlide(getActivity(), iv_left_yj_1, mTempPhotoPath_yj_left_1);
                                    iv_left_yj_1.setVisibility(View.VISIBLE);
                                    btn_close_iv_left_yj_1.setVisibility(View.VISIBLE);
                                    UpLoadType = "yj_left_1";
                                    UpImg(mTempPhotoPath_yj_left_1);
                                }
                            }
                            if(!"".equals(mTempPhotoPath_yj_left_2) && iv_left_yj_2.getVisibility()!=View.VISIBLE){
                                if(UpImgVer(mTempPhotoPath_yj_left_2)) {
                                    ImageUtil.displayWithGlide(getActivity(), iv_left_yj_2, mTempPhotoPath_yj_left_2);
                                    iv_left_yj_2.setVisibility(View.VISIBLE);
                                    btn_close_iv_left_yj_2.setVisibility(View.VISIBLE);
                                    UpLoadType = "yj_left_2";
                                    UpImg(mTempPhotoPath_yj_left_2);
                                }
                            }
                            if(!"".equals(mTempPhotoPath_yj_left_3) && iv_left_yj_3.getVisibility()!=View.VISIBLE){
                                if(UpImgVer(mTempPhotoPath_yj_left_3)) {
                                    ImageUtil.displayWithGlide(getActivity(), iv_left_yj_3, mTempPhotoPath_yj_left_3);
                                    iv_left_yj_3.setVisibility(View.VISIBLE);
                                    btn_close_iv_left_yj_3.setVisibility(View.VISIBLE);
                                    UpLoadType = "yj_left_3";
                                    UpImg(mTempPhotoPath_yj_left_3);
                                }
                            }
                            if(!"".equals(mTempPhotoPath_yj_left_4) && iv_left_yj_4.getVisibility()!=View.VISIBLE){
                                if(UpImgVer(mTempPhotoPath_yj_left_4)) {
                                    ImageUtil.displayWithGlide(getActivity(), iv_left_yj_4, mTempPhotoPath_yj_left_4);
                                    iv_left_yj_4.setVisibility(View.VISIBLE);
                                    btn_close_iv_left_yj_4.setVisibility(View.VISIBLE);
                                    UpLoadType = "yj_left_4";
                                    UpImg(mTempPhotoPath_yj_left_4);
                                }
                            }
                        }else if ("yj_top".equals(mType)) {
                            if(!"".equals(mTempPhotoPath_yj_top_1) && iv_top_yj_1.getVisibility()!=View.VISIBLE){
                                if(UpImgVer(mTempPhotoPath_yj_top_1)) {
                                    ImageUtil.displayWithGlide(getActivity(), iv_top_yj_1, mTempPhotoPath_yj_top_1);
                                    iv_top_yj_1.setVisibility(View.VISIBLE);
                                    btn_close_iv_top_yj_1.setVisibility(View.VISIBLE);
                                    UpLoadType = "yj_top_1";
                                    UpImg(mTempPhotoPath_yj_top_1);
                                }
                            }
                            if(!"".equals(mTempPhotoPath_yj_top_2) && iv_top_yj_2.getVisibility()!=View.VISIBLE){
                                if(UpImgVer(mTempPhotoPath_yj_top_2)) {
                                    ImageUtil.displayWithGlide(getActivity(), iv_top_yj_2, mTempPhotoPath_yj_top_2);
                                    iv_top_yj_2.setVisibility(View.VISIBLE);
                                    btn_close_iv_top_yj_2.setVisibility(View.VISIBLE);
                                    UpLoadType = "yj_top_2";
                                    UpImg(mTempPhotoPath_yj_top_2);
                                }
                            }
                            if(!"".equals(mTempPhotoPath_yj_top_3) && iv_top_yj_3.getVisibility()!=View.VISIBLE){
                                if(UpImgVer(mTempPhotoPath_yj_top_3)) {
                                    ImageUtil.displayWithGlide(getActivity(), iv_top_yj_3, mTempPhotoPath_yj_top_3);
                                    iv_top_yj_3.setVisibility(View.VISIBLE);
                                    btn_close_iv_top_yj_3.setVisibility(View.VISIBLE);
                                    UpLoadType = "yj_top_3";
                                    UpImg(mTempPhotoPath_yj_top_3);
                                }
                            }
                            if(!"".equals(mTempPhotoPath_yj_top_4) && iv_top_yj_4.getVisibility()!=View.VISIBLE){
                                if(UpImgVer(mTempPhotoPath_yj_top_4)) {
                                    ImageUtil.displayWithGlide(getActivity(), iv_top_yj_4, mTempPhotoPath_yj_top_4);
                                    iv_top_yj_4.setVisibility(View.VISIBLE);
                                    btn_close_iv_top_yj_4.setVisibility(View.VISIBLE);
                                    UpLoadType = "yj_top_4";
                                    UpImg(mTempPhotoPath_yj_top_4);
                                }
                            }
                        }
                    break;
            }
        } else if (requestCode == CAMERA_REQUEST_CODE) {
            // A cancelled capture wrote no photo, so the group's path reserved for it in
            // takePhoto, which holds a path but is not shown, is freed again.
            if ("yj_zm".equals(mType)) {
                // Example: slot 1 is shown and slot 2 was reserved for the cancelled shot. Slot 1
                // keeps its path, slot 2 is emptied, and slots 3 and 4 stay empty. A slot that
                // holds a path but stays hidden because its file failed the size check is emptied
                // here as well.
                if(iv_zhengmian_yj_1.getVisibility()!=View.VISIBLE) mTempPhotoPath_yj_zm_1 ="";
                if(iv_zhengmian_yj_2.getVisibility()!=View.VISIBLE) mTempPhotoPath_yj_zm_2 ="";
                if(iv_zhengmian_yj_3.getVisibility()!=View.VISIBLE) mTempPhotoPath_yj_zm_3 ="";
                if(iv_zhengmian_yj_4.getVisibility()!=View.VISIBLE) mTempPhotoPath_yj_zm_4 ="";
            }else if ("yj_bm".equals(mType)) {
                if(iv_beimian_yj_1.getVisibility()!=View.VISIBLE) mTempPhotoPath_yj_bm_1 ="";
                if(iv_beimian_yj_2.getVisibility()!=View.VISIBLE) mTempPhotoPath_yj_bm_2 ="";
                if(iv_beimian_yj_3.getVisibility()!=View.VISIBLE) mTempPhotoPath_yj_bm_3 ="";
                if(iv_beimian_yj_4.getVisibility()!=View.VISIBLE) mTempPhotoPath_yj_bm_4 ="";
            }else if ("yj_right".equals(mType)) {
                if(iv_right_yj_1.getVisibility()!=View.VISIBLE) mTempPhotoPath_yj_right_1 ="";
                if(iv_right_yj_2.getVisibility()!=View.VISIBLE) mTempPhotoPath_yj_right_2 ="";
                if(iv_right_yj_3.getVisibility()!=View.VISIBLE) mTempPhotoPath_yj_right_3 ="";
                if(iv_right_yj_4.getVisibility()!=View.VISIBLE) mTempPhotoPath_yj_right_4 ="";
            }else if ("yj_left".equals(mType)) {
                if(iv_left_yj_1.getVisibility()!=View.VISIBLE) mTempPhotoPath_yj_left_1 ="";
                if(iv_left_yj_2.getVisibility()!=View.VISIBLE) mTempPhotoPath_yj_left_2 ="";
                if(iv_left_yj_3.getVisibility()!=View.VISIBLE) mTempPhotoPath_yj_left_3 ="";
                if(iv_left_yj_4.getVisibility()!=View.VISIBLE) mTempPhotoPath_yj_left_4 ="";
            }else if ("yj_top".equals(mType)) {
                if(iv_top_yj_1.getVisibility()!=View.VISIBLE) mTempPhotoPath_yj_top_1 ="";
                if(iv_top_yj_2.getVisibility()!=View.VISIBLE) mTempPhotoPath_yj_top_2 ="";
                if(iv_top_yj_3.getVisibility()!=View.VISIBLE) mTempPhotoPath_yj_top_3 ="";
                if(iv_top_yj_4.getVisibility()!=View.VISIBLE) mTempPhotoPath_yj_top_4 ="";
            }
        }
    }

    /**
     * Returns the picked URI, rewritten as a media-store content URI when the picker returned a
     * file URI with an image type; any other URI comes back unchanged. data and its data URI are
     * dereferenced directly, so they must be present.
     */
    public Uri getPictureUri(Intent data) {
        Uri uri = data.getData();

        // The type must contain "image/", as "image/jpeg" does. Content URIs skip the lookup
        // entirely.
        if ((uri.getScheme().equals("file")) && data.getType() != null && (data.getType().contains("image/"))) {
            String path = uri.getEncodedPath();
            if (path != null) {
                // The encoded path is decoded so that it matches the stored DATA value; for
                // example, "%20" becomes a space.
                path = Uri.decode(path);
                ContentResolver cr = getActivity().getContentResolver();
                StringBuffer buff = new StringBuffer();
                // Builds the selection "(DATA column = ?)" and binds the path as an argument, so
                // characters in the path need no quoting.
                buff.append("(").append(MediaStore.Images.ImageColumns.DATA).append("=?").append(")");
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[] { MediaStore.Images.ImageColumns._ID },
                        buff.toString(), new String[] { path }, null);
                int index = 0;
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getInt(cur.getColumnIndex(MediaStore.Images.ImageColumns._ID));

                }
                cur.close();
                if (index != 0) {
                    Uri uri_temp = Uri.parse("content://media/external/images/media/"+index);
                    if (uri_temp != null) {
                        uri = uri_temp;

                    }
                }
            }
        }



        return uri;
    }

    /**
     * 验证上传图片大小
     * @param path
     * @return
     */
    public static boolean UpImgVer(String path){
        // File.length gives the size in bytes and returns 0 for a path that does not exist, so a
        // missing file passes. The limit is 10*1024*1024 = 10,485,760 bytes: a file of exactly
        // that size passes, while one byte more shows a toast and returns false.
        File file = new File(path);
        long filesize = file.length();
        if(filesize>10*1024*1024){
            ToastUtil.showToast("请上传10MB以下的图片");
            return false;
        }
        return true;
    }

    /**
     * 图片上传
     * @param path
     */
    private void UpImg(String path){
        // Sends the file as a multipart part named "file", together with the application's
        // TENANID. prepareFilePart returns null for an empty path, so callers pass only a slot
        // path that has been set.
        presenter.UpLoadImg(prepareFilePart("file", path), AiwaysApplication.getInstance().TENANID);
    }
    /**
     * Files the returned id under the slot named by UpLoadType when this runs. A value matching
     * none of the twenty names stores nothing, and the un-numbered per-group ids are never written
     * here.
     */
    @Override
    public void showUpLoadImg(UploadImgBean uploadImgBean) {

        if("yj_zm_1".equals(UpLoadType)){
            yjZmUpImgId_1=uploadImgBean.getId();
        }else if("yj_zm_2".equals(UpLoadType)){
            yjZmUpImgId_2=uploadImgBean.getId();
        }else if("yj_zm_3".equals(UpLoadType)){
            yjZmUpImgId_3=uploadImgBean.getId();
        }else if("yj_zm_4".equals(UpLoadType)){
            yjZmUpImgId_4=uploadImgBean.getId();
        }else if("yj_bm_1".equals(UpLoadType)){
            yjBmUpImgId_1=uploadImgBean.getId();
        }else if("yj_bm_2".equals(UpLoadType)){
            yjBmUpImgId_2=uploadImgBean.getId();
        }else if("yj_bm_3".equals(UpLoadType)){
            yjBmUpImgId_3=uploadImgBean.getId();
        }else if("yj_bm_4".equals(UpLoadType)){
            yjBmUpImgId_4=uploadImgBean.getId();
        }else if("yj_right_1".equals(UpLoadType)){
            yjRightUpImgId_1=uploadImgBean.getId();
        }else if("yj_right_2".equals(UpLoadType)){
            yjRightUpImgId_2=uploadImgBean.getId();
        }else if("yj_right_3".equals(UpLoadType)){
            yjRightUpImgId_3=uploadImgBean.getId();
        }else if("yj_right_4".equals(UpLoadType)){
            yjRightUpImgId_4=uploadImgBean.getId();
        }else if("yj_left_1".equals(UpLoadType)){
            yjLeftUpImgId_1=uploadImgBean.getId();
        }else if("yj_left_2".equals(UpLoadType)){
            yjLeftUpImgId_2=uploadImgBean.getId();
        }else if("yj_left_3".equals(UpLoadType)){
            yjLeftUpImgId_3=uploadImgBean.getId();
        }else if("yj_left_4".equals(UpLoadType)){
            yjLeftUpImgId_4=uploadImgBean.getId();
        }else if("yj_top_1".equals(UpLoadType)){
            yjTopUpImgId_1=uploadImgBean.getId();
        }else if("yj_top_2".equals(UpLoadType)){
            yjTopUpImgId_2=uploadImgBean.getId();
        }else if("yj_top_3".equals(UpLoadType)){
            yjTopUpImgId_3=uploadImgBean.getId();
        }else if("yj_top_4".equals(UpLoadType)){
            yjTopUpImgId_4=uploadImgBean.getId();
        }
    }

    /**
     * Part of the view interface; this fragment does nothing on this callback.
     */
    @Override
    public void showFileInfo() {

    }

    /**
     * Part of the view interface; this fragment does nothing on this callback.
     */
    @Override
    public void showDownload() {

    }

    /**
     * TextUtils.isEmpty covers both null and "", so either gives null. Otherwise the body has
     * media type image/jpg, okhttp reads its content from the file when the request is written,
     * and the file's own name is used as the filename. Example: ".../123.jpeg" with partName
     * "file" gives a form field named file with filename 123.jpeg.
     */
    public static MultipartBody.Part prepareFilePart(String partName, String picturePath) {
        if (TextUtils.isEmpty(picturePath)) {
            return null;
        }
        File file = new File(picturePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"),
                file);
        MultipartBody.Part photoFile = MultipartBody.Part.createFormData(partName,
                file.getName(), requestFile);
        return photoFile;
    }
}
