package app.models;

/**
 * One About link: its name, icon resource and the URI it opens.
 */
public final class AboutItem {
    public final String name;
    public final int icon;
    public final String link;

    public AboutItem(String name, int icon, String link) {
        this.name = name;
        this.icon = icon;
        this.link = link;
    }
}
