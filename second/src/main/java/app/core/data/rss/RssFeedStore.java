package app.core.data.rss;

import android.content.Context;

import androidx.annotation.Nullable;

import org.json.JSONException;

/**
 * The loaded news feeds by the URL of their channel.
 */
public class RssFeedStore {

    public final Context context;

    public RssFeedStore(Context context) {
        this.context = context;
    }

    /** The loaded feed of the channel with this URL; null for a URL no channel has. */
    @Nullable
    public RssFeed getFeed(String url) throws JSONException {
        for (RssChannel channel : new RssFeedManager(context).getChannels()) {
            if (channel.url.equals(url)) {
                return RssFeedManager.getFeed(channel.getId());
            }
        }
        return null;
    }
}
