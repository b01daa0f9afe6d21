package de.rendavia.mticket.cache;

/**
 * The shop's icons named by key (a payment method's fallback icon): the same caching as the
 * payment logos, under their own instance.
 */
public class ResourceCache extends DrawableCache {

    private static final ResourceCache INSTANCE = new ResourceCache();

    public static ResourceCache getInstance() {
        return INSTANCE;
    }
}
