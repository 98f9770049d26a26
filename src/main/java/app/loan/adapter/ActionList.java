package app.loan.adapter;

import O00000o0.O0000o0O.O000000o.O000O0Oo;
import O00000o0.O0000o0O.O000000o.O000O0oO;

import java.util.ArrayList;
import java.util.List;

public class ActionList extends O00000o0.O000O0o.O000000o.O00000o_2 {

    public List<O000O0Oo> items;

    public ActionList(O000O0oO source) {
        super(source);
        if (items == null) {
            items = new ArrayList<>();
        }
    }

    public void add(androidx.fragment.app.Fragment item) {
        if (items != null)
            items.add((O000O0Oo) item);
    }

    @Override
    public int O00000Oo() {
        return items.size();
    }

    @Override
    public O000O0Oo O00000o(int position) {
        return items.get(position);
    }

    public O000O0Oo getItemOrNull(int position) {
        if (items != null && items.size() > position) {
            return items.get(position);
        }
        return null;
    }
}
