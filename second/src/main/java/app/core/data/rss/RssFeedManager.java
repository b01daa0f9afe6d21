package app.core.data.rss;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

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

    /** Tells the registered callbacks how a load of the feeds went (on the main thread). */
    public static void notifyLoaded(Context context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_LOADED));
    }

    public static void notifyError(Context context, String errorMessage, @Nullable String url) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_ERROR)
                .putExtra(EXTRA_MESSAGE, errorMessage).putExtra(EXTRA_URL, url));
    }

    public static void notifyCancelled(Context context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_CANCELLED));
    }

    public static final String ACTION_LOADED = "de.talnolor.rss.LOADED";
    public static final String ACTION_ERROR = "de.talnolor.rss.ERROR";
    public static final String ACTION_CANCELLED = "de.talnolor.rss.CANCELLED";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_URL = "url";

    /**
     * Hears how loads of the feeds go while it is registered: an error for a feed (its URL, or
     * null for all), the end of a load, or a cancelled load.
     */
    public abstract static class Callback extends BroadcastReceiver {

        public abstract void onLoaded();

        public abstract void onError(String errorMessage, @Nullable String url);

        public abstract void onCancelled();

        public void register(Context context) {
            IntentFilter filter = new IntentFilter(ACTION_LOADED);
            filter.addAction(ACTION_ERROR);
            filter.addAction(ACTION_CANCELLED);
            LocalBroadcastManager.getInstance(context).registerReceiver(this, filter);
        }

        public void unregister(Context context) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (ACTION_LOADED.equals(intent.getAction())) {
                onLoaded();
            } else if (ACTION_ERROR.equals(intent.getAction())) {
                onError(intent.getStringExtra(EXTRA_MESSAGE), intent.getStringExtra(EXTRA_URL));
            } else {
                onCancelled();
            }
        }
    }
}
