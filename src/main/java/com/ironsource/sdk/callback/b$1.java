/*
 * Forwards both callbacks to the wrapped handler; after a successful one it also passes a
 * TimestampedJson built from itself to O00000Oo.d, keyed by the resource name.
 */
package com.ironsource.sdk.callback;

import app.sdk.cache.TimestampedJson;

public final class b$1
    implements com.ironsource.sdk.k.c {

  public com.ironsource.sdk.k.c O000000o;

  public b O00000Oo;

  public b$1(
      final b listenerHub, final com.ironsource.sdk.k.c handler) {

    O00000Oo = listenerHub;
    O000000o = handler;
  }

  @Override
  public final void a(
      final c resourceInfo) {

    // The wrapped handler is notified before the try block, so an exception there cannot prevent
    // it.
    this.O000000o.a(resourceInfo);

    try {
      final TimestampedJson node = new TimestampedJson(this);

      this.O00000Oo.d.O000000o(resourceInfo.getName(), node);
    } catch (final Exception error) {
      // Exceptions from that step are only printed, so this callback never throws because of it.
      error.printStackTrace();
    }
  }

  @Override
  public final void a(
      final c resourceInfo, final com.ironsource.sdk.g.e error) {

    // Failures are only forwarded; nothing is passed to O00000Oo.
    O000000o.a(resourceInfo, error);
  }
}
