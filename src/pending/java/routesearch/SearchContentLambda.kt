/*
 * Holds the arguments for one of two search screens and draws that screen from Content. Each
 * public constructor fixes kind and packs its typed arguments into shared untyped fields. Content
 * casts those fields back to their types before it calls the matching composable. The two screens
 * take their arguments in different orders, so the constructors and Content map each field by name
 * rather than by position.
 */
package routesearch

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import search.state.SearchResults
import station.AddressSearchContent
import station.detail.AddressSearchResults
import station.detail.DeparturesState as AddressSearchState
import app.ticket.availability.ChangeState
import ui.component.ExpandableSheetState

// kind 0 renders the route search content, any other kind the address search content
internal class SearchContentLambda private constructor(
    private val kind: Int,
    private val modifier: Modifier,
    private val state: Any,
    private val results: Any,
    private val listState: LazyListState,
    private val expandableState: Any,
    private val enabled: Boolean,
    private val contentPadding: PaddingValues,
    private val onQueryChange: (String) -> Unit,
    private val onSearch: Function<Unit>,
    private val onSelect: (Any?) -> Unit,
    private val onAction: () -> Unit,
    private val changedFlags: Int,
    private val changedFlags2: Int,
    private val defaultFlags: Int,
) {
    /**
     * Address search constructor: sets kind 1 and stores the ExpandableSheetState in the
     * expandableState slot. It also stores the three-argument onSearch.
     */
    constructor(
        modifier: Modifier,
        state: AddressSearchState,
        results: AddressSearchResults,
        listState: LazyListState,
        expandableState: ExpandableSheetState,
        enabled: Boolean,
        contentPadding: PaddingValues,
        onQueryChange: (String) -> Unit,
        onSearch: (Any?, Any?, Any?) -> Unit,
        onSelect: (Any?) -> Unit,
        onAction: () -> Unit,
        changedFlags: Int,
        changedFlags2: Int,
        defaultFlags: Int,
    ) : this(
        1,
        modifier,
        state,
        results,
        listState,
        expandableState,
        enabled,
        contentPadding,
        onQueryChange,
        onSearch,
        onSelect,
        onAction,
        changedFlags,
        changedFlags2,
        defaultFlags,
    )

    /**
     * Route search constructor: sets kind 0. There is no sheet state, so onResultAction is stored
     * in the expandableState slot. It also takes listState after contentPadding and a
     * four-argument onSearch.
     */
    constructor(
        modifier: Modifier,
        state: SearchResults,
        results: ChangeState,
        enabled: Boolean,
        contentPadding: PaddingValues,
        listState: LazyListState,
        onQueryChange: (String) -> Unit,
        onSelect: (Any?) -> Unit,
        onSearch: (Any?, Any?, Any?, Any?) -> Unit,
        onResultAction: (Any?) -> Unit,
        onAction: () -> Unit,
        changedFlags: Int,
        changedFlags2: Int,
        defaultFlags: Int,
    ) : this(
        0,
        modifier,
        state,
        results,
        listState,
        onResultAction,
        enabled,
        contentPadding,
        onQueryChange,
        onSearch,
        onSelect,
        onAction,
        changedFlags,
        changedFlags2,
        defaultFlags,
    )

    /**
     * The unchecked casts hold only because kind and the actual field types are always set
     * together by the same public constructor.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Content() {
        // Any kind other than 0 takes the address branch, although the constructors only ever set
        // 0 or 1.
        when (kind) {
            // Route search gets listState after contentPadding. It recovers onResultAction by
            // casting the expandableState slot back to a one-argument callback.
            0 -> RouteSearchContent(
                modifier,
                state as SearchResults,
                results as ChangeState,
                enabled,
                contentPadding,
                listState,
                onQueryChange,
                onSelect,
                onSearch as (Any?, Any?, Any?, Any?) -> Unit,
                expandableState as (Any?) -> Unit,
                onAction,
            )
            else -> AddressSearchContent(
                modifier,
                state as AddressSearchState,
                results as AddressSearchResults,
                listState,
                expandableState as ExpandableSheetState,
                enabled,
                contentPadding,
                onQueryChange,
                onSearch as (Any?, Any?, Any?) -> Unit,
                onSelect,
                onAction,
            )
        }
    }
}
