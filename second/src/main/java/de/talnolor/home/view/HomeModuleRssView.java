/*
 * Home module that shows the items of one RSS feed as swipeable pages. refresh starts a background
 * load through RssFeedLoader. FeedLoadCallback is registered only while the view is attached to a
 * window; it reads the stored feed for feedUrl and hands it, or null on failure, to
 * DeliverFeedTask on the main thread. RssPagerAdapter turns feed items into page views and mirrors
 * their order for right-to-left layouts. The current page is saved on detach and restored on
 * attach, and refreshIfNeeded reloads once refreshMinutes have passed since the last refresh.
 */
package de.talnolor.home.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import de.talnolor.android.R;
import de.talnolor.app.MainConfig;
import de.talnolor.ui.view.OnlineImageView;

import app.core.data.rss.RssFeed;
import app.core.data.rss.RssFeedLoader;
import app.core.data.rss.RssFeedManager;
import app.core.data.rss.RssFeedStore;
import app.core.data.rss.RssItem;
import app.base.home.module.AutoRefreshableModule;
import app.base.home.module.DeliverFeedTask;
import app.base.home.module.RefreshableModule;
import app.base.home.module.RssRefreshUiTask;
import app.core.config.AppConfig;
import app.base.ui.news.details.NewsItemView;
import app.base.ui.news.details.NewsNavigator;
import app.core.util.AppFlags;
import app.core.util.BaseViewUtils;

public class HomeModuleRssView extends HomeModulePagerView implements RefreshableModule, AutoRefreshableModule {

    public static final int START_PAGE = 0;

    public String feedUrl;

    public RssFeedStore rssLoader = new RssFeedStore(getContext());

    @Nullable
    public RssFeed feed;

    public int pageIndex;

    public RssPagerAdapter adapter;

    /**
     * -1 means no page is saved; it is set on each detach and applied on attach only if it is
     * still within the adapter's page count.
     */
    public int savedPage = -1;

    /**
     * Refresh interval in minutes from the app settings; 0, the default, turns automatic refresh
     * off.
     */
    public int refreshMinutes = AppConfig.instance.settings.getInt("HOME_MODULE_RSS_REFRESH_INTERVAL", 0);

    /**
     * Stays 0 until the first refresh, so the first refreshIfNeeded with a positive interval
     * always loads.
     */
    public long lastRefreshMillis;

    public final FeedLoadCallback feedCallback = new FeedLoadCallback();

    public HomeModuleRssView(Context context) {
        super(context);

        initPager(R.layout.haf_view_home_module_rss,
                de.talnolor.common.R.id.home_module_rss_pager,
                de.talnolor.common.R.id.home_module_rss_pager_indicator);

        adapter = new RssPagerAdapter();
        setPagerAdapter(adapter);

    }

    @Override
    public void refresh() {
        // Taken before the thread starts, so refreshIfNeeded measures from the moment the load was
        // requested.
        lastRefreshMillis = System.currentTimeMillis();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // setErrorMessage posts to the main thread, so calling it from this worker thread
                // is allowed.
                setErrorMessage(null);
                AppFlags.runOnUiThread(new RssRefreshUiTask(HomeModuleRssView.this));

                new RssFeedLoader(getContext()).load(null);
            }
        }).start();
    }

    @Override
    public void refreshIfNeeded() {
        if (refreshMinutes == 0) {
            return;
        }
        // Whole minutes, rounded down; e.g. with a 15-minute interval, 14 min 59 s gives 14 and
        // nothing happens, while 15 min gives 15 and reloads.
        long diff = (System.currentTimeMillis() - lastRefreshMillis) / 60000;
        if (diff >= refreshMinutes) {
            refresh();
        }
    }

    public static void deliverFeed(HomeModuleRssView view, RssFeed feed) {
        // Posting keeps the hand-over on the main thread, whatever thread the callback runs on.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new DeliverFeedTask(view, feed));
    }

    @Override
    public void onAttachedToWindow() {

        // The callback is registered for exactly the attached period and unregistered on detach.
        feedCallback.register(getContext());

        super.onAttachedToWindow();

        // The bound check skips a page that no longer exists after the feed shrank; e.g. savedPage
        // 4 with 3 items is ignored.
        if (savedPage >= 0 && viewPager != null && adapter != null && savedPage < adapter.getCount()) {
            viewPager.setCurrentItem(savedPage);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        feedCallback.unregister(getContext());

        super.onDetachedFromWindow();

        if (viewPager != null) {
            savedPage = viewPager.getCurrentItem();
        } else {
            savedPage = -1;
        }
    }

    public void setErrorMessage(final String message) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                BaseViewUtils.setText(findViewById(de.talnolor.common.R.id.home_module_error_text), message);
            }
        });
    }

    public class RssPagerAdapter extends PagerAdapter {

        @Nullable
        public RssFeed feed;

        /**
         * Set once from the layout direction; instantiateItem and getItemPosition apply the same
         * mirroring.
         */
        public boolean reversed = false;

        public RssPagerAdapter() {
            reversed = AppFlags.isRightToLeft(getContext());
        }

        @Override
        public int getCount() {
            // With no feed there are no pages, so the pager never asks instantiateItem for a page
            // while feed is null.
            return feed != null ? feed.getItemCount() : 0;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View view = inflater.inflate(R.layout.haf_view_home_module_rss_item, container, false);

            if (reversed) {
                // Mirrors the index for right-to-left; e.g. with 5 items, page 0 shows item 4 and
                // page 4 shows item 0.
                position = getCount() - position - 1;
            }
            final RssItem item = feed.getItem(position);
            // the item id is kept on the page view so getItemPosition can find it again
            view.setTag(66865434, item.getId());

            final NewsItemView newsView = new NewsItemView(getContext(), item);
            newsView.showImage = false;
            NewsItemView.bind(view, newsView);

            OnlineImageView imageView = view.findViewById(de.talnolor.common.R.id.news_item_image);
            // The image is shown when the news view reports one, or when the entry has no image
            // URL but carries a bitmap.
            boolean hasImage = newsView.getImage() != null
                    || (newsView.entry.image.url == null ? newsView.entry.image.bitmap : null) != null;
            BaseViewUtils.setVisible(imageView, hasImage);

            container.addView(view);

            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    trackPressed();
                    // The link opens directly only when that setting is on and the item has a
                    // non-empty link; otherwise the full news view is shown.
                    if (MainConfig.instance.getBoolean("HOME_MODULE_RSS_OPEN_LINKS_DIRECTLY", false)
                            && !TextUtils.isEmpty(item.link)) {
                        AppFlags.openUrl(getContext(), item.link, 0);
                    } else {
                        NewsNavigator.getInstance().show(newsView);
                    }
                }
            });

            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager drop the page and rebuild it.
            if (feed == null) {
                return POSITION_NONE;
            }

            // Uses the item id stored by instantiateItem: if the id is still in the current feed,
            // its page index is returned, mirrored for right-to-left; otherwise the page is
            // removed.
            Object tag = ((View) object).getTag(66865434);
            if (tag instanceof String) {
                String objTag = (String) tag;
                for (int i = 0; i < feed.getItemCount(); i++) {
                    if (objTag.equals(feed.getItem(i).getId())) {
                        return reversed ? getCount() - i - 1 : i;
                    }
                }
                return PagerAdapter.POSITION_NONE;
            }

            // Views without a String tag get the default, which treats the page as unchanged.
            return super.getItemPosition(object);
        }
    }

    public class FeedLoadCallback extends RssFeedManager.Callback {

        /**
         * Set after an error for this feed, so the next onLoaded reports a partial failure instead
         * of showing the stored feed; it is then reset.
         */
        public boolean loadedPartially = false;

        @Override
        public void onCancelled() {
            hideProgress();
        }

        @Override
        public void onError(String errorMessage, @Nullable String url) {
            // Reacts only to errors for this view's feed or to errors not tied to any URL.
            if ((feedUrl != null && feedUrl.equals(url)) || url == null) {
                hideProgress();
                setErrorMessage(errorMessage);
                deliverFeed(HomeModuleRssView.this, null);
                loadedPartially = true;
            }
        }

        @Override
        public void onLoaded() {
            hideProgress();
            RssFeed result = null;
            try {
                // Any exception leaves result null, and that case is handled like a missing feed.
                result = new RssFeedStore(getContext()).getFeed(feedUrl);
            } catch (Exception e) {
            }

            // E.g. an error for feedUrl followed by onLoaded shows the partial-load message and
            // delivers null, even if a stored feed exists.
            if (result != null && !loadedPartially) {
                setErrorMessage(null);
                deliverFeed(HomeModuleRssView.this, result);
            } else {
                setErrorMessage(getContext().getString(R.string.haf_error_rss_load_failed_partial));
                deliverFeed(HomeModuleRssView.this, null);
                loadedPartially = false;
            }
        }
    }
}
