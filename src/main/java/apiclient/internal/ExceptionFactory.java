/*
 * Turns a Status into the Exception used to fail an ApiMethodTask's result.
 */
package apiclient.internal;

import com.google.android.gms.common.api.Status;

public interface ExceptionFactory {
    Exception getException(Status status);
}
