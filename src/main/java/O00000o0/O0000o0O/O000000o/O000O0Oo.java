package O00000o0.O0000o0O.O000000o;

import androidx.fragment.app.Fragment;

/** Fragment base of the app's fragments. */
public class O000O0Oo extends Fragment {
}
