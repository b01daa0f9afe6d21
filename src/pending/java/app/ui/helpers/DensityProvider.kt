/*
 * Holds helpers that mostly append fixed runs of straight-line commands to a caller's PathBuilder,
 * mixing absolute and relative moves and sometimes closing the subpath. Two of them start a fresh
 * builder with moveTo, and two return builder.nodes after closing. The other helpers map integer
 * codes to names, remember a value in a Compose slot, read LocalDensity, set a state flag along
 * with a constraint set's dirty flag, and build a protobuf-tagged field descriptor.
 */
package app.ui.helpers

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import app.aida.ui.ActionLambda
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import kotlin.jvm.functions.Function0
object DensityProvider {

    /**
     * Goes to the absolute point, drops vertically to endY, and then close() joins back to the
     * subpath start.
     */
    fun addDiagonalClosePath(builder: PathBuilder, startX: Float, startY: Float, endY: Float) {
        builder.lineTo(startX, startY)
        builder.verticalLineTo(endY)
        builder.close()
    }

    /**
     * midY is a relative offset and bottomY an absolute x: (0, 0, 10, 5, 20) visits (0,0), (10,0),
     * (10,5), (20,5).
     */
    fun createStepPath(topLeftX: Float, topLeftY: Float, midX: Float, midY: Float, bottomY: Float): PathBuilder {
        val builder = PathBuilder()
        builder.moveTo(topLeftX, topLeftY)
        builder.horizontalLineTo(midX)
        builder.verticalLineToRelative(midY)
        builder.horizontalLineTo(bottomY)
        return builder
    }

    /**
     * From (x, y), the arguments (4, 2, 3, 10) reach (x, y+4), (x+2, y+7) and (x+2, 10), and then
     * the path closes.
     */
    fun addRelativeSlantPath(builder: PathBuilder, verticalHeight: Float, diagonalX: Float, diagonalY: Float, bottomY: Float) {
        builder.verticalLineToRelative(verticalHeight)
        builder.lineToRelative(diagonalX, diagonalY)
        builder.verticalLineTo(bottomY)
        builder.close()
    }

    /**
     * endX and midY act as absolute y values, and the subpath stays open.
     */
    fun addVerticalStepPathShort(builder: PathBuilder, endX: Float, midX: Float, midY: Float) {
        builder.verticalLineTo(endX)
        builder.horizontalLineTo(midX)
        builder.verticalLineTo(midY)
    }

    // Stores a freshly created action in the composer's remembered slot.
    fun rememberValue(
        action: Function0<*>,
        id: Int,
        composer: Composer
    ): ActionLambda {
        // Nothing is read from the slot first, so each call stores and returns a new ActionLambda.
        val value = ActionLambda(action, id)
        composer.updateRememberedValue(value)
        return value
    }

    /**
     * close() ends the current subpath before moveTo begins another one, which stays open.
     */
    fun addVerticalLineClosePath(builder: PathBuilder, verticalEndX: Float, moveMidX: Float, moveMidY: Float, endX: Float) {
        builder.verticalLineTo(verticalEndX)
        builder.close()
        builder.moveTo(moveMidX, moveMidY)
        builder.verticalLineTo(endX)
    }

    /**
     * The returned nodes include those added by earlier calls on the same builder.
     */
    fun buildHorizontalClosedPath(builder: PathBuilder, horizontalOffsetX: Float, verticalHeight: Float, startX: Float): List<PathNode> {
        builder.horizontalLineToRelative(horizontalOffsetX)
        builder.verticalLineToRelative(verticalHeight)
        builder.horizontalLineTo(startX)
        builder.close()
        return builder.nodes
    }

    /**
     * Values outside 1..7 give the string "null", not a Kotlin null.
     */
    fun weekdayName(value: Int): String = when (value) {
        1 -> "MONDAY"
        2 -> "TUESDAY"
        3 -> "WEDNESDAY"
        4 -> "THURSDAY"
        5 -> "FRIDAY"
        6 -> "SATURDAY"
        7 -> "SUNDAY"
        else -> "null"
    }

    /**
     * Unlike createStepPath, endLeftY is absolute: (0, 3, 10, 5, 20) ends at (20,5), where
     * createStepPath would end at (20,8).
     */
    fun createZigzagPath(initialX: Float, initialY: Float, endLeftX: Float, endLeftY: Float, endX: Float): PathBuilder {
        val builder = PathBuilder()
        builder.moveTo(initialX, initialY)
        builder.horizontalLineTo(endLeftX)
        builder.verticalLineTo(endLeftY)
        builder.horizontalLineTo(endX)
        return builder
    }

    fun addHorizontalStepPath(builder: PathBuilder, startX: Float, verticalY: Float, relativeOffsetX: Float) {
        builder.horizontalLineTo(startX)
        builder.verticalLineTo(verticalY)
        builder.horizontalLineToRelative(relativeOffsetX)
    }

    /**
     * Codes outside 1..4, including 0, map to the string "null".
     */
    fun responseCodeName(value: Int): String = when (value) {
        1 -> "OK"
        2 -> "TRANSIENT_ERROR"
        3 -> "FATAL_ERROR"
        4 -> "INVALID_PAYLOAD"
        else -> "null"
    }

    /**
     * Only verticalY is relative: from (0, 0), the arguments (5, 2, 8, 6) reach (5,0), (5,2),
     * (8,2), (8,6).
     */
    fun addAlternatingStepPath(builder: PathBuilder, initialX: Float, verticalY: Float, horizontalX: Float, verticalZ: Float) {
        builder.horizontalLineTo(initialX)
        builder.verticalLineToRelative(verticalY)
        builder.horizontalLineTo(horizontalX)
        builder.verticalLineTo(verticalZ)
    }

    /**
     * The diagonal targets the absolute point (endX, endY).
     */
    fun addStepDiagonalPath(builder: PathBuilder, startX: Float, endX: Float, endY: Float, finalX: Float) {
        builder.horizontalLineTo(startX)
        builder.lineTo(endX, endY)
        builder.horizontalLineTo(finalX)
    }

    /**
     * close() runs from (startX, startY) to the subpath start, not to the point where this call
     * began.
     */
    fun addStepClosePath(builder: PathBuilder, horizontalOffset: Float, verticalHeight: Float, startX: Float, startY: Float) {
        builder.horizontalLineToRelative(horizontalOffset)
        builder.verticalLineTo(verticalHeight)
        builder.lineTo(startX, startY)
        builder.close()
    }

    /**
     * Reads LocalDensity through the composer, so it must run during composition. The group opened
     * with groupKey is closed at once, which keeps the composer's groups balanced.
     */
    @OptIn(InternalComposeApi::class)
    fun tweenWithDensity(
        durationMillis: Int,
        delayMillis: Int,
        easing: Easing,
        defaultsMask: Int,
        marker: Any?,
        composer: Composer,
        groupKey: Int
    ): Density {
        tween<Any>(durationMillis, delayMillis, easing)
        composer.startReplaceableGroup(groupKey)
        composer.endReplaceableGroup()
        return composer.consume(LocalDensity)
    }

    /**
     * From (0, 0), the arguments (4, 6, 9, 2) reach (0,4), (6,4), (6,9), (8,9).
     */
    fun addVerticalStepPath(builder: PathBuilder, endY: Float, horizontalY: Float, verticalY: Float, finalX: Float) {
        builder.verticalLineTo(endY)
        builder.horizontalLineTo(horizontalY)
        builder.verticalLineTo(verticalY)
        builder.horizontalLineToRelative(finalX)
    }

    /**
     * horizontalX serves as a y value and finalY as an x value.
     */
    fun addDiagonalStepClosePath(builder: PathBuilder, startX: Float, verticalY: Float, horizontalX: Float, finalY: Float) {
        builder.lineTo(startX, verticalY)
        builder.verticalLineTo(horizontalX)
        builder.horizontalLineTo(finalY)
        builder.close()
    }

    /**
     * Every move is relative, so placement depends only on the current pen position.
     */
    fun addRelativeDiagonalClosePath(builder: PathBuilder, relativeX: Float, relativeY: Float, diagonalX: Float, diagonalY: Float) {
        builder.horizontalLineToRelative(relativeX)
        builder.verticalLineToRelative(relativeY)
        builder.lineToRelative(diagonalX, diagonalY)
        builder.close()
    }

    /**
     * Assigning the MutableState notifies readers in composition, and the dirty flag is set
     * separately.
     */
    fun updateStateAndDirty(
        updateState: Boolean,
        state: MutableState<Boolean>,
        constraintSetForInlineDsl: ConstraintSetForInlineDsl,
        knownDirty: Boolean
    ) {
        state.value = updateState
        constraintSetForInlineDsl.knownDirty = knownDirty
    }

    /**
     * Attaches an AtProtobuf property carrying tagNumber, then builds the descriptor.
     */
    fun withProtoTag(
        tagNumber: Int,
        builder: FieldDescriptor.Builder
    ): FieldDescriptor = builder.withProperty(
        AtProtobuf.builder()
            .tag(tagNumber)
            .build()
    )
        .build()

    fun addRelativeDiagonalPath(builder: PathBuilder, verticalY: Float, diagonalX: Float, diagonalY: Float, closingX: Float) {
        builder.verticalLineToRelative(verticalY)
        builder.lineTo(diagonalX, diagonalY)
        builder.horizontalLineTo(closingX)
    }

    /**
     * horizontalOffsetX and verticalOffsetY form an absolute point, while initialY and endOffsetX
     * are relative.
     */
    fun addRelativeDiagonalStepPath(builder: PathBuilder, initialY: Float, horizontalOffsetX: Float, verticalOffsetY: Float, endOffsetX: Float) {
        builder.verticalLineToRelative(initialY)
        builder.lineTo(horizontalOffsetX, verticalOffsetY)
        builder.horizontalLineToRelative(endOffsetX)
    }

    fun addRelativeLineStepPath(builder: PathBuilder, initialDiagonalOffsetX: Float, initialDiagonalOffsetY: Float, verticalOffsetY: Float, finalOffsetX: Float) {
        builder.lineToRelative(initialDiagonalOffsetX, initialDiagonalOffsetY)
        builder.verticalLineTo(verticalOffsetY)
        builder.horizontalLineTo(finalOffsetX)
    }

    /**
     * From (2, 0), the arguments (3, 4, 1) reach (5,0), (5,4), (1,4).
     */
    fun addRelativeStepPath(builder: PathBuilder, initialOffsetX: Float, verticalOffsetY: Float, horizontalOffsetX: Float) {
        builder.horizontalLineToRelative(initialOffsetX)
        builder.verticalLineTo(verticalOffsetY)
        builder.horizontalLineTo(horizontalOffsetX)
    }

    /**
     * Makes the same moves as addRelativeSlantPath, then returns the node list.
     */
    fun buildRelativeSlantPath(builder: PathBuilder, verticalHeight: Float, horizontalOffsetX: Float, verticalOffsetY: Float, endYOffset: Float): List<PathNode> {
        builder.verticalLineToRelative(verticalHeight)
        builder.lineToRelative(horizontalOffsetX, verticalOffsetY)
        builder.verticalLineTo(endYOffset)
        builder.close()
        return builder.nodes
    }

    /**
     * verticalStepY is used as a relative horizontal offset.
     */
    fun addStepRelativeLinePath(builder: PathBuilder, startX: Float, diagonalLineX: Float, diagonalLineY: Float, verticalStepY: Float) {
        builder.horizontalLineTo(startX)
        builder.lineToRelative(diagonalLineX, diagonalLineY)
        builder.horizontalLineToRelative(verticalStepY)
    }

    /**
     * primaryEndX is an absolute y and primaryEndY a relative x offset, and nothing is closed.
     */
    fun addVerticalRelativeLinePath(builder: PathBuilder, primaryEndX: Float, primaryEndY: Float, primaryOffsetX: Float, primaryOffsetY: Float) {
        builder.verticalLineTo(primaryEndX)
        builder.horizontalLineToRelative(primaryEndY)
        builder.lineToRelative(primaryOffsetX, primaryOffsetY)
    }

    /**
     * From (0, 0), the arguments (3, 2, 7, 1) reach (0,3), (2,3), (2,7), (1,7), and then the path
     * closes.
     */
    fun addVerticalRelativeStepClosePath(builder: PathBuilder, midPointX: Float, midPointY: Float, finalPointX: Float, initialAdvance: Float) {
        builder.verticalLineToRelative(midPointX)
        builder.horizontalLineToRelative(midPointY)
        builder.verticalLineTo(finalPointX)
        builder.horizontalLineTo(initialAdvance)
        builder.close()
    }

    /**
     * Only the last horizontal move is absolute before close().
     */
    fun addRelativeLineClosePath(builder: PathBuilder, horizontalOffsetX: Float, relativeLineOffsetX: Float, relativeLineOffsetY: Float, startX: Float) {
        builder.horizontalLineToRelative(horizontalOffsetX)
        builder.lineToRelative(relativeLineOffsetX, relativeLineOffsetY)
        builder.horizontalLineTo(startX)
        builder.close()
    }

    /**
     * Only the first move is relative, and relativeEndX and finalX act as absolute y values.
     */
    fun addRelativeStepClosePath(builder: PathBuilder, relativeStartX: Float, relativeEndX: Float, verticalStartY: Float, finalX: Float) {
        builder.horizontalLineToRelative(relativeStartX)
        builder.verticalLineTo(relativeEndX)
        builder.horizontalLineTo(verticalStartY)
        builder.verticalLineTo(finalX)
        builder.close()
    }

}
