package app.core.data.rss;

import android.content.Context;

import app.core.config.AppConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The news feeds of the app: the channels the configuration lists (RSS_CHANNELS, a JSON array of
 * {"id", "title", "url"}) and the feeds loaded for them.
 */
public class RssFeedManager {

    private static final Map<String, RssFeed> FEEDS = new ConcurrentHashMap<>();

    public final Context context;

    public RssFeedManager(Context context) {
        this.context = context;
    }

    public List<RssChannel> getChannels() throws JSONException {
        List<RssChannel> channels = new ArrayList<>();
        JSONArray array = new JSONArray(AppConfig.instance.settings.getString("RSS_CHANNELS", "[]"));
        for (int i = 0; i < array.length(); i++) {
            JSONObject channel = array.getJSONObject(i);
            channels.add(new RssChannel(channel.getString("id"), channel.optString("title"), channel.getString("url")));
        }
        return channels;
    }

    /** The loaded feed of the channel; an empty feed while none was loaded. */
    public static RssFeed getFeed(String channelId) {
        RssFeed feed = FEEDS.get(channelId);
        return feed != null ? feed : new RssFeed(channelId);
    }

    public static void putFeed(RssFeed feed) {
        FEEDS.put(feed.channelId, feed);
    }
}
