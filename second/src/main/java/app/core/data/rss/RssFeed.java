package app.core.data.rss;

import java.util.ArrayList;
import java.util.List;

/**
 * A loaded news feed of a channel: its items, newest first.
 */
public class RssFeed {

    public final String channelId;
    public final List<RssItem> items = new ArrayList<>();

    public RssFeed(String channelId) {
        this.channelId = channelId;
    }

    public int getItemCount() {
        return items.size();
    }

    public RssItem getItem(int position) {
        return items.get(position);
    }

    /** The item at the position, for the feed of the given channel. */
    public RssItem getItem(String channelId, int position) {
        return items.get(position);
    }
}
