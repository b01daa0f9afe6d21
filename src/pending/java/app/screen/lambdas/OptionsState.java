package app.screen.lambdas;

import app.flow2.Intrinsics;

import coroutines.CancellableContinuation;
import coroutines.CancellableContinuationImpl;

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
