package ad.sdk.impl.business.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** The interaction ad's dialog: the ad image with a close button in its corner. */
public class InteractionDialog extends Dialog {

    public interface Callback {
        void onViewCreated(ImageView adImageView, ImageView closeView, FrameLayout contentFrame);

        void onDislikeClick(View view);
    }

    public InteractionDialog(Context context) {
        super(context);
    }

    // builds the views at once, so the ad's image loads before the dialog is shown
    public void setup(boolean cancelable, Callback callback) {
        setCancelable(cancelable);
        FrameLayout frame = new FrameLayout(getContext());
        ImageView adImageView = new ImageView(getContext());
        adImageView.setBackgroundColor(Color.LTGRAY);
        // the image fits the dialog's width, its height following the image
        adImageView.setAdjustViewBounds(true);
        frame.addView(adImageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        ImageView closeView = new ImageView(getContext());
        closeView.setBackgroundColor(Color.DKGRAY);
        closeView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeView.setContentDescription("close");
        closeView.setOnClickListener(callback::onDislikeClick);
        frame.addView(closeView, new FrameLayout.LayoutParams(60, 60, Gravity.TOP | Gravity.END));
        setContentView(frame);
        callback.onViewCreated(adImageView, closeView, frame);
    }
}
