/*
 * Shows a list of AboutItem entries in a RecyclerView. onCreateViewHolder inflates one
 * about_list_item row, and AboutViewHolder finds its icon and name views once. onBindViewHolder
 * then fills those views by position and attaches an AboutLinkClickListener that holds this
 * adapter and the bound item, so a tap can reach the listener given to the constructor.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beckytech.kitaabagadaakutaa7ffaa.R;

import java.util.List;

import app.models.AboutItem;

public final class AboutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<AboutItem> items;
    /**
     * Not read in this class; AboutLinkClickListener reads it through the adapter and casts it to
     * AboutActivity, so it has to be that activity.
     */
    public final AboutItemListener listener;

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AboutViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.about_list_item, parent, false)
        );
    }

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int i) {
        AboutViewHolder aboutViewHolder = (AboutViewHolder) holder;
        // Position i comes from RecyclerView and lies between 0 and getItemCount() - 1, so the
        // lookup stays in range while the list is unchanged.
        AboutItem item = items.get(i);
        aboutViewHolder.name.setText(item.name);
        aboutViewHolder.icon.setImageResource(item.icon);
        // A new listener on each bind replaces the one left from the row's earlier item, so a
        // recycled row acts on the item it now shows.
        aboutViewHolder.itemView.setOnClickListener(
                new AboutLinkClickListener(this, item)
        );
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Empty interface; it only types the listener reference stored by the constructor.
     */
    public interface AboutItemListener {
    }

    public static final class AboutViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;

        public AboutViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.image_about);
            name = itemView.findViewById(R.id.about_name);
        }
    }

    public AboutAdapter(List<AboutItem> aboutItems, AboutItemListener itemListener
    ) {
        super();
        items = aboutItems;
        listener = itemListener;
    }
}
