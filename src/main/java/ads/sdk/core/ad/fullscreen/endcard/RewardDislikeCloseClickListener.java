/*
 * An end-card view on top of BaseEndCardView that turns size, touch, click, close and action
 * events into ReportHelper calls. Each handler builds a fresh ReportParams from the base class's
 * request id, position and log id, then reports against the root view, the web view or the app
 * context. Only the web-close and action reports also carry the AdStats given to the constructor.
 * The template type is fixed at 2.
 */
package ads.sdk.core.ad.fullscreen.endcard;

import ads.sdk.core.ad.model.AdData;
import ad.reward.view.AdRuntime;
import ad.mediation.sdk.adapter.stats.AdStats;
import ads.sdk.core.ad.stats.report.data.params.ReportParams;
import ads.sdk.core.ad.stats.report.helper.ReportHelper;
import ads.sdk.core.ad.model.ui.express.BaseEndCardView;

import android.content.Context;
import android.view.ViewGroup;

public class RewardDislikeCloseClickListener extends BaseEndCardView {
    /**
     * Handed to ReportHelper only by onWebClose and onAction.
     */
    public AdStats adStats;

    public RewardDislikeCloseClickListener(Context context, ViewGroup rootView, AdData data, AdStats adStats) {
        super(context, rootView, data);
        this.adStats = adStats;
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onSizeMeasured(int width, int height) {
        // A render is reported only once an image view exists, so a size measured before that is
        // dropped.
        if (imageView == null) {
            return;
        }
        ReportParams params = new ReportParams();
        params.setRequestId(getRequestId());
        params.setPosition(getPosition());
        params.setLogId(getLogId());
        params.setWidth(width);
        params.setHeight(height);
        ReportHelper.reportRender(getRootView(), params);
    }

    @Override
    public void onWebClose() {
        ReportParams params = new ReportParams();
        params.setLogId(getLogId());
        params.setPosition(getPosition());
        params.setRequestId(getRequestId());
        // Web close is the only report here that attaches the base class's extra info.
        params.setExtra(getExtraInfo());
        ReportHelper.reportWebClose(webView, params, adStats);
    }

    @Override
    public void onWebClick() {
        ReportParams params = new ReportParams();
        params.setLogId(getLogId());
        params.setPosition(getPosition());
        params.setRequestId(getRequestId());
        ReportHelper.reportWebClick(webView, params);
    }

    @Override
    public void onBindTouch() {
        // Binds the base class's touch listener to both the image view and the web view in a
        // single call.
        ReportHelper.bindTouch(imageView, webView, touchListener);
    }

    @Override
    public void onClose() {
        ReportParams params = new ReportParams();
        params.setLogId(getLogId());
        params.setPosition(getPosition());
        params.setRequestId(getRequestId());
        ReportHelper.reportClose(getRootView(), params);
    }

    @Override
    public void onAction() {
        ReportParams params = new ReportParams();
        // The action report marks closing as true and carries only the position, with no log id or
        // request id.
        params.setClosing(true);
        params.setPosition(getPosition());
        ReportHelper.reportAction(AdRuntime.getAppContext(), webView, params, adStats);
    }

    @Override
    public int getTemplateType() {
        return 2;
    }
}
