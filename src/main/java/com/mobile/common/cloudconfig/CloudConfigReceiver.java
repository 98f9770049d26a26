package com.mobile.common.cloudconfig;

import app.cloud.config.CloudConfigManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads and updates the cloud configuration when the broadcast arrives.
 */
public class CloudConfigReceiver extends BroadcastReceiver {

    /**
     * @param context   context
     * @param intent    Received Intent
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        CloudConfigManager.getInstance().fetchConfig();
        CloudConfigManager.getInstance().scheduleNextFetch();
    }
}
