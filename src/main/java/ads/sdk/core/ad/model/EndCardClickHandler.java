package ads.sdk.core.ad.model;

import ads.sdk.core.ad.model.vast.EndCardSource;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

/**
 * Click on a VAST end card: the subclass reports it, then the card's click-through page opens.
 */
public abstract class EndCardClickHandler implements View.OnClickListener, View.OnTouchListener {
    public final String tag;
    public final EndCardSource source;
    public TouchEvent lastTouch;

    public EndCardClickHandler(String tag, EndCardSource source) {
        this.tag = tag;
        this.source = source;
    }

    public abstract void onClick();

    @Override
    public void onClick(View view) {
        onClick();
        String url = null;
        if (source != null && source.getEndCardMaterial() != null) url = source.getEndCardMaterial().clickThroughUrl;
        if (TextUtils.isEmpty(url) && source != null) url = source.clickThroughUrl;
        if (TextUtils.isEmpty(url)) return;
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        onTouch(new TouchEvent(event.getActionMasked(), event.getRawX(), event.getRawY(), event.getEventTime()));
        return false;
    }

    public void onTouch(TouchEvent touchEvent) {
        lastTouch = touchEvent;
    }
}
