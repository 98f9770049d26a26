/*
 * Click listener made per bound row: on click it reads the adapter's current listener and, if one
 * is set, passes it the item's route.
 */
package app.loan.adapter;

import app.referrer.core.model.ToolkitItem;

import android.view.View;

public class ItemClickListener implements View.OnClickListener {
    public final ToolkitAdapter adapter;
    public final ToolkitItem item;

    public ItemClickListener(ToolkitAdapter adapter, ToolkitItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (ToolkitAdapter.getListener(adapter) != null) {
            ToolkitAdapter.getListener(adapter).onItemClick(item.route);
        }
    }
}
