package com.elbeto.sdk.union.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.elbeto.sdk.union.api.OnExitListener;
import com.elbeto.sdk.union.api.OnLoginListener;
import com.elbeto.sdk.union.api.OnPayListener;
import com.elbeto.sdk.union.api.OnSdkLogoutListener;
import com.elbeto.sdk.union.api.PayInfo;
import com.elbeto.sdk.union.api.RoleInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Hashtable;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of every channel plug-in. The union core, its host, creates the plug-in, hands in the
 * channel params, the verification server's URL, the game's activity and listeners through the
 * setters, and then calls the abstract methods. The base keeps the current user and delivers each
 * result to the game's listener.
 */
public abstract class AbsSDKPlugin {

    private static final String TAG = "USDK";

    private final Context mContext;
    private Activity mCurrentActivity;
    private String mSDKParams;
    private String mVerifyUrl;
    private UserInfo mCurrentUser;
    private OnLoginListener mOnLoginListener;
    private OnPayListener mOnPayListener;
    private OnSdkLogoutListener mOnSdkLogoutListener;

    public AbsSDKPlugin(Context context) {
        mContext = context;
    }

    public void setCurrentActivity(Activity activity) {
        mCurrentActivity = activity;
    }

    public void setSDKParams(String params) {
        mSDKParams = params;
    }

    public void setVerifyUrl(String verifyUrl) {
        mVerifyUrl = verifyUrl;
    }

    public void setOnLoginListener(OnLoginListener listener) {
        mOnLoginListener = listener;
    }

    public void setOnPayListener(OnPayListener listener) {
        mOnPayListener = listener;
    }

    public void setOnSdkLogoutListener(OnSdkLogoutListener listener) {
        mOnSdkLogoutListener = listener;
    }

    protected Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /**
     * The channel's config JSON, e.g. {"appId":1001,"appKey":"k"}.
     */
    protected String getSDKParams() {
        return mSDKParams;
    }

    protected OnSdkLogoutListener getOnSdkLogoutListener() {
        return mOnSdkLogoutListener;
    }

    public boolean isLogin() {
        return mCurrentUser != null;
    }

    protected void setCurrentUser(UserInfo userInfo) {
        mCurrentUser = userInfo;
    }

    protected void debug(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * Runs at once on the main thread, else posts to the main looper.
     */
    protected void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    protected void showMsg(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /*
     * Results reach the game's listener on the calling thread; nothing happens when none is set.
     */

    protected void notifyLoginSuccess(UserInfo userInfo) {
        if (mOnLoginListener != null) {
            mOnLoginListener.onLoginSuccess(userInfo);
        }
    }

    protected void notifyLoginFailed(String msg) {
        if (mOnLoginListener != null) {
            mOnLoginListener.onLoginFailed(msg);
        }
    }

    protected void notifyPaySuccess() {
        if (mOnPayListener != null) {
            mOnPayListener.onPaySuccess();
        }
    }

    protected void notifyPayFailed(String msg) {
        if (mOnPayListener != null) {
            mOnPayListener.onPayFailed(msg);
        }
    }

    protected void notifyPayCancel() {
        if (mOnPayListener != null) {
            mOnPayListener.onPayCancel();
        }
    }

    /**
     * POSTs the params as a form to the verification server. Returns null when the server gives
     * no readable answer.
     */
    protected TokenVerifyResponse tokenVerify(Context context, String userId, Hashtable<String, Object> params) {
        debug("tokenVerify->userId:" + userId);
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(mVerifyUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes("UTF-8"));
            out.close();
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int count;
            while ((count = in.read(buffer)) != -1) {
                answer.write(buffer, 0, count);
            }
            in.close();
            return new TokenVerifyResponse(new JSONObject(answer.toString("UTF-8")));
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    protected UserInfo createUsdkUserInfo(TokenVerifyResponse response) {
        return new UserInfo(response.getUserId(), response.getToken());
    }

    /**
     * The union's own exit, for channels that have none: tells the game to close.
     */
    public void exit(Activity activity, RoleInfo roleInfo, OnExitListener listener) {
        debug("exit");
        if (listener != null) {
            listener.onExit();
        }
    }

    public abstract String createPayInfoJson(PayInfo payInfo);

    public abstract void login(Activity activity);

    public abstract void logout(Activity activity);

    public abstract void pay(Activity activity, PayInfo payInfo);

    public abstract void onReportRoleInfo(RoleInfo roleInfo);

    public abstract void onApplicationCreate(Application application);

    public abstract void onUSDKInit();

    public abstract void onCreate(Activity activity);

    public abstract void onStart(Activity activity);

    public abstract void onRestart(Activity activity);

    public abstract void onResume(Activity activity);

    public abstract void onPause(Activity activity);

    public abstract void onStop(Activity activity);

    public abstract void onDestroy(Activity activity);

    public abstract void onNewIntent(Activity activity, Intent intent);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public abstract void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    public abstract void onBackPressed(Activity activity);

    /**
     * One step of a chain, such as init before login, that tells the next step how it ended.
     */
    public interface OnEventChainListener {

        void onExecute(boolean success, String msg);
    }

    /**
     * The verification server's answer: respCode 0 is success, with the union user's userID and
     * token; otherwise respMsg says why the token was rejected.
     */
    public static class TokenVerifyResponse {

        private final int respCode;
        private final String respMsg;
        private final String userId;
        private final String token;

        public TokenVerifyResponse(JSONObject json) {
            respCode = json.optInt("respCode", -1);
            respMsg = json.optString("respMsg");
            userId = json.optString("userID");
            token = json.optString("token");
        }

        public boolean isSuccess() {
            return respCode == 0;
        }

        public String getRespMsg() {
            return respMsg;
        }

        public String getUserId() {
            return userId;
        }

        public String getToken() {
            return token;
        }
    }
}
