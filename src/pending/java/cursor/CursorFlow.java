package cursor;

import android.content.ContentResolver;
import android.net.Uri;

import dg.n_2;

import dj.Flow;
import dj.FlowCollector;

import kotlin.coroutines.Continuation;

import qf.Unit;

import rf.a0_2;

import vf.CoroutineSingletons;

/**
 * Flow that runs a content query per upstream element, delegating per-item work to a QueryFlow
 * collector.
 */
public final class CursorFlow implements Flow {
    public final Object cancellationSignal;

    public final n_2 transform;
    public final Flow upstream;
    public final ContentResolver resolver;
    public final Uri uri;
    public final String[] projection;
    public final String selection;
    public final String[] selectionArgs;
    public final String sortOrder;

    public CursorFlow(dj.c_2 flow, ContentResolver contentResolver, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, n_2 function2) {
        this.upstream = flow;
        this.resolver = contentResolver;
        this.uri = uri;
        this.projection = projection;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.sortOrder = sortOrder;
        this.transform = function2;
        this.cancellationSignal = a0_2.a;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Returns COROUTINE_SUSPENDED untouched so the caller suspends; any other completion is
        // reported as Unit.
        Object objCollect = this.upstream.collect(new QueryFlow(flowCollector, this.resolver, this.uri, this.projection, this.selection, this.selectionArgs, this.sortOrder, this.cancellationSignal, this.transform), continuation);
        return objCollect == CoroutineSingletons.COROUTINE_SUSPENDED ? objCollect : Unit.INSTANCE;
    }
}
