package com.elbeto.sdk.union.api;

/**
 * Tells the game that the player logged out in the channel SDK.
 */
public interface OnSdkLogoutListener {

    void onLogout(String msg);
}
