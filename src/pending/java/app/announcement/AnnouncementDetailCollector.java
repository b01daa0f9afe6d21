/*
 * Coroutine body that starts loading the announcement named by the navigation argument and records
 * a BlockTitle analytics event. Running it goes through invoke, which makes a fresh copy via
 * create bound to the new completion and calls invokeSuspend on it. invokeSuspend finishes without
 * suspending.
 */
package app.announcement;

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.ViewModelKt;

import app.errors.ErrorCallbacks;
import kotlin.jvm.internal.Intrinsics;
import app.ui.event.BlockTitle;
import app.util.SupportKt;

import de.zenbetro.info.analytics.AnalyticsViewModel;
import de.zenbetro.info.feature.announcements.screen.detail.AnnouncementDetailViewModel;
import de.zenbetro.info.navigation.argument.AnnouncementDetailArgument;
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AnnouncementDetailCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnnouncementDetailViewModel $viewModelInternal;
    public final AnnouncementDetailArgument $argumentInternal;
    public final AnalyticsViewModel $this_RecordAnalyticsWhenSelected;
    /**
     * Text passed into the BlockTitle event.
     */
    public final String $unselectedTab;

    public AnnouncementDetailCollector(AnnouncementDetailViewModel $viewModelInternal, AnnouncementDetailArgument $argumentInternal, AnalyticsViewModel $this_RecordAnalyticsWhenSelected, String $unselectedTab, Continuation completion) {
        super(2, completion);
        this.$viewModelInternal = $viewModelInternal;
        this.$argumentInternal = $argumentInternal;
        this.$this_RecordAnalyticsWhenSelected = $this_RecordAnalyticsWhenSelected;
        this.$unselectedTab = $unselectedTab;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AnnouncementDetailCollector(this.$viewModelInternal, this.$argumentInternal, this.$this_RecordAnalyticsWhenSelected, this.$unselectedTab, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AnnouncementDetailCollector)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        AnnouncementInfo announcementInfo = $argumentInternal.getAnnouncementInfo();
        AnnouncementDetailViewModel viewModel = $viewModelInternal;
        // Fails with an exception naming announcementInfo if the argument returns null, before any
        // loading starts.
        Intrinsics.checkNotNullParameter(announcementInfo, "announcementInfo");
        // Starts AnnouncementLoader in the view model's own scope, so it runs apart from this
        // coroutine and is cancelled with the view model. Failures go to the context built by
        // SupportKt.errorHandlerContext with ErrorCallbacks.onError. launch returns without
        // waiting, so the event below is tracked whether or not loading has finished or succeeded.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), SupportKt.errorHandlerContext(viewModel, ErrorCallbacks.onError), CoroutineStart.DEFAULT, new AnnouncementLoader(viewModel, announcementInfo, null));
        BlockTitle event = new BlockTitle($unselectedTab);
        // The event is sent through the analytics object returned by getAnalytics on the captured
        // view model.
        $this_RecordAnalyticsWhenSelected.getAnalytics().trackEvent(event);
        return Unit.INSTANCE;
    }
}
