package app.hvv.common

import kotlinx.coroutines.internal.Symbol
import location.OptionFilters
import scope.ScopeHolder

// Constants of the R8 merge bag AppUtils that nothing in the tree reads: kotlinx.coroutines'
// internal CONDITION_FALSE symbol (the real artifact keeps its own) and two holders of other
// classes. They wait here, named by no other file.

val defaultHolder = OptionFilters(12)

val conditionFalse = Symbol("CONDITION_FALSE")

val defaultScope = ScopeHolder(4)
