/*
 * Wraps one loaded ad as a TTInteractionAd that is shown in a dialog. init stores the load
 * callback, builds a video renderer for interaction type 4, and creates the dialog. The dialog's
 * view callback then stores the close and image views, binds click handling and starts image
 * loading, and the image result is reported through the stored callback. showInteractionAd must
 * run on the main thread after init, because it uses the dialog that init creates. The static
 * isInteractionShowing flag is set on show, cleared in dismissAd, and shared by every instance.
 */
package ad.interaction.loader;

import ad.sdk.impl.base.image.ImageRequest;
import ad.sdk.impl.base.image.ImageType;
import ad.sdk.impl.business.cache.VideoCacheLoader;
import ad.sdk.impl.business.core.ClickReporter;
import ad.sdk.impl.business.core.InteractionDialog;
import ad.sdk.impl.business.core.ShowReporter;
import ad.sdk.impl.business.core.WebsiteClickAction;
import ad.sdk.impl.business.core.WebsiteOpenClickListener.AdModel;
import ad.sdk.impl.business.utils.BidReporter;
import ad.video.player.api.renderer.helper.AdRenderer;
import ad.video.player.api.renderer.helper.VideoAdHelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.c.e;

import java.util.Map;

public class InteractionAd implements TTInteractionAd {

    // Shared by all instances so that only one interaction dialog is shown at a time.
    public static boolean isInteractionShowing = false;

    public final Context context;
    public final AdModel material;
    /**
     * Bid price sent with the show event by InteractionShowListener; it stays null unless setPrice
     * is called.
     */
    public Double price = null;
    /**
     * Set only in init when the interaction type is 4; otherwise it is null when handed to the
     * click reporter.
     */
    public AdRenderer nativeAd;

    /**
     * closeView and imageView stay null until the dialog's onViewCreated callback assigns them
     * through the static setters.
     */
    public ImageView closeView;
    public ImageView imageView;

    public Dialog dialog;
    public WebsiteClickAction callback;
    public AdInteractionListener interactionListener;

    /**
     * Separate once-only guards: win and loss are each reported at most once per instance, and
     * reporting one does not block the other.
     */
    public boolean winReported = false;
    public boolean lossReported = false;

    public InteractionAd(Context context, AdModel material) {
        this.context = context;
        this.material = material;
    }

    @Override
    public void setAdInteractionListener(AdInteractionListener listener) {
        this.interactionListener = listener;
    }

    @Override
    public void setPrice(Double price) {
        this.price = price;
    }

    @Override
    public void win(Double price) {
        if (winReported) {
            return;
        }
        BidReporter.reportWin(material, price);
        winReported = true;
    }

    @Override
    public void loss(Double winPrice, String lossReason, String channelId) {
        if (lossReported) {
            return;
        }
        BidReporter.reportLoss(material, winPrice, lossReason, channelId);
        lossReported = true;
    }

    @Override
    public int getInteractionType() {
        // A missing model yields -1 instead of throwing; init compares the result with 4.
        if (material == null) {
            return -1;
        }
        return material.getInteractionType();
    }

    @Override
    public Map<String, Object> getMediaExtraInfo() {
        if (material != null) {
            return material.getMediaExtraInfo();
        }
        return null;
    }

    @Override
    public void showInteractionAd(Activity activity) {
        // A finishing activity is ignored silently, and this check comes before the thread check,
        // so that case returns without throwing even off the main thread.
        if (activity.isFinishing()) {
            return;
        }
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("can't not running in child thread >>> TTInteractionAd.showInteractionAd");
        }
        // When the shared flag is already set by any instance, the call does nothing; only
        // dismissAd clears the flag.
        if (!isInteractionShowing) {
            isInteractionShowing = true;
            // dialog is created by init through createDialog, so calling this before init throws a
            // NullPointerException.
            dialog.show();
        }
    }

    public final void dismissAd() {
        // Clears the shared flag before dismissing so that a later show call can open a dialog
        // again.
        isInteractionShowing = false;
        dialog.dismiss();
    }

    public void init(WebsiteClickAction callback) {
        this.callback = callback;
        e.O000000o(material);

        // Type 4 gets a video renderer from VideoAdHelper; every other type leaves nativeAd null.
        if (getInteractionType() == 4) {
            nativeAd = VideoAdHelper.create(context, material, "interaction");
        }

        // Done after callback and nativeAd are set, because the dialog's view callback binds click
        // handling that reads nativeAd, and image loading reports to callback.
        createDialog();
    }

    public final void createDialog() {
        // The null check keeps a repeated init from replacing the dialog and its listeners.
        if (dialog == null) {
            dialog = new InteractionDialog(context);
            dialog.setOnShowListener(new InteractionShowListener(this));
            dialog.setOnDismissListener(new InteractionDismissListener(this));
            ((InteractionDialog) dialog).setup(false, new InteractionViewListener(this));
        }
    }

    public final void loadImage() {
        // Both width and height come from the first image's size, so the request is square; an
        // empty image list throws here.
        int imageViewSize = material.getImages().get(0).getImageSize();
        ImageRequest imageRequest = VideoCacheLoader.create(material.getImages().get(0));
        imageRequest.setWidth(imageViewSize);
        imageRequest.setHeight(imageViewSize);
        imageRequest.setImageType(ImageType.BITMAP);
        imageRequest.setCallback(new InteractionImageCallback(this));
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void bindClickListeners() {
        // One ShowReporter handles both clicks and touches on the close view and forwards each
        // action to InteractionClickListener.
        ClickReporter clickReporter = new ShowReporter(context,
                material,
                "interaction",
                3);
        clickReporter.setTargetView(closeView);
        clickReporter.setImageView(imageView);
        clickReporter.setNativeAd(nativeAd);
        clickReporter.setActionListener(new InteractionClickListener(this));

        closeView.setOnClickListener(clickReporter);
        closeView.setOnTouchListener(clickReporter);
    }

    /**
     * These static setters and getters let the listener classes read and assign this ad's fields;
     * the setters return the view they stored.
     */
    public static ImageView setCloseView(InteractionAd ad,
            ImageView closeView) {
        ad.closeView = closeView;
        return closeView;
    }

    public static ImageView setImageView(InteractionAd ad,
            ImageView imageView) {
        ad.imageView = imageView;
        return imageView;
    }

    public static Dialog getDialog(InteractionAd ad) {
        return ad.dialog;
    }

    public static ImageView getCloseView(InteractionAd ad) {
        return ad.closeView;
    }

    public static Context getContext(InteractionAd ad) {
        return ad.context;
    }

    public static AdModel getMaterial(InteractionAd ad) {
        return ad.material;
    }

    public static Double getPrice(InteractionAd ad) {
        return ad.price;
    }

    public static AdInteractionListener getListener(InteractionAd ad) {
        return ad.interactionListener;
    }

    public static WebsiteClickAction getCallback(InteractionAd ad) {
        return ad.callback;
    }

    public static void loadImageOf(InteractionAd ad) {
        ad.loadImage();
    }

    public static void bindClickListenersOf(InteractionAd ad) {
        ad.bindClickListeners();
    }

    public static void dismissAdOf(InteractionAd ad) {
        ad.dismissAd();
    }
}
