/*
 * Endpoint for the DEV, QA and TEST environments; the three constants are separate instances built
 * with the same staging host.
 */
package endpoint;

import api.endpoint.BaseEndpoint;

public final class StagingEndpoint extends BaseEndpoint {
    public static final StagingEndpoint DEV;
    public static final StagingEndpoint QA;
    public static final StagingEndpoint TEST;

    static {
        DEV = new StagingEndpoint();
        QA = new StagingEndpoint();
        TEST = new StagingEndpoint();
    }

    public StagingEndpoint() {
        super("https://qs.transit-api.example");
    }
}
