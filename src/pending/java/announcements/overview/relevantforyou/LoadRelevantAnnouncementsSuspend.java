/*
 * Wraps a view model in a two-argument suspend lambda whose body hands the announcements load to
 * AnnouncementsLoader. invoke makes a fresh copy through create and runs its invokeSuspend once.
 * The only state the copies share is the view model reference, which each copy carries over.
 */
package announcements.overview.relevantforyou;

import androidx.lifecycle.ViewModelKt;

import de.zenbetro.info.feature.announcements.screen.overview.tab.relevantforyou.AnnouncementsOverviewRelevantForYouViewModel;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import callbacks.IndexedCallback;
import kotlin.jvm.internal.Intrinsics;
import app.util.SupportKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Starts the announcements load in the view model's own scope, not the caller's.
 */
public final class LoadRelevantAnnouncementsSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnnouncementsOverviewRelevantForYouViewModel viewModel;

    /**
     * The arity 2 given to super matches the Function2 interface, which takes a scope and a
     * continuation.
     */
    public LoadRelevantAnnouncementsSuspend(AnnouncementsOverviewRelevantForYouViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadRelevantAnnouncementsSuspend(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create ignores the scope argument, so the caller's scope never reaches the launch. Only
        // the continuation is new in each copy.
        LoadRelevantAnnouncementsSuspend suspendLambda = (LoadRelevantAnnouncementsSuspend)this.create((CoroutineScope)scope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        suspendLambda.invokeSuspend(Unit.INSTANCE);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This rethrows if the incoming result holds a failure, so a failed resume never starts a
        // load.
        ResultKt.throwOnFailure(obj);
        AnnouncementsOverviewRelevantForYouViewModel viewModel = this.viewModel;
        // This scope belongs to the view model's lifecycle.
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
        // Launched into viewModelScope, so cancelling this coroutine does not cancel the load,
        // which ends when the view model is cleared. This body returns before loading finishes.
        BuildersKt.launch(viewModelScope, SupportKt.withBlock(viewModel, new IndexedCallback(viewModel, 8)), CoroutineStart.DEFAULT, new AnnouncementsLoader(viewModel, null));
        return Unit.INSTANCE;
    }
}
