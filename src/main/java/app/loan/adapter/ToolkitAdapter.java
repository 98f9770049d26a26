/*
 * RecyclerView adapter that shows ToolkitItem entries as icon-and-title rows. onCreateViewHolder
 * inflates the row layout and the ViewHolder finds its icon and title views once; onBindViewHolder
 * fills them and attaches an ItemClickListener that reports the item's route to the listener given
 * through setListener. The listener is read at click time, so setting it after rows are bound
 * still takes effect.
 */
package app.loan.adapter;

import app.referrer.core.IdRes;
import app.referrer.core.LayoutRes;
import app.referrer.core.model.ToolkitItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ToolkitAdapter extends RecyclerView.Adapter<ToolkitAdapter.ViewHolder> {
    public List<ToolkitItem> items;
    public Context context;

    public OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(String route);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Static accessor through which ItemClickListener reads the listener field.
     */
    public static OnItemClickListener getListener(ToolkitAdapter adapter) {
        return adapter.listener;
    }


    public ToolkitAdapter(Context context,List<ToolkitItem> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public ToolkitAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(LayoutRes.item_toolkit_fun,parent,false);
        return new ToolkitAdapter.ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ToolkitAdapter.ViewHolder holder, int position) {
        ToolkitItem item = items.get(position);
        // A null entry returns early, so a recycled row keeps its previous icon, title and click
        // handler.
        if (item == null) {
            return;
        }

        holder.itemView.setOnClickListener(new ItemClickListener(this, item));
        holder.icon.setImageResource(item.icon);
        holder.title.setText(item.title);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of failing.
        return items == null ? 0 : items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        public ImageView icon;
        public TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(IdRes.iv_icon);
            title = itemView.findViewById(IdRes.tv_name);
        }
    }
}
