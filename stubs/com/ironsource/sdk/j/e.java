// Stand-in for the ironSource SDK: offerwall listener handed in by the host.
package com.ironsource.sdk.j;

import org.json.JSONObject;

public interface e {
    void onOfferwallInitSuccess();

    void onOfferwallInitFail(String message);

    void onOWShowSuccess(String placement);

    void onOWShowFail(String message);

    boolean onOWAdCredited(int credits, int totalCredits, boolean totalCreditsFlag);

    void onGetOWCreditsFailed(String message);

    void onOWAdClosed();

    void onOfferwallEventNotificationReceived(String eventName, JSONObject data);
}
