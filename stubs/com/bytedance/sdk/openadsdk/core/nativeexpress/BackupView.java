// Stand-in for Pangle SDK: the view an express ad falls back to when its template cannot render.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import ad.nativeexpress.callback.BackupVideoStateNoop;
import ad.nativeexpress.callback.BackupViewClickAdapter;
import ad.nativeexpress.callback.ViewClickListener;
import ad.sdk.base.core.internal.AdDataHolder.AdLayoutConfig;

import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView;

public class BackupView extends FrameLayout {
    public final ViewClickListener clickListener = new BackupViewClickAdapter(this);
    public View.OnClickListener targetClick;
    public int lastClickPosition = -1;

    public BackupView(Context context) {
        super(context);
    }

    public void setTargetClickListener(View.OnClickListener listener) {
        this.targetClick = listener;
    }

    // adds a video to the backup view; the backup view keeps no play state
    public void addVideo(NativeVideoTsView video) {
        video.setVideoAdInteractionListener(new BackupVideoStateNoop(this));
        addView(video);
    }

    // a click on one of the backup view's parts
    public void O000000o(View view, int position, AdLayoutConfig config) {
        lastClickPosition = position;
        if (targetClick != null) targetClick.onClick(view);
    }
}
