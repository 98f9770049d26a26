/*
 * Builds a vertical run of item views inside a subclass-created root. Each data item gets a new
 * view, a holder the subclass binds, and the subclass's layout params, and a 29dp blank view is
 * appended after the last item. Everything is built once from the constructor via init, before
 * subclass fields are assigned.
 */
package app.cleaner.ui.home.card;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.device.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class ListCardAdapter<D, VH extends ListCardAdapter.ListItemViewHolder> {

    public static abstract class ListItemViewHolder {

        public final View itemView;

        public ListItemViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    public List<D> data;
    public Context context;

    /**
     * Holders are added in position order, so index i matches data item i.
     */
    public List<VH> holders;
    public ViewGroup rootView;

    public abstract ViewGroup createRootView();

    public abstract View createItemView();

    public abstract ViewGroup.LayoutParams createItemLayoutParams();

    public abstract VH newViewHolder(View itemView);

    public abstract void bindViewHolder(VH holder, int position);

    public ListCardAdapter(Context context, List<D> data) {
        this.context = context;
        this.data = data;
        init();
    }

    public View getRootView() {
        return rootView;
    }

    public List<VH> getHolders() {
        return holders;
    }

    public final void init() {
        holders = new ArrayList<>();
        this.rootView = createRootView();
        ViewGroup rootView = this.rootView;
        if (rootView == null) {
            throw new NullPointerException("generateItemRootView is null");
        }
        addItems(rootView);
    }

    /**
     * The 29dp spacer is added even when data is empty, so the root always ends with it.
     */
    public final void addItems(ViewGroup parent) {
        for (int i = 0; i < data.size(); i++) {
            addItem(parent, i);
        }
        View v = new View(context);
        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ResourceUtil.dpToPx(29)));
        parent.addView(v);
    }

    public final void addItem(ViewGroup parent, int position) {
        View view = createItemView();
        // Ids come from a fixed string hash plus the position, so item n has the same id in every
        // instance of any list adapter.
        view.setId("rl_item_root".hashCode() + position);
        VH h = createViewHolder(view);
        bindViewHolder(h, position);
        parent.addView(view, createItemLayoutParams());
        holders.add(h);
    }

    public final VH createViewHolder(View itemView) {
        final VH holder = newViewHolder(itemView);
        // Rejects an already attached view here because addView on the parent would otherwise
        // throw later.
        if (holder.itemView.getParent() != null) {
            throw new IllegalStateException("ViewHolder views must not be attached when"
                    + " created. Ensure that you are not passing 'true' to the attachToRoot"
                    + " parameter of LayoutInflater.inflate(..., boolean attachToRoot)");
        }
        return holder;
    }
}
