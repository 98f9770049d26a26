/*
 * Full-width dialog that shows an HTML-formatted guide text, a start button and a close icon. The
 * layout is inflated in the constructor; onCreate sets it as content, adjusts the window and then
 * looks up and wires the views. The start button calls StoragePermissionUtils.requestStorageAccess
 * with request code 2001, shows a toast, starts AndroidDataPermissionGuideActivity and dismisses
 * the dialog. The close icon runs the listener given by the caller.
 */
package app.ui.guide;

import app.Layouts;
import app.referrer.StringResources;
import app.Styles;
import app.ViewIds;
import app.config.InflaterInstaller;
import app.util.DisplayUtils;
import app.util.StoragePermissionUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvevan.cleaner.ui.activitys.AndroidDataPermissionGuideActivity;

/**
 * Android11 Android/data 目录授权引导弹窗
 */
public class AndroidDataPermissionDialog extends Dialog {

    public Context context;
    public TextView guideText;
    public Button startButton;
    public View contentView;
    public ImageView closeView;
    public View.OnClickListener closeListener;

    /**
     * Uses the RatingCardDialog style; if closeListener is null, the close icon gets no click
     * handler.
     */
    public AndroidDataPermissionDialog(Context context, View.OnClickListener closeListener) {
        this(context, Styles.RatingCardDialog);
        this.context = context;
        this.closeListener = closeListener;
    }

    public AndroidDataPermissionDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // Inflated with no parent through the inflater that InflaterInstaller returns for this
        // context's class loader; the views inside are looked up later, in initViews.
        contentView = InflaterInstaller.install(context, this.context.getClass().getClassLoader()).inflate(Layouts.dialog_android_r_permission_guide, null);
    }


    /**
     * Called from onCreate; findViewById works here because contentView was inflated in the
     * constructor.
     */
    public final void initViews() {
        startButton = contentView.findViewById(ViewIds.btn_start);
        guideText = contentView.findViewById(ViewIds.tv_guide_content);
        closeView = contentView.findViewById(ViewIds.iv_close);
        String s = context.getResources().getString(StringResources.android_data_permission_guide_txt);
        // Html.fromHtml turns the markup in the guide string resource into styled text.
        guideText.setText(Html.fromHtml(s));

        startButton.setOnClickListener(v -> {
            // 点击去授权：请求目录授权，并打开授权引导页
            StoragePermissionUtils.requestStorageAccess((Activity) context, 2001);
            Toast.makeText(getContext(), context.getString(StringResources.main_request_android_data_permission_tip), Toast.LENGTH_LONG).show();
            openGuideActivity();
            dismiss();
        });
        closeView.setOnClickListener(closeListener);
    }

    public final void setupWindow() {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Full width and content height; the decor view padding below then leaves a 23 dp
            // margin on the left and on the right.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            // Clearing translucent status and enabling system bar background drawing is required
            // for setStatusBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.getDecorView().setPadding (
                    DisplayUtils.dpToPx(context, 23.0F),
                    0,
                    DisplayUtils.dpToPx(context, 23.0F),
                    0
            );
        }
    }

    /**
     * 拉起引导授权 Activity
     */
    public final void openGuideActivity() {
        Intent intent = new Intent(context, AndroidDataPermissionGuideActivity.class);
        // A context that is not an Activity has no task to start into, so NEW_TASK is needed
        // there.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before the window is adjusted and the views are wired, so all of
        // that applies to the inflated layout.
        setContentView(contentView);
        setupWindow();
        initViews();
    }
}
