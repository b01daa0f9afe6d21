/*
 * Endpoint with one shared instance whose base URL is fixed by its constructor.
 */
package api.endpoint;

public final class CloudEndpoint extends BaseEndpoint {
    public static final CloudEndpoint instance = new CloudEndpoint();

    public CloudEndpoint() {
        super("https://cloud.transit.example");
    }
}
