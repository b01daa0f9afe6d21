/*
 * Endpoint with three shared instances; all come from the same no-argument constructor, so they
 * carry an identical base URL.
 */
package api.endpoint;

public final class QsEndpoint extends BaseEndpoint {
    public static final QsEndpoint cloudQsPrimary = new QsEndpoint();
    public static final QsEndpoint cloudQsSecondary = new QsEndpoint();
    public static final QsEndpoint cloudQsTertiary = new QsEndpoint();

    public QsEndpoint() {
        super("https://cloud-qs.transit.example");
    }
}
