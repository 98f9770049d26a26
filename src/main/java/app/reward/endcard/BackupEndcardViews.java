/*
 * Holds the views of a fallback end card and the controller that can render that card instead of
 * the static views. initViews must run first: it makes bindViews look each view up by resource
 * name in the activity's content, and bindTouchListener, bindData, setDownloadText and
 * setLogoClick then wire those views. bindData either hands everything to a
 * BackupEndCardController, when the ad is a dynamic end card, or fills the icon, name, rating and
 * comment views itself. showBackup and handleBack never create a controller; they only use one
 * made earlier by bindTouchListener or bindData.
 */
package app.reward.endcard;

import ads.sdk.core.base.util.ResourceHelper;
import app.sdk.ad.core.component.reward.BackupEndCardController;
import app.sdk.ad.core.component.reward.EndCardContext;
import app.sdk.ad.core.image.ImageLoader;
import ads.sdk.core.ad.model.AdData;
import app.sdk.ad.core.model.TouchEvent;
import ads.sdk.core.ad.util.DensityUtils;
import adsdk.core.internal.component.reward.widget.view.FullScreenVideoLoader;
import adsdk.core.internal.component.reward.widget.view.WebsiteOpenClickListener;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.core.widget.TTRatingBar2;
import com.bytedance.sdk.openadsdk.core.widget.TTRoundRectImageView;

public class BackupEndcardViews {

    public final Activity activity;

    public FrameLayout backupContainer;
    public LinearLayout backupLayout;

    public TTRoundRectImageView adIcon;
    public TextView appNameView;
    public TTRatingBar2 ratingBar;
    public TextView commentView;
    public TextView downloadView;
    public TextView logoView;

    /**
     * Created lazily by bindTouchListener, or by bindData for dynamic end cards; showBackup skips
     * it and handleBack returns false while it is still null.
     */
    public BackupEndCardController endcardController;
    /**
     * Guards initViews so the findViewById lookups in bindViews happen once per instance.
     */
    public boolean initialized = false;

    public BackupEndcardViews(Activity activity) {
        this.activity = activity;
    }

    public static Activity getActivity(BackupEndcardViews views) {
        return views.activity;
    }

    public void showBackup() {
        // 0 is the value of View.VISIBLE; the outer container and the inner layout are both shown
        // before the controller's onShow runs.
        DensityUtils.setVisibility(backupContainer, 0);
        DensityUtils.setVisibility(backupLayout, 0);
        if (endcardController != null) {
            endcardController.onShow();
        }
    }

    /**
     * findViewById returns null for an id not present in the activity's content, which is why
     * bindData and adjustIconMargin null-check the fields they use.
     */
    public final void bindViews() {
        Activity a = activity;

        backupContainer = (FrameLayout) a.findViewById(
            ResourceHelper.getId(a, "tt_reward_full_endcard_backup_container"));
        backupLayout = (LinearLayout) a.findViewById(
            ResourceHelper.getId(a, "tt_reward_full_endcard_backup"));

        adIcon = (TTRoundRectImageView) a.findViewById(
            ResourceHelper.getId(a, "tt_reward_ad_icon_backup"));
        appNameView = (TextView) a.findViewById(
            ResourceHelper.getId(a, "tt_reward_ad_appname_backup"));
        ratingBar = (TTRatingBar2) a.findViewById(
            ResourceHelper.getId(a, "tt_rb_score_backup"));
        commentView = (TextView) a.findViewById(
            ResourceHelper.getId(a, "tt_comment_backup"));
        downloadView = (TextView) a.findViewById(
            ResourceHelper.getId(a, "tt_reward_ad_download_backup"));
        logoView = (TextView) a.findViewById(
            ResourceHelper.getId(a, "tt_ad_endcard_logo"));
    }

    public void adjustIconMargin() {
        if (adIcon != null) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) adIcon.getLayoutParams();
            // Sets a 50 dp top margin, converted to pixels for this activity, and sets the left,
            // right and bottom margins to zero.
            lp.setMargins(0, (int) DensityUtils.dpToPx(activity, 50.0f), 0, 0);
            adIcon.setLayoutParams(lp);
        }
    }

    public void initViews() {
        if (initialized) return;
        initialized = true;
        bindViews();
    }

    public void bindTouchListener(TouchEvent listener) {
        // downloadView has no null check here, so bindViews must already have found it before this
        // call.
        DensityUtils.setListener(backupContainer, new FullScreenVideoLoader(this),
            "TTBaseVideoActivity#mFLEndCardBackupContainer");
        // The same TouchEvent acts as click and touch listener on the download button and is also
        // given to the controller, so dynamic end-card clicks reach it too.
        downloadView.setOnClickListener(listener);
        downloadView.setOnTouchListener(listener);

        if (endcardController == null) {
            endcardController = new BackupEndCardController(activity);
        }
        endcardController.setClickListener(listener);
    }

    public void bindData(AdData data) {
        // Dynamic end cards are rendered by the controller alone; the static icon, name, rating
        // and comment views are left untouched in that case.
        if (data.isDynamicEndCard()) {
            if (endcardController == null) {
                endcardController = new BackupEndCardController(activity);
            }
            endcardController.bindData(data);
            return;
        }

        if (adIcon != null && data.getIcon() != null &&
            !TextUtils.isEmpty(data.getIcon().getUrl())) {
            ImageLoader.getInstance().loadImage(data.getIcon(), adIcon);
        }

        if (ratingBar != null) {
            DensityUtils.bindRating(null, ratingBar, data, activity);
        }

        // Prefers the app name from the app info and falls back to the ad title when the app info
        // is null or its name is empty.
        if (appNameView != null) {
            if (data.getAppInfo() != null &&
                !TextUtils.isEmpty(data.getAppInfo().getAppName())) {
                appNameView.setText(data.getAppInfo().getAppName());
            } else {
                appNameView.setText(data.getTitle());
            }
        }

        if (commentView != null) {
            DensityUtils.bindCommentCount(commentView, data, activity, "tt_comment_num_backup");
        }
    }

    public void setDownloadText(String text) {
        // Null or empty text keeps whatever label the download button already shows.
        if (!TextUtils.isEmpty(text) && downloadView != null) {
            downloadView.setText(text);
        }
    }

    public void setLogoClick(AdData data, String url) {
        // logoView is used without a null check; the listener receives this holder, the ad data
        // and the url.
        logoView.setOnClickListener(new WebsiteOpenClickListener(this, data, url));
    }

    public boolean handleBack(EndCardContext info) {
        // With no controller nothing is shown and false tells the caller the back press was not
        // consumed.
        if (endcardController == null) return false;

        boolean consumed = endcardController.tryShow(info);
        // When the controller shows, the container is made visible (0) and the static backup
        // layout hidden (8, the value of View.GONE).
        if (consumed) {
            DensityUtils.setVisibility(backupContainer, 0);
            DensityUtils.setVisibility(backupLayout, 8);
            return true;
        }
        return false;
    }
}
