package O00000o0.O0000o0O.O000000o;

import androidx.appcompat.app.AppCompatActivity;

/** Activity base of the app's screens (an AppCompat FragmentActivity). */
public class O000O0oO extends AppCompatActivity {
}
