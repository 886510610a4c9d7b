/*
 * Lists StoreLink entries, each with a name and an icon resource id, in a RecyclerView using the
 * moreapps_list_item row. The view holder finds the image and name views once per inflated row.
 * onBindViewHolder fills them from the list at the given position. Each bind also sets a
 * StoreClickListener holding this adapter, the link and the value 1, so tapping a row acts on the
 * link it currently shows.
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

import app.models.StoreLink;
import app.ui.StoreClickListener;

public final class MoreAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<StoreLink> apps;
    /**
     * Not read in this class; it stays reachable through the adapter by the StoreClickListener
     * that receives it.
     */
    public final MoreAppsListener listener;

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MoreAppsViewHolder(
                LayoutInflater.from(
                        parent.getContext())
                        .inflate(R.layout.moreapps_list_item, parent, false)
        );
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int i) {
        MoreAppsViewHolder moreAppsViewHolder = (MoreAppsViewHolder) holder;
        StoreLink moreApp = apps.get(i);
        moreAppsViewHolder.name.setText(moreApp.name);
        moreAppsViewHolder.image.setImageResource(moreApp.image);
        // A fresh listener per bind replaces the one from the row's earlier link, so recycled rows
        // do not keep a stale target.
        moreAppsViewHolder.itemView.setOnClickListener(
                new StoreClickListener(this, moreApp, 1)
        );
    }

    @Override
    public final int getItemCount() {
        // The count tracks the list's size, so changes to the list need a notify call or
        // RecyclerView keeps a stale count.
        return apps.size();
    }

    public interface MoreAppsListener {
    }

    public static final class MoreAppsViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView name;

        public MoreAppsViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.more_apps_image);
            name = view.findViewById(R.id.txt_app_name);
        }
    }

    public MoreAppsAdapter(List<StoreLink> storeLinks, MoreAppsListener itemListener
    ) {
        super();
        apps = storeLinks;
        listener = itemListener;
    }
}
