/*
 * Turns window detach events into calls on two hooks. A full detach and the start of a temporary
 * detach both call onWindowDetached, and the end of a temporary detach calls onWindowReattached.
 * Both hooks have empty bodies.
 */
package app.ad.view.click;

import android.content.Context;
import android.view.View;

public class DetachNotifyView extends View {
    public final NativeVideoLayout owner;

    public DetachNotifyView(NativeVideoLayout layout, Context context) {
        super(context);
        owner = layout;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        onWindowDetached();
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        onWindowReattached();
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        onWindowDetached();
    }

    public final void onWindowReattached() {
    }

    public final void onWindowDetached() {
    }
}
