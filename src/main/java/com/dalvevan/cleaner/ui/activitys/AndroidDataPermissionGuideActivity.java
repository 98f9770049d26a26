/*
 * Full-screen guide that plays a Lottie animation and closes when the user taps anywhere on the
 * root view.
 */
package com.dalvevan.cleaner.ui.activitys;

import com.cleaner.app.IdRes;
import com.cleaner.app.LayoutRes;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public class AndroidDataPermissionGuideActivity extends Activity {
    public View rootView;
    public LottieAnimationView guideAnimation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_android_data_permission_guide);
        rootView = findViewById(IdRes.root);
        guideAnimation = findViewById(IdRes.lav_guide);
        // The animation is cancelled before finish() so it stops at once instead of running until
        // the activity is torn down.
        rootView.setOnClickListener(v -> {
            guideAnimation.cancelAnimation();
            finish();
        });
    }
}
