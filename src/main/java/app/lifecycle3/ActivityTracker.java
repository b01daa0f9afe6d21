/*
 * Application-wide coroutine scope that stops its running work once the app's last activity is
 * destroyed. It registers itself for activity lifecycle callbacks, counts up on each creation and
 * down on each destruction, and cancels every child of its supervisor job when the count reaches
 * zero. The job itself stays active, so the scope can still launch new work afterwards. All other
 * callbacks only check their arguments.
 */
package app.lifecycle3;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import kotlinx.coroutines.SupervisorKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.CoroutineContext;

import kotlin.sequences.Sequence;

import kotlinx.coroutines.Job;

import app.dispatchers.DispatcherProvider;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;


public final class ActivityTracker implements LifecycleScope, Application.ActivityLifecycleCallbacks {
    /**
     * Number of activities created and not yet destroyed; it is atomic so updates stay consistent
     * even if callbacks come from different threads.
     */
    public final AtomicInteger activeCount;
    public final CoroutineContext coroutineContext;

    public ActivityTracker(Application application, DispatcherProvider dispatcherProvider) {
        application.registerActivityLifecycleCallbacks(this);
        // The SupervisorJob keeps one failing child from cancelling its siblings or the scope, and
        // work runs on the provider's default dispatcher.
        this.coroutineContext = SupervisorKt.SupervisorJob(null).plus(dispatcherProvider.getDefaultDispatcher());
        this.activeCount = new AtomicInteger(0);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activeCount.incrementAndGet();
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Once the last activity is gone, cancel every child job of this scope
        if (this.activeCount.decrementAndGet() == 0) {
            // Example: creating two activities brings the count to 2; the first destroy leaves 1
            // and does nothing, and the second reaches 0 and cancels all children. Only a
            // decrement that lands exactly on zero triggers this.
            Job job = (Job) this.coroutineContext.get(Job.Key);
            if (job != null) {
                Sequence<Job> children = job.getChildren();
                if (children != null) {
                    Iterator iterator = children.iterator();
                    while (iterator.hasNext()) {
                        Job child = (Job) iterator.next();
                        // A null cause cancels each child with a default CancellationException.
                        child.cancel((java.util.concurrent.CancellationException) null);
                    }
                }
            }
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    /** App calls this on each process start: no activity of an earlier process is counted. */
    public final void reset() {
        // Setting the count to zero cancels nothing; it only restarts the count.
        this.activeCount.set(0);
    }
}
