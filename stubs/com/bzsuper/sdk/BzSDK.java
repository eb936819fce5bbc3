/*
 * Stand-in for the channel SDK's entry point (see README). The real SDK is a sign-in and billing
 * service that can't be had here; this one answers through the listener that was set, later on
 * the main looper as a real SDK would, and logs each activity call that reaches it.
 */
package com.bzsuper.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.Arrays;
import java.util.function.Consumer;

public class BzSDK {

    public static final String TAG = "BzSDK";
    private static final BzSDK INSTANCE = new BzSDK();

    private IBzSDKListener listener;
    private Activity activity;

    public static BzSDK getInstance() {
        return INSTANCE;
    }

    public void setSDKListener(IBzSDKListener listener) {
        this.listener = listener;
    }

    /**
     * The activity that init was given, on which the channel shows its dialogs.
     */
    public Activity getActivity() {
        return activity;
    }

    /**
     * Answers the listener later on the main looper; nothing when no listener is set.
     */
    public void answer(final Consumer<IBzSDKListener> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                callback.accept(listener);
            }
        });
    }

    /**
     * Code 1 when appId and appKey are set, else code 2.
     */
    public void init(Activity activity, int appId, String appKey) {
        Log.d(TAG, "init appId=" + appId + ", appKey=" + appKey);
        this.activity = activity;
        final boolean success = appId > 0 && !TextUtils.isEmpty(appKey);
        answer(l -> l.onResult(success ? 1 : 2, success ? "init success" : "appId or appKey missing"));
    }

    public void onCreate() {
        Log.d(TAG, "onCreate");
    }

    public void onStart() {
        Log.d(TAG, "onStart");
    }

    public void onRestart() {
        Log.d(TAG, "onRestart");
    }

    public void onResume() {
        Log.d(TAG, "onResume");
    }

    public void onPause() {
        Log.d(TAG, "onPause");
    }

    public void onStop() {
        Log.d(TAG, "onStop");
    }

    public void onDestroy() {
        Log.d(TAG, "onDestroy");
    }

    public void onNewIntent(Intent intent) {
        Log.d(TAG, "onNewIntent " + intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult requestCode=" + requestCode + ", resultCode=" + resultCode + ", data=" + data);
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d(TAG, "onRequestPermissionResult requestCode=" + requestCode + ", permissions="
                + Arrays.toString(permissions) + ", grantResults=" + Arrays.toString(grantResults));
    }

    public void onBackPressed() {
        Log.d(TAG, "onBackPressed");
    }
}
