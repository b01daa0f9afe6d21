package core.common.data.request.cache;

/**
 * A request whose result can be stored and read again under a key.
 */
public interface Cacheable {

    void setCache(CacheMode mode, String key);
}
