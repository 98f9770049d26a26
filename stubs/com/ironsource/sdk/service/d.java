// Stand-in for the ironSource SDK: holds the device data, gathered off the main thread.
package com.ironsource.sdk.service;

import android.content.Context;

import app.sdk.service.ConnectivityStartTask;

import org.json.JSONObject;

public class d {
    public volatile JSONObject O000000o = new JSONObject();

    public void a(JSONObject data) {
        this.O000000o = data;
    }

    public Thread a(Context context) {
        Thread thread = new Thread(new ConnectivityStartTask(this, context.getApplicationContext()));
        thread.start();
        return thread;
    }
}
