// Stand-in for Pangle SDK: shaking phone hint of express ads; a real shake of the device triggers the ad.
package com.bytedance.sdk.component.adexpress.widget;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Gravity;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ad.express.anim.ShakeAnimationTask;
import app.ad.express.anim.ShakeStateListener;

public class ShakeAnimationView extends FrameLayout implements SensorEventListener {
    public final ImageView phoneView;
    public O000000o_2 shakeListener;
    public final ShakeStateListener stateListener = new ShakeStateListener(this);

    public interface O000000o_2 {
        void a();
    }

    // swings out and back within one cycle
    public static class O00000Oo_2 implements Interpolator {
        public O00000Oo_2(Object unused) {
        }

        @Override
        public float getInterpolation(float input) {
            return (float) Math.sin(input * 2 * Math.PI) * 0.5f + 0.5f;
        }
    }

    public ShakeAnimationView(Context context) {
        super(context);
        phoneView = new ImageView(context);
        phoneView.setBackgroundColor(Color.WHITE);
        addView(phoneView, new LayoutParams(60, 100, Gravity.CENTER));
    }

    public void setOnShakeViewListener(O000000o_2 listener) {
        this.shakeListener = listener;
    }

    public void O000000o() {
        post(new ShakeAnimationTask(this));
        SensorManager sm = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
        if (sm != null && sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null) {
            sm.registerListener(this, sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        if (Math.sqrt(x * x + y * y + z * z) > 2.5 * SensorManager.GRAVITY_EARTH) {
            stateListener.onStateChanged(1);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public static ImageView O000000o(ShakeAnimationView view) { return view.phoneView; }

    public static O000000o_2 O00000Oo(ShakeAnimationView view) { return view.shakeListener; }
}
