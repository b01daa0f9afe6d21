package k0;

import okhttp3.OkHttpClient;

/**
 * The remote-config library's download client: the OkHttp client (with its file cache) that
 * RemoteConfigManager fetches the config file with.
 */
public final class CachedClient {
    /** The kind number the library's builder gives this client (19); nothing reads it. */
    public final int kind;
    public final OkHttpClient client;

    public CachedClient(OkHttpClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }
}
