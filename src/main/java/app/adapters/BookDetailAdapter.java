/*
 * Shows drawable images in a RecyclerView, one book_detail_item row per BookDetailImage.
 * onCreateViewHolder inflates the row, and BookDetailViewHolder finds the image view once per
 * inflated row. onBindViewHolder then only sets the resource id taken from the list at that
 * position. Rows get no click handling.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.beckytech.kitaabagadaakutaa7ffaa.R;

import java.util.List;

import app.models.BookDetailImage;

public final class BookDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<BookDetailImage> images;

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BookDetailViewHolder(
                LayoutInflater.from(
                        parent.getContext()).inflate(R.layout.book_detail_item, parent, false)
        );
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int i) {
        BookDetailViewHolder detailViewHolder = (BookDetailViewHolder) holder;
        BookDetailImage bookDetailImage = images.get(i);
        // The model's image field is a drawable resource id and goes straight to the view.
        detailViewHolder.image.setImageResource(bookDetailImage.image);
    }

    @Override
    public final int getItemCount() {
        // The count follows the list's current size, so the list must not change without the
        // RecyclerView being notified.
        return images.size();
    }

    public static final class BookDetailViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public BookDetailViewHolder(View itemView) {
            super(itemView);
            // Found once per inflated row, so binding does no view lookup.
            image = itemView.findViewById(R.id.book_detail_images);
        }
    }

    public BookDetailAdapter(List<BookDetailImage> bookDetailImages) {
        super();
        images = bookDetailImages;
    }

}
