package app.core.data.rss;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import de.talnolor.data.TalnolorDataTypes;
import internal.core.net.HttpRequest;
import internal.core.ui.view.HttpProviders;

/**
 * Loads the news feeds of the configured channels (RSS 2.0) from their URLs, keeps them in the
 * {@link RssFeedManager} and tells its callbacks: an error per feed that fails, then "loaded".
 */
public class RssFeedLoader {

    public final Context context;

    public RssFeedLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Loads the feed of the channel with this id, or of all channels for null. Blocks: call it off the main thread. */
    @WorkerThread
    public void load(@Nullable String channelId) {
        try {
            for (RssChannel channel : new RssFeedManager(context).getChannels()) {
                if (channelId != null && !channelId.equals(channel.getId())) {
                    continue;
                }
                try {
                    byte[] body = new HttpRequest(TalnolorDataTypes.HttpMethod.GET, channel.url).execute(context, HttpProviders.DEFAULT);
                    RssFeedManager.putFeed(parse(channel.getId(), body));
                } catch (IOException | XmlPullParserException e) {
                    Log.w("RssFeedLoader", "Feed " + channel.url + " not loaded", e);
                    RssFeedManager.notifyError(context, e.getMessage(), channel.url);
                }
            }
        } catch (JSONException e) {
            RssFeedManager.notifyError(context, "RSS_CHANNELS: " + e.getMessage(), null);
        }
        RssFeedManager.notifyLoaded(context);
    }

    /** The items of an RSS document, in its order. */
    public static RssFeed parse(String channelId, byte[] document) throws IOException, XmlPullParserException {
        RssFeed feed = new RssFeed(channelId);
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new ByteArrayInputStream(document), null);
        String guid = null, title = null, description = null, link = null, date = null, image = null;
        boolean inItem = false;
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                if ("item".equals(name)) {
                    inItem = true;
                    guid = title = description = link = date = image = null;
                } else if (inItem && "enclosure".equals(name)) {
                    image = parser.getAttributeValue(null, "url");
                } else if (inItem) {
                    switch (name) {
                        case "guid": guid = parser.nextText(); break;
                        case "title": title = parser.nextText(); break;
                        case "description": description = parser.nextText(); break;
                        case "link": link = parser.nextText(); break;
                        case "pubDate": date = parser.nextText(); break;
                        default: break;
                    }
                }
            } else if (event == XmlPullParser.END_TAG && "item".equals(parser.getName())) {
                inItem = false;
                feed.items.add(new RssItem(guid != null ? guid : link, title, description, link, parseDate(date), image));
            }
        }
        return feed;
    }

    /** An RFC 822 date as RSS writes it; 0 when missing or unreadable. */
    public static long parseDate(@Nullable String date) {
        if (date == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US).parse(date.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
