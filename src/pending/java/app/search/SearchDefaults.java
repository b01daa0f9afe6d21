/*
 * Fills in defaults for SearchUseCase.search from a bit mask, then calls it.
 */
package app.search;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;

public interface SearchDefaults {
    static Object search$default(SearchDefaults searchDefaults, String query, List localities, Continuation continuation, int mask) {
        // Bit 1 empties the query and bit 4 empties localities, so mask 5 replaces both; the
        // second argument is always null.
        if((mask & 1) != 0) {
            query = "";
        }
        if((mask & 4) != 0) {
            localities = EmptyList.INSTANCE;
        }
        return ((SearchUseCase)searchDefaults).search(query, null, localities, continuation);
    }
}
