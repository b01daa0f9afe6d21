package app.http.call;

import kotlin.jvm.internal.Intrinsics;
import io.ktor.utils.io.ByteChannelCtorKt;
import app.model.params.HttpBodyParams;
import app.model.params.HttpRequestParams;
import app.model.params.HttpResponseParams;
import com.google.android.gms.internal.measurement.r6_2;
import content.BaseClientCall;
import content.ClientCallDelegate;
import content.EmptyClientCall;
import content.StreamedClientCall;
import context.ContentState;
import coroutine.context.CoroutineContextHolder;
import dispatch.ModifierMaterializer;
import io.ktor.utils.io.q_2;
import io.ktor.utils.io.r_2;
import marker.ConstructorMarker;
import io.ktor.client.utils.ByteChannelUtilsKt;

/**
 * Serves the delegate's body through an observing channel. Length and params are forwarded to the
 * delegate unchanged.
 */
public final class DelegatingHttpClientCall extends StreamedClientCall {
    public final CoroutineContextHolder callContext;
    public final ModifierMaterializer requestData;
    public final r_2 responseContent;
    public final ClientCallDelegate delegate;

    public DelegatingHttpClientCall(ClientCallDelegate delegate, ContentState callContext, ModifierMaterializer requestData) {
        super();
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        // requestData is not checked and may be null.
        Intrinsics.checkNotNullParameter(callContext, "callContext");
        this.callContext = callContext;
        this.requestData = requestData;
        // The channel is chosen once, from the delegate's concrete type. A byte body is converted,
        // an empty call takes the value held by q_2.b, and a streamed call gives up its own
        // channel.
        r_2 channel;
        if (delegate instanceof BaseClientCall) {
            channel = ByteChannelCtorKt.ByteReadChannel$default(((BaseClientCall) delegate).bytes(), 0, 0, 6, null);
        } else if (delegate instanceof EmptyClientCall) {
            r_2.a.getClass();
            channel = (r_2) q_2.b.getValue();
        } else {
            if (!(delegate instanceof StreamedClientCall)) {
                // Any other delegate type fails construction.
                throw new r6_2((ConstructorMarker) null);
            }
            // The streamed delegate's readChannel is taken here, once, rather than on each read.
            channel = ((StreamedClientCall) delegate).readChannel();
        }
        this.responseContent = channel;
        this.delegate = delegate;
    }

    @Override
    public final Long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public final HttpBodyParams bodyParams() {
        return delegate.bodyParams();
    }

    @Override
    public final HttpRequestParams requestParams() {
        return delegate.requestParams();
    }

    @Override
    public final HttpResponseParams responseParams() {
        return delegate.responseParams();
    }

    @Override
    public final r_2 readChannel() {
        // The length may be null. Each call wraps the same responseContent again.
        Long contentLength = contentLength();
        return ByteChannelUtilsKt.observable(responseContent, callContext, contentLength, requestData);
    }
}
