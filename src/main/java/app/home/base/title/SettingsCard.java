package app.home.base.title;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.home.base.widget.title.TitleBarView;

/**
 * Title bar with the app label and a settings icon; subclasses name the layout and ids.
 */
public abstract class SettingsCard extends TitleBarView {

    public ImageView ivSettings;

    public abstract int getMainTitleLayoutId();

    public abstract int getIvAppLabelId();

    public abstract int getIvSettingId();

    public SettingsCard(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(getMainTitleLayoutId(), this);
        icon = findViewById(getIvAppLabelId());
        ivSettings = findViewById(getIvSettingId());
    }
}
