// Stand-in for Pangle SDK: the page that shows the advertiser's privacy website.
package com.bytedance.sdk.openadsdk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class TTWebsiteActivity extends Activity {

    public static void O000000o(Context context, Object adData, String tag) {
        Intent intent = new Intent(context, TTWebsiteActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("tag", tag);
        intent.putExtra("ad", String.valueOf(adData));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This stub shows only the ad's string form as plain text; Pangle's page loads the privacy
        // website in a web view.
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("ad"));
        setContentView(text);
    }
}
