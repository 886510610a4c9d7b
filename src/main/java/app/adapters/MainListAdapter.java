/*
 * Shows BookItem entries in a RecyclerView, each row with a cover image, a title and a subtitle.
 * onCreateViewHolder inflates main_item_list, and MainViewHolder finds the three views once.
 * onBindViewHolder fills them by position and sets a PrefClickListener built from this adapter,
 * the bound item and the value 1, so what a tap does is decided in that class.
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

import app.models.BookItem;
import app.ui.PrefClickListener;

public final class MainListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<BookItem> items;
    /**
     * Not read in this class; because it is public, anything holding the adapter can reach it,
     * including the click listener created in onBindViewHolder.
     */
    public final MainItemListener listener;

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MainViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.main_item_list, parent, false)
        );
    }

    @Override
    public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int i) {
        MainViewHolder mainViewHolder = (MainViewHolder) holder;
        // The position comes from RecyclerView and stays below getItemCount(), which reads the
        // same list.
        BookItem item = items.get(i);
        mainViewHolder.image.setImageResource(item.image);
        mainViewHolder.title.setText(item.title);
        mainViewHolder.subtitle.setText(item.subtitle);
        // Rebinding a recycled row replaces its listener, so each tap carries the item that row
        // now shows. The 1 is passed to PrefClickListener unchanged.
        mainViewHolder.itemView.setOnClickListener(
                new PrefClickListener(this, item, 1)
        );
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Empty interface; it only types the listener kept by the constructor.
     */
    public interface MainItemListener {
    }


    public static final class MainViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView subtitle;
        public ImageView image;

        public MainViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title_main_list_item);
            subtitle = itemView.findViewById(R.id.subTitle_main_list_item);
            image = itemView.findViewById(R.id.images_main);
        }

    }

    public MainListAdapter(List<BookItem> bookItems, MainItemListener itemListener
    ) {
        super();
        items = bookItems;
        listener = itemListener;
    }
}
