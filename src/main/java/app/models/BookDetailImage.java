package app.models;

import java.io.Serializable;

/**
 * One page of a book, as a drawable resource id.
 */
public final class BookDetailImage implements Serializable {
    public final int image;

    public BookDetailImage(int image) {
        this.image = image;
    }
}
