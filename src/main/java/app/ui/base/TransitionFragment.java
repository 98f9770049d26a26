/*
 * Fragment base that plays a slide animation on the host activity right after this fragment starts
 * another activity. It chooses the animation pair from the subclass's isSlideEnabled answer.
 */
package app.ui.base;

import app.core.referrer.AnimRes;

import androidx.fragment.app.Fragment;

import android.content.Intent;

public abstract class TransitionFragment extends Fragment {

    /**
     * Needs the fragment to be attached, since getActivity supplies the Activity whose pending
     * transition is overridden.
     */
    public final void applyTransition(boolean forward) {
        if (forward)
            getActivity().overridePendingTransition(AnimRes.right_in, AnimRes.right_out);
        else
            getActivity().overridePendingTransition(AnimRes.left_in, AnimRes.left_out);
    }

    public abstract boolean isSlideEnabled();

    /**
     * Sliding disabled gives right_in/right_out and enabled gives left_in/left_out, the same rule
     * as BaseTransitionActivity.startActivity.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        if (!isSlideEnabled())
            applyTransition(true);
        else
            applyTransition(false);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        if (!isSlideEnabled())
            applyTransition(true);
        else
            applyTransition(false);
    }
}
