package app.screen.lambdas;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

import ui.AnnouncementList;

public final class OptionsState {
    public final AnnouncementList options;
    public final AnnouncementList disabledOptions;
    public final CancellableContinuation context;

    public OptionsState(
        AnnouncementList options,
        AnnouncementList disabledOptions,
        CancellableContinuationImpl context
    ) {
        Intrinsics.checkNotNullParameter(options, "options");
        Intrinsics.checkNotNullParameter(disabledOptions, "disabledOptions");

        this.options = options;
        this.disabledOptions = disabledOptions;
        this.context = context;
    }
}
