/*
 * Holds one application-wide Context in a static field; getContext returns null until setContext
 * has been called.
 */
package com.special.base.application;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.Keep;

@Keep
public class BaseApplication {

  @SuppressLint("StaticFieldLeak") public static Context sContext;

  @Keep public static Context getContext() {
    return sContext;
  }

  public static void setContext(Context context) {
    sContext = context;
  }
}
