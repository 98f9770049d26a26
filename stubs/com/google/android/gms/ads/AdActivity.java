// Stand-in for Google Mobile Ads: the SDK's full-screen ad activity, showing a plain placeholder ad.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws a local placeholder page with a title, a blue area that counts as the click and a Close
 * button; the real Google Mobile Ads activity shows the creative the ad server sent.
 */
public class AdActivity extends Activity {
    public static final String EXTRA_AD = "gms_ads_stub_ad";
    private static final Map<Integer, FullScreenAd> ADS = new HashMap<>();
    private static int nextId;

    private FullScreenAd ad;
    private boolean shown;

    static synchronized void open(Context context, FullScreenAd ad) {
        int id = ++nextId;
        ADS.put(id, ad);
        Intent intent = new Intent(context, AdActivity.class).putExtra(EXTRA_AD, id);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        synchronized (AdActivity.class) {
            ad = ADS.remove(getIntent().getIntExtra(EXTRA_AD, 0));
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(this);
        title.setText(ad == null ? "Test Ad" : ad.title());
        title.setTextSize(24);
        title.setGravity(Gravity.CENTER);
        View image = new View(this);
        image.setBackgroundColor(Color.rgb(66, 133, 244));
        image.setOnClickListener(v -> {
            if (ad != null) {
                ad.onClicked();
            }
        });
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(v -> finish());
        root.addView(title, new LinearLayout.LayoutParams(-1, -2));
        root.addView(image, new LinearLayout.LayoutParams(-1, 0, 1f));
        root.addView(close, new LinearLayout.LayoutParams(-2, -2));
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!shown && ad != null) {
            shown = true;
            ad.onShown();
        }
    }

    @Override
    public void finish() {
        super.finish();
        FullScreenAd closed = ad;
        ad = null;
        if (closed != null) {
            closed.onDismissed();
        }
    }
}
