/*
 * ViewPager2 adapter that serves fragments from an in-memory list: add appends one, getItemCount
 * reports the list size and createFragment hands back the stored instance at that position.
 */
package app.loan.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class ActionList extends FragmentStateAdapter {

    public List<Fragment> items;

    public ActionList(FragmentActivity source) {
        super(source);
        if (items == null) {
            items = new ArrayList<>();
        }
    }

    public void add(Fragment item) {
        if (items != null)
            items.add(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Fragment createFragment(int position) {
        return items.get(position);
    }

    public Fragment getItemOrNull(int position) {
        // Bounds-checked lookup: with three fragments, position 2 returns the third and position 3
        // returns null instead of throwing.
        if (items != null && items.size() > position) {
            return items.get(position);
        }
        return null;
    }
}
