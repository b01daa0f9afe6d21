/*
 * Wraps another client call and exposes its response body as a byte read channel. The constructor
 * picks that channel once, based on the delegate's concrete type. Content length and the body,
 * request and response params are forwarded to the delegate on each call. readChannel returns the
 * stored channel passed through ByteChannelUtilsKt.observable, along with the call context, the
 * content length and requestData.
 */
package app.http.call;

import kotlin.jvm.internal.Intrinsics;
import io.ktor.utils.io.ByteChannelCtorKt;
import app.model.params.HttpBodyParams;
import app.model.params.HttpRequestParams;
import app.model.params.HttpResponseParams;
import kotlin.NoWhenBranchMatchedException;
import content.BaseClientCall;
import content.ClientCallDelegate;
import content.EmptyClientCall;
import content.StreamedClientCall;
import context.ContentState;
import coroutine.context.CoroutineContextHolder;
import dispatch.ModifierMaterializer;
import io.ktor.utils.io.ByteReadChannel;
import io.ktor.client.utils.ByteChannelUtilsKt;

public final class DelegatingHttpClientCall extends StreamedClientCall {
    public final CoroutineContextHolder callContext;
    public final ModifierMaterializer requestData;
    public final ByteReadChannel responseContent;
    public final ClientCallDelegate delegate;

    public DelegatingHttpClientCall(ClientCallDelegate delegate, ContentState callContext, ModifierMaterializer requestData) {
        super();
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        Intrinsics.checkNotNullParameter(callContext, "callContext");
        this.callContext = callContext;
        this.requestData = requestData;
        // The channel is chosen once, from the delegate's concrete type. A byte body is converted,
        // an empty call takes the empty channel, and a streamed call gives up its own
        // channel.
        ByteReadChannel channel;
        // The checks run in this order, so a delegate that matches more than one type takes the
        // first matching branch.
        if (delegate instanceof BaseClientCall) {
            // Mask 6 leaves offset and length at their defaults, so the whole byte array becomes
            // the channel.
            channel = ByteChannelCtorKt.ByteReadChannel$default(((BaseClientCall) delegate).bytes(), 0, 0, 6, null);
        } else if (delegate instanceof EmptyClientCall) {
            channel = ByteReadChannel.Companion.getEmpty();
        } else {
            if (!(delegate instanceof StreamedClientCall)) {
                // Any other delegate type fails construction here, so a new call type needs its
                // own branch.
                throw new NoWhenBranchMatchedException();
            }
            // The delegate's own readChannel is called only once, at construction. Every later
            // read goes through responseContent.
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
    public final ByteReadChannel readChannel() {
        // The length is fetched from the delegate again on each readChannel call.
        Long contentLength = contentLength();
        return ByteChannelUtilsKt.observable(responseContent, callContext, contentLength, requestData);
    }
}
