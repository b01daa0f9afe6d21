/*
 * When the task completes, this removes its ResultSource from the registry's wrappers map, ending
 * the pending entry that ApiMethodTask.updateState added.
 */
package apiclient.internal;

import tasks.AsyncResult;
import tasks.CompletionListener;
import tasks.ResultSource;

public final class PendingCompletionListener implements CompletionListener {
    public final PrimitiveRegistry pending;
    public final ResultSource completer;

    public PendingCompletionListener(PrimitiveRegistry pending, ResultSource taskSource) {
        this.pending = pending;
        this.completer = taskSource;
    }

    @Override
    public final void onComplete(AsyncResult task) {
        this.pending.wrappers.remove(this.completer);
    }
}
