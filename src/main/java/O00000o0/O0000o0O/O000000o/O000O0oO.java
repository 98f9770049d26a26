package O00000o0.O0000o0O.O000000o;

import androidx.appcompat.app.AppCompatActivity;

/** FragmentActivity base of the app's activities. */
public class O000O0oO extends AppCompatActivity {
}
