package app.core.data.rss;

/**
 * A news feed the app shows: its id, title and address.
 */
public class RssChannel {

    public final String id;
    public final String title;
    public final String url;

    public RssChannel(String id, String title, String url) {
        this.id = id;
        this.title = title;
        this.url = url;
    }

    public String getId() {
        return id;
    }
}
