/*
 * Tests the plug-in under Robolectric. Each test gets a fresh plug-in wired to a local token
 * verify server, and every game listener callback becomes a string in one blocking queue, so each
 * test asserts results in the order they arrived. What the channel SDK received is checked through
 * the lines it logs under its tag. Dialogs and posted callbacks run only when a test idles the
 * main looper.
 */
package com.elbeto.sdk.union.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.Process;
import android.widget.EditText;

import com.bzsuper.sdk.BzSDK;
import com.bzsuper.sdk.plugin.BzPay;
import com.bzsuper.sdk.plugin.BzUser;
import com.elbeto.sdk.union.api.OnLoginListener;
import com.elbeto.sdk.union.api.OnPayListener;
import com.elbeto.sdk.union.api.PayInfo;
import com.elbeto.sdk.union.api.RoleInfo;
import com.elbeto.sdk.union.bridge.UserInfo;
import com.elbeto.sdk.union.verify.TokenVerifyServer;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the plug-in as the union core does, against the channel stand-in and the verification
 * server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShanWanSDKPluginTest {

    /**
     * All listeners add to this queue; next() polls it with a timeout because callbacks may come
     * from another thread, and null means nothing arrived within 10 seconds.
     */
    private final BlockingQueue<String> results = new LinkedBlockingQueue<>();
    private HttpServer server;
    private Application app;
    private Activity activity;
    private ShanWanSDKPlugin plugin;

    @Before
    public void setUp() throws IOException {
        // The channel stand-in is a singleton that outlives a test.
        BzSDK.getInstance().setSDKListener(null);
        // Resets the channel's pay outcome to unpaid and its exit support to off, so that every
        // test starts from the same channel state.
        BzPay.getInstance().setPaid(false);
        BzUser.getInstance().setSupport("exit", false);
        // Port 0 picks a free port, so tests never clash over a fixed one.
        server = TokenVerifyServer.start(0);
        app = RuntimeEnvironment.getApplication();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        plugin = new ShanWanSDKPlugin(app);
        plugin.setCurrentActivity(activity);
        plugin.setSDKParams("{\"appId\":1001,\"appKey\":\"k\"}");
        plugin.setVerifyUrl(urlOf(server));
        plugin.setOnLoginListener(new OnLoginListener() {
            @Override
            public void onLoginSuccess(UserInfo userInfo) {
                // Only whether the token is non-empty is recorded, so the expected string stays
                // fixed whatever token the server issues.
                results.add("login success:" + userInfo.getUserId() + ":" + !userInfo.getToken().isEmpty());
            }

            @Override
            public void onLoginFailed(String msg) {
                results.add("login failed:" + msg);
            }
        });
        plugin.setOnPayListener(new OnPayListener() {
            @Override
            public void onPaySuccess() {
                results.add("pay success");
            }

            @Override
            public void onPayFailed(String msg) {
                results.add("pay failed:" + msg);
            }

            @Override
            public void onPayCancel() {
                results.add("pay cancel");
            }
        });
        plugin.setOnSdkLogoutListener(msg -> results.add("logout"));
    }

    @After
    public void tearDown() {
        // Stopping the server frees its port; one test stops it early, and this second stop is
        // called anyway.
        server.stop(0);
    }

    private static String urlOf(HttpServer server) {
        InetSocketAddress address = server.getAddress();
        // Every request goes to the /verify path on the bound host and port.
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/verify";
    }

    private static void idle() {
        // Runs every message queued on the main looper, such as showing the login dialog or
        // delivering a posted result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String next() throws InterruptedException {
        // Returns null if nothing is queued within 10 seconds, which makes the next assertEquals
        // fail instead of hanging.
        return results.poll(10, TimeUnit.SECONDS);
    }

    /** What reached the channel stand-in, as it logged it, for lines starting with prefix. */
    private static List<String> channel(String prefix) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(BzSDK.TAG)) {
            // An empty prefix matches every line, which activityCallbacksReachChannel uses to list
            // all channel calls in order.
            if (item.msg.startsWith(prefix)) {
                lines.add(item.msg);
            }
        }
        return lines;
    }

    /** Answers the channel's login dialog as the player would: types the account and confirms. */
    private static void answerLoginDialog(String account, int button) {
        // Takes the newest dialog, so the caller must already have idled after login for the
        // dialog to exist.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(account);
        dialog.getButton(button).performClick();
        // Idling after the click lets the dialog's result and any posted login result run.
        idle();
    }

    private void loginAs(String account) throws InterruptedException {
        // onApplicationCreate must run first so that the params are read and the channel is set up
        // before login.
        plugin.onApplicationCreate(app);
        plugin.login(activity);
        idle();
        answerLoginDialog(account, AlertDialog.BUTTON_POSITIVE);
        // A successful login puts exactly "login success:<account>:true" into the queue.
        assertEquals("login success:" + account + ":true", next());
    }

    private static RoleInfo role(int type, String serverId, String roleLevel) {
        RoleInfo role = new RoleInfo();
        role.setType(type);
        role.setServerId(serverId);
        // The server name is "S" plus the id, so id 12 gives S12, which the report and pay tests
        // check.
        role.setServerName("S" + serverId);
        role.setRoleId("r1");
        role.setRoleName("Hero");
        role.setRoleLevel(roleLevel);
        return role;
    }

    private static String lastExtraData() {
        List<String> lines = channel("submitExtraData");
        // Returns the most recent submitExtraData line and throws if none was logged.
        return lines.get(lines.size() - 1);
    }

    @Test
    public void setupReadsParamsAndRegistersListenerInMainProcess() {
        plugin.onApplicationCreate(app);
        plugin.onUSDKInit();
        plugin.login(activity);
        idle();
        // In the main process, the params reach the channel's init as appId=1001 and appKey=k,
        // exactly once.
        assertEquals(Collections.singletonList("init appId=1001, appKey=k"), channel("init"));
        // The init answer reached the plug-in, which went on to the channel's login.
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowLog.getLogsForTag("USDK").stream().anyMatch(item -> item.msg.equals("onUSDKInit")));
    }

    @Test
    public void setupOutsideMainProcessReadsNothingAndRegistersNothing() {
        // Registers this pid under a name with a ":push" suffix so that MainProcessUtil sees a
        // non-main process.
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName() + ":push", Process.myPid(), null);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(other));
        plugin.onApplicationCreate(app);
        plugin.login(activity);
        idle();
        // Outside the main process, init gets the defaults 0 and null, and login shows no dialog.
        assertEquals(Collections.singletonList("init appId=0, appKey=null"), channel("init"));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void loginVerifiesChannelTokenAndReportsUser() throws Exception {
        loginAs("player1");
        assertTrue(plugin.isLogin());
    }

    @Test
    public void failedInitIsRetriedAndNoSecondInitRunsDuringInit() throws Exception {
        // Params without appKey make the channel's init fail.
        plugin.setSDKParams("{\"appId\":1001}");
        plugin.onApplicationCreate(app);
        plugin.login(activity);
        // The second login comes while the first init is still pending, and it must not start
        // another init.
        plugin.login(activity);
        idle();
        // Only one init line is logged, only one failure is delivered, and the queue is empty
        // afterwards.
        assertEquals(1, channel("init").size());
        assertEquals("login failed:渠道SDK初始化失败。", next());
        assertNull(results.poll());
        // A later login retries init, which is why a second init line appears.
        plugin.login(activity);
        idle();
        assertEquals(2, channel("init").size());
        assertEquals("login failed:渠道SDK初始化失败。", next());
    }

    @Test
    public void loginFailuresReachGameWithTheirMessages() throws Exception {
        plugin.onApplicationCreate(app);
        plugin.login(activity);
        idle();
        // Confirming with an empty account gives the token failure, and the negative button gives
        // a cancellation; each message carries the channel's reason in parentheses.
        answerLoginDialog("", AlertDialog.BUTTON_POSITIVE);
        assertEquals("login failed:[渠道]登录失败（获取Token失败）。", next());
        plugin.login(activity);
        idle();
        answerLoginDialog("", AlertDialog.BUTTON_NEGATIVE);
        assertEquals("login failed:[渠道]登录失败（login cancelled）。", next());
        // A channel token that the server rejects, and then a server that does not answer.
        BzSDK.getInstance().answer(l -> l.onAuthResult(new com.bzsuper.sdk.verify.UToken(true, "player1", "")));
        idle();
        assertEquals("login failed:missing token", next());
        // With the server stopped, tokenVerify returns null, the plug-in reports its generic login
        // failure, and the user stays logged out.
        server.stop(0);
        plugin.login(activity);
        idle();
        answerLoginDialog("player1", AlertDialog.BUTTON_POSITIVE);
        assertEquals("login failed:登录失败。", next());
        assertFalse(plugin.isLogin());
    }

    @Test
    public void logoutClearsRoleAndUserAndTellsGame() throws Exception {
        loginAs("player1");
        plugin.onReportRoleInfo(role(2, "12", "35"));
        plugin.logout(activity);
        idle();
        assertEquals("logout", next());
        assertFalse(plugin.isLogin());
        // A PayInfo with nothing set takes every field from the plug-in's own state, so empty
        // userID, roleID and serverID show that both the user and the cached role were cleared.
        JSONObject order = new JSONObject(plugin.createPayInfoJson(new PayInfo()));
        assertEquals("", order.getString("userID"));
        assertEquals("", order.getString("roleID"));
        assertEquals("", order.getString("serverID"));
    }

    @Test
    public void logoutWithoutListenerShowsMessageOrRestartsApp() {
        // With no logout listener and no current activity, the plug-in only shows a toast, and the
        // process must stay alive.
        plugin.setOnSdkLogoutListener(null);
        plugin.onApplicationCreate(app);
        plugin.setCurrentActivity(null);
        plugin.logout(activity);
        idle();
        assertEquals("渠道SDK消息通知回调（onLogout）->游戏未设置登出监听", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // Registers a launcher activity for the package, so that the restart path has a main
        // launcher intent to start.
        ComponentName launcher = new ComponentName(app, Activity.class);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        // With an activity present, logout starts the launcher activity and kills the process.
        plugin.setCurrentActivity(activity);
        plugin.logout(activity);
        idle();
        assertEquals(launcher, shadowOf(activity).getNextStartedActivity().getComponent());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void roleReportSubmitsRoleToChannel() {
        plugin.onReportRoleInfo(role(2, "12", "35"));
        String data = lastExtraData();
        // A role report of type 2 reaches the channel as dataType 2 with moneyNum 0, and the role
        // and server fields are passed through.
        assertTrue(data, data.contains("dataType=2, moneyNum=0"));
        assertTrue(data, data.contains("roleID=r1, roleName=Hero, roleLevel=35"));
        assertTrue(data, data.contains("serverID=12, serverName=S12"));
    }

    @Test
    public void roleReportMapsTypeServerIdAndLevel() {
        // Each pair is a game type and the channel dataType it should become: 1 gives 1, 5 gives 4
        // and 3 gives 3.
        int[][] types = {{1, 1}, {5, 4}, {3, 3}};
        for (int[] type : types) {
            plugin.onReportRoleInfo(role(type[0], "12", "35"));
            assertTrue(lastExtraData().contains("dataType=" + type[1] + ","));
        }
        // The server id s12 is not numeric and the level is empty, so both reach the channel as 0.
        plugin.onReportRoleInfo(role(1, "s12", ""));
        assertTrue(lastExtraData().contains("roleLevel=0,"));
        assertTrue(lastExtraData().contains("serverID=0,"));
        // A null report submits nothing: the three from the loop plus one gives 4 lines.
        plugin.onReportRoleInfo(null);
        assertEquals(4, channel("submitExtraData").size());
    }

    @Test
    public void payInfoJsonPrefersPayInfoThenCachedRole() throws Exception {
        // A null PayInfo gives null rather than JSON.
        assertNull(plugin.createPayInfoJson(null));
        loginAs("player1");
        plugin.onReportRoleInfo(role(2, "12", "35"));
        PayInfo payInfo = new PayInfo();
        payInfo.setProductId("p1");
        payInfo.setRoleName("Other");
        // Fields set on PayInfo win (roleName Other), the cached role fills the rest (r1, 35, 12,
        // S12), and productName falls back to a default when unset.
        JSONObject order = new JSONObject(plugin.createPayInfoJson(payInfo));
        assertEquals("player1", order.getString("userID"));
        assertEquals("p1", order.getString("productID"));
        assertEquals("游戏充值", order.getString("productName"));
        assertEquals("Other", order.getString("roleName"));
        assertEquals("r1", order.getString("roleID"));
        assertEquals("35", order.getString("roleLevel"));
        assertEquals("12", order.getString("serverID"));
        assertEquals("S12", order.getString("serverName"));
    }

    @Test
    public void payPassesServerOrderToChannelAndReportsResult() throws Exception {
        plugin.onApplicationCreate(app);
        PayInfo payInfo = new PayInfo();
        payInfo.setProductName("Gems");
        payInfo.setRoleLevel("high");
        // Without server pay data, pay fails at once, without any idle, and the channel gets no
        // pay call.
        plugin.pay(activity, payInfo);
        assertEquals("pay failed:server pay data is null", next());
        assertTrue(channel("pay").isEmpty());

        payInfo.setServerPayData("{\"extension\":\"e1\",\"money\":600,\"orderID\":\"o1\",\"payNotifyUrl\":\"http://notify\"}");
        plugin.pay(activity, payInfo);
        idle();
        String params = channel("pay").get(0);
        assertTrue(params, params.contains("extension=e1, price=600"));
        assertTrue(params, params.contains("productName=Gems"));
        // The role level "high" is not numeric and reaches the channel's pay params as 1.
        assertTrue(params, params.contains("roleLevel=1,"));
        assertTrue(params, params.contains("orderID=o1, payNotifyUrl=http://notify"));
        // The channel's pay outcome starts as unpaid from setUp, so the first real pay fails with
        // that reason.
        assertEquals("pay failed:[渠道]支付失败（unpaid）。", next());
        BzPay.getInstance().setPaid(true);
        plugin.pay(activity, payInfo);
        idle();
        assertEquals("pay success", next());
    }

    @Test
    public void channelPayCodesReachGame() throws Exception {
        plugin.onApplicationCreate(app);
        // Two channel result codes are delivered directly: 33 becomes a cancel, and 34 becomes an
        // unknown-error failure carrying its message, in that order.
        BzSDK.getInstance().answer(l -> l.onResult(33, ""));
        BzSDK.getInstance().answer(l -> l.onResult(34, "timeout"));
        idle();
        assertEquals("pay cancel", next());
        assertEquals("pay failed:[渠道]支付未知错误（timeout）。", next());
    }

    @Test
    public void exitUsesChannelExitWhenSupportedElseTellsGame() throws Exception {
        // Before any setup or login, exit calls the game's listener directly.
        plugin.exit(activity, null, () -> results.add("exit"));
        assertEquals("exit", next());
        plugin.onApplicationCreate(app);
        plugin.login(activity);
        // Once the channel supports exit, its exit finishes the activity, and the game's listener
        // is never called.
        BzUser.getInstance().setSupport("exit", true);
        plugin.exit(activity, null, () -> results.add("exit"));
        assertTrue(activity.isFinishing());
        assertNull(results.poll());
    }

    @Test
    public void activityCallbacksReachChannel() {
        plugin.onCreate(activity);
        plugin.onStart(activity);
        plugin.onRestart(activity);
        plugin.onResume(activity);
        plugin.onPause(activity);
        plugin.onStop(activity);
        plugin.onDestroy(activity);
        plugin.onNewIntent(activity, new Intent("n"));
        plugin.onActivityResult(activity, 7, Activity.RESULT_OK, null);
        plugin.onRequestPermissionsResult(activity, 8, new String[]{"p"}, new int[]{0});
        plugin.onBackPressed(activity);
        List<String> calls = new ArrayList<>();
        for (String line : channel("")) {
            // The first word of each logged line is the name of the channel call.
            calls.add(line.split(" ")[0]);
        }
        // The order must match the order of the calls; the channel logs the permission callback as
        // onRequestPermissionResult, without the "s".
        assertEquals(Arrays.asList("onCreate", "onStart", "onRestart", "onResume", "onPause", "onStop",
                "onDestroy", "onNewIntent", "onActivityResult", "onRequestPermissionResult", "onBackPressed"), calls);
        // RESULT_OK is -1, and the null intent is logged as "null".
        assertEquals("onActivityResult requestCode=7, resultCode=-1, data=null", channel("onActivityResult").get(0));
    }

    @Test
    public void otherChannelMessagesAreShown() {
        plugin.onApplicationCreate(app);
        // An unhandled code with an empty message shows no toast, while a non-empty message is
        // shown as it is.
        BzSDK.getInstance().answer(l -> l.onResult(40, ""));
        idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        BzSDK.getInstance().answer(l -> l.onResult(40, "server busy"));
        idle();
        assertEquals("server busy", ShadowToast.getTextOfLatestToast());
    }
}
