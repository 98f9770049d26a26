package O00000o0.O0000o0O.O000000o;

import androidx.fragment.app.FragmentActivity;

/** FragmentActivity base of the app's activities. */
public class O000O0oO extends FragmentActivity {
}
