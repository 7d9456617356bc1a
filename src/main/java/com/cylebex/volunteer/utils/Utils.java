/*
 * Stateless static helpers used across the app. They build OkHttp JSON bodies through org.json or
 * Gson, trim unset paging fields, format dates, check and mask phone numbers, handle view focus
 * and resource and size lookups, and make the media store Uri, crop intent and folders used when
 * picking an avatar photo. Several read BaseApplication.getContext, so the application must
 * already be created.
 */
package com.cylebex.volunteer.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import com.cylebex.volunteer.BaseApplication;
import com.google.gson.Gson;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared helpers: request bodies, text formats, focus, sizes, the app version and the photo
 * files of the avatar picker.
 */
public class Utils {

    private static final String TAG = Utils.class.getSimpleName();
    /**
     * Shared by every body builder, so each request body is sent as UTF-8 JSON.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Anchored at both ends: 13800000001 matches, while 2390000000 (ten digits) and 23900000002
     * (leading 2) do not.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Lowercase hex MD5 of the UTF-8 bytes of text.
     */
    public static String MD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff widens the signed byte to 0..255, so -1 prints as ff and not ffffffff.
                // %02x pads each byte to two digits, giving 32 characters for the 16-byte digest.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static RequestBody convertToBody(JSONObject object) {
        return RequestBody.create(JSON, object.toString());
    }

    /**
     * Serialises with JSONObject, so org.json values (a JSONArray) keep their JSON form.
     */
    public static RequestBody convertToBody(Map<String, Object> map) {
        return RequestBody.create(JSON, new JSONObject(map).toString());
    }

    /**
     * Serialises with Gson; for maps of plain values.
     */
    public static RequestBody convertMapToBody(Map<String, Object> map) {
        return RequestBody.create(JSON, new Gson().toJson(map));
    }

    /**
     * Drops page and pageSize from a request body when they are not set (0 or less), so the
     * server answers every row in one page.
     */
    public static String pickPageFromJson(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // getInt throws when a key is missing or not a number, and the catch then returns json
            // unchanged with both fields kept. Example: {"page":0,"pageSize":10} becomes
            // {"pageSize":10}.
            if (object.getInt("page") <= 0) {
                object.remove("page");
            }
            if (object.getInt("pageSize") <= 0) {
                object.remove("pageSize");
            }
            return object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return json;
        }
    }

    /**
     * The date as yyyy-MM-dd.
     */
    public static String getTime(Date date) {
        // SimpleDateFormat holds mutable state, so a new one is made on each call instead of
        // sharing one between threads.
        return new SimpleDateFormat(DATE_FORMAT).format(date);
    }

    /**
     * The date part (yyyy-MM-dd) of a server time such as "2024-05-01 09:30:00". A text in
     * another form is returned as it is.
     */
    public static String getTime(String time) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT);
            // parse reads the leading yyyy-MM-dd and ignores the trailing text, and formatting the
            // result drops the time. Both steps use the default locale and time zone.
            return format.format(format.parse(time));
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * An 11-digit mobile number starting with 1.
     */
    public static boolean isPhone(String phone) {
        return PHONE.matcher(phone).matches();
    }

    /**
     * Masks the middle four digits of a mobile number: 13812345678 gives 138****5678.
     */
    public static String replaceUseStar(String phone) {
        // The number needs at least 7 characters, or substring throws. Indexes 0 to 2 and
        // everything from 7 on are kept, so a longer text keeps its whole tail.
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static void focus(View view) {
        // Focus in touch mode has to be allowed, or requestFocus fails for a view the user is
        // touching.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    public static void clearFocus(View view) {
        if (view != null) {
            view.clearFocus();
        }
    }

    public static String getString(int resId) {
        return BaseApplication.getContext().getString(resId);
    }

    /**
     * dp to pixels.
     */
    public static int dpToPx(int dp) {
        float density = BaseApplication.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 10 dp at density 2.625 is 26.25 + 0.5 =
        // 26.75, which gives 26.
        return (int) (dp * density + 0.5f);
    }

    /**
     * The manifest's versionName, or "" when the package cannot be read.
     */
    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * A content Uri in the media store for the camera to write a photo named like file into,
     * or null when none can be made.
     */
    public static Uri createImagePathUri(Activity activity, File file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // From Android Q the media store places the file through RELATIVE_PATH under Pictures.
        // Earlier versions take the absolute path in DATA.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        } else {
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        }
        try {
            // Any exception from insert is logged and turned into null, so the caller must check
            // the result.
            return activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            Log.e(TAG, "createImagePathUri:" + e);
            return null;
        }
    }

    /**
     * The system crop intent: a square crop of uri, written as JPEG to out. The caller starts it
     * for a result.
     */
    public static Intent startPhotoZoom(Activity activity, Uri uri, Uri out) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // The grant flags let the crop app read uri and write out, which it could not otherwise
        // reach when they are content Uris.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // With aspect 1:1, this asks for a square 300-pixel image. With return-data false the
        // result goes to out instead of into the returned Intent.
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, out);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        return intent;
    }

    /**
     * The app's external cache folder (its internal one when there is no external storage).
     */
    public static String getImageCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        // getExternalCacheDir gives null when shared storage is not available, so the internal
        // cache is the fallback.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * The shared Pictures folder.
     */
    public static String getExtPicturesPath() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs creates the folder when it is missing. Its result is not checked.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
