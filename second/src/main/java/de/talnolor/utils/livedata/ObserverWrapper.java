/*
 * Passes a value to the wrapped observer only when the pending flag was set beforehand, and tells
 * a callback when the owner's lifecycle reaches DESTROYED. The constructor attaches a lifecycle
 * observer to the owner and checks the state on every lifecycle event. onChanged reads and clears
 * the flag in one atomic step, so each setting of pending lets at most one value through.
 */
package de.talnolor.utils.livedata;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards values to the wrapped observer while a value is pending and reports when the owner is destroyed.
 */
public final class ObserverWrapper<T> implements Observer<T> {
    public final Observer<T> observer;
    public final LifecycleOwner owner;
    public final LifecycleEventObserver lifecycleObserver;
    public final AtomicBoolean pending = new AtomicBoolean(false);

    public ObserverWrapper(LifecycleOwner owner, Observer<T> observer, Function1<? super LifecycleOwner, Unit> onOwnerDestroyed) {
        this.owner = owner;
        this.observer = observer;

        lifecycleObserver = new LifecycleEventObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                Lifecycle lifecycle = source.getLifecycle();
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    onOwnerDestroyed.invoke(source);
                }
            }
        };
        owner.getLifecycle().addObserver(lifecycleObserver);
    }

    @Override
    public void onChanged(T t) {
        // When pending is false the value is dropped, and two concurrent calls after one setting
        // deliver only one value.
        if (pending.compareAndSet(true, false)) {
            observer.onChanged(t);
        }
    }
}
