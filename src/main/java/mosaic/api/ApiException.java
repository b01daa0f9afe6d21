/*
 * Runtime exception built from ApiErrorContent that exposes the nested error's message and
 * errorCode.
 */
package mosaic.api;

public final class ApiException extends RuntimeException {
    public final String errorCode;

    public ApiException(ApiErrorContent content, Throwable cause) {
        // When content.error is null, both the exception message and errorCode end up null.
        super(content.error != null ? content.error.message : null, cause);
        ApiError error = content.error;
        this.errorCode = error != null ? error.errorCode : null;
    }
}
