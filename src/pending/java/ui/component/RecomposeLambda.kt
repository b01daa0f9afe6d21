/*
 * Composable lambda that stores the arguments for either a SectionLinePlace call or an
 * AppearancePreview call, tagged by an arity code, and replays that call when invoked.
 */
package ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.zenbetro.info.repositories.repository.privarel.model.route.Section

/**
 * Arguments are held untyped. Each public constructor fixes both the arity and the argument order,
 * and invoke relies on both when casting them back.
 */
internal class RecomposeLambda private constructor(
    private val arity: Int,
    private val modifierRef: Modifier,
    private val firstArg: Any,
    private val secondArg: Any,
    private val thirdArg: Any,
    private val fourthArg: Any,
) : @Composable () -> Unit {
    constructor(
        modifierRef: Modifier,
        section: Section,
        showStartLabel: Boolean,
        showDestinationLabel: Boolean,
        isStart: Boolean,
    ) : this(1, modifierRef, section, showStartLabel, showDestinationLabel, isStart)

    constructor(
        modifierRef: Modifier,
        firstFlag: Boolean,
        secondFlag: Boolean,
        thirdFlag: Boolean,
        action: () -> Unit,
    ) : this(0, modifierRef, firstFlag, secondFlag, thirdFlag, action)

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        // Arity 0 is set only by the constructor that takes the callback. Any other arity,
        // including the 1 set by the Section constructor, goes to SectionLinePlace.
        when (arity) {
            0 -> AppearancePreview(
                modifierRef,
                firstArg as Boolean,
                secondArg as Boolean,
                thirdArg as Boolean,
                fourthArg as () -> Unit,
            )

            else -> SectionLinePlace(
                modifier = modifierRef,
                section = firstArg as Section,
                showStartLabel = secondArg as Boolean,
                showDestinationLabel = thirdArg as Boolean,
                isStart = fourthArg as Boolean,
            )
        }
    }
}
