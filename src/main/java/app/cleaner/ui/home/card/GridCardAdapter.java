/*
 * Builds a fixed grid of item views inside a subclass-created root. Items go into horizontal
 * LinearLayout rows of at most columns items, each item gets a view holder that the subclass
 * binds, and the holders are collected in position order. The grid is built during construction by
 * init, which calls the abstract methods before any subclass fields are assigned.
 */
package app.cleaner.ui.home.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.device.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class GridCardAdapter<D, VH extends GridCardAdapter.GridItemViewHolder> {

    public static abstract class GridItemViewHolder {

        public final View itemView;

        public GridItemViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    public List<D> data;
    public int columns;
    public Context context;

    public List<VH> holders;
    public ViewGroup rootView;

    public abstract ViewGroup createRootView();

    public abstract View createItemView();

    public abstract LinearLayout.LayoutParams createItemLayoutParams(int position);

    public abstract VH newViewHolder(View itemView);

    public abstract void bindViewHolder(VH holder, int position);

    public abstract int getGroupMode();

    public abstract int getSpacing();

    public GridCardAdapter(Context context, List<D> data, int columns) {
        this.context = context;
        this.data = data;
        this.columns = columns;
        init();
    }

    public List<VH> getHolders() {
        return holders;
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * data must be non-null; an empty list leaves the root with no rows.
     */
    public final void init() {
        holders = new ArrayList<>();
        this.rootView = createRootView();
        ViewGroup rootView = this.rootView;
        if (rootView == null) {
            throw new NullPointerException("generateItemRootView is null");
        }
        addRows(rootView);
    }

    public final void addRows(ViewGroup parent) {
        ViewGroup row = null;
        for (int i = 0; i < data.size(); i++) {
            // A new row starts at every multiple of columns, which must be positive. With 5 items
            // and 2 columns, rows start at 0, 2 and 4, and the last row holds one item.
            if (i % columns == 0) {
                row = createRow(parent, i);
            }
            addItem(row, i);
        }
    }

    public final void addItem(ViewGroup row, int position) {
        View view = createItemView();
        // Ids depend on the adapter class and position, so adapters of the same class repeat them.
        view.setId((getClass().getName() + "rl_card_view_root").hashCode() + position);
        VH h = createViewHolder(view);
        bindViewHolder(h, position);
        LinearLayout.LayoutParams params = createItemLayoutParams(position);
        params.weight = 1.0f;
        // Half the spacing goes on each side of an inner gap and none on the row's outer edges.
        // With 3 columns and spacing 20, positions 0, 1 and 2 get right 10, both 10, and left 10.
        // With one column only the first branch runs.
        final int space = getSpacing() / 2;
        if (position % columns == 0) {
            params.rightMargin = space;
        } else if ((position + 1) % columns == 0) {
            params.leftMargin = space;
        } else {
            params.leftMargin = space;
            params.rightMargin = space;
        }
        row.addView(view, params);
        holders.add(h);
    }

    public final VH createViewHolder(View itemView) {
        final VH holder = newViewHolder(itemView);
        // A view already in a parent would make the later addView throw, so this fails early with
        // a clearer message.
        if (holder.itemView.getParent() != null) {
            throw new IllegalStateException("ViewHolder views must not be attached when"
                    + " created. Ensure that you are not passing 'true' to the attachToRoot"
                    + " parameter of LayoutInflater.inflate(..., boolean attachToRoot)");
        }
        return holder;
    }

    public final LinearLayout createRow(ViewGroup parent, int position) {
        // Rows after the first get a 7dp top margin only when getGroupMode() is zero or less;
        // every row gets 14dp on its left and right.
        final int topSpacing = getGroupMode() <= 0 ? ResourceUtil.dpToPx(7) : 0;
        final int leftSpacing = ResourceUtil.dpToPx(14);
        LinearLayout rowView = new LinearLayout(context);
        rowView.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.rightMargin = leftSpacing;
        params.leftMargin = leftSpacing;
        if (position > 0) {
            params.topMargin = topSpacing;
        }
        rowView.setLayoutParams(params);
        parent.addView(rowView);
        return rowView;
    }
}
