package app.core.data.rss;

/**
 * One entry of a news feed.
 */
public class RssItem {

    public final String id;
    public final String title;
    public final String description;
    public final String link;
    /** publication time, milliseconds since 1970 */
    public final long timestamp;
    /** the picture of the entry (its enclosure), or null */
    public final String imageUrl;

    public RssItem(String id, String title, String description, String link, long timestamp, String imageUrl) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.link = link;
        this.timestamp = timestamp;
        this.imageUrl = imageUrl;
    }

    public String getId() {
        return id;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
