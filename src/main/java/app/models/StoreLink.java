package app.models;

/**
 * One app of the more-apps list: its name, icon resource and store URL.
 */
public final class StoreLink {
    public final String name;
    public final int image;
    public final String url;

    public StoreLink(String name, int image, String url) {
        this.name = name;
        this.image = image;
        this.url = url;
    }
}
