/*
 * Measures a constraint layout and places it with a placement block chosen by a fixed index. On
 * every measure pass the policy reads the expanded state, has the Measurer size the children
 * against the inline constraint set and the current layout direction, and reads the visible state.
 * It then reports the measured width and height together with a newly built placement block that
 * gets the same Measurer and child list. Because both states are read during measure, a write to
 * either one makes Compose measure this layout again. Indices 0 to 27 each map to one block, and
 * any other index uses a default.
 */
package app.home.dashboard

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer
import app.ui2.MeasurePlacementLambda
import app.ui2.MeasurerPlacementAction
import app.route.result.RoutePlacementAction
import ui.component.ConstraintLayoutMeasure
import ui.component.ConstraintLayoutPlacement
import ui.component.ConstraintLayoutPlacement2
import ui.component.ConstraintLayoutPlacer
import ui.component.ConstraintLayoutPlacer2
import ui.component.ConstraintLayoutPlacer3
import ui.component.ConstraintPlacement
import ui.component.ConstraintPlacementAlt
import ui.component.ConstraintPlacementBlock
import ui.component.LayoutPlacement
import ui.component.LayoutPlacement2
import ui.component.MeasurerLayoutBlock
import ui.component.MeasurerLayoutLambda
import ui.component.MeasurerLayoutPlacement
import ui.component.MeasurerPlacement
import ui.component.MeasurerPlacementBlock
import ui.component.MeasurerPlacementLambda
import ui.component.MeasurerPlacementLambda2
import ui.component.MeasurerPlacementLambda3
import ui.component.MeasurerPlacementLayout
import ui.component.PerformLayoutAction
import ui.component.PerformLayoutAction2
import ui.component.PerformLayoutPlacer
import ui.component.PlacementLayout
import ui.component.PlacementLayoutAction

/**
 * Measures a constraint layout with [measurer]; [index] selects the placement block used.
 */
class RouteMeasurePolicy(
        private val expanded: MutableState<*>,
        private val measurer: Measurer,
        private val constraintSet: ConstraintSetForInlineDsl,
        private val visible: MutableState<*>,
        private val index: Int
) : MeasurePolicy {
    /**
     * Despite the names, constraints is the list of child measurables and mcConstraints holds the
     * limits from the parent; both go to the Measurer unchanged. Every branch returns from inside
     * the when, and because index is set only in the constructor, one policy instance takes the
     * same branch on every pass. Only the placement block differs between branches: the two state
     * reads, the measure call and its fixed last argument 257 are the same in all of them.
     */
    override fun MeasureScope.measure(constraints: List<Measurable>, mcConstraints: Constraints): MeasureResult {


        // Branch choice, traced: a policy built with index 5 always returns through the
        // ConstraintLayoutPlacer3 case, while index -1 or 28 matches no case and reaches else. To
        // place with another block, build the policy with another index; nothing here changes the
        // choice after construction.
        when (index) {
            // Index 0 places with ServiceDetailPlacement, the only block used here without an
            // import; its steps, described below, repeat in every other branch.
            0 -> {
                // run is called on the MeasureScope itself, so layoutDirection and layout resolve
                // against that scope, and the MeasureResult from layout is the value this branch
                // returns.
                return this.run {
                    // The value is discarded; only the read matters. Reading a snapshot state
                    // inside measure makes Compose record it, so a later write to expanded
                    // schedules this layout to measure again. Without this line the layout would
                    // keep its old size when expanded changes.
                    expanded.value
                    // The Measurer sizes each child from the parent limits, the inline constraint
                    // set and the layout direction, and returns the overall size that the let
                    // block reads below. The same Measurer instance is then handed to the
                    // placement block, so measuring and placing go through one object.
                    measurer.performMeasure(
                            mcConstraints,
                            layoutDirection,
                            constraintSet,
                            constraints,
                            257
                    ).let {
                        // A second read kept for tracking only: it sits after measuring but still
                        // inside measure, so a write to visible also invalidates this measurement
                        // even though its value is never used.
                        visible.value
                        // layout reports the measured width and height to the parent; the
                        // placementBlock is not run here but later, in Compose's placement phase.
                        // A new ServiceDetailPlacement is built on each measure pass, holding that
                        // pass's Measurer and child list.
                        layout(
                                it.width,
                                it.height,
                                placementBlock = ServiceDetailPlacement(measurer, constraints)
                        )
                    }
                }
            }
            // Index 1 measures exactly as index 0 and differs only in placing with
            // RoutePlacementAction, the one block imported from app.route.result.
            1 -> {
                return this.run {
                    expanded.value
                    measurer.performMeasure(
                            mcConstraints,
                            layoutDirection,
                            constraintSet,
                            constraints,
                            257
                    ).let {
                        visible.value
                        layout(
                                it.width,
                                it.height,
                                placementBlock = RoutePlacementAction(measurer, constraints)
                        )
                    }
                }
            }
            // Index 2 places with MeasurePlacementLambda from app.ui2; index 20 uses the similarly
            // named MeasurerPlacementLambda from ui.component, a different class.
            2 -> {
                return this.run {
                    expanded.value
                    measurer.performMeasure(
                            mcConstraints,
                            layoutDirection,
                            constraintSet,
                            constraints,
                            257
                    ).let {
                        // As in every branch, the value of visible is read only for tracking and
                        // is never passed to the placement block.
                        visible.value
                        layout(
                                it.width,
                                it.height,
                                placementBlock = MeasurePlacementLambda(measurer, constraints)
                        )
                    }
                }
            }
            // Index 3 places with MeasurerPlacementAction, the other block imported from app.ui2.
            3 -> {
                return this.run {
                    expanded.value
                    measurer.performMeasure(
                            mcConstraints,
                            layoutDirection,
                            constraintSet,
                            constraints,
                            257
                    ).let {
                        visible.value
                        layout(
                                it.width,
                                it.height,
                                placementBlock = MeasurerPlacementAction(measurer, constraints)
                        )
                    }
                }
            }
            // Index 4 places with MeasurerLayoutBlock; the block object is built anew on each
            // measure pass, holding that pass's Measurer and child list.
            4 -> {
                return this.run {
                    expanded.value
                    measurer.performMeasure(
                            mcConstraints,
                            layoutDirection,
                            constraintSet,
                            constraints,
                            257
                    ).let {
                        visible.value
                        layout(
                                it.width,
                                it.height,
                                placementBlock = MeasurerLayoutBlock(measurer, constraints)
                        )
                    }
                }
            }
            // Index 5 places with ConstraintLayoutPlacer3; ConstraintLayoutPlacer and
            // ConstraintLayoutPlacer2, at indices 13 and 22, are separate classes.
            5 -> {
                return this.run {
                    expanded.value
                    measurer.performMeasure(
                            mcConstraints,
                            layoutDirection,
                            constraintSet,
                            constraints,
                            257
                    ).let {
                        visible.value
                        layout(
                                it.width,
                                it.height,
                                placementBlock = ConstraintLayoutPlacer3(measurer, constraints)
                        )
                    }
                }
            }
            // Index 6 places with LayoutPlacement; LayoutPlacement2 is index 18.
            6 -> {
                return this.run {
                    expanded.value
                    measurer.performMeasure(
                            mcConstraints,
                            layoutDirection,
                            constraintSet,
                            constraints,
                            257
                    ).let {
                        visible.value
                        layout(
                                it.width,
                                it.height,
                                placementBlock = LayoutPlacement(measurer, constraints)
                        )
                    }
                }
            }
            // Index 7 places with MeasurerPlacementLambda3; MeasurerPlacementLambda and
            // MeasurerPlacementLambda2 belong to indices 20 and 25.
            7 -> {
                return this.run {
                    expanded.value
                    measurer.performMeasure(
                            mcConstraints,
                            layoutDirection,
                            constraintSet,
                            constraints,
                            257
                    ).let {
                        visible.value
                        layout(
                                it.width,
                                it.height,
                                placementBlock = MeasurerPlacementLambda3(measurer, constraints)
                        )
                    }
                }
            }
            // Index 8 places with ConstraintPlacement; ConstraintPlacementAlt at index 10 and
            // ConstraintPlacementBlock at index 11 are distinct choices.
            8 -> {
                return this.run {
                    expanded.value
                    measurer.performMeasure(
                            mcConstraints,
                            layoutDirection,
                            constraintSet,
                            constraints,
                            257
                    ).let {
                        visible.value
                        layout(
                                it.width,
                                it.height,
                                placementBlock = ConstraintPlacement(measurer, constraints)
                        )
                    }
                }
            }
            // Index 9 places with PerformLayoutAction; PerformLayoutAction2 is index 26.
            9 -> {
                return this.run {
                    expanded.value
                    // The parent limits go in first and the child list fourth, matching the
                    // swapped parameter names of measure rather than their wording.
                    measurer.performMeasure(
                            mcConstraints,
                            layoutDirection,
                            constraintSet,
                            constraints,
                            257
                    ).let {
                        visible.value
                        layout(
                                it.width,
                                it.height,
                                placementBlock = PerformLayoutAction(measurer, constraints)
                        )
                    }
                }
            }
            // Index 10 places with ConstraintPlacementAlt.
            10 -> {
                return this.run {
                    expanded.value
                    measurer.performMeasure(
                            mcConstraints,
                            layoutDirection,
                            constraintSet,
                            constraints,
                            257
                    ).let {
                        visible.value
                        layout(
                                it.width,
                                it.height,
                                placementBlock = ConstraintPlacementAlt(measurer, constraints)
                        )
                    }
                }
            }
            // Index 11 places with ConstraintPlacementBlock; like every block it gets the
            // measurables list as its second argument, not the Constraints.
            11 -> {
                return this.run {
                    expanded.value
                    measurer.performMeasure(
                            mcConstraints,
                            layoutDirection,
                            constraintSet,
                            constraints,
                            257
                    ).let {
                        visible.value
                        layout(
                                it.width,
                                it.height,
                                placementBlock = ConstraintPlacementBlock(measurer, constraints)
                        )
                    }
                }
            }
            // Index 12 places with ConstraintLayoutPlacement2, while the unnumbered
            // ConstraintLayoutPlacement is index 14.
            12 -> {
                return this.run {
                    expanded.value
                    measurer.performMeasure(
                            mcConstraints,
                            layoutDirection,
                            constraintSet,
                            constraints,
                            257
                    ).let {
                        visible.value
                        layout(
                                it.width,
                                it.height,
                                placementBlock = ConstraintLayoutPlacement2(measurer, constraints)
                        )
                    }
                }
            }
            // Index 13 places with ConstraintLayoutPlacer.
            13 -> {
                return this.run {
                    expanded.value
                    measurer.performMeasure(
                            mcConstraints,
                            layoutDirection,
                            constraintSet,
                            constraints,
                            257
                    ).let {
                        visible.value
                        layout(
                                it.width,
                                it.height,
                                placementBlock = ConstraintLayoutPlacer(measurer, constraints)
                        )
                    }
                }
            }
            // Index 14 places with ConstraintLayoutPlacement.
            14 -> {
                return this.run {
                    expanded.value
                    measurer.performMeasure(
                            mcConstraints,
                            layoutDirection,
                            constraintSet,
                            constraints,
                            257
                    ).let {
                        visible.value
                        layout(
                                it.width,
                                it.height,
                                placementBlock = ConstraintLayoutPlacement(measurer, constraints)
                        )
                    }
                }
            }
            // Index 15 places with MeasurerPlacementBlock.
            15 -> {
                return this.run {
                    expanded.value
                    measurer.performMeasure(
                            mcConstraints,
                            layoutDirection,
                            constraintSet,
                            constraints,
                            257
                    ).let {
                        visible.value
                        layout(
                                it.width,
                                it.height,
                                placementBlock = MeasurerPlacementBlock(measurer, constraints)
                        )
                    }
                }
            }
            // Index 16 passes ConstraintLayoutMeasure as its placement block, so despite its name
            // it is invoked in the placement phase, after this measure returns.
            16 -> {
                return this.run {
                    expanded.value
                    measurer.performMeasure(
                            mcConstraints,
                            layoutDirection,
                            constraintSet,
                            constraints,
                            257
                    ).let {
                        visible.value
                        layout(
                                it.width,
                                it.height,
                                placementBlock = ConstraintLayoutMeasure(measurer, constraints)
                        )
                    }
                }
            }
            // Index 17 places with MeasurerLayoutLambda.
            17 -> {
                return this.run {
                    expanded.value
                    measurer.performMeasure(
                            mcConstraints,
                            layoutDirection,
                            constraintSet,
                            constraints,
                            257
                    ).let {
                        visible.value
                        layout(
                                it.width,
                                it.height,
                                placementBlock = MeasurerLayoutLambda(measurer, constraints)
                        )
                    }
                }
            }
            // Index 18 places with LayoutPlacement2.
            18 -> {
                return this.run {
                    expanded.value
                    measurer.performMeasure(
                            mcConstraints,
                            layoutDirection,
                            constraintSet,
                            constraints,
                            257
                    ).let {
                        visible.value
                        layout(
                                it.width,
                                it.height,
                                placementBlock = LayoutPlacement2(measurer, constraints)
                        )
                    }
                }
            }
            // Index 19 places with MeasurerLayoutPlacement, not to be confused with
            // MeasurerPlacementLayout at index 27.
            19 -> {
                return this.run {
                    expanded.value
                    measurer.performMeasure(
                            mcConstraints,
                            layoutDirection,
                            constraintSet,
                            constraints,
                            257
                    ).let {
                        visible.value
                        layout(
                                it.width,
                                it.height,
                                placementBlock = MeasurerLayoutPlacement(measurer, constraints)
                        )
                    }
                }
            }
            // Index 20 places with MeasurerPlacementLambda from ui.component; see index 2 for the
            // app.ui2 class with a nearly identical name.
            20 -> {
                return this.run {
                    expanded.value
                    measurer.performMeasure(
                            mcConstraints,
                            layoutDirection,
                            constraintSet,
                            constraints,
                            257
                    ).let {
                        visible.value
                        layout(
                                it.width,
                                it.height,
                                placementBlock = MeasurerPlacementLambda(measurer, constraints)
                        )
                    }
                }
            }
            // Index 21 places with PlacementLayoutAction; PlacementLayout without the suffix is
            // index 23.
            21 -> {
                return this.run {
                    expanded.value
                    measurer.performMeasure(
                            mcConstraints,
                            layoutDirection,
                            constraintSet,
                            constraints,
                            257
                    ).let {
                        visible.value
                        layout(
                                it.width,
                                it.height,
                                placementBlock = PlacementLayoutAction(measurer, constraints)
                        )
                    }
                }
            }
            // Index 22 places with ConstraintLayoutPlacer2.
            22 -> {
                return this.run {
                    expanded.value
                    measurer.performMeasure(
                            mcConstraints,
                            layoutDirection,
                            constraintSet,
                            constraints,
                            257
                    ).let {
                        visible.value
                        layout(
                                it.width,
                                it.height,
                                placementBlock = ConstraintLayoutPlacer2(measurer, constraints)
                        )
                    }
                }
            }
            // Index 23 places with PlacementLayout.
            23 -> {
                return this.run {
                    expanded.value
                    measurer.performMeasure(
                            mcConstraints,
                            layoutDirection,
                            constraintSet,
                            constraints,
                            257
                    ).let {
                        visible.value
                        layout(
                                it.width,
                                it.height,
                                placementBlock = PlacementLayout(measurer, constraints)
                        )
                    }
                }
            }
            // Index 24 places with PerformLayoutPlacer.
            24 -> {
                return this.run {
                    expanded.value
                    measurer.performMeasure(
                            mcConstraints,
                            layoutDirection,
                            constraintSet,
                            constraints,
                            257
                    ).let {
                        // The reported size is the measured size unchanged; this method adds no
                        // padding and does no clamping of its own.
                        visible.value
                        layout(
                                it.width,
                                it.height,
                                placementBlock = PerformLayoutPlacer(measurer, constraints)
                        )
                    }
                }
            }
            // Index 25 places with MeasurerPlacementLambda2.
            25 -> {
                return this.run {
                    expanded.value
                    measurer.performMeasure(
                            mcConstraints,
                            layoutDirection,
                            constraintSet,
                            constraints,
                            257
                    ).let {
                        visible.value
                        layout(
                                it.width,
                                it.height,
                                placementBlock = MeasurerPlacementLambda2(measurer, constraints)
                        )
                    }
                }
            }
            // Index 26 places with PerformLayoutAction2.
            26 -> {
                return this.run {
                    expanded.value
                    measurer.performMeasure(
                            mcConstraints,
                            layoutDirection,
                            constraintSet,
                            constraints,
                            257
                    ).let {
                        visible.value
                        layout(
                                it.width,
                                it.height,
                                placementBlock = PerformLayoutAction2(measurer, constraints)
                        )
                    }
                }
            }
            // Index 27, the highest explicit case, places with MeasurerPlacementLayout; adding a
            // block means adding a case here or changing the else default.
            27 -> {
                return this.run {
                    expanded.value
                    measurer.performMeasure(
                            mcConstraints,
                            layoutDirection,
                            constraintSet,
                            constraints,
                            257
                    ).let {
                        visible.value
                        layout(
                                it.width,
                                it.height,
                                placementBlock = MeasurerPlacementLayout(measurer, constraints)
                        )
                    }
                }
            }
            else -> {
                // Any index without a case, such as -1 or 28, ends here and places with
                // MeasurerPlacement, so every Int index returns a result and none is rejected.
                return this.run {
                    expanded.value
                    measurer.performMeasure(
                            mcConstraints,
                            layoutDirection,
                            constraintSet,
                            constraints,
                            257
                    ).let {
                        visible.value
                        // The else branch still reads both states and measures in full, so a
                        // default policy measures again on the same state writes as the numbered
                        // ones.
                        layout(
                                it.width,
                                it.height,
                                placementBlock = MeasurerPlacement(measurer, constraints)
                        )
                    }
                }
            }
        }

    }
}
