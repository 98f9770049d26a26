/*
 * Base fragment that inflates a layout chosen by the subclass and records the display's pixel size
 * and density once the view exists. It then hands control to the subclass through onLayoutReady.
 * It keeps the attaching Activity as a fallback Context and offers helpers that start another
 * activity. Because isSlideEnabled returns false here, TransitionFragment plays the
 * right_in/right_out pair on each such start.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends TransitionFragment {

    public int screenWidth = 0;
    public int screenHeight = 0;
    public float screenDensity = 0;
    /**
     * Static, so it holds the simple class name of whichever fragment subclass instance ran
     * onCreate last, not one name per fragment.
     */
    public static String simpleClassName;
    public Context attachedContext = null;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept so that openActivity with a bundle can still build its Intent when getActivity
        // returns null.
        attachedContext = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        simpleClassName = getClass().getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layout id of 0 means none, and the Fragment default view is used. The layout is
        // inflated with a null parent, so it is not attached and its root layout params are not
        // resolved against the container.
        if (getLayoutId() != 0)
            return inflater.inflate(getLayoutId(), null);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Metrics are read before onLayoutReady, so subclasses can size views from screenWidth,
        // screenHeight and screenDensity inside that callback. Until this point those fields stay
        // 0.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        screenDensity = displaymetrics.density;
        screenHeight = displaymetrics.heightPixels;
        screenWidth = displaymetrics.widthPixels;

        onLayoutReady();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public abstract int getLayoutId();

    public abstract void onLayoutReady();

    public void openActivity(Class<?> _cls, Bundle b) {
        Intent in;
        if (getActivity() != null) {
            in = new Intent(getActivity(), _cls);
        } else {
            in = new Intent(attachedContext, _cls);
        }
        // Extras are added only when a bundle is passed; with null the Intent carries none.
        if (b != null) {
            in.putExtras(b);
        }
        startActivity(in);
    }

    public void openActivity(Class<?> _cls) {
        Intent intent = new Intent(getActivity(), _cls);
        startActivity(intent);
    }

    @Override
    public boolean isSlideEnabled() {
        return false;
    }
}
