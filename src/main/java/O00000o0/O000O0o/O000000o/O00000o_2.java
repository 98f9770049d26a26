package O00000o0.O000O0o.O000000o;

import O00000o0.O0000o0O.O000000o.O000O0Oo;
import O00000o0.O0000o0O.O000000o.O000O0oO;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

/** Pager adapter of fragments under the names its subclasses implement: count and item. */
public abstract class O00000o_2 extends FragmentStatePagerAdapter {

    public O00000o_2(O000O0oO activity) {
        super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public abstract int O00000Oo();

    public abstract O000O0Oo O00000o(int position);

    @Override
    public int getCount() {
        return O00000Oo();
    }

    @Override
    public Fragment getItem(int position) {
        return O00000o(position);
    }
}
