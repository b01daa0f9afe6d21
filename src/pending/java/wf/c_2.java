/*
 * A continuation base that keeps its coroutine context and caches what the context's interceptor
 * returns. intercepted() asks the interceptor stored under key m_2.d_2 only once. It caches either
 * the wrapped continuation or this when there is no interceptor or it returns null, and then
 * returns that cached value on later calls. releaseIntercepted gives a wrapped continuation back
 * to that interceptor and then sets the cache to b_2.a. The one-argument constructor takes its
 * context from the given continuation.
 */
package wf;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import sj.m_2;

public abstract class c_2 extends a_2 {
    private final uf.h _context;
    private transient Continuation<Object> intercepted;

    public c_2(uf.h coroutineContextHolder, Continuation continuation) {
        super(continuation);
        this._context = coroutineContextHolder;
    }

    @Override // kotlin.coroutines.Continuation
    public uf.h getContext() {
        uf.h coroutineContextHolder = this._context;
        // The context is null when the one-argument constructor got a null continuation;
        // getContext then throws.
        Intrinsics.checkNotNull(coroutineContextHolder);
        return coroutineContextHolder;
    }

    public final Continuation<Object> intercepted() {
        Continuation<Object> continuation = this.intercepted;
        if (continuation != null) {
            return continuation;
        }
        uf.h context = getContext();
        int i = uf.d.f0;
        uf.d interceptor = (uf.d) context.get(m_2.d_2);
        if (interceptor != null) {
            Continuation<Object> interceptContinuation = interceptor.interceptContinuation(this);
            if (interceptContinuation != null) {
                continuation = interceptContinuation;
            } else {
                continuation = this;
            }
        } else {
            continuation = this;
        }
        this.intercepted = continuation;
        return continuation;
    }

    @Override
    public void releaseIntercepted() {
        Continuation<Object> continuation = this.intercepted;
        // Nothing is released if intercepted() was never called or cached this itself.
        if (continuation != null && continuation != this) {
            uf.h context = getContext();
            int i = uf.d.f0;
            uf.e_2 element = context.get(m_2.d_2);
            Intrinsics.checkNotNull(element);
            ((uf.d) element).releaseInterceptedContinuation(continuation);
        }
        // The field is left non-null, so a later intercepted() returns b_2.a and does not ask the
        // interceptor again.
        this.intercepted = b_2.a;
    }

    public c_2(Continuation continuation) {
        this(continuation != null ? continuation.getContext() : null, continuation);
    }
}
