package core.common.data.request.cache;

/**
 * How a request uses its cache entry: LOAD reads the stored result instead of asking the server,
 * STORE asks the server and stores the result, OFF does neither.
 */
public enum CacheMode {
    LOAD, STORE, OFF
}
