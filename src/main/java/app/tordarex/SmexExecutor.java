package app.tordarex;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import app.helpers.LabeledOption;
import app.helpers.OptionProvider;

import kotlin.coroutines.Continuation;

public interface SmexExecutor {

    /** Every stored search entry, contacts and places, whatever its search context or age. */
    Flow<List<OptionProvider>> execute();

    /** Delegates to the repository with a limit of -1. */
    static Flow execute(SmexExecutor executor, LabeledOption[] entries, Continuation continuation) {
        // A limit of -1 is passed for every call; the continuation is not used since a flow is
        // returned, not awaited.
        return ((SmexRepository) executor).observeSearchResults(-1, entries);
    }
}
