/*
 * Turns a failed Play-services location task into values on a producer channel. Mode 0 reports a
 * plain failure and ends the channel. Any other mode inspects the ApiException status code and
 * offers a Required outcome when the user may be able to fix the problem.
 */
package location;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProducerScope;

public final class FailureHandler implements OnFailureListener {

    /**
     * A value of 0 selects the Failed-and-close path; every other value selects the status-code
     * path.
     */
    public final int mode;

    public final ProducerScope scope;

    public FailureHandler(ProducerScope producerScope, int mode) {
        this.mode = mode;
        this.scope = producerScope;
    }

    @Override
    public final void onFailure(Exception exc) {
        Integer statusCode;
        ProducerScope producerScope = this.scope;
        switch (this.mode) {
            case 0:
                // Failed is sent before the channel is closed, so collectors receive it ahead of
                // the exception that close passes on.
                ChannelsKt.trySendBlocking(producerScope, Failed.INSTANCE);
                producerScope.close(exc);
                return;
            default:
                // A failure that is not an ApiException leaves statusCode null and falls through
                // to the silent branch.
                ApiException apiException = exc instanceof ApiException ? (ApiException) exc : null;
                if (apiException != null) {
                    statusCode = apiException.getStatusCode();
                } else {
                    statusCode = null;
                }
                // code 6 may carry a resolution intent, code 8502 reports the failure without one
                if (statusCode != null && statusCode.intValue() == 6) {
                    ResolvableApiException resolvable = exc instanceof ResolvableApiException ? (ResolvableApiException) exc : null;
                    // If the exception is not resolvable, the resolution is null and the caller gets a
                    // Required without a resolution.
                    ChannelsKt.trySendBlocking(producerScope, new Required(resolvable != null ? resolvable.getResolution() : null));
                    return;
                } else if (statusCode != null && statusCode.intValue() == 8502) {
                    ChannelsKt.trySendBlocking(producerScope, new Required(null));
                    return;
                } else {
                    // Any other code sends nothing and leaves the channel open.
                    return;
                }
        }
    }
}
