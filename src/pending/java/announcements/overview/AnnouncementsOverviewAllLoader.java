/*
 * A suspend block that launches RefreshAnnouncementsContinuation for the all-announcements view
 * model and returns at once. invoke builds a fresh copy bound to the same view model, runs it, and
 * returns Unit. The job runs in the view model's own scope, not the scope passed in, so it is
 * cancelled with the view model rather than with the caller.
 */
package announcements.overview;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.internal.Intrinsics;


import app.util.SupportKt;

import de.zenbetro.info.feature.announcements.screen.overview.tab.all.AnnouncementsOverviewAllViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import lambdas.ViewModelLambda;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AnnouncementsOverviewAllLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnnouncementsOverviewAllViewModel viewModel;

    public AnnouncementsOverviewAllLoader(AnnouncementsOverviewAllViewModel annoncementsShow, Continuation continuation) {
        super(2, continuation);
        this.viewModel = annoncementsShow;
    }

    @Override    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored; only the view model is carried into the new instance.
        return new AnnouncementsOverviewAllLoader(viewModel, continuation);
    }

    @Override    public final Object invoke(Object obj, Object obj2) {
        AnnouncementsOverviewAllLoader announcementsOverviewAllLoader = (AnnouncementsOverviewAllLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        announcementsOverviewAllLoader.invokeSuspend(unit);
        return unit;
    }

    @Override    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        AnnouncementsOverviewAllViewModel announcementsOverviewAllViewModel = viewModel;
        // getClass() serves as a null check: a null view model throws NullPointerException before
        // anything is launched.
        announcementsOverviewAllViewModel.getClass();
        // launch does not wait: with CoroutineStart.DEFAULT the block is scheduled at once, and
        // the context from SupportKt.withBlock is added to the scope's context.
        BuildersKt.launch(ViewModelKt.getViewModelScope(announcementsOverviewAllViewModel), SupportKt.withBlock(announcementsOverviewAllViewModel, new ViewModelLambda(announcementsOverviewAllViewModel, 7)), CoroutineStart.DEFAULT, new RefreshAnnouncementsContinuation(announcementsOverviewAllViewModel, null));
        return Unit.INSTANCE;
    }
}
