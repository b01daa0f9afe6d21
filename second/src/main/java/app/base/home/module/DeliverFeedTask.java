package app.base.home.module;

import androidx.annotation.Nullable;

import app.core.data.rss.RssFeed;
import de.talnolor.home.view.HomeModuleRssView;

/**
 * Shows a loaded feed in the RSS home module (on the main thread): one page per item; without a
 * feed or items the pager is hidden.
 */
public class DeliverFeedTask implements Runnable {

    public final HomeModuleRssView view;
    @Nullable
    public final RssFeed feed;

    public DeliverFeedTask(HomeModuleRssView view, @Nullable RssFeed feed) {
        this.view = view;
        this.feed = feed;
    }

    @Override
    public void run() {
        boolean first = view.feed == null;
        view.feed = feed;
        view.adapter.feed = feed;
        view.adapter.notifyDataSetChanged();
        view.setPagerVisible(feed != null && feed.getItemCount() > 0);
        view.resetPosition(first);
    }
}
