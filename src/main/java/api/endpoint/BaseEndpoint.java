/*
 * Abstract endpoint base that holds an immutable base URL supplied by subclasses.
 */
package api.endpoint;

public abstract class BaseEndpoint {
    public final java.lang.String baseUrl;

    public BaseEndpoint(java.lang.String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
