/* Stand-in for the channel SDK (see README): the callbacks the channel answers through. */
package com.bzsuper.sdk;

import com.bzsuper.sdk.verify.UToken;

public interface IBzSDKListener {

    void onAuthResult(UToken authResult);

    void onInitResult(InitResult initResult);

    void onLoginResult(String result);

    void onLogout();

    void onPayResult(PayResult result);

    void onResult(int code, String message);

    void onSwitchAccount();

    void onSwitchAccount(String result);
}
