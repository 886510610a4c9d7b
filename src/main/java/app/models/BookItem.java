package app.models;

import java.io.Serializable;
import java.util.List;

/**
 * One book of the main list: its cover, texts and page images. Serializable so it can travel as
 * the "data" extra.
 */
public final class BookItem implements Serializable {
    public final int image;
    public final String title;
    public final String subtitle;
    public final List<BookDetailImage> pages;

    public BookItem(int image, String title, String subtitle, List<BookDetailImage> pages) {
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
        this.pages = pages;
    }
}
