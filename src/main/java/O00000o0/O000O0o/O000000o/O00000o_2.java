package O00000o0.O000O0o.O000000o;

import O00000o0.O0000o0O.O000000o.O000O0Oo;
import O00000o0.O0000o0O.O000000o.O000O0oO;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/** ViewPager2 adapter of fragments under the names its subclasses implement: count and item. */
public abstract class O00000o_2 extends FragmentStateAdapter {

    public O00000o_2(O000O0oO activity) {
        super(activity);
    }

    public abstract int O00000Oo();

    public abstract O000O0Oo O00000o(int position);

    @Override
    public int getItemCount() {
        return O00000Oo();
    }

    @Override
    public Fragment createFragment(int position) {
        return O00000o(position);
    }
}
