/*
 * Connects the BzSDK channel SDK to the AbsSDKPlugin bridge. In the main process,
 * onApplicationCreate reads appId and appKey from the plugin config and registers one
 * IBzSDKListener. login starts the channel init only when needed and waits for onResult code 1 or
 * 2 before calling BzUser login. onAuthResult then checks the channel token on a worker thread
 * through tokenVerify, and only after that check is the user set and login success reported.
 * onReportRoleInfo caches server and role fields that pay and createPayInfoJson use when the game
 * leaves them empty; the channel logout clears them. Every Activity lifecycle callback is
 * forwarded to the BzSDK singleton.
 */
package com.elbeto.sdk.union.plugin;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.text.TextUtils;

import com.bzsuper.sdk.BzSDK;
import com.bzsuper.sdk.IBzSDKListener;
import com.bzsuper.sdk.InitResult;
import com.bzsuper.sdk.PayParams;
import com.bzsuper.sdk.PayResult;
import com.bzsuper.sdk.UserExtraData;
import com.bzsuper.sdk.plugin.BzPay;
import com.bzsuper.sdk.plugin.BzUser;
import com.bzsuper.sdk.verify.UToken;
import com.elbeto.sdk.union.api.OnExitListener;
import com.elbeto.sdk.union.api.PayInfo;
import com.elbeto.sdk.union.api.RoleInfo;
import com.elbeto.sdk.union.bridge.AbsSDKPlugin;
import com.elbeto.sdk.union.bridge.UserInfo;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * State is written from two places: listener callbacks posted with runOnUiThread, and the worker
 * thread started by tokenCheck, which calls setCurrentUser and the notify methods off the UI
 * thread.
 */
public class ShanWanSDKPlugin extends AbsSDKPlugin {

    /**
     * 缓存的用户id
     */
    private String mCacheUid;
    /**
     * 缓存的区服id
     */
    private String mCacheServerId;
    /**
     * 缓存的区服名
     */
    private String mCacheServerName;
    /**
     * 缓存的角色id
     */
    private String mCacheRoleId;
    /**
     * 缓存的角色名
     */
    private String mCacheRoleName;
    /**
     * 缓存的角色等级
     */
    private String mCacheRoleLevel;
    /**
     * SDK初始化状态
     */
    private SDKInitState mSDKInitState = SDKInitState.UN_INIT;
    /**
     * Holds the callback from the latest initChannelSDK call. onResult codes 1 and 2 invoke it. It
     * is only ever replaced, never cleared, so any later init result goes to the last login's
     * callback.
     */
    private OnEventChainListener mOnLoginEventChainListener;
    /**
     * 渠道SDK配置的参数
     * <p>
     * appId
     * appKey
     */
    private int mAppId;
    /**
     * mAppId and mAppKey are filled from the config JSON in onApplicationCreate and passed to
     * BzSDK init. A missing key gives 0 or "" through optInt/optString; a config that fails to
     * parse leaves mAppId at 0 and mAppKey null.
     */
    private String mAppKey;
    /**
     * Registered with BzSDK in onApplicationCreate. Callbacks that change plugin state post their
     * work with runOnUiThread, so cache and init-state updates happen on one thread.
     */
    private final IBzSDKListener mIBzSDKListener = new IBzSDKListener() {

        // A successful auth does not report login yet. It caches the uid, which becomes userID in
        // createPayInfoJson, and hands the token to tokenCheck; success or failure is reported
        // once that check ends.
        @Override
        public void onAuthResult(final UToken authResult) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (authResult.isSuc()) {
                        mCacheUid = authResult.getUserID();
                        debug("渠道SDK登录成功->userId:" + authResult.getUserID());
                        tokenCheck(authResult.getUserID(), authResult.getToken());
                    } else {
                        debug("[onAuthResult]渠道SDK登录失败");
                        notifyLoginFailed("[渠道]登录失败（获取Token失败）。");
                    }
                }
            });
        }

        // Init results are handled in onResult codes 1 and 2, not here, so this callback only
        // logs.
        @Override
        public void onInitResult(InitResult initResult) {
            debug("渠道SDK事件回调->onInitResult");
        }

        // Login completion comes through onAuthResult, so this only logs the raw result.
        @Override
        public void onLoginResult(String result) {
            debug("渠道SDK事件回调->onLoginResult->result:" + result);
        }

        // Clears cached role data first, so a later pay cannot fill empty fields from the previous
        // account. It then drops the current user and tells the game through its logout listener.
        // With no listener it restarts the app if an activity is known; otherwise it only shows a
        // message.
        @Override
        public void onLogout() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    resetCache();
                    if (isLogin()) {
                        setCurrentUser(null);
                    }
                    if (getOnSdkLogoutListener() != null) {
                        debug("渠道SDK消息通知回调->onLogout->通知游戏登出");
                        getOnSdkLogoutListener().onLogout(null);
                    } else {
                        if (getCurrentActivity() != null) {
                            debug("渠道SDK消息通知回调（onLogout），即将重启应用->getOnSdkLogoutListener() is null");
                            restartApp(getCurrentActivity());
                        } else {
                            debug("渠道SDK消息通知回调（onLogout）->getOnSdkLogoutListener() is null");
                            showMsg("渠道SDK消息通知回调（onLogout）->游戏未设置登出监听");
                        }
                    }
                }
            });
        }

        // Pay outcomes arrive as onResult codes 10, 11, 33 and 34, so this only logs.
        @Override
        public void onPayResult(PayResult result) {
            debug("渠道SDK事件回调->onPayResult");
        }

        // Routes channel result codes, as the logged messages describe them: 1 init ok, 2 init
        // failed, 5 login failed, 10 pay ok, 11 pay failed, 34 unknown pay error, 33 pay
        // cancelled. Any other code only shows its message when that message is not empty.
        @Override
        public void onResult(final int code, final String message) {
            debug("渠道SDK事件回调->onResult->code:" + code + ",message:" + message);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (code) {
                        case 1:
                            debug("渠道SDK初始化成功");
                            // The state is set before the listener runs, so a re-entrant
                            // initChannelSDK call from the listener sees INIT_SUCCESS and does not
                            // start init again.
                            mSDKInitState = SDKInitState.INIT_SUCCESS;
                            if (mOnLoginEventChainListener != null) {
                                mOnLoginEventChainListener.onExecute(true, "渠道SDK初始化成功。");
                            }
                            break;
                        case 2:
                            debug("渠道SDK初始化失败");
                            // INIT_FAIL is not terminal. The next login call goes back through
                            // initChannelSDK and starts init again.
                            mSDKInitState = SDKInitState.INIT_FAIL;
                            if (mOnLoginEventChainListener != null) {
                                mOnLoginEventChainListener.onExecute(false, "渠道SDK初始化失败。");
                            }
                            break;
                        case 5:
                            debug("渠道SDK登录失败->message:" + message);
                            notifyLoginFailed("[渠道]登录失败（" + message + "）。");
                            break;
                        case 10:
                            debug("渠道SDK支付成功");
                            notifyPaySuccess();
                            break;
                        case 11:
                            debug("渠道SDK支付失败->message:" + message);
                            notifyPayFailed("[渠道]支付失败（" + message + "）。");
                            break;
                        case 34:
                            debug("渠道SDK支付未知错误->message:" + message);
                            notifyPayFailed("[渠道]支付未知错误（" + message + "）。");
                            break;
                        case 33:
                            debug("渠道SDK支付取消");
                            notifyPayCancel();
                            break;
                        // Unknown codes change no state and notify no login or pay outcome; they
                        // can only show the text.
                        default:
                            if (!TextUtils.isEmpty(message)) {
                                showMsg(message);
                            }
                            break;
                    }
                }
            });
        }

        @Override
        public void onSwitchAccount() {
            debug("渠道SDK事件回调->onSwitchAccount");
        }

        @Override
        public void onSwitchAccount(String result) {
            debug("渠道SDK事件回调->onSwitchAccount->result:" + result);
        }
    };

    public ShanWanSDKPlugin(Context context) {
        super(context);
    }

    /**
     * The state becomes INIT_ING before init is called, so a second login during init waits for
     * onResult instead of calling init twice.
     */
    private void initChannelSDK(Activity activity) {
        debug("YCSDKApi.init");
        mSDKInitState = SDKInitState.INIT_ING;
        BzSDK.getInstance().init(activity, mAppId, mAppKey);
    }

    /**
     * Three cases. Already initialised: the listener runs at once. Init in progress: only the
     * listener is stored, and onResult calls it later. UN_INIT or INIT_FAIL: init is started, and
     * the stored listener gets the result.
     */
    private void initChannelSDK(Activity activity, OnEventChainListener listener) {
        mOnLoginEventChainListener = listener;
        if (mSDKInitState == SDKInitState.INIT_SUCCESS) {
            if (listener != null) {
                listener.onExecute(true, "渠道SDK已初始化成功");
            }
        } else {
            if (mSDKInitState == SDKInitState.INIT_ING) {
                debug("渠道SDK正在初始化，请稍候");
            } else {
                initChannelSDK(activity);
            }
        }
    }

    /**
     * 上报角色信息
     *
     * @param roleInfo 角色信息
     */
    private void reportRoleInfo(RoleInfo roleInfo) {
        // A null roleInfo sends nothing to the channel. onReportRoleInfo still calls this with
        // null.
        if (roleInfo == null) {
            return;
        }
        String serverId = !TextUtils.isEmpty(roleInfo.getServerId()) ? roleInfo.getServerId() : "";
        String serverName = !TextUtils.isEmpty(roleInfo.getServerName()) ? roleInfo.getServerName() : "";
        String roleId = !TextUtils.isEmpty(roleInfo.getRoleId()) ? roleInfo.getRoleId() : "";
        String roleName = !TextUtils.isEmpty(roleInfo.getRoleName()) ? roleInfo.getRoleName() : "";
        // The level defaults to "0" here, while pay uses a numeric default of 1 when the level is
        // missing or not a number.
        String roleLevel = !TextUtils.isEmpty(roleInfo.getRoleLevel()) ? roleInfo.getRoleLevel() : "0";
        int serverIdNumber = 0;
        try {
            // The channel wants a numeric server id. Non-numeric text such as "s1", or an empty
            // string, throws NumberFormatException and leaves serverIdNumber at 0.
            serverIdNumber = Integer.parseInt(serverId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        UserExtraData extraData = new UserExtraData();
        // 将角色信息类型映射为渠道SDK的数据类型
        switch (roleInfo.getType()) {
            case 1:
                extraData.setDataType(1);
                break;
            case 2:
                extraData.setDataType(2);
                break;
            case 5:
                extraData.setDataType(4);
                break;
            // Any other role type, for example 3 or 4, maps to data type 3. Only 5 is renumbered,
            // to 4.
            default:
                extraData.setDataType(3);
                break;
        }
        extraData.setMoneyNum(0);
        // The same timestamp in seconds is used for both create time and level-up time. For
        // example, 12345 ms becomes 12 after the integer division.
        long currentTimeMillis = System.currentTimeMillis();
        extraData.setRoleCreateTime(currentTimeMillis / 1000);
        extraData.setRoleID(roleId);
        extraData.setRoleName(roleName);
        extraData.setRoleLevel(roleLevel);
        extraData.setRoleLevelUpTime(currentTimeMillis / 1000);
        extraData.setServerID(serverIdNumber);
        extraData.setServerName(serverName);
        BzUser.getInstance().submitExtraData(extraData);
    }

    /**
     * Also clears mCacheUid, so createPayInfoJson sends an empty userID until onAuthResult
     * succeeds again.
     */
    private void resetCache() {
        mCacheRoleId = null;
        mCacheRoleName = null;
        mCacheRoleLevel = null;
        mCacheServerId = null;
        mCacheServerName = null;
        mCacheUid = null;
    }

    /**
     * Builds the package's launch intent and starts it with FLAG_ACTIVITY_CLEAR_TASK, then kills
     * the current process. If the package has no launch intent, nothing happens and the process
     * keeps running.
     */
    private void restartApp(Activity activity) {
        // 重启应用
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            Process.killProcess(Process.myPid());
        }
    }

    /**
     * tokenVerify runs on a new thread rather than the UI thread. Every outcome reports exactly
     * one login result: success with the UserInfo built from the response, the response's message,
     * or a generic failure when the response is null or any exception is thrown.
     */
    private void tokenCheck(final String userId, final String token) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Hashtable<String, Object> params = new Hashtable<String, Object>();
                    params.put("userID", userId);
                    params.put("token", token);
                    TokenVerifyResponse response = tokenVerify(getCurrentActivity(), userId, params);
                    if (response != null) {
                        if (response.isSuccess()) {
                            UserInfo userInfo = createUsdkUserInfo(response);
                            setCurrentUser(userInfo);
                            notifyLoginSuccess(userInfo);
                        } else {
                            notifyLoginFailed(response.getRespMsg());
                        }
                    } else {
                        notifyLoginFailed("登录失败。");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    notifyLoginFailed("登录失败。");
                }
            }
        }).start();
    }

    @Override
    public String createPayInfoJson(PayInfo payInfo) {
        if (payInfo != null) {
            try {
                String productName = !TextUtils.isEmpty(payInfo.getProductName()) ? payInfo.getProductName() : "游戏充值";
                String productId = !TextUtils.isEmpty(payInfo.getProductId()) ? payInfo.getProductId() : "";
                String serverId = "";
                if (TextUtils.isEmpty(payInfo.getServerId()) && !TextUtils.isEmpty(mCacheServerId)) {
                    debug("[createPayInfoJson]CP支付传的区服id为空，用缓存的区服id代替");
                    serverId = mCacheServerId;
                } else {
                    serverId = payInfo.getServerId() != null ? payInfo.getServerId() : "";
                }
                String serverName = "";
                if (TextUtils.isEmpty(payInfo.getServerName()) && !TextUtils.isEmpty(mCacheServerName)) {
                    debug("[createPayInfoJson]CP支付传的区服名为空，用缓存的区服名代替");
                    serverName = mCacheServerName;
                } else {
                    serverName = payInfo.getServerName() != null ? payInfo.getServerName() : "";
                }
                String roleId = "";
                if (TextUtils.isEmpty(payInfo.getRoleId()) && !TextUtils.isEmpty(mCacheRoleId)) {
                    debug("[createPayInfoJson]CP支付传的角色id为空，用缓存的角色id代替");
                    roleId = mCacheRoleId;
                } else {
                    roleId = payInfo.getRoleId() != null ? payInfo.getRoleId() : "";
                }
                String roleName = "";
                if (TextUtils.isEmpty(payInfo.getRoleName()) && !TextUtils.isEmpty(mCacheRoleName)) {
                    debug("[createPayInfoJson]CP支付传的角色名为空，用缓存的角色名代替");
                    roleName = mCacheRoleName;
                } else {
                    roleName = payInfo.getRoleName() != null ? payInfo.getRoleName() : "";
                }
                String roleLevel = "";
                if (TextUtils.isEmpty(payInfo.getRoleLevel()) && !TextUtils.isEmpty(mCacheRoleLevel)) {
                    debug("[createPayInfoJson]CP支付传的角色等级为空，用缓存的角色等级代替");
                    roleLevel = mCacheRoleLevel;
                } else {
                    roleLevel = payInfo.getRoleLevel() != null ? payInfo.getRoleLevel() : "";
                }
                JSONObject object = new JSONObject();
                // The uid cached in onAuthResult. It is "" before login or after a channel logout.
                object.put("userID", mCacheUid != null ? mCacheUid : "");
                object.put("productID", productId);
                object.put("productName", productName);
                // The description is always this fixed text, whatever productName is.
                object.put("productDesc", "游戏充值");
                object.put("roleID", roleId);
                object.put("roleName", roleName);
                object.put("roleLevel", roleLevel);
                object.put("serverID", serverId);
                object.put("serverName", serverName);
                return object.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public void exit(Activity activity, RoleInfo roleInfo, OnExitListener listener) {
        if (BzUser.getInstance().isSupport("exit")) { // 假如渠道SDK有退出功能
            debug("退出->isSupport->true");
            // 调用渠道SDK的退出功能
            BzUser.getInstance().exit();
        } else {
            debug("退出->isSupport->false");
            super.exit(activity, roleInfo, listener);
        }
    }

    @Override
    public void login(Activity activity) {
        debug("login");
        initChannelSDK(activity, new OnEventChainListener() {
            @Override
            public void onExecute(boolean success, String msg) {
                if (success) { // 是否初始化成功
                    // 调用渠道SDK的登录功能
                    BzUser.getInstance().login();
                } else {
                    notifyLoginFailed(msg);
                }
            }
        });
    }

    @Override
    public void logout(Activity activity) {
        debug("logout");
        //调用渠道SDK的登出功能
        BzUser.getInstance().logout();
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        debug("onActivityResult");
        BzSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onApplicationCreate(Application application) {
        debug("onApplicationCreate");
        if (MainProcessUtil.isMainProcess(application)) { // 判断Application是否在主进程启动拿来这里做初始化。
            String config = getSDKParams();
            if (!TextUtils.isEmpty(config)) {
                try {
                    JSONObject jsonObject = new JSONObject(config);
                    mAppId = jsonObject.optInt("appId");
                    mAppKey = jsonObject.optString("appKey");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            //设置监听
            BzSDK.getInstance().setSDKListener(mIBzSDKListener);
        }
    }

    @Override
    public void onBackPressed(Activity activity) {
        debug("onBackPressed");
        BzSDK.getInstance().onBackPressed();
    }

    @Override
    public void onCreate(Activity activity) {
        debug("onCreate");
        BzSDK.getInstance().onCreate();
    }

    @Override
    public void onDestroy(Activity activity) {
        debug("onDestroy");
        BzSDK.getInstance().onDestroy();
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        debug("onNewIntent");
        BzSDK.getInstance().onNewIntent(intent);
    }

    @Override
    public void onPause(Activity activity) {
        debug("onPause");
        BzSDK.getInstance().onPause();
    }

    @Override
    public void onReportRoleInfo(RoleInfo roleInfo) {
        if (roleInfo != null) {
            debug("ShanWanSDKPlugin.onReportRoleInfo->" + roleInfo.getType());
            mCacheServerId = roleInfo.getServerId();
            mCacheServerName = roleInfo.getServerName();
            mCacheRoleId = roleInfo.getRoleId();
            mCacheRoleName = roleInfo.getRoleName();
            mCacheRoleLevel = roleInfo.getRoleLevel();
            debug("缓存角色信息->cacheServerId=" + mCacheServerId +
                    ",cacheServerName=" + mCacheServerName +
                    ",cacheRoleId=" + mCacheRoleId +
                    ",cacheRoleName=" + mCacheRoleName +
                    ",cacheRoleLevel=" + mCacheRoleLevel);
        }
        // 上报角色信息给渠道
        reportRoleInfo(roleInfo);
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        debug("onRequestPermissionsResult");
        BzSDK.getInstance().onRequestPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRestart(Activity activity) {
        debug("onRestart");
        BzSDK.getInstance().onRestart();
    }

    @Override
    public void onResume(Activity activity) {
        debug("onResume");
        BzSDK.getInstance().onResume();
    }

    @Override
    public void onStart(Activity activity) {
        debug("onStart");
        BzSDK.getInstance().onStart();
    }

    @Override
    public void onStop(Activity activity) {
        debug("onStop");
        BzSDK.getInstance().onStop();
    }

    @Override
    public void onUSDKInit() {
        debug("onUSDKInit");
    }

    @Override
    public void pay(Activity activity, PayInfo payInfo) {
        debug("pay");
        String serverPayData = payInfo.getServerPayData();
        if (TextUtils.isEmpty(serverPayData)) {
            notifyPayFailed("server pay data is null");
            return;
        }
        try {
            JSONObject payOrderInfo = new JSONObject(serverPayData);
            //服务端生成的支付信息
            String extension = payOrderInfo.optString("extension");
            int money = payOrderInfo.optInt("money");
            String orderId = payOrderInfo.optString("orderID");
            String payNotifyUrl = payOrderInfo.optString("payNotifyUrl");
            String productName = !TextUtils.isEmpty(payInfo.getProductName()) ? payInfo.getProductName() : "游戏充值";
            String productId = !TextUtils.isEmpty(payInfo.getProductId()) ? payInfo.getProductId() : "";
            String serverId = "";
            // Uses the same fallback to cached role and server values as createPayInfoJson, so
            // both paths fill gaps the same way.
            if (TextUtils.isEmpty(payInfo.getServerId()) && !TextUtils.isEmpty(mCacheServerId)) {
                debug("CP支付传的区服id为空，用缓存的区服id代替");
                serverId = mCacheServerId;
            } else {
                serverId = payInfo.getServerId() != null ? payInfo.getServerId() : "";
            }
            String serverName = "";
            if (TextUtils.isEmpty(payInfo.getServerName()) && !TextUtils.isEmpty(mCacheServerName)) {
                debug("CP支付传的区服名为空，用缓存的区服名代替");
                serverName = mCacheServerName;
            } else {
                serverName = payInfo.getServerName() != null ? payInfo.getServerName() : "";
            }
            String roleId = "";
            if (TextUtils.isEmpty(payInfo.getRoleId()) && !TextUtils.isEmpty(mCacheRoleId)) {
                debug("CP支付传的角色id为空，用缓存的角色id代替");
                roleId = mCacheRoleId;
            } else {
                roleId = payInfo.getRoleId() != null ? payInfo.getRoleId() : "";
            }
            String roleName = "";
            if (TextUtils.isEmpty(payInfo.getRoleName()) && !TextUtils.isEmpty(mCacheRoleName)) {
                debug("CP支付传的角色名为空，用缓存的角色名代替");
                roleName = mCacheRoleName;
            } else {
                roleName = payInfo.getRoleName() != null ? payInfo.getRoleName() : "";
            }
            String roleLevel = "";
            if (TextUtils.isEmpty(payInfo.getRoleLevel()) && !TextUtils.isEmpty(mCacheRoleLevel)) {
                debug("CP支付传的角色等级为空，用缓存的角色等级代替");
                roleLevel = mCacheRoleLevel;
            } else {
                roleLevel = payInfo.getRoleLevel() != null ? payInfo.getRoleLevel() : "";
            }
            // The level must be an int for PayParams. "" or "abc" keeps the default 1, while "35"
            // gives 35.
            int roleLevelNumber = 1;
            try {
                roleLevelNumber = Integer.parseInt(roleLevel);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            PayParams payParams = new PayParams();
            payParams.setBuyNum(1);
            payParams.setCoinNum(0);
            payParams.setExtension(extension);
            // The price is the server's money value, not anything supplied by the game's PayInfo.
            payParams.setPrice(money);
            payParams.setProductId(productId);
            payParams.setProductName(productName);
            payParams.setProductDesc("游戏充值");
            payParams.setRoleId(roleId);
            payParams.setRoleLevel(roleLevelNumber);
            payParams.setRoleName(roleName);
            payParams.setServerId(serverId);
            payParams.setServerName(serverName);
            payParams.setVip("");
            payParams.setOrderID(orderId);
            payParams.setPayNotifyUrl(payNotifyUrl);
            // 发起支付
            BzPay.getInstance().pay(payParams);
        } catch (Exception e) {
            e.printStackTrace();
            debug("pay->catch->" + e.getMessage());
            notifyPayFailed(!TextUtils.isEmpty(e.getMessage()) ? e.getMessage() : "支付失败。");
        }
    }

    /**
     * Moves from UN_INIT to INIT_ING in initChannelSDK, then to INIT_SUCCESS or INIT_FAIL in
     * onResult codes 1 and 2. From INIT_FAIL, the next login starts init again.
     */
    public enum SDKInitState {
        /**
         * 渠道SDK未初始化
         */
        UN_INIT,
        /**
         * 正在初始化渠道SDK
         */
        INIT_ING,
        /**
         * 初始化渠道SDK成功
         */
        INIT_SUCCESS,
        /**
         * 初始化渠道SDK失败
         */
        INIT_FAIL
    }
}
