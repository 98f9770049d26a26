/*
 * Fills the VAST end card from the ad's end-card material and shows it later. bind picks one path:
 * with an image URL it sizes the image view to the screen, attaches a click handler and loads the
 * bitmap asynchronously, and without one it loads the material's HTML or URL into the web view.
 * Load failures from either path go through reportError as a "load_vast_endcard_fail" event. bind
 * must run before show and onTouch, and show records the callback's played time on the material.
 */
package ads.sdk.core.ad.fullscreen.endcard;

import ads.sdk.core.ad.model.AdData;
import ad.reward.view.AdRuntime;
import ads.sdk.core.ad.model.EndCardClickHandler;
import ads.sdk.core.ad.model.TouchEvent;
import ads.sdk.core.ad.model.vast.EndCardMaterial;
import ads.sdk.core.ad.model.vast.EndCardSource;
import ads.sdk.core.ad.util.DensityUtils;
import ads.sdk.core.ad.cache.VideoCacheLoader;
import ads.sdk.core.base.util.ResourceHelper;
import ads.sdk.core.base.image.ImageCallback;
import ads.sdk.core.base.image.ImageRequest;
import ads.sdk.core.base.image.ImageResult;
import ads.sdk.core.base.image.ImageType;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.sdk.component.widget.SSWebView;

import org.json.JSONObject;

/**
 * VAST 结束页：按素材加载图片或网页，负责展示并上报加载失败
 */
public class VastEndCardController {
    public Activity activity;
    public SSWebView webView;
    public FrameLayout endCardLayout;
    public ImageView imageView;
    public AdData data;

    /**
     * Set by bind once an image URL or HTML is present, before any loading finishes; show returns
     * false while this is false.
     */
    public boolean hasContent;
    /**
     * Makes the web view report at most one load error per controller.
     */
    public boolean hasError;
    /**
     * Set only after a bitmap is actually applied, so the image view is not made visible before
     * then.
     */
    public boolean useImage;

    public EndCardClickHandler clickHandler;
    public ShowCallback showCallback;

    public VastEndCardController(Activity activity) {
        this.activity = activity;
    }

    public void bind(AdData data) {
        // Without an activity nothing is looked up and data is not stored.
        if (activity == null) return;
        this.data = data;

        // Looked up before the material checks, so show and hideEndCard can still toggle the
        // container when there is no material.
        endCardLayout = (FrameLayout) activity.findViewById(ResourceHelper.getResId(activity, "tt_reward_full_endcard_vast"));
        EndCardSource source = data.getAdModel();
        if (source == null) return;
        EndCardMaterial material = source.getEndCardMaterial();
        if (material == null) return;

        // An image URL takes priority, and any HTML in the same material is ignored.
        if (material.getImageUrl() != null) {
            hasContent = true;
            imageView = (ImageView) activity.findViewById(ResourceHelper.getResId(activity, "tt_reward_full_endcard_vast_image"));
            // Sizing happens before the load starts and also installs the click handler.
            sizeImage(material.getVideoWidth(), material.getVideoHeight(), source);

            ImageRequest req = VideoCacheLoader.load(material.getImageUrl());
            req.setImageType(ImageType.BITMAP);
            req.setCallback(new ImageCallback<android.graphics.Bitmap>() {
                @Override
                public void onSuccess(ImageResult<android.graphics.Bitmap> result) {
                    if (imageView != null && result != null) {
                        android.graphics.Bitmap bmp = result.getBitmap();
                        // A null result is ignored, but a result without a bitmap is reported with
                        // reason -1.
                        if (bmp == null) {
                            reportError(-1);
                            return;
                        }
                        imageView.setImageBitmap(bmp);
                        useImage = true;
                    }
                }

                @Override
                public void onFailure(int code, String message, Throwable error) {
                    if (imageView != null) {
                        // On a failed load the image view is hidden and useImage stays false.
                        imageView.setVisibility(View.GONE);
                    }
                    reportError(-2);
                }
            });
        } else {
            webView = (SSWebView) activity.findViewById(ResourceHelper.getResId(activity, "tt_reward_full_endcard_vast_web"));
            // The client is installed before loading so that errors from the first load are
            // caught.
            setupWebViewClient();
            String html = material.getHtml();
            if (html != null) {
                hasContent = true;
                // Strings starting with "http" (including "https") are treated as URLs, and
                // everything else is loaded as inline UTF-8 HTML.
                if (html.startsWith("http")) {
                    webView.O000000o(html);
                } else {
                    webView.setDefaultTextEncodingName("UTF-8");
                    webView.O000000o(null, html, "text/html", "UTF-8", null);
                }
            }
        }
    }

    public final void setupWebViewClient() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures count, and subresource errors are ignored.
                if (request != null && request.isForMainFrame() && !hasError) {
                    if (error != null) {
                        String url = request.getUrl() != null ? request.getUrl().toString() : null;
                        reportError(error.getErrorCode(), url);
                        hasError = true;
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The request-based overload arrives only from API 23 (M) on, so this older
                // callback reports only below M, which avoids reporting the same error twice.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !hasError) {
                    reportError(errorCode, failingUrl);
                    hasError = true;
                }
            }
        });
    }

    /**
     * Image failures carry no URL.
     */
    public final void reportError(int errorCode) {
        reportError(errorCode, null);
    }

    public final void reportError(int errorCode, String failingUrl) {
        // Any exception thrown while building or sending the event is swallowed.
        try {
            JSONObject extra = new JSONObject();
            extra.put("reason_code", errorCode);
            if (failingUrl != null) extra.put("url", failingUrl);
            // The log id falls back to an empty string when the ad model is absent.
            String logId = data.getAdModel() != null ? data.getAdModel().getAdLogId() : "";
            com.bytedance.sdk.openadsdk.c.e.O00000Oo(AdRuntime.getAppContext(), data, logId, "load_vast_endcard_fail", extra);
        } catch (Exception e) {

        }
    }

    public final void sizeImage(int width, int height, EndCardSource materialInfo) {
        // A zero dimension skips sizing and the click handler, so the image keeps its layout size
        // and gets no click handling.
        if (width == 0 || height == 0 || imageView == null) return;
        if (activity == null) return;
        int screenW = DensityUtils.getScreenWidth((Context) activity);
        int screenH = DensityUtils.getScreenHeight(activity);
        int imgW = screenW;
        int imgH = screenH;
        float imgRatio = width / (float) height;
        float screenRatio = screenW / (float) screenH;
        // Fits the image inside the screen while keeping its aspect ratio. On a 1080x1920 screen
        // (ratio 0.5625), a 1280x720 image (ratio 1.78) keeps width 1080 and gets height
        // ceil(1080/1.78) = 608. A 500x1000 image (ratio 0.5) keeps height 1920 and gets width
        // 960.
        if (imgRatio <= screenRatio) {
            imgW = (int) Math.ceil(screenH * imgRatio);
        } else {
            imgH = (int) Math.ceil(screenW / imgRatio);
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        lp.width = imgW;
        lp.height = imgH;
        imageView.setLayoutParams(lp);

        // A click records the played time on the material, using -1 when show has not yet supplied
        // a callback.
        clickHandler = new EndCardClickHandler("VAST_END_CARD", materialInfo) {
            @Override
            public void onClick() {
                if (materialInfo.getEndCardMaterial() != null) {
                    long playedTime = -1;
                    if (showCallback != null) playedTime = showCallback.getPlayedTime();
                    materialInfo.getEndCardMaterial().reportPlayTime(playedTime);
                }
            }
        };
        imageView.setOnClickListener(clickHandler);
        imageView.setOnTouchListener(clickHandler);
    }

    public void hideEndCard() {
        DensityUtils.setVisibility(endCardLayout, View.GONE);
    }

    public boolean show(ShowCallback callback) {
        // Returns false and reveals nothing when bind found no image URL or HTML.
        if (!hasContent) return false;
        showCallback = callback;
        // The image is shown only after its bitmap has loaded; otherwise the web view is shown, if
        // there is one.
        if (imageView != null && useImage) {
            imageView.setVisibility(View.VISIBLE);
        } else if (webView != null) {
            webView.setVisibility(View.VISIBLE);
        }
        DensityUtils.setVisibility(endCardLayout, View.VISIBLE);

        if (data != null && data.getAdModel() != null && data.getAdModel().getEndCardMaterial() != null) {
            long playedTime = -1;
            if (showCallback != null) playedTime = showCallback.getPlayedTime();
            // Stores the played time at the moment of showing, or -1 when the callback is null.
            data.getAdModel().getEndCardMaterial().setPlayedTime(playedTime);
        }
        return true;
    }

    public void onTouch(TouchEvent touchEvent) {
        // Touches are forwarded only when sizeImage installed a handler, which requires the image
        // path with nonzero dimensions.
        if (clickHandler != null) {
            clickHandler.onTouch(touchEvent);
        }
    }
}
