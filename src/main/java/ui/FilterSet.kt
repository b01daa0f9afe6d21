package ui

import kotlinx.collections.immutable.ImmutableSet

/**
 * The line filters chosen on a station's detail (the header's `filters.toImmutableSet()`), handed
 * on to its announcement rows.
 */
typealias FilterSet = ImmutableSet<String>
