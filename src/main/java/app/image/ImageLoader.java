package app.image;

import O00000o.O0000Oo0.O000000o.O00000Oo_2;
import O00000o.O0000Oo0.O000000o.O00000o0.O00000Oo.O0000oO;
import O00000o.O0000Oo0.O000000o.O0000O0o.O000000o_2;
import O00000o.O0000Oo0.O000000o.O0000O0o.O0000O0o_2;

import android.content.Context;
import android.widget.ImageView;

public class ImageLoader {

    public static void load(Context context, Object load, ImageView imageView) {
        O00000Oo_2.O00000o(context).O000000o(load).O000000o(imageView);
    }

    public static void load(Context context, Object load, ImageView imageView, int placeholderId, int errorId) {
        O000000o_2<O0000O0o_2> options = new O0000O0o_2();
        options.O00000o0(placeholderId);
        options.O000000o(errorId);
        O00000Oo_2.O00000o(context).O000000o(load).O000000o(options).O000000o(imageView);
    }

    public static void load(Context context, int load, ImageView imageView) {
        O00000Oo_2.O00000o(context).O000000o(imageView);
        O00000Oo_2.O00000o(context).O000000o(load).O000000o(true).O000000o(O0000oO.O00000Oo).O000000o(imageView);
    }

}
