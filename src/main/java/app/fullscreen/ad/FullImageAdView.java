/*
 * Full-screen image ad style. showIn picks and inflates a layout by orientation and template type,
 * finds the image, icon, text, rating and download views, and wires click handling onto them. It
 * then fills those views from the ad data and adds the root to the given container. Click handling
 * either reuses the base class's touch listener or builds a ShowReporter for each view. The
 * package's listener and Runnable classes read back this view's ad data, ad type and download
 * button through the static getters.
 */
package app.fullscreen.ad;

import ad.sdk.core.reward.view.AppContext2;
import adsdk.openad.base.core.model.AdClickHandlers.ClickReporter;
import adsdk.openad.base.core.model.AdClickHandlers.ShowReporter;
import adsdk.openad.base.core.model.AdModels.AdData;
import ads.sdk.core.ad.model.AdData.AdHelper;
import ad.reward.sdk.core.view.ImageData;
import adsdk.openad.base.core.component.fullscreen.widget.VisibilityControls;
import adsdk.openad.base.core.component.fullscreen.VideoControls.Controls;
import adsdk.openad.base.core.image.FullRewardExpressShowTask;
import adsdk.openad.base.core.imageloader.VideoCacheLoader;
import ad.video.player.api.renderer.helper.AdRenderer;
import adsdk.download.lib.core.api.handler.FullStyleFooterClickListener;

import ads.sdk.core.base.util.ResourceHelper;
import ads.core.sdk.component.util.AppInfoUtil;
import ads.sdk.core.ad.util.DensityUtils;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.component.reward.view.RatioImageView;
import com.bytedance.sdk.openadsdk.core.widget.TTRatingBar2;
import com.bytedance.sdk.openadsdk.core.widget.TTRoundRectImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FullImageAdView extends BaseAdStyleView {
    public View rootView;
    public RatioImageView imageView;
    public TTRoundRectImageView iconView;
    public TextView appNameView, descView, commentView;
    public TextView downloadView;
    public TTRatingBar2 ratingBar;
    /**
     * The constructor overwrites this default with the ad data's template type, which then selects
     * both the layout and the image ratio.
     */
    public int templateType = 33;
    public AdData adInfo;
    /**
     * Recomputed in chooseLayout from the orientation set through setOrientation.
     */
    public boolean landscape = false;
    /**
     * Ad type string passed to ShowReporter, AppInfoUtil.create, FullStyleFooterClickListener and
     * the logo listeners.
     */
    public String adType = "fullscreen_interstitial_ad";

    public FullImageAdView(Activity paramActivity, AdData material, int width, int height) {
        super(paramActivity, material, width, height);
        // adInfo and the inherited material are the same object. It must be non-null, because its
        // template type is read on the next line.
        adInfo = material;
        this.templateType = this.adInfo.getTemplateType();
        this.landscape = this.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Static accessors let the package's listener and Runnable classes read this view's state.
     */
    public static AdData getAdInfo(FullImageAdView view) {
        return view.adInfo;
    }

    public static String getAdType(FullImageAdView view) {
        return view.adType;
    }

    public static TextView getDownloadView(FullImageAdView view) {
        return view.downloadView;
    }

    // Inflates the layout matching the current orientation and template type.
    public final void chooseLayout() {
        // A value other than ORIENTATION_LANDSCAPE picks the portrait layouts; e.g. template 3 in
        // landscape goes to inflate191Horizontal.
        this.landscape = this.orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (this.landscape)
            switch (this.templateType) {
                // Any template other than 3 or 33, such as 5, falls back to the 173 layout.
                default:
                    inflate173Horizontal();
                    break;
                case 3:
                    inflate191Horizontal();
                    break;
                case 33:
                    inflate33Horizontal();
                    break;
            }
        else
            switch (this.templateType) {
                default:
                    inflate173Vertical();
                    break;
                case 3:
                    inflate191Vertical();
                    break;
                case 33:
                    inflate33Vertical();
                    break;
            }
    }

    public final void inflate191Vertical() {
        // With a null parent the root's XML layout parameters are not applied; showIn attaches the
        // root later.
        this.rootView = LayoutInflater.from(this.activity).inflate(ResourceHelper.getLayout(this.activity, "tt_activity_full_image_model_3_191_v"), null, true);
        bindViews();
    }

    public final void inflate191Horizontal() {
        this.rootView = LayoutInflater.from(this.activity).inflate(ResourceHelper.getLayout(this.activity, "tt_activity_full_image_model_3_191_h"), null, true);
        // Finds the same views as bindViews except the rating bar, so ratingBar is not assigned
        // here and renderRating returns early while it is null.
        this.imageView = (RatioImageView) this.rootView.findViewById(ResourceHelper.getId(this.activity, "tt_ratio_image_view"));
        this.iconView = (TTRoundRectImageView) this.rootView.findViewById(ResourceHelper.getId(this.activity, "tt_full_ad_icon"));
        this.appNameView = (TextView) this.rootView.findViewById(ResourceHelper.getId(this.activity, "tt_full_ad_app_name"));
        this.descView = (TextView) this.rootView.findViewById(ResourceHelper.getId(this.activity, "tt_full_desc"));
        this.commentView = (TextView) this.rootView.findViewById(ResourceHelper.getId(this.activity, "tt_full_comment"));
        this.downloadView = (TextView) this.rootView.findViewById(ResourceHelper.getId(this.activity, "tt_full_ad_download"));
        TextView adLogoView = (TextView) this.rootView.findViewById(ResourceHelper.getId(this.activity, "tt_ad_logo"));
        View tt_image_full_bar = this.rootView.findViewById(ResourceHelper.getId(this.activity, "tt_image_full_bar"));
        attachClickHandler(this.imageView);
        attachClickHandler(this.iconView);
        attachClickHandler(this.appNameView);
        attachClickHandler(this.descView);
        attachClickHandler(this.commentView);
        attachClickHandler(this.downloadView);
        adLogoView.setOnClickListener(new AdLogoWebsiteClickListener(this));
        // Posted to the button's queue so the width check runs later, after layout has given the
        // bar a width; ViewWidthLimiter then caps the button at half that width.
        this.downloadView.post(new ViewWidthLimiter(this, tt_image_full_bar));
    }

    public final void inflate33Vertical() {
        this.rootView = LayoutInflater.from(this.activity).inflate(ResourceHelper.getLayout(this.activity, "tt_activity_full_image_model_33_v"), null, true);
        bindViews();
    }

    public final void inflate33Horizontal() {
        this.rootView = LayoutInflater.from(this.activity).inflate(ResourceHelper.getLayout(this.activity, "tt_activity_full_image_model_33_h"), null, true);
        bindViews();
    }

    public final void inflate173Horizontal() {
        this.rootView = LayoutInflater.from(this.activity).inflate(ResourceHelper.getLayout(this.activity, "tt_activity_full_image_model_173_h"), null, true);
        bindViews();

    }

    public final void inflate173Vertical() {
        this.rootView = LayoutInflater.from(this.activity).inflate(ResourceHelper.getLayout(this.activity, "tt_activity_full_image_model_173_v"), null, true);
        // This layout is read without comment or rating lookups, so commentView and ratingBar are
        // not assigned, and the logo gets listener C.
        this.imageView = (RatioImageView) this.rootView.findViewById(ResourceHelper.getId(this.activity, "tt_ratio_image_view"));
        this.iconView = (TTRoundRectImageView) this.rootView.findViewById(ResourceHelper.getId(this.activity, "tt_full_ad_icon"));
        this.appNameView = (TextView) this.rootView.findViewById(ResourceHelper.getId(this.activity, "tt_full_ad_app_name"));
        this.descView = (TextView) this.rootView.findViewById(ResourceHelper.getId(this.activity, "tt_full_desc"));
        this.downloadView = (TextView) this.rootView.findViewById(ResourceHelper.getId(this.activity, "tt_full_ad_download"));
        TextView adLogoView = (TextView) this.rootView.findViewById(ResourceHelper.getId(this.activity, "tt_ad_logo"));
        attachClickHandler(this.imageView);
        attachClickHandler(this.iconView);
        attachClickHandler(this.appNameView);
        attachClickHandler(this.descView);
        attachClickHandler(this.downloadView);
        adLogoView.setOnClickListener(new AdLogoWebsiteClickListenerC(this));
    }


    public final void bindViews() {
        // Guards against a missing root, since findViewById on null would throw.
        if (this.rootView == null) return;
        this.imageView = (RatioImageView) this.rootView.findViewById(ResourceHelper.getId(this.activity, "tt_ratio_image_view"));
        this.iconView = (TTRoundRectImageView) this.rootView.findViewById(ResourceHelper.getId(this.activity, "tt_full_ad_icon"));
        this.appNameView = (TextView) this.rootView.findViewById(ResourceHelper.getId(this.activity, "tt_full_ad_app_name"));
        this.descView = (TextView) this.rootView.findViewById(ResourceHelper.getId(this.activity, "tt_full_desc"));
        this.commentView = (TextView) this.rootView.findViewById(ResourceHelper.getId(this.activity, "tt_full_comment"));
        this.ratingBar = (TTRatingBar2) this.rootView.findViewById(ResourceHelper.getId(this.activity, "tt_full_rb_score"));
        this.downloadView = (TextView) this.rootView.findViewById(ResourceHelper.getId(this.activity, "tt_full_ad_download"));
        TextView adLogoView = (TextView) this.rootView.findViewById(ResourceHelper.getId(this.activity, "tt_ad_logo"));
        // attachClickHandler ignores null views, so ids a layout lacks are tolerated; adLogoView
        // has no such check and must exist in the layout.
        attachClickHandler(this.imageView);
        attachClickHandler(this.iconView);
        attachClickHandler(this.appNameView);
        attachClickHandler(this.descView);
        attachClickHandler(this.commentView);
        attachClickHandler(this.ratingBar);
        attachClickHandler(this.downloadView);
        adLogoView.setOnClickListener(new AdLogoWebsiteClickListenerB(this));
    }

    public final void renderRating() {
        if (this.ratingBar == null) return;
        // Rating drawing is delegated to DensityUtils.bindRating with the inherited material.
        DensityUtils.bindRating(null, ratingBar, material, activity);
    }

    public final boolean isVideoAd() {
        if (this.adInfo == null) return false;
        // True only when the ad data's video type equals 2; null ad data gives false.
        return adInfo.getVideoType() == 2;
    }

    public final void renderCommentCount() {
        if (commentView != null && adInfo != null) {
            // Skipped when the layout has no comment view, as in the 173 portrait layout.
            DensityUtils.bindCommentCount(commentView, adInfo, activity, "tt_comment_num_backup");
        }
    }

    /**
     * Example: non-video data with scale 100.0 gives true, while scale 99.5 or any video ad gives
     * false; the float comparison is exact.
     */
    public static boolean isFullScaleAd(AdData data) {
        if (data == null) return false;
        if (AdData.isVideoAd(data)) return false;
        return data.getScale() == 100.0f;
    }

    /**
     * Falls back in order: helper app name, title, description, then an empty string. E.g. with no
     * helper, an empty title and the description "Sale", it returns "Sale".
     */
    public String getAppName(AdData data) {
        if (data == null) return "";
        if (data.getAdHelper() != null && !TextUtils.isEmpty(data.getAdHelper().getAppName()))
            return data.getAdHelper().getAppName();
        if (!TextUtils.isEmpty(data.getTitle())) return data.getTitle();
        if (!TextUtils.isEmpty(data.getDescription())) return data.getDescription();
        return "";
    }

    /**
     * Description first, then summary, else an empty string, so setText never receives null.
     */
    public String getDescription(AdData data) {
        if (data == null) return "";
        if (!TextUtils.isEmpty(data.getDescription())) return data.getDescription();
        if (!TextUtils.isEmpty(data.getSummary())) return data.getSummary();
        return "";
    }

    /**
     * Only render type 4 gets a footer click listener; other types return null, which
     * attachClickHandler passes on to setDownloadListener. The data must be non-null.
     */
    public final AdRenderer createDownloadListener(AdData data) {
        if (data.getRenderType() == 4) {
            return new FullStyleFooterClickListener(AppContext2.getAppContext(), data, adType);
        }
        return null;
    }

    @Override
    public boolean isBottomBarHidden() {
        // Both bars follow isVideoAd, so they are hidden or shown together.
        return isVideoAd();
    }

    @Override
    public boolean isTopBarHidden() {
        return isVideoAd();
    }

    public final void loadCover(ImageView paramImageView) {
        // Only the first image is loaded; a null or empty list leaves the view unchanged.
        if (adInfo == null) return;
        List<ImageData> imageList = adInfo.getImageList();
        if (imageList != null && imageList.size() > 0) {
            VideoCacheLoader.of(imageList.get(0)).into(paramImageView);
        }
    }

    @Override
    public void showIn(FrameLayout frameLayout) {
        // Order matters: chooseLayout must create the views before bindData fills them and before
        // rootView is added.
        chooseLayout();
        bindData(this.adInfo);
        frameLayout.addView(this.rootView);
    }

    public final void bindData(AdData data) {
        if (data == null) return;


        if (this.imageView != null) {
            // Ratio per template: 33 gives 1, 3 gives 1.91 and anything else 0.56, matching the
            // layout that chooseLayout picked for the same type.
            switch (templateType) {
                case 33 :
                    this.imageView.setRatio(1);
                    break;

                case 3:
                    this.imageView.setRatio(1.91f);
                    break;

                default:
                    this.imageView.setRatio(0.56f);
                    break;

            }
            loadCover(this.imageView);
        }

        if (this.iconView != null) {

            // The icon loads only when a non-empty URL exists; otherwise the icon view is left
            // untouched.
            if (adInfo.getIcon() != null && !TextUtils.isEmpty(adInfo.getIcon().getUrl())) {
                FullRewardExpressShowTask.getInstance().loadImage(adInfo.getIcon().getUrl(), iconView);
            }

        }


        if (this.appNameView != null) {
            this.appNameView.setText(getAppName(adInfo));
        }

        if (this.descView != null) {
            this.descView.setText(getDescription(adInfo));
        }

        // Both helpers return early when their view is absent from the chosen layout.
        renderRating();

        renderCommentCount();
    }

    public void attachClickHandler(View view) {
        if (null == view || null == this.activity || null == this.adInfo)
            return;

        // A listener set through setDownloadListener is shared by every view. Without one, each
        // call builds a separate ShowReporter carrying its own extras.
        ClickReporter paramAdClickListener = this.downloadListener;

        if (paramAdClickListener == null) {
            paramAdClickListener = new ShowReporter(this.activity, this.adInfo, this.adType, AppInfoUtil.create(adType));
            paramAdClickListener.setDownloadListener(createDownloadListener(adInfo));
            Map<String, Object> extraValues = new HashMap<>();
            // click_scence is 3 when AdHelper.isClickScene(material) holds, else 1.
            if (AdHelper.isClickScene(material)) {
                extraValues.put("click_scence", 3);
            } else {
                extraValues.put("click_scence", 1);
            }
            paramAdClickListener.setExtras(extraValues);
        }

        if (this.activity != null) {
            // The activity is also set on a shared listener, so it refers to this screen.
            paramAdClickListener.setActivity(this.activity);
        }


        // The same object receives both touch and click events for the view.
        view.setOnTouchListener(paramAdClickListener);
        view.setOnClickListener(paramAdClickListener);
    }

    @Override
    public void updateVideoControls(Controls controls, VisibilityControls visibilityControls) {

        // Both bars are hidden first, and the hidden flags on controls are then set to false for
        // either kind of ad.
        visibilityControls.setTopBarVisibility(View.GONE);
        visibilityControls.setBottomBarVisibility(View.GONE);

        controls.setTopBarHidden(false);
        controls.setBottomBarHidden(false);

        // With video type 2, sound is off and the video area is gone; otherwise sound follows the
        // material setting and the video controls are shown.
        boolean isVideo = this.material.getVideoType() == 2;
        if (isVideo) {
            controls.setSoundEnabled(false);
            visibilityControls.setVideoVisibility(View.GONE);
        } else {
            controls.setSoundEnabled(this.material.isSoundEnabled());
            visibilityControls.setVideoVisibility(View.VISIBLE);
            controls.showVideoControls();
        }
    }

}
