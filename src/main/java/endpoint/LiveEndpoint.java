/*
 * Single shared endpoint for the live environment, giving BaseEndpoint the live API host.
 */
package endpoint;

import api.endpoint.BaseEndpoint;

public final class LiveEndpoint extends BaseEndpoint {
    public static final LiveEndpoint LIVE;

    static {
        LIVE = new LiveEndpoint();
    }

    public LiveEndpoint() {
        super("https://transit-api.example");
    }
}
