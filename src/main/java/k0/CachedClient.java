package k0;

import okhttp3.OkHttpClient;

/**
 * The remote-config library's download client: the OkHttp client (with its file cache) that
 * RemoteConfigManager fetches the config file with.
 */
public final class CachedClient {
    /** The kind number the library's builder gives this client (19); nothing reads it. */
    public final int a;
    public final OkHttpClient b;

    public CachedClient(OkHttpClient client, int kind) {
        this.b = client;
        this.a = kind;
    }
}
