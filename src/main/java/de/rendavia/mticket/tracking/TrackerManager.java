/*
 * Hands out one tracker per active backend and caches it in a map keyed by the backend identifier.
 * On the first request for a backend, getTracker checks whether the Matomo library can be loaded.
 * It builds a Matomo-backed tracker if the backend supplies a URL, otherwise it uses the no-op
 * stub. It then wraps the result in PrefixedShopTracker before caching it. init must run once
 * before getTracker, because getTracker reads and locks on the static instance. registerTracker
 * writes straight into the same map under the same lock.
 */
package de.rendavia.mticket.tracking;

import android.app.Activity;
import android.content.Context;

import androidx.collection.ArrayMap;

import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.matomo.MatomoTracker;

import matomo.Matomo;
import matomo.Tracker;
import matomo.TrackerBuilder;

import java.lang.ref.WeakReference;
import java.util.Map;

public class TrackerManager {
    /**
     * Set only by init; it stays null until init has been called.
     */
    private static TrackerManager instance;
    /**
     * Keyed by backend identifier. It holds wrapped trackers from getTracker and unwrapped ones
     * from registerTracker.
     */
    private final Map<String, AbstractShopTracker> trackers = new ArrayMap<>();

    private final Context context;

    public TrackerManager(Context context) {
        this.context = context;
    }

    public static TrackerManager getInstance() {
        return instance;
    }

    public static AbstractShopTracker getTracker() {
        // The lock is the manager itself, which is also the lock that the synchronized
        // registerTracker takes, so lookups and registrations never interleave.
        TrackerManager tm = instance; // we're synchronizing on this, therefore re-using this

        synchronized (tm) {
            Backend backend = BackendManager.getActiveBackend();

            // The cache is per backend, so switching the active backend yields a different
            // tracker. Returning to an earlier backend reuses its cached one.
            AbstractShopTracker tracker = tm.trackers.get(backend.getIdentifier());

            if (tracker == null) {
                // the Matomo library may be unavailable at runtime
                boolean matomoAvailable;
                // This is only a probe: any Throwable, including a class-loading error, marks
                // Matomo as unavailable instead of crashing tracking.
                try {
                    Matomo.getInstance(tm.context);
                    matomoAvailable = true;
                } catch (Throwable e) {
                    LogCat.e("MatomoAccessor", e.getMessage());
                    matomoAvailable = false;
                }

                AbstractShopTracker matomoTracker = null;
                if (matomoAvailable) {
                    LogCat.e("MatomoAccessor", "createForBackend: backend=" + backend.getIdentifier());
                    String url = backend.getMatomoUrl();
                    // Without a Matomo URL the backend gets the stub, and that stub is cached like
                    // any other tracker.
                    if (url != null) {
                        LogCat.e("MatomoAccessor", "createForBackend: url=" + url + " siteId=" + backend.getMatomoSiteId());
                        int siteId = backend.getMatomoSiteId();
                        TrackerBuilder builder = new TrackerBuilder(url, siteId);
                        Matomo matomo = Matomo.getInstance(tm.context);
                        if (builder.mApplicationBaseUrl == null) {
                            builder.mApplicationBaseUrl = String.format("https://%s/", matomo.mContext.getPackageName());
                        }
                        Tracker matomoLibTracker = new Tracker(matomo, builder);
                        matomoTracker = new MatomoTracker("mobileShop.matomo", matomoLibTracker);
                    } else {
                        LogCat.e("MatomoAccessor", "createForBackend: url == null");
                    }
                }

                tracker = matomoTracker;

                // This covers both a missing library and a missing URL.
                if (tracker == null)
                    tracker = NullShopTracker.instance;

                // The map stores the prefixed wrapper, and this first call returns the same
                // wrapper as later calls.
                tracker = new PrefixedShopTracker(tracker);
                tm.trackers.put(backend.getIdentifier(), tracker);
            }

            return tracker;
        }
    }

    /**
     * Only the first call creates the manager; later calls keep the first context and ignore
     * theirs.
     */
    public static synchronized void init(Context context) {
        if (instance == null)
            instance = new TrackerManager(new WeakReference<>(context).get());
    }

    /**
     * Register a tracker for the backend with the specified identifier.
     * </p>
     * If a tracker is already registered, it will be overwritten.
     *
     * @param backendIdentifier the identifier of the backend for which the tracker should be registered
     * @param tracker the tracker (if null, the stub tracker is registered)
     */
    public synchronized void registerTracker(String backendIdentifier, AbstractShopTracker tracker) {
        // A null tracker is stored as the stub. A tracker registered here is returned by
        // getTracker as is, without the prefix wrapper.
        if (tracker == null)
            tracker = NullShopTracker.instance;

        trackers.put(backendIdentifier, tracker);
    }

    /**
     * Decorates another tracker by putting the backend's event prefix in front of each action or
     * page name. Messages, items, products, carts and activities pass through untouched. The
     * prefix is read once, from the backend that is active at construction, so it does not follow
     * later backend switches. For example, with prefix "shop." the action "buy" is forwarded as
     * "shop.buy".
     */
    public static class PrefixedShopTracker extends AbstractShopTracker {
        private AbstractShopTracker wrapped;
        private String prefix;

        public PrefixedShopTracker(AbstractShopTracker wrapped) {
            super("external.custom");
            this.wrapped = wrapped;
            this.prefix = BackendManager.getActiveBackend().getTrackerEventPrefix();
        }

        @Override
        public void trackButtonEvent(String action) {
            wrapped.trackButtonEvent(prefix + action);
        }

        @Override
        public void trackCartEvent(String action, TrackingProduct product) {
            wrapped.trackCartEvent(prefix + action, product);
        }

        @Override
        public void trackErrorEvent(String action, String message) {
            wrapped.trackErrorEvent(prefix + action, message);
        }

        @Override
        public void trackListItemEvent(String action, String item) {
            wrapped.trackListItemEvent(prefix + action, item);
        }

        @Override
        public void trackPageEvent(Activity activity, String page) {
            wrapped.trackPageEvent(activity, prefix + page);
        }

        @Override
        public void trackSaleEvent(String action, TrackingCart cart) {
            wrapped.trackSaleEvent(prefix + action, cart);
        }

        @Override
        public void trackButtonEvent(String action, String message) {
            wrapped.trackButtonEvent(prefix + action, message);
        }
    }
}
