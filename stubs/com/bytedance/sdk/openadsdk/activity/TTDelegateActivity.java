// Stand-in for Pangle SDK: the SDK's helper page that opens a dialog for an ad from anywhere (here the ad's dislike report).
package com.bytedance.sdk.openadsdk.activity;

import ad.reward.view.AdRuntime;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.c.e;

import java.util.HashMap;
import java.util.Map;

public class TTDelegateActivity extends Activity {
    public static final Map<String, Object> ADS = new HashMap<>();

    public static void O000000o(Object ad, String tag) {
        Context context = AdRuntime.getAppContext();
        String key = String.valueOf(System.identityHashCode(ad));
        ADS.put(key, ad);
        Intent intent = new Intent(context, TTDelegateActivity.class).putExtra("ad_key", key).putExtra("tag", tag);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object ad = ADS.remove(String.valueOf(getIntent().getStringExtra("ad_key")));
        if (ad == null) {
            finish();
            return;
        }
        e.O00000o0(this, ad, getIntent().getStringExtra("tag"));
        TextView text = new TextView(this);
        // The ad's string form is this stub's only content; the SDK's delegate page only hosts the
        // dialog.
        text.setText(String.valueOf(ad));
        setContentView(text);
    }
}
