/*
 * A Flow that, when collected, collects its upstream flow into a QueryFlow collector. That
 * collector carries the downstream collector, content resolver, uri, projection, selection,
 * selection arguments, sort order, cancellation field and transform, so each upstream value
 * reaches QueryFlow together with these query parts.
 */
package cursor;

import android.content.ContentResolver;
import android.net.Uri;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class CursorFlow<T> implements Flow<T> {
    public final Object cancellationSignal;

    public final Function2 transform;
    public final Flow upstream;
    public final ContentResolver resolver;
    public final Uri uri;
    public final String[] projection;
    public final String selection;
    public final String[] selectionArgs;
    public final String sortOrder;

    public CursorFlow(Flow flow, ContentResolver contentResolver, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, Function2 function2) {
        this.upstream = flow;
        this.resolver = contentResolver;
        this.uri = uri;
        this.projection = projection;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.sortOrder = sortOrder;
        this.transform = function2;
        // cancellationSignal is always an empty list; no constructor argument sets it.
        this.cancellationSignal = CollectionsKt.emptyList();
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        Object objCollect = this.upstream.collect(new QueryFlow(flowCollector, this.resolver, this.uri, this.projection, this.selection, this.selectionArgs, this.sortOrder, this.cancellationSignal, this.transform), continuation);
        // Passes on the suspended marker so the caller suspends too; any other result becomes
        // Unit.
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }
}
