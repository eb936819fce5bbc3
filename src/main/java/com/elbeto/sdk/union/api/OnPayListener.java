package com.elbeto.sdk.union.api;

/**
 * The game's listener for pay results.
 */
public interface OnPayListener {

    void onPaySuccess();

    void onPayFailed(String msg);

    void onPayCancel();
}
