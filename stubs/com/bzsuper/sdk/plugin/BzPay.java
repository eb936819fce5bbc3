/*
 * Stand-in for the channel SDK's billing (see README): it logs the payment and answers unpaid
 * (code 11), unless a test's own call has set it to paid (code 10).
 */
package com.bzsuper.sdk.plugin;

import android.util.Log;

import com.bzsuper.sdk.BzSDK;
import com.bzsuper.sdk.PayParams;

public class BzPay {

    private static final BzPay INSTANCE = new BzPay();

    private boolean paid;

    public static BzPay getInstance() {
        return INSTANCE;
    }

    /**
     * For a test's own call only.
     */
    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void pay(PayParams payParams) {
        Log.d(BzSDK.TAG, "pay " + payParams);
        final boolean success = paid;
        BzSDK.getInstance().answer(l -> l.onResult(success ? 10 : 11, success ? "paid" : "unpaid"));
    }
}
