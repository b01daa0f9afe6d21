package app.route.detail

import androidx.constraintlayout.compose.ConstraintSetScope

/**
 * Mode 0 of [RouteOptionsContent], which nothing creates (the result list builds it with mode 1):
 * the constraint set of the date-time modal's layout, every value a layout id. Kept beside the
 * class, unbuilt (its constraint blocks stand nowhere).
 */
private class RouteOptionsContentUnused {
    fun routeOptionsConstraints(
        p1: Any?, state: Any, time: Any, onLoadMore: Any, onReload: Any, onScheduleAction: Any, onRouteClick: Any,
        onRouteSecondaryClick: Any, options: Any, onOptionChange: Any, onOptionsClick: Any,
    ) {
        // In mode 0 the fields act only as layout ids. All ten refs are created before any
        // constrain call because constraints refer to refs created later, e.g. timeModal
        // is anchored to modals.
        val scope = p1 as ConstraintSetScope
        val timeModal = scope.createRefFor(state)
        val timeSection = scope.createRefFor(time)
        val split = scope.createRefFor(onLoadMore)
        val column = scope.createRefFor(onReload)
        val modeSection = scope.createRefFor(onScheduleAction)
        val modals = scope.createRefFor(onRouteClick)
        val contentArea = scope.createRefFor(onRouteSecondaryClick)
        val layers = scope.createRefFor(options)
        val buttonArea = scope.createRefFor(onOptionChange)
        val bottomArea = scope.createRefFor(onOptionsClick)
        scope.constrain(timeModal, ConstrainedDimensionConstraints(modals))
        scope.constrain(timeSection, TrailingSizeConstraintWithPadding(split))
        scope.constrain(split, FillRemainingConstraint(timeSection))
        scope.constrain(column, FillToTimeSectionConstraints(timeSection))
        scope.constrain(modeSection, DateTimeModalConstraints(split))
        scope.constrain(modals, ContentAreaConstraints(column, timeSection, split))
        scope.constrain(contentArea, AllLayersConstraints)
        scope.constrain(layers, AnchorTopBottomConstraints(modals))
        scope.constrain(buttonArea, SkipConditionConstraint(layers))
        scope.constrain(bottomArea, BottomAreaConstraints(modals))
    }
}
