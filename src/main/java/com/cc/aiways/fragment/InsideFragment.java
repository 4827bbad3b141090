/*
 * Lets the user attach up to four photos, each taken with the camera or picked from the gallery,
 * into numbered slots 1 to 4, show each with a close button, and upload it through the presenter.
 * A tap on nb_camara_click opens SelectPicturePopupWindow, and OnSelected routes to takePhoto or
 * pickFromGallery, which check permissions and start an activity for result. onActivityResult puts
 * the picture in a slot, rejects files over 10 MB, displays it and calls UpImg. showUpLoadImg then
 * stores the returned ID in the slot named by UpLoadType. Slot paths and IDs are public static and
 * are reset only in onDestroy or by a slot's close button.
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
import java.io.FileInputStream;
import java.text.DecimalFormat;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as the upload view for its presenter, the popup's selection listener and the click handler
 * for the camera area and close buttons; the presenter comes from createPresenter.
 */
public class InsideFragment extends MVPFragment<IInsideFragmentPresenter> implements IInsideFragmentView, SelectPicturePopupWindow.OnSelectedListener, View.OnClickListener {

    public static final int LOADIV_OK = 0x1011;

    /**
     * Image view for slots 1 to 4; index N pairs with btn_close_iv_nb_yj_N, mTempPhotoPath_qc_nb_N
     * and qcUpImgNbId_N.
     */
    private ImageView iv_nb_yj_1,iv_nb_yj_2,iv_nb_yj_3,iv_nb_yj_4;
    /**
     * Each close button is made visible together with its image, and a tap hides both and empties
     * that slot's path and ID.
     */
    private ImageView btn_close_iv_nb_yj_1,btn_close_iv_nb_yj_2,btn_close_iv_nb_yj_3,btn_close_iv_nb_yj_4;

    public static EditText qc_beizhu;

    private RelativeLayout yj_layout,nb_camara_click;
    private ImageView yj_jiantou;
    private SelectPicturePopupWindow mSelectPicturePopupWindow;
    /**
     * 相册以及照相界面启动
     */
    private static final int GALLERY_REQUEST_CODE = 0;
    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult to tell
     * gallery results from camera results.
     */
    private static final int CAMERA_REQUEST_CODE = 1;
    /**标记唯一是哪个相机*/
    private String mType = "";
    /**本次拍照写入的槽位, 0 表示没有*/
    private int mCameraSlot = 0;
    /**
     * Inflated root, kept so that onCreateView inflates and binds only once per instance.
     */
    private View view;

    /**
     * Local file path per slot; an empty string marks the slot free. Because these are static they
     * persist across instances of the fragment until onDestroy resets them.
     */
    public static String mTempPhotoPath_qc_nb_1 = "",mTempPhotoPath_qc_nb_2 = "",mTempPhotoPath_qc_nb_3 = "",mTempPhotoPath_qc_nb_4 = "";
    /**
     * IDs returned by the upload for each slot, written in showUpLoadImg and emptied when the
     * slot's close button is tapped or in onDestroy.
     */
    public static String qcUpImgNbId_1 = "",qcUpImgNbId_2 = "",qcUpImgNbId_3 = "",qcUpImgNbId_4 = "";

    /**图片上传返回后的ID放在这个类型里*/
    private String UpLoadType = "";

    /**
     * Remark field exposed statically; onDestroy sets it to null, so code reading it after that
     * sees null.
     */
    public static EditText yj_beizhu;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and runs initViews; later calls return the same view object
        // with its listeners already set.
        if (view == null) {
            view = inflater.inflate(R.layout.inside_fragment, container, false);
            initViews(view);
        }
        return view;
    }


    @Override
    public void onDestroy() {
        // Resets all four static paths and IDs so the next instance starts with every slot free;
        // without it, a new instance would skip slots still marked as filled and could report old
        // IDs.
        super.onDestroy();
        Log.i("AiwaysLogInfo === > ", "onDestroy ==== > ");
        mTempPhotoPath_qc_nb_1 = "";
        mTempPhotoPath_qc_nb_2 = "";
        mTempPhotoPath_qc_nb_3 = "";
        mTempPhotoPath_qc_nb_4 = "";
        /**图片返回后接口的返回ID*/
        qcUpImgNbId_1 = "";
        qcUpImgNbId_2 = "";
        qcUpImgNbId_3 = "";
        qcUpImgNbId_4 = "";
        yj_beizhu = null;
    }

    @Override
    public void initViews(View view) {

        // The popup reports the row the user picked through OnSelected.
        mSelectPicturePopupWindow = new SelectPicturePopupWindow(getContext());
        mSelectPicturePopupWindow.setOnSelectedListener(this);

        yj_layout = (RelativeLayout)view.findViewById(R.id.yj_layout);
        yj_layout.setOnClickListener(this);
        yj_jiantou = (ImageView)view.findViewById(R.id.yj_jiantou);
        nb_camara_click = (RelativeLayout) view.findViewById(R.id.nb_camara_click);
        nb_camara_click.setOnClickListener(this);
        iv_nb_yj_1 = (ImageView)view.findViewById(R.id.iv_nb_yj_1);
        iv_nb_yj_2 = (ImageView)view.findViewById(R.id.iv_nb_yj_2);
        iv_nb_yj_3 = (ImageView)view.findViewById(R.id.iv_nb_yj_3);
        iv_nb_yj_4 = (ImageView)view.findViewById(R.id.iv_nb_yj_4);

        btn_close_iv_nb_yj_1 = (ImageView) view.findViewById(R.id.btn_close_iv_nb_yj_1);
        btn_close_iv_nb_yj_2 = (ImageView) view.findViewById(R.id.btn_close_iv_nb_yj_2);
        btn_close_iv_nb_yj_3 = (ImageView) view.findViewById(R.id.btn_close_iv_nb_yj_3);
        btn_close_iv_nb_yj_4 = (ImageView) view.findViewById(R.id.btn_close_iv_nb_yj_4);
        btn_close_iv_nb_yj_1.setOnClickListener(this);
        btn_close_iv_nb_yj_2.setOnClickListener(this);
        btn_close_iv_nb_yj_3.setOnClickListener(this);
        btn_close_iv_nb_yj_4.setOnClickListener(this);
        yj_beizhu = (EditText) view.findViewById(R.id.yj_beizhu);


    }


    @Override
    public void onClick(View v) {
        // Only nb_camara_click sets mType to "yj_nb", and every slot-filling branch in takePhoto
        // and onActivityResult requires that value.
        switch (v.getId()) {
            case R.id.nb_camara_click:
                mType = "yj_nb";
                mSelectPicturePopupWindow.showPopupWindow(getActivity());
                break;

            // Emptying the path frees slot 1 so the next photo or gallery pick can land here;
            // emptying the ID drops the earlier upload result for it.
            case R.id.btn_close_iv_nb_yj_1:
                iv_nb_yj_1.setVisibility(View.GONE);
                btn_close_iv_nb_yj_1.setVisibility(View.GONE);
                mTempPhotoPath_qc_nb_1 = "";
                qcUpImgNbId_1 = "";
                break;
            case R.id.btn_close_iv_nb_yj_2:
                iv_nb_yj_2.setVisibility(View.GONE);
                btn_close_iv_nb_yj_2.setVisibility(View.GONE);
                mTempPhotoPath_qc_nb_2 = "";
                qcUpImgNbId_2 = "";
                break;
            case R.id.btn_close_iv_nb_yj_3:
                iv_nb_yj_3.setVisibility(View.GONE);
                btn_close_iv_nb_yj_3.setVisibility(View.GONE);
                mTempPhotoPath_qc_nb_3 = "";
                qcUpImgNbId_3 = "";
                break;
            case R.id.btn_close_iv_nb_yj_4:
                iv_nb_yj_4.setVisibility(View.GONE);
                btn_close_iv_nb_yj_4.setVisibility(View.GONE);
                mTempPhotoPath_qc_nb_4 = "";
                qcUpImgNbId_4 = "";
                break;
            default:
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void OnSelected(View view, int position) {
        switch (position) {
            case 0:
                takePhoto();
                break;
            case 1:
                pickFromGallery();
                break;
            case 2:
                mSelectPicturePopupWindow.dismissPopupWindow();
                break;
            default:
                break;
        }
    }

    /**
     * 拍照获取图片
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void takePhoto() {
        // Camera permission is checked first, then storage write permission; whichever is missing
        // is requested with code 102 and the camera is not launched on this tap.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
            requestPermission(Manifest.permission.CAMERA,
                    getString(R.string.permission_camera_rationale),
                    102);
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    getString(R.string.permission_write_storage_rationale),
                    102);
        }else{
            mSelectPicturePopupWindow.dismissPopupWindow();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Reset before choosing, so a launch with no free slot or without mType "yj_nb"
            // carries slot 0 and its result fills nothing.
            mCameraSlot = 0;
            if("yj_nb".equals(mType)){
                Log.i("AiwaysLogInfo === > ", "takePhoto 1 === > " + mTempPhotoPath_qc_nb_1);
                Log.i("AiwaysLogInfo === > ", "takePhoto 2 === > " + mTempPhotoPath_qc_nb_2);
                Log.i("AiwaysLogInfo === > ", "takePhoto 3 === > " + mTempPhotoPath_qc_nb_3);
                Log.i("AiwaysLogInfo === > ", "takePhoto 4 === > " + mTempPhotoPath_qc_nb_4);
                // The first empty slot is reserved before launch: with slots 1 and 2 filled, the
                // path goes to slot 3 and mCameraSlot becomes 3. If the result is not OK,
                // onActivityResult empties the reserved path again.
                if("".equals(mTempPhotoPath_qc_nb_1)){
                    // The file name is the current time in milliseconds under the external storage
                    // root; EXTRA_OUTPUT tells the camera app to write the full image to that
                    // file.
                    mTempPhotoPath_qc_nb_1 = Environment.getExternalStorageDirectory() + File.separator + System.currentTimeMillis() + ".jpeg";
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mTempPhotoPath_qc_nb_1)));
                    mCameraSlot = 1;
                }else if("".equals(mTempPhotoPath_qc_nb_2)){
                    mTempPhotoPath_qc_nb_2 = Environment.getExternalStorageDirectory() + File.separator + System.currentTimeMillis() + ".jpeg";
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mTempPhotoPath_qc_nb_2)));
                    mCameraSlot = 2;
                }else if("".equals(mTempPhotoPath_qc_nb_3)){
                    mTempPhotoPath_qc_nb_3 = Environment.getExternalStorageDirectory() + File.separator + System.currentTimeMillis() + ".jpeg";
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mTempPhotoPath_qc_nb_3)));
                    mCameraSlot = 3;
                }else if("".equals(mTempPhotoPath_qc_nb_4)){
                    mTempPhotoPath_qc_nb_4 = Environment.getExternalStorageDirectory() + File.separator + System.currentTimeMillis() + ".jpeg";
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(mTempPhotoPath_qc_nb_4)));
                    mCameraSlot = 4;
                }
            }
            // When no slot was reserved, the intent goes out without EXTRA_OUTPUT and mCameraSlot
            // stays 0.
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        }
    }

    /**
     * 从相册获取图片
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void pickFromGallery() {
        // Only read permission is checked here; if it is missing it is requested with code 101 and
        // the picker is not opened on this tap.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
            requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                    getString(R.string.permission_read_storage_rationale),
                    101);

        }else {
            mSelectPicturePopupWindow.dismissPopupWindow();
            // ACTION_PICK over the external image store; the returned URI is resolved to a file
            // path in onActivityResult.
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, GALLERY_REQUEST_CODE);
        }
        Log.i("AiwaysLogInfo === > ", "pickFromGallery 1 === > " + mTempPhotoPath_qc_nb_1);
        Log.i("AiwaysLogInfo === > ", "pickFromGallery 2 === > " + mTempPhotoPath_qc_nb_2);
        Log.i("AiwaysLogInfo === > ", "pickFromGallery 3 === > " + mTempPhotoPath_qc_nb_3);
        Log.i("AiwaysLogInfo === > ", "pickFromGallery 4 === > " + mTempPhotoPath_qc_nb_4);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other cancelled or failed results are ignored. A cancelled or failed camera result frees
        // the slot whose path was set in takePhoto before launch.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case GALLERY_REQUEST_CODE:
                    // getPictureUri first turns a file URI into a media store content URI where it
                    // can, and then the DATA column gives the file path.
                    Uri uri = getPictureUri(data);
                    String[] filePathColumn = { MediaStore.Images.Media.DATA };
                    Cursor cursor = getActivity().getContentResolver().query(uri, filePathColumn, null, null, null);
                    String picturePath = null;
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            picturePath = cursor.getString(columnIndex);
                        }
                        cursor.close();
                    } else if ("file".equals(uri.getScheme())) {
                        picturePath = uri.getPath();
                    }
                    if (picturePath == null) {
                        break;
                    }
                    // Unlike the camera, the slot is chosen only now: the first empty path takes
                    // the picture, but only if it passes the 10 MB check, so a rejected file
                    // leaves that slot free. When all four slots are filled the picture is
                    // ignored.
                    if("yj_nb".equals(mType)){
                        if ("".equals(mTempPhotoPath_qc_nb_1)) {
                            if (UpImgVer(picturePath)){
                                mTempPhotoPath_qc_nb_1 = picturePath;
                                Log.i("AiwaysLogInfo === > ", " 相册获取 1 === > " + mTempPhotoPath_qc_nb_1);
                                ImageUtil.displayWithGlide(getActivity(),iv_nb_yj_1,mTempPhotoPath_qc_nb_1);
                                iv_nb_yj_1.setVisibility(View.VISIBLE);
                                btn_close_iv_nb_yj_1.setVisibility(View.VISIBLE);
                                // Set before UpImg so that showUpLoadImg routes the returned ID to
                                // slot 1; any later upload overwrites it.
                                UpLoadType = "nb_1";
                                UpImg(mTempPhotoPath_qc_nb_1);
                            }

                        }
                        else if ("".equals(mTempPhotoPath_qc_nb_2)) {
                            if (UpImgVer(picturePath)){
                                mTempPhotoPath_qc_nb_2 = picturePath;
                                Log.i("AiwaysLogInfo === > ", " 相册获取 2 === > " + mTempPhotoPath_qc_nb_2);
                                ImageUtil.displayWithGlide(getActivity(),iv_nb_yj_2,mTempPhotoPath_qc_nb_2);
                                iv_nb_yj_2.setVisibility(View.VISIBLE);
                                btn_close_iv_nb_yj_2.setVisibility(View.VISIBLE);
                                UpLoadType = "nb_2";
                                UpImg(mTempPhotoPath_qc_nb_2);

                            }

                        }else if ("".equals(mTempPhotoPath_qc_nb_3)) {
                            if (UpImgVer(picturePath)){
                                mTempPhotoPath_qc_nb_3 = picturePath;
                                Log.i("AiwaysLogInfo === > ", " 相册获取 3 === > " + mTempPhotoPath_qc_nb_3);
                                ImageUtil.displayWithGlide(getActivity(),iv_nb_yj_3,mTempPhotoPath_qc_nb_3);
                                iv_nb_yj_3.setVisibility(View.VISIBLE);
                                btn_close_iv_nb_yj_3.setVisibility(View.VISIBLE);
                                UpLoadType = "nb_3";
                                UpImg(mTempPhotoPath_qc_nb_3);

                            }

                        }else if ("".equals(mTempPhotoPath_qc_nb_4)) {
                            if (UpImgVer(picturePath)){
                                mTempPhotoPath_qc_nb_4 = picturePath;
                                Log.i("AiwaysLogInfo === > ", " 相册获取 4 === > " + mTempPhotoPath_qc_nb_4);
                                ImageUtil.displayWithGlide(getActivity(),iv_nb_yj_4,mTempPhotoPath_qc_nb_4);
                                iv_nb_yj_4.setVisibility(View.VISIBLE);
                                btn_close_iv_nb_yj_4.setVisibility(View.VISIBLE);
                                UpLoadType = "nb_4";
                                UpImg(mTempPhotoPath_qc_nb_4);
                            }
                        }
                    }

                    break;
                // On a camera result only the slot named for this shot in takePhoto is checked,
                // shown and uploaded, and UpLoadType names that slot.
                case CAMERA_REQUEST_CODE:
                    if ("yj_nb".equals(mType)) {
                        // The slot path was set in takePhoto, so here it is only size-checked. A
                        // photo over 10 MB shows a toast and is neither displayed nor uploaded,
                        // but its path stays set, so later photos and picks skip this slot until
                        // onDestroy clears it.
                        if (mCameraSlot == 1 && !"".equals(mTempPhotoPath_qc_nb_1)) {
                            if (UpImgVer(mTempPhotoPath_qc_nb_1)){
                                ImageUtil.displayWithGlide(getActivity(),iv_nb_yj_1,mTempPhotoPath_qc_nb_1);
                                iv_nb_yj_1.setVisibility(View.VISIBLE);
                                btn_close_iv_nb_yj_1.setVisibility(View.VISIBLE);
                                UpLoadType = "nb_1";
                                UpImg(mTempPhotoPath_qc_nb_1);
                                Log.i("AiwaysLogInfo === > ", " 拍照获取 1 === > " + mTempPhotoPath_qc_nb_1);
                            }

                        }
                        if (mCameraSlot == 2 && !"".equals(mTempPhotoPath_qc_nb_2)) {
                            if (UpImgVer(mTempPhotoPath_qc_nb_2)) {
                                ImageUtil.displayWithGlide(getActivity(), iv_nb_yj_2, mTempPhotoPath_qc_nb_2);
                                iv_nb_yj_2.setVisibility(View.VISIBLE);
                                btn_close_iv_nb_yj_2.setVisibility(View.VISIBLE);
                                UpLoadType = "nb_2";
                                UpImg(mTempPhotoPath_qc_nb_2);
                                Log.i("AiwaysLogInfo === > ", " 拍照获取 2 === > " + mTempPhotoPath_qc_nb_2);
                            }

                        }

                        if (mCameraSlot == 3 && !"".equals(mTempPhotoPath_qc_nb_3)) {
                            if (UpImgVer(mTempPhotoPath_qc_nb_3)){
                                ImageUtil.displayWithGlide(getActivity(),iv_nb_yj_3,mTempPhotoPath_qc_nb_3);
                                iv_nb_yj_3.setVisibility(View.VISIBLE);
                                btn_close_iv_nb_yj_3.setVisibility(View.VISIBLE);
                                UpLoadType = "nb_3";
                                UpImg(mTempPhotoPath_qc_nb_3);
                                Log.i("AiwaysLogInfo === > ", " 拍照获取 3 === > " + mTempPhotoPath_qc_nb_3);
                            }
                        }

                        if (mCameraSlot == 4 && !"".equals(mTempPhotoPath_qc_nb_4)) {
                            if (UpImgVer(mTempPhotoPath_qc_nb_4)){
                                ImageUtil.displayWithGlide(getActivity(),iv_nb_yj_4,mTempPhotoPath_qc_nb_4);
                                iv_nb_yj_4.setVisibility(View.VISIBLE);
                                btn_close_iv_nb_yj_4.setVisibility(View.VISIBLE);
                                UpLoadType = "nb_4";
                                UpImg(mTempPhotoPath_qc_nb_4);
                                Log.i("AiwaysLogInfo === > ", " 拍照获取 4 === > " + mTempPhotoPath_qc_nb_4);
                            }

                        }

                    }

                    break;
                default:
                    break;
            }
        } else if (requestCode == CAMERA_REQUEST_CODE) {
            if (mCameraSlot == 1) {
                mTempPhotoPath_qc_nb_1 = "";
            } else if (mCameraSlot == 2) {
                mTempPhotoPath_qc_nb_2 = "";
            } else if (mCameraSlot == 3) {
                mTempPhotoPath_qc_nb_3 = "";
            } else if (mCameraSlot == 4) {
                mTempPhotoPath_qc_nb_4 = "";
            }
            // Cleared so that an old slot number cannot match a later camera result.
            mCameraSlot = 0;
        }
    }

    /**
     * Expects non-null data with a URI that has a scheme. For a file URI typed as an image or with
     * no type, it looks up the decoded path in the media store and, when a row matches, returns
     * the content URI for that row; otherwise the input URI is returned unchanged.
     */
    public Uri getPictureUri(Intent data){
        Uri uri = data.getData();
        String type = data.getType();
        if (uri.getScheme().equals("file") && (type == null || type.contains("image/"))) {
            String path = uri.getEncodedPath();
            if (path != null) {
                path = Uri.decode(path);
                ContentResolver cr = getActivity().getContentResolver();
                StringBuffer buff = new StringBuffer();
                // Builds the selection "(_data=?)", with the path passed as a bound argument
                // rather than written into the string.
                buff.append("(")
                        .append(MediaStore.Images.ImageColumns.DATA)
                        .append("=")
                        .append("?")
                        .append(")");
                Cursor cur = cr.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[] { MediaStore.Images.ImageColumns._ID },
                        buff.toString(), new String[] { path }, null);
                int index = 0;
                int imageId=0;
                // With several matching rows the last row's _ID is kept; with none imageId stays
                // 0. For example, a path whose row has _ID 42 becomes EXTERNAL_CONTENT_URI +
                // "/42".
                for (cur.moveToFirst(); !cur.isAfterLast(); cur
                        .moveToNext()) {
                    index = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                    // set _id value
                    imageId = cur.getInt(index);
                }
                cur.close();
                // An _ID of 0 is read as not found, and the file URI is kept.
                if (imageId != 0) {
                    uri = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI+"/"+imageId);
                }
            }
        }

        return uri;
    }

    /**
     * 判断图片是否超过10MB
     */
    public static boolean UpImgVer(String filePath){

        long size = new File(filePath).length();
        if(size > 10 * 1024 * 1024){
            ToastUtil.showToast("请上传10MB以下的图片");
            return false;
        }else {
            return true;
        }
    }

    @Override
    protected IInsideFragmentPresenter createPresenter() {
        return new InsideFragmentPresenter(this);
    }

    /**
     * Sends the file as multipart part "file" along with the application's TENANID; the response
     * comes back through showUpLoadImg.
     */
    private void UpImg(String filePath){
        presenter.UpLoadImg(prepareFilePart("file", filePath), AiwaysApplication.getInstance().TENANID);
    }

    /**
     * 返回上传成功后的图片ID
     */
    @Override
    public void showUpLoadImg(UploadImgBean s) {
        // UpLoadType is read when the response arrives, so the ID goes to the slot named by the
        // most recent upload; an empty or unknown type stores nothing.
        if ("nb_1".equals(UpLoadType)){
            qcUpImgNbId_1 = s.getId();
        }else if ("nb_2".equals(UpLoadType)){
            qcUpImgNbId_2 = s.getId();
        }else if ("nb_3".equals(UpLoadType)){
            qcUpImgNbId_3 = s.getId();
        }else if ("nb_4".equals(UpLoadType)){
            qcUpImgNbId_4 = s.getId();
        }
    }

    @Override
    public void showDownload() {

    }

    @Override
    public void showFileInfo() {

    }

    public MultipartBody.Part prepareFilePart(String partName, String url) {
        // A null or empty path yields null instead of a part.
        if (TextUtils.isEmpty(url)) return null;
        File file = new File(url);
        // The content type is image/jpg whatever the file's real format, and file.getName()
        // becomes the form-data filename.
        RequestBody requestFile = RequestBody.create(
                MediaType.parse("image/jpg"),
                file);
        try {
            // The size is only logged; if reading it fails, the exception is printed and the part
            // is still built.
            long size = getFileSize(file);
            Log.i("AiwaysLogInfo === > ", "图片大小======> "+size);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * Uses FileInputStream.available() as the byte count and closes the stream in finally even
     * when reading throws; for a missing file it logs an error and returns 0.
     */
    public static long getFileSize(File f) throws Exception {
        long size = 0;
        if (f.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(f);
                size = fis.available();
            } finally {
                if (fis != null) {
                    fis.close();
                }
            }
        } else {
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }


    /**
     * Picks the unit by thresholds of 1024, 1048576 and 1073741824 bytes and formats the value
     * with two decimals. For example, 1536 gives 1536 / 1024 = 1.5, shown as "1.50KB"; 500 gives
     * "500.00B"; and 0 gives "0B".
     */
    public String toFileSize(long value) {
        DecimalFormat df = new DecimalFormat("#.00");
        String strByte = "0B";
        double size = 0.00;
        if (value == 0) {
            strByte = "0B";
        } else if (value < 1024) {
            size = value;
            strByte = df.format(size) + "B";
        } else if (value < 1048576) {
            size = (double) value / 1024;
            strByte = df.format(size) + "KB";
        } else if (value < 1073741824) {
            size = (double) value / 1048576;
            strByte = df.format(size) + "MB";
        } else {
            size = (double) value / 1073741824;
            strByte = df.format(size) + "GB";
        }
        return strByte;
    }



}
