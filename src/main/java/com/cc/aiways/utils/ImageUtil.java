/*
 * Image helpers. The Glide methods load a URL or a drawable resource into an ImageView with
 * center-crop. compressPicture shrinks a non-square image whose longer side exceeds 1024 pixels
 * down to 1024 on that side and re-saves it as JPEG. Two converters decode a Bitmap from a file
 * path or a URL, and each returns null on failure.
 */
package com.cc.aiways.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ImageUtil {

    /**
     * Glide loads asynchronously and ties the request to the context's lifecycle, so this returns
     * before the image appears.
     */
    public static void displayWithGlide(Context context, ImageView view, String url) {
        Glide.with(context).load(url).centerCrop().into(view);
    }
    /**
     * error is a drawable resource id that is shown if the load fails.
     */
    public static void displayWithGlide(Context context, ImageView view, String url, int error) {
        Glide.with(context).load(url).centerCrop().error(error).into(view);
    }
    /**
     * Here url is a resource id, so Glide loads a local drawable instead of a remote image.
     */
    public static void displayWithGlideInt(Context context, ImageView view, int url, int error) {
        Glide.with(context).load(url).centerCrop().error(error).into(view);
    }

    //压缩
    public static void compressPicture(String originPicturePath,String comprssedPicturePath){
        BitmapFactory.Options op = new BitmapFactory.Options();
        // inJustDecodeBounds如果设置为true,仅仅返回图片实际的宽和高,宽和高是赋值给opts.outWidth,opts.outHeight;
        op.inJustDecodeBounds = true;
        Bitmap bmp = BitmapFactory.decodeFile(originPicturePath, op); // 此时返回的bmp为null
        op.inJustDecodeBounds = false;
        //缩放到原来的1/n
        float n ;
        // Target length in pixels for the longer side.
        float specifiedSize = 1024f;
        float originWidth = op.outWidth;
        float originHeight = op.outHeight;
        // n is the shrink ratio; for example, 4000x3000 gives n = 4000 / 1024 = 3.90625. Equal
        // width and height match neither branch, so a square image keeps n = 1 at any size.
        if (originWidth > originHeight && originWidth > specifiedSize) {
            n = originWidth / specifiedSize;
        }else if (originWidth < originHeight && originHeight > specifiedSize){
            n = originHeight / specifiedSize;
        }else{
            n = 1;
        }
        if(n<=0){
            n=1;
            op.inSampleSize = 1;
        }else{
            // The cast truncates 3.90625 to 3, and BitmapFactory rounds sample sizes down to a
            // power of two, so a 4000x3000 image decodes at 2000x1500.
            op.inSampleSize = (int) n;
        }
        // 缩放
        bmp = BitmapFactory.decodeFile(originPicturePath, op);
        // decodeFile returns null for a missing or undecodable file, and the method then skips
        // scaling and writing pixels.
        if (bmp != null) {
            // Scales from the original dimensions divided by n, so the 4000x3000 example ends at
            // 1024x768 whatever sample size the decoder used.
            bmp = Bitmap.createScaledBitmap(bmp,(int)(originWidth / n), (int)(originHeight / n),true);// 获取一个缩放后合适比例的图片
        }
        //存入文件
        FileOutputStream out = null;
        try {
            // The output file is opened before the bitmap check, so a null bitmap still leaves an
            // empty file at comprssedPicturePath.
            out = new FileOutputStream(comprssedPicturePath);
            if (bmp != null) {
                // Quality 100 keeps JPEG loss minimal, so any size saving comes from the reduced
                // dimensions.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //文件路径转成Bitmap
    public static Bitmap file2Bitmap(String string){
        InputStream insFile = null;
        try {
            insFile = new FileInputStream(string);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // If opening failed, insFile is null and decodeStream returns null, so a missing file
        // yields null rather than an exception. The image is decoded at full resolution with no
        // sampling.
        Bitmap bitmap = BitmapFactory.decodeStream(insFile);
        if (insFile != null) {
            try {
                insFile.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    //Url转成Bitmap
    public static Bitmap url2Bitmap(String string){
        URL url = null;
        try {
            url = new URL(string);
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
            // A malformed URL string returns null immediately.
            return null;
        }
        Bitmap bmp = null;
        try {
            // Opens a blocking HTTP connection on the calling thread; Android throws
            // NetworkOnMainThreadException if this runs on the main thread.
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            bmp = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            // Network or HTTP error responses are printed, and bmp stays null.
            e.printStackTrace();
        }
        return bmp;
    }

}
