/*
 * Camera use follows the activity lifecycle: onResume opens it once permission is held, and
 * onPause releases it. The preview needs both an open camera and a ready surface, and openCamera
 * and surfaceCreated each start it only when the other half is already present. openCamera stores
 * the real preview size in previewWidth and previewHeight, which onPreviewFrame reads to interpret
 * each frame. One reader serves every frame, and lastResult keeps the same code from being written
 * to the screen again and again.
 */
package com.cc.aiways.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.cc.aiways.R;
import com.cc.aiways.activity.BaseActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

/**
 * 扫一扫：相机预览（SurfaceView），逐帧（NV21）用 ZXing 识别二维码和条码，把读到的内容显示在下方的文字里。
 * 识别在 onPreviewFrame 里同步进行，不依赖传入的 Camera；没有打开相机时按 640x480 解读帧数据。
 */
public class BarcodeView extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final String TAG = "BarcodeView";
    /**
     * Lets onRequestPermissionsResult pick out the answer to this activity's own camera request.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 103;
    /**
     * 没有打开相机时帧数据的宽高；打开相机后换成相机实际的预览尺寸
     */
    private static final int DEFAULT_PREVIEW_WIDTH = 640;
    private static final int DEFAULT_PREVIEW_HEIGHT = 480;

    private SurfaceView surfaceView;
    private TextView resultText;
    private Camera camera;
    /**
     * Set and cleared only by the surface callbacks; openCamera checks it to decide whether it may
     * start the preview itself.
     */
    private boolean hasSurface;
    private int previewWidth = DEFAULT_PREVIEW_WIDTH;
    private int previewHeight = DEFAULT_PREVIEW_HEIGHT;
    /**
     * Configured once in onCreate and reused for every frame; each decode attempt resets it
     * afterwards.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    /**
     * The last text shown; later frames that decode to the same text leave the view untouched.
     */
    private String lastResult;
    /**
     * The permission dialog pauses and resumes the activity. Without this flag, a denial would
     * send a new request on every return to onResume.
     */
    private boolean permissionRequested;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.barcode_view);
        initView();

        // Restricting the formats to these eleven means the reader tries no other decoders on each
        // frame.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX,
                BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODABAR,
                BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.ITF));
        // Text in the codes is read as UTF-8.
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
    }

    @Override
    protected void initView() {
        setTitle("扫一扫");
        ShowBack();
        hideGPSImage();
        surfaceView = (SurfaceView) findViewById(R.id.barcode_surface);
        resultText = (TextView) findViewById(R.id.barcode_result);
        // The callback is registered before the surface exists, so surfaceCreated is called here
        // once it does.
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // openCamera returns early when a camera is already open, so repeated resumes do not open
        // it twice.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else if (!permissionRequested) {
            // Set before the request so that the resume following the dialog does not ask again.
            permissionRequested = true;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // The result arrays are empty when the request was interrupted, which is treated like
            // a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                // The camera stays closed; a later resume does not ask again because
                // permissionRequested is still set.
                resultText.setText("没有相机权限，无法扫描");
            }
        }
    }

    @Override
    protected void onPause() {
        // The camera is released whenever the screen is paused; onResume opens it again.
        closeCamera();
        super.onPause();
    }

    private void openCamera() {
        if (camera != null) {
            return;
        }
        try {
            // Camera.open() returns the first back-facing camera, or null when there is none, and
            // throws when the camera is in use or disabled; both failure cases end at the message
            // below.
            camera = Camera.open();
        } catch (RuntimeException e) {
            Log.e(TAG, "open camera", e);
            camera = null;
        }
        if (camera == null) {
            resultText.setText("无法打开相机");
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            // When no size is chosen, the camera keeps its own default preview size.
            Camera.Size size = choosePreviewSize(parameters.getSupportedPreviewSizes());
            if (size != null) {
                parameters.setPreviewSize(size.width, size.height);
            }
            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous focus is used only where the camera lists it; otherwise its default focus
            // mode stays.
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            }
            camera.setParameters(parameters);
            // The size is read back from the camera instead of using the requested one, because
            // the frames handed to onPreviewFrame have the size the camera actually applied.
            Camera.Size previewSize = camera.getParameters().getPreviewSize();
            if (previewSize != null) {
                previewWidth = previewSize.width;
                previewHeight = previewSize.height;
            }
        } catch (RuntimeException e) {
            // If setting parameters fails, the camera is still used with its defaults, and the
            // preview size stays at its previous values.
            Log.e(TAG, "camera parameters", e);
        }
        // 界面固定竖屏，后置摄像头的画面转 90 度显示
        camera.setDisplayOrientation(90);
        // The callback is registered before any preview starts, so the first frame is decoded too.
        camera.setPreviewCallback(this);
        if (hasSurface) {
            // Without a surface yet, surfaceCreated starts the preview later.
            startPreview();
        }
    }

    /**
     * 取像素数最接近 1280x720 的预览尺寸：条码要有足够分辨率，每帧识别又不能太慢
     */
    private static Camera.Size choosePreviewSize(List<Camera.Size> sizes) {
        // Trace with a target of 921600 pixels: 1280x720 differs by 0, 960x720 by 230400 and
        // 1920x1080 by 1152000. On a tie the earlier size wins because the test is strict, and an
        // empty list returns null.
        if (sizes == null) {
            return null;
        }
        Camera.Size best = null;
        long target = 1280L * 720L;
        // The long casts keep each width times height product and its difference in long
        // arithmetic.
        for (Camera.Size size : sizes) {
            if (best == null || Math.abs((long) size.width * size.height - target)
                    < Math.abs((long) best.width * best.height - target)) {
                best = size;
            }
        }
        return best;
    }

    private void startPreview() {
        try {
            // setPreviewDisplay throws IOException when the surface cannot be used; the error is
            // logged and the screen shows no preview.
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "start preview", e);
        }
    }

    private void closeCamera() {
        if (camera != null) {
            // The callback is cleared before stopping and releasing, so no frame reaches a
            // released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Clearing the field lets the next openCamera open the camera again.
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // 预览尺寸由相机决定，Surface 尺寸变化不用处理
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera stays open; only the preview stops, and surfaceCreated restarts it when a new
        // surface arrives.
        hasSurface = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }

    /**
     * 每一帧预览数据（NV21）。cam 不使用，可以为 null；识别到新内容时显示出来
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // Camera callbacks arrive on the thread that opened the camera, here the main thread
        // through onResume or the permission result, so setText below runs on the UI thread.
        String text = decode(data, previewWidth, previewHeight);
        if (text != null && !text.equals(lastResult)) {
            lastResult = text;
            resultText.setText(text);
        }
    }

    /**
     * 只用 NV21 的亮度平面（前 width*height 字节）。先按原方向识别，不成再转 90 度识别
     * （竖屏拿手机时，横着的一维条码在相机画面里是竖的）
     */
    private String decode(byte[] data, int width, int height) {
        // Guards against a frame shorter than the luminance plane the stored size expects.
        if (data == null || data.length < width * height) {
            return null;
        }
        // Only the first width*height bytes are read as luminance; the crop covers the whole frame
        // and no horizontal mirroring is applied.
        Result result = decode(new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false));
        if (result == null) {
            // The rotated buffer holds only the luminance plane, with width and height swapped.
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Clockwise turn: pixel (x, y) goes to row x, column height-1-y. In a 640x480
                    // frame, the top-left pixel lands at index 479, the top-right corner of the
                    // 480-wide result.
                    rotated[x * height + (height - 1 - y)] = data[y * width + x];
                }
            }
            // Width and height are swapped here to match the rotated buffer.
            result = decode(new PlanarYUVLuminanceSource(rotated, height, width, 0, 0, height, width, false));
        }
        return result != null ? result.getText() : null;
    }

    private Result decode(PlanarYUVLuminanceSource source) {
        try {
            // decodeWithState keeps the hints set in onCreate instead of reloading them on each
            // call.
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // ReaderException covers frames with no code as well as codes that fail their checks;
            // both count as no result.
            return null;
        } finally {
            // Runs after both success and failure, so no decoder state carries over to the next
            // frame.
            reader.reset();
        }
    }
}
