/*
 * Builds a two-button dialog in its constructor and forwards each button click to a callback that
 * is attached afterwards through setCallback.
 */
package ad.sdk.core.reward.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

/** Asks whether to keep watching the reward video or to skip it (and lose the reward). */
public class RewardDialog extends Dialog {
    public final Button continueButton;
    public final Button skipButton;
    public DialogCallback callback;

    public interface DialogCallback {
        void onContinue();

        void onSkip();
    }

    public RewardDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setGravity(Gravity.CENTER);
        root.setPadding(32, 32, 32, 32);
        continueButton = new Button(context);
        // The label strings are looked up by name in the app's package at runtime, so
        // tt_reward_continue and tt_reward_skip must exist there, or getString throws.
        continueButton.setText(context.getString(context.getResources().getIdentifier("tt_reward_continue", "string", context.getPackageName())));
        skipButton = new Button(context);
        skipButton.setText(context.getString(context.getResources().getIdentifier("tt_reward_skip", "string", context.getPackageName())));
        root.addView(continueButton);
        root.addView(skipButton);
        setContentView(root);
        // Not cancelable, so neither the back key nor a touch outside closes the dialog; the user
        // has to pick a button.
        setCancelable(false);
        continueButton.setOnClickListener(v -> {
            // The buttons never dismiss the dialog themselves, and with no callback set, a click
            // does nothing.
            if (callback != null) callback.onContinue();
        });
        skipButton.setOnClickListener(v -> {
            if (callback != null) callback.onSkip();
        });
    }

    public RewardDialog setCallback(DialogCallback callback) {
        this.callback = callback;
        // Returns this so that creating and wiring the dialog can be chained.
        return this;
    }
}
