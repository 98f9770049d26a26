package adsdk.core.base.component.video.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ad.base.net.NetworkUtils;
import adsdk.core.base.common.utils.ResourceHelper;
import adsdk.player.api.video.media.engine.view.touch.TouchEvent;
import app.ad.view.click.VideoResultCallback;
import app.video.action.VideoAction;

/**
 * The tip over the video that playing it uses mobile data; a tap on the tip agrees and starts
 * the video.
 */
public class TrafficTipLayout {
    public TextView tipView;
    public VideoResultCallback videoCallback;
    public Callback layout;
    public boolean tipEnabled = true;
    public boolean accepted;

    public interface Callback {
        boolean isTrafficTipShown();

        void hideTrafficTip();
    }

    public void init(Context context, View root) {
        tipView = new TextView(context);
        tipView.setText(ResourceHelper.getString(context, "tt_video_without_wifi_tips"));
        tipView.setGravity(Gravity.CENTER);
        tipView.setVisibility(View.GONE);
        tipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                accepted = true;
                if (layout != null) {
                    layout.hideTrafficTip();
                }
                if (videoCallback != null) {
                    videoCallback.onResult(VideoAction.START_VIDEO, "traffic_tip");
                }
            }
        });
        if (root instanceof ViewGroup) {
            ((ViewGroup) root).addView(tipView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void bindCallback(VideoResultCallback videoCallback, Callback layout) {
        this.videoCallback = videoCallback;
        this.layout = layout;
    }

    public boolean isShown() {
        return tipView != null && tipView.getVisibility() == View.VISIBLE;
    }

    public boolean isTipShowing() {
        return isShown();
    }

    /**
     * false hides the tip and keeps it from showing; true lets it show again on the next play.
     */
    public void setTipVisible(boolean visible) {
        tipEnabled = visible;
        if (!visible && tipView != null) {
            tipView.setVisibility(View.GONE);
        }
    }

    /**
     * An action that would load the video over mobile data (interceptFlag set) waits for the
     * user: the tip shows and false is returned. On Wi-Fi, with no network or once agreed, true.
     */
    public boolean interceptAction(int viewPosition, TouchEvent touchEvent, boolean interceptFlag) {
        if (!interceptFlag || accepted || !tipEnabled || tipView == null) {
            return true;
        }
        int type = NetworkUtils.getNetworkType(tipView.getContext());
        if (type == 0 || type == 4) {
            return true;
        }
        tipView.setVisibility(View.VISIBLE);
        return false;
    }
}
