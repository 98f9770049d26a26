package O00000o0.O00000Oo.O000000o;

import O00000o0.O0000o0O.O000000o.O000O0Oo;

import O00000o0.O0000o0O.O000000o.O000O0oO;
import androidx.fragment.app.Fragment;

/** AppCompat activity base: up navigation and fragment attachment under the names subclasses override. */
public class O0000o0O extends O000O0oO {

    public boolean O0000oO0() {
        return super.onSupportNavigateUp();
    }

    @Override
    public boolean onSupportNavigateUp() {
        return O0000oO0();
    }

    public void O000000o(O000O0Oo fragment) {
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof O000O0Oo) {
            O000000o((O000O0Oo) fragment);
        }
    }
}
