// Stand-in for the ironSource SDK: controller manager; starts the web controller x and swaps in p when x fails.
package com.ironsource.sdk.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.async.JsonSendTask;
import app.async.MessageSendTask;
import app.async.RewardDislikeToastShowTask;

import com.ironsource.sdk.g.c;

import org.json.JSONObject;

import java.util.Map;

public class g {
    public Controller O000000o;
    public final Handler O00000Oo = new Handler(Looper.getMainLooper());

    // config: appKey, userId, controllerUrl, optional connectivityStrategy.
    public g(Context context, JSONObject config) {
        x web = new x(context, this, config);
        this.O000000o = web;
        web.a();
    }

    public static Controller O000000o(g manager) {
        return manager.O000000o;
    }

    // The web controller failed: later calls are answered by p with this message.
    public void a(String error) {
        Controller failed = this.O000000o;
        p replacement = new p(error);
        this.O000000o = replacement;
        RewardDislikeToastShowTask pending = failed instanceof x ? ((x) failed).O0000oOO : null;
        failed.release();
        if (pending != null) {
            replacement.a(pending);
        }
    }

    public void a(JSONObject message) {
        this.O00000Oo.post(new JsonSendTask(this, message));
    }

    public void a(c product, Map params, com.ironsource.sdk.j.a.b listener) {
        this.O00000Oo.post(new MessageSendTask(this, product, params, listener));
    }
}
