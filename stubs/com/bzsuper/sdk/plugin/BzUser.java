/*
 * Stand-in for the channel SDK's user part (see README): a plain login dialog, logout, role
 * reports that are logged, and exit.
 */
package com.bzsuper.sdk.plugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.widget.EditText;

import com.bzsuper.sdk.BzSDK;
import com.bzsuper.sdk.UserExtraData;
import com.bzsuper.sdk.verify.UToken;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class BzUser {

    private static final BzUser INSTANCE = new BzUser();

    private final Set<String> supported = new HashSet<>();

    public static BzUser getInstance() {
        return INSTANCE;
    }

    /**
     * Asks for an account name on the init activity. A name gives a successful token for that
     * user id, an empty name an unsuccessful one, and cancelling gives code 5.
     */
    public void login() {
        Log.d(BzSDK.TAG, "login");
        Activity activity = BzSDK.getInstance().getActivity();
        final EditText account = new EditText(activity);
        account.setHint("account");
        new AlertDialog.Builder(activity)
                .setTitle("Login")
                .setView(account)
                .setCancelable(false)
                .setPositiveButton("Login", (dialog, which) -> {
                    String userId = account.getText().toString().trim();
                    UToken token = userId.isEmpty() ? new UToken(false, null, null)
                            : new UToken(true, userId, UUID.randomUUID().toString());
                    BzSDK.getInstance().answer(l -> l.onAuthResult(token));
                })
                .setNegativeButton("Cancel", (dialog, which) ->
                        BzSDK.getInstance().answer(l -> l.onResult(5, "login cancelled")))
                .show();
    }

    public void logout() {
        Log.d(BzSDK.TAG, "logout");
        BzSDK.getInstance().answer(l -> l.onLogout());
    }

    public void submitExtraData(UserExtraData extraData) {
        Log.d(BzSDK.TAG, "submitExtraData " + extraData);
    }

    public boolean isSupport(String name) {
        return supported.contains(name);
    }

    /**
     * Only a test's own call sets what the channel supports; by default it supports nothing.
     */
    public void setSupport(String name, boolean support) {
        if (support) {
            supported.add(name);
        } else {
            supported.remove(name);
        }
    }

    public void exit() {
        Log.d(BzSDK.TAG, "exit");
        BzSDK.getInstance().getActivity().finish();
    }
}
