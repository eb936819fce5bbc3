/*
 * Runs the whole flow once under Robolectric and prints each result that the game's listeners
 * receive. It starts a local token verify server, wires the plug-in with params, verify URL,
 * activity and listeners, and makes the lifecycle calls. It then logs in by answering the
 * channel's dialog, reports a role, builds and pays an order, logs out, exits and tears down. Each
 * idle of the main looper runs posted work before the next step depends on it.
 */
package com.elbeto.sdk.union.plugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import com.elbeto.sdk.union.api.OnLoginListener;
import com.elbeto.sdk.union.api.OnPayListener;
import com.elbeto.sdk.union.api.PayInfo;
import com.elbeto.sdk.union.api.RoleInfo;
import com.elbeto.sdk.union.bridge.UserInfo;
import com.elbeto.sdk.union.verify.TokenVerifyServer;
import com.sun.net.httpserver.HttpServer;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start (see README): does the part of the union core and the game, with Robolectric standing
 * for the device, and prints what happens. Not a test: `mvn -B test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHost {

    @Test
    public void run() throws Exception {
        // Sends Android log output, including the USDK tag, to standard out so the run can be
        // followed.
        ShadowLog.stream = System.out;
        // Port 0 lets the OS pick a free port, so the URL must be built from the address that was
        // actually bound.
        HttpServer server = TokenVerifyServer.start(0);
        String url = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
        Application app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The union core creates the plug-in and hands in what the game and the channel config give.
        ShanWanSDKPlugin plugin = new ShanWanSDKPlugin(app);
        plugin.setSDKParams("{\"appId\":1001,\"appKey\":\"demo-key\"}");
        plugin.setVerifyUrl(url + "/verify");
        plugin.setCurrentActivity(activity);
        // Both success and failure count the latch down, so the wait ends either way; the await
        // result is ignored, and after 10 seconds the run simply goes on.
        final CountDownLatch loggedIn = new CountDownLatch(1);
        plugin.setOnLoginListener(new OnLoginListener() {
            @Override
            public void onLoginSuccess(UserInfo userInfo) {
                System.out.println("game: login success, userId=" + userInfo.getUserId() + ", token=" + userInfo.getToken());
                loggedIn.countDown();
            }

            @Override
            public void onLoginFailed(String msg) {
                System.out.println("game: login failed, " + msg);
                loggedIn.countDown();
            }
        });
        plugin.setOnPayListener(new OnPayListener() {
            @Override
            public void onPaySuccess() {
                System.out.println("game: pay success");
            }

            @Override
            public void onPayFailed(String msg) {
                System.out.println("game: pay failed, " + msg);
            }

            @Override
            public void onPayCancel() {
                System.out.println("game: pay cancelled");
            }
        });
        plugin.setOnSdkLogoutListener(msg -> System.out.println("game: logged out"));
        // onApplicationCreate comes before everything else, because the tests show that this is
        // where the params are read and the channel is set up.
        plugin.onApplicationCreate(app);
        plugin.onUSDKInit();
        plugin.onCreate(activity);
        plugin.onStart(activity);
        plugin.onResume(activity);

        // The player logs in through the channel's dialog.
        plugin.login(activity);
        // The login dialog is shown through the main looper, so the looper must be idled before
        // the dialog can be fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("player1");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        loggedIn.await(10, TimeUnit.SECONDS);

        RoleInfo role = new RoleInfo();
        role.setType(2);
        role.setServerId("12");
        role.setServerName("Server 12");
        role.setRoleId("r1");
        role.setRoleName("Hero");
        role.setRoleLevel("35");
        plugin.onReportRoleInfo(role);

        PayInfo payInfo = new PayInfo();
        payInfo.setProductId("gem60");
        payInfo.setProductName("60 gems");
        // The order JSON is printed before any server pay data exists, because it is what would go
        // to the union server; the server's answer is then stored in serverPayData.
        System.out.println("union order: " + plugin.createPayInfoJson(payInfo));
        // The notify URL points to the same local server; money is 600 and orderID is ORDER-1.
        payInfo.setServerPayData("{\"extension\":\"ext-1\",\"money\":600,\"orderID\":\"ORDER-1\",\"payNotifyUrl\":\"" + url + "/notify\"}");
        plugin.pay(activity, payInfo);
        shadowOf(Looper.getMainLooper()).idle();

        plugin.logout(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // Depending on channel support, exit either uses the channel's own exit or calls this
        // listener.
        plugin.exit(activity, role, () -> System.out.println("game: exit"));
        plugin.onPause(activity);
        plugin.onStop(activity);
        plugin.onDestroy(activity);
        // A delay of 0 stops the server and frees the port at once.
        server.stop(0);
    }
}
