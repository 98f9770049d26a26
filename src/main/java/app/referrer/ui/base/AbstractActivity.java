package app.referrer.ui.base;

import app.ui.base.BaseTransitionActivity;
import app.referrer.ui.scaffold.core.ScaffoldDelegate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity base: reads the intent and saved state, inflates {@link #getLayoutId()} and calls the
 * hooks subclasses override.
 */
public abstract class AbstractActivity extends BaseTransitionActivity {

    /** Marker for the optional extension an activity provides. */
    public interface Extension {
    }

    public Context context;
    public Extension extension;

    /** 0 when the activity sets its content itself; then the view hooks are its own to call. */
    public int getLayoutId() {
        return 0;
    }

    @Override
    public boolean isSlideEnabled() {
        return false;
    }

    /** Fills the inflated layout; called after initViews. */
    public void loadTipContent() {
    }

    public abstract boolean useExtension();

    public abstract boolean useEventBus();

    public abstract boolean useInjection();

    public abstract void setupScaffold(ScaffoldDelegate.Config config);

    public abstract Extension provideExtension();

    @Deprecated
    public abstract void initData(Bundle bundle);

    public void parseIntent(Intent intent) {
    }

    /** Called with the saved state, or the intent's extras on a fresh start. */
    public void restoreState(Bundle savedInstanceState) {
    }

    public void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        if (useExtension()) {
            extension = provideExtension();
        }
        setupScaffold(new ScaffoldDelegate.Config());
        parseIntent(getIntent());
        restoreState(savedInstanceState != null ? savedInstanceState : getIntent().getExtras());
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        initData(savedInstanceState);
        if (getLayoutId() != 0) {
            initViews();
            loadTipContent();
        }
    }

    @Override
    protected void onDestroy() {
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /** Views of the inflated layout; callers look up ids their layout holds. */
    @NonNull
    @Override
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    /** Opens the next page in place of this one. */
    public void startPage(Class<?> cls) {
        startPage(cls, null);
    }

    public void startPage(Class<?> cls, Bundle extras) {
        openActivity(cls, extras);
        finish();
    }
}
