package com.elbeto.sdk.union.api;

/**
 * Tells the game that it should close.
 */
public interface OnExitListener {

    void onExit();
}
