/*
 * Runs one of twenty-two composable bodies, picked by the integer kind fixed at construction,
 * against five captured values. Each secondary constructor takes a caller's arguments in the
 * callee's own order and stores them in the five slots in a shuffled order. invoke then reads the
 * slots back, in a per-kind order, and casts them. A value that is stored third can therefore come
 * back fourth or fifth, so a constructor and the branch that reads its slots must be changed
 * together. Kind 16 builds a constraint layout inline, with two dots, a connector and two one-line
 * labels. Every other kind delegates to a single composable with the stored flags.
 */
package app.aida.detail

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.lifecycle.ViewModelStoreOwner
import app.actions.ActionPanel
import app.collection.CollectionContent
import app.compose.ConnectorConstraints
import app.compose.FirstDotConstraints
import app.compose.FirstLabelConstraints
import app.compose.InfoCard
import app.compose.ItemsWithHeader
import app.compose.LineCard
import app.compose.OptionsContent
import app.compose.SecondDotConstraints
import app.compose.SecondLabelConstraints
import app.compose.SelectionContent
import app.content.ContentState
import app.content.StatefulContent
import app.details.DetailUiState
import app.details.ScrollableDetailContent
import app.grid.CollectionGrid
import app.groups.GroupedListContent
import app.header.HeaderModel
import app.input.TextInputContent
import app.input.TextInputState
import app.lines.LineDetailContent
import app.lists.ItemListContent
import app.options.OptionsState
import app.parcel.Line
import app.range.RangeSelectionDialog
import app.screens.OwnerScopedScreen
import app.sections.TitledSection
import app.settings.LanguageListContent
import app.settings.SettingsActionsContent
import app.theme.backgroundColorOf
import app.theme.contentColorOf
import app.time.TimeSelectionContent
import app.ui.dotSize
import app.util.themeColors
import app.util.themeTypography
import java.time.OffsetDateTime
import java.util.Locale
import kotlin.jvm.internal.Lambda

/**
 * Composable content shared by several screens; [kind] selects which one is run with the captured values.
 */
class ScreenContentLambda private constructor(
  private val kind: Int,
  private val first: Any?,
  private val second: Any?,
  private val third: Any?,
  private val fourth: Any?,
  private val fifth: Any?,
  private val changedFlags: Int,
  private val paramFlags: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

  /**
   * Always builds kind 16 and stores contentState, firstText, onHelpersChanged, scope and
   * secondText as first to fifth. Kind 16 reads second and fifth as the two label texts, third as
   * the side effect, and fourth as the layout scope.
   */
  constructor(
    contentState: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    changedFlags: Int,
    onHelpersChanged: () -> Unit,
    firstText: String,
    paramFlags: Int,
    secondText: String
    ) : this(16, contentState, firstText, onHelpersChanged, scope, secondText, changedFlags, paramFlags)


  /**
   * Stores the modifier, thirdAction, firstAction, secondAction and lastAction. The branches for
   * kinds 8 and 11 read third, fourth, second and fifth after the modifier, which hands the
   * actions back as first, second, third and last.
   */
  constructor(
    modifier: Modifier,
    firstAction: () -> Unit,
    secondAction: () -> Unit,
    thirdAction: () -> Unit,
    lastAction: Function<*>,
    changedFlags: Int,
    paramFlags: Int,
    kind: Int
    ) : this(kind, modifier, thirdAction, firstAction, secondAction, lastAction, changedFlags, paramFlags)


  /**
   * Keeps the arguments in the order given. It suits any kind whose branch reads first to fifth in
   * sequence, such as 1, 2, 3, 4, 7, 10, 12 and 20.
   */
  constructor(
    modifier: Modifier,
    primary: Any?,
    secondary: Any?,
    tertiary: Any?,
    callback: Function<*>,
    changedFlags: Int,
    paramFlags: Int,
    kind: Int
    ) : this(kind, modifier, primary, secondary, tertiary, callback, changedFlags, paramFlags)


  /**
   * Always kind 18, stored as modifier, title, onDismiss, selection and onSelect. Kind 18 reads
   * the slots as first, fourth, fifth, second and third, which gives back modifier, selection,
   * onSelect, title and onDismiss.
   */
  constructor(modifier: Modifier,
    selection: Set<*>,
    onSelect: (Any?) -> Unit,
    title: String,
    onDismiss: () -> Unit,
    changedFlags: Int,
    paramFlags: Int) : this(18, modifier, title, onDismiss, selection, onSelect, changedFlags, paramFlags)

  /**
   * Always kind 19, with the line parked in the fifth slot. Kind 19 reads fifth right after the
   * modifier, so LineCard gets modifier, line, title, onClickable and onDismiss.
   */
  constructor(
    modifier: Modifier,
    line: Line,
    title: String,
    onClickable: () -> Unit,
    onDismiss: () -> Unit,
    changedFlags: Int,
    paramFlags: Int
    ) : this(
    19,
    modifier,
    title,
    onClickable,
    onDismiss,
    line,
    changedFlags,
    paramFlags
    )

  /**
   * Always kind 15, which stores firstCallback last. Kind 15 reads fifth, third and fourth, which
   * yields firstCallback, secondCallback and thirdCallback in that order.
   */
  constructor(
    modifier: Modifier,
    options: OptionsState,
    firstCallback: (Any?) -> Unit,
    secondCallback: (Any?) -> Unit,
    thirdCallback: (Any?) -> Unit,
    changedFlags: Int,
    paramFlags: Int) : this(
    15,
    modifier,
    options,
    secondCallback,
    thirdCallback,
    firstCallback,
    changedFlags,
    paramFlags
    )

  /**
   * Always kind 13, with content second, onAction third and the two event callbacks swapped. Kind
   * 13 reads third, second, fifth and fourth after the state, which gives back onAction, content,
   * onFirstEvent and onSecondEvent.
   */
  constructor(
    state: ContentState,
    onAction: () -> Unit,
    content: (Any?, Any?, Any?) -> Unit,
    onFirstEvent: (Any?) -> Unit,
    onSecondEvent: (Any?) -> Unit,
    changedFlags: Int,
    paramFlags: Int
    ) : this(
    13,
    state,
    content,
    onAction,
    onSecondEvent,
    onFirstEvent,
    changedFlags,
    paramFlags
    )

  /**
   * Stores callback fourth and onChange fifth. Kinds 0, 6 and 14 read fifth before fourth, so they
   * receive onChange ahead of callback.
   */
  constructor(
    target: Any?,
    value: Any?,
    extra: Any?,
    onChange: (Any?) -> Unit,
    callback: Function<*>,
    changedFlags: Int,
    paramFlags: Int,
    kind: Int
    ) : this(
    kind,
    target,
    value,
    extra,
    callback,
    onChange,
    changedFlags,
    paramFlags
    )


  /**
   * Stores the action third and shifts value and extra to fourth and fifth. Kinds 5 and 17 read
   * fourth, fifth and then third, which gives back value, extra and action.
   */
  constructor(
    target: Any?,
    text: String,
    value: Any?,
    extra: Any?,
    action: () -> Unit,
    changedFlags: Int,
    paramFlags: Int,
    kind: Int
    ) : this(
    kind,
    target,
    text,
    action,
    value,
    extra,
    changedFlags,
    paramFlags
    )

  /**
   * Always kind 21, with the two strings swapped and the range fourth. Kind 21 is reached through
   * the else branch, which reads second before first, so title comes back first.
   */
  constructor(
    title: String,
    subtitle: String,
    range: jg.f,
    onValueChange: (Any?) -> Unit,
    onDismiss: () -> Unit,
    changedFlags: Int,
    paramFlags: Int
    ) : this(21, subtitle, title, onDismiss, range, onValueChange, changedFlags, paramFlags)


  /**
   * Always kind 9, with items stored first and title second. Kind 9 reads second before first and
   * receives the modifier from the fifth slot.
   */
  constructor(
    title: String,
    items: List<*>,
    onClick: () -> Unit,
    itemContent: (Any?, Any?) -> Unit,
    modifier: Modifier,
    changedFlags: Int,
    paramFlags: Int
    ) : this(9,
    items,
    title,
    onClick,
    itemContent,
    modifier,
    changedFlags,
    paramFlags
    )

  /**
   * The casts are unchecked generics, so a slot of the wrong type fails with ClassCastException
   * only when it is cast or first used in the branch.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(composer: Composer, changed: Int) {
    // Each branch except 16 sets bit 0 of the stored changedFlags, passes them through
    // updateChangedFlags, and forwards paramFlags unchanged. Any kind outside 0 to 20 falls to the
    // else branch and is treated as the range dialog.
    when (kind) {
      0 -> AidaSubscriptionDetailScaffold(
        first as AidaSubscriptionDetailState,
        second as String,
        third as () -> Unit,
        fifth as (Any?) -> Unit,
        fourth as () -> Unit,
        composer,
        updateChangedFlags(changedFlags or 1),
        paramFlags
      )
      1 -> ItemListContent(
        first as Modifier,
        second as LazyListState,
        third as PaddingValues,
        fourth as List<Any?>,
        fifth as (Any?) -> Unit,
        composer,
        updateChangedFlags(changedFlags or 1),
        paramFlags
      )
      2 -> LineDetailContent(
        first as Modifier,
        second as Line,
        third as () -> Unit,
        fourth as () -> Unit,
        fifth as () -> Unit,
        composer,
        updateChangedFlags(changedFlags or 1),
        paramFlags
      )
      3 -> OwnerScopedScreen(
        first as Modifier,
        second as ViewModelStoreOwner,
        third as () -> Unit,
        fourth as () -> Unit,
        fifth as (Any?) -> Unit,
        composer,
        updateChangedFlags(changedFlags or 1),
        paramFlags
      )
      4 -> GroupedListContent(
        first as Modifier,
        second as LazyListState,
        third as PaddingValues,
        fourth as List<Any?>,
        fifth as (Any?, Any?, Any?) -> Unit,
        composer,
        updateChangedFlags(changedFlags or 1),
        paramFlags
      )
      // Kind 5 reads third last, so the value stored there (a no-argument action) becomes
      // TextInputContent's final parameter.
      5 -> TextInputContent(
        first as TextInputState,
        second as String,
        fourth as TextFieldValue,
        fifth as (Any?) -> Unit,
        third as () -> Unit,
        composer,
        updateChangedFlags(changedFlags or 1),
        paramFlags
      )
      6 -> ScrollableDetailContent(
        first as Modifier,
        second as DetailUiState,
        third as ScrollState,
        fifth as (Any?) -> Unit,
        fourth as (Any?) -> Unit,
        composer,
        updateChangedFlags(changedFlags or 1),
        paramFlags
      )
      7 -> CollectionContent(
        first as Modifier,
        second as ui.c_2,
        third as PaddingValues,
        fourth as (Any?, Any?) -> Unit,
        fifth as (Any?) -> Unit,
        composer,
        updateChangedFlags(changedFlags or 1),
        paramFlags
      )
      // The modifier stays first, and the three actions are read from third, fourth and second to
      // undo the shuffle in the action constructor.
      8 -> ActionPanel(
        first as Modifier,
        third as () -> Unit,
        fourth as () -> Unit,
        second as () -> Unit,
        fifth as (Any?) -> Unit,
        composer,
        updateChangedFlags(changedFlags or 1),
        paramFlags
      )
      // The title comes from second and the list from first, and the modifier is read last, from
      // fifth.
      9 -> TitledSection(
        second as String,
        first as List<Any?>,
        third as () -> Unit,
        fourth as (Any?, Any?) -> Unit,
        fifth as Modifier,
        composer,
        updateChangedFlags(changedFlags or 1),
        paramFlags
      )
      10 -> LanguageListContent(
        first as Modifier,
        second as PaddingValues,
        third as LazyListState,
        fourth as Locale,
        fifth as (Any?) -> Unit,
        composer,
        updateChangedFlags(changedFlags or 1),
        paramFlags
      )
      11 -> SettingsActionsContent(
        first as Modifier,
        third as () -> Unit,
        fourth as () -> Unit,
        second as () -> Unit,
        fifth as () -> Unit,
        composer,
        updateChangedFlags(changedFlags or 1),
        paramFlags
      )
      // The second and third slots are cast to ui.c_2 and ui.d as stored, and nothing else is read
      // from them here.
      12 -> CollectionGrid(
        first as Modifier,
        second as ui.c_2,
        third as ui.d,
        fourth as (Any?, Any?) -> Unit,
        fifth as (Any?, Any?) -> Unit,
        composer,
        updateChangedFlags(changedFlags or 1),
        paramFlags
      )
      // The content lambda sits in second and onAction in third; reading them in reverse puts
      // onAction ahead of content.
      13 -> StatefulContent(
        first as ContentState,
        third as () -> Unit,
        second as (Any?, Any?, Any?) -> Unit,
        fifth as (Any?) -> Unit,
        fourth as (Any?) -> Unit,
        composer,
        updateChangedFlags(changedFlags or 1),
        paramFlags
      )
      14 -> TimeSelectionContent(
        first as List<Any?>,
        second as List<Any?>,
        third as OffsetDateTime,
        fifth as (Any?) -> Unit,
        fourth as (Any?) -> Unit,
        composer,
        updateChangedFlags(changedFlags or 1),
        paramFlags
      )
      15 -> OptionsContent(
        first as Modifier,
        second as OptionsState,
        fifth as (Any?) -> Unit,
        third as (Any?) -> Unit,
        fourth as (Any?) -> Unit,
        composer,
        updateChangedFlags(changedFlags or 1),
        paramFlags
      )
      // Kind 16 is the only branch that uses the changed argument passed to invoke, rather than
      // the stored flags, and draws inline rather than delegating.
      16 -> {
        // Skips when the masked bits equal 2 and the composer allows skipping. For example,
        // changed = 2 gives 2 and 0xb = 2, which may skip, while changed = 3 gives 3, which always
        // composes.
        if ((changed and 0xb) == 2 && composer.skipping) {
          composer.skipToGroupEnd()
        } else {
          // Tracing is opt-in; the matching traceEventEnd below is guarded by the same check, so
          // the start and end events stay paired.
          if (isTraceInProgress()) {
            traceEventStart(
              -1908965773,
              changed,
              -1,
              "androidx.constraintlayout.compose.ConstraintLayout.<anonymous> (ConstraintLayout.kt:473)"
            )
          }
          (first as MutableState<Unit>).value = Unit
          // The helpers hash is read before reset and compared after all the constraints are
          // built, to detect whether this composition changed the layout helpers.
          val scope = fourth as ConstraintLayoutScope
          val helpersHashCode = scope.helpersHashCode
          // The scope is reset before createRefs so that references are handed out from the start
          // on each composition, and the five components below refer to the same slots every time.
          scope.reset()
          val references = scope.createRefs()
          // The five references are destructured by position: two dots, two labels, then the
          // connector. The constraint blocks below depend on these positions.
          val firstDot = references.component1()
          val secondDot = references.component2()
          val firstLabel = references.component3()
          val secondLabel = references.component4()
          val connector = references.component5()
          with(scope) {
            // Each constraint block is remembered under its own group key and rebuilt only when a
            // reference it depends on changes, or on the first composition when the slot holds
            // Composer.Empty.
            composer.startReplaceableGroup(-1169505134)
            // The first dot's constraints depend on the first label's reference, so the dot is
            // positioned relative to that label.
            val firstDotChanged = composer.changed(firstLabel)
            var firstDotBlock = composer.rememberedValue()
            if (firstDotChanged || firstDotBlock == Composer.Empty) {
              firstDotBlock = FirstDotConstraints(firstLabel)
              composer.updateRememberedValue(firstDotBlock)
            }
            val firstDotConstraints = firstDotBlock as (ConstrainScope) -> Unit
            composer.endReplaceableGroup()
            // The dot is a Box clipped to a circle and filled with the theme's accent background
            // colour.
            Box(
              dotSize(7, composer, 6, Modifier.constrainAs(firstDot, firstDotConstraints))
                .clip(CircleShape)
                .background(backgroundColorOf(themeColors(composer).accent, composer, 0))
            )

            composer.startReplaceableGroup(-1169504757)
            // The second dot mirrors the first, keyed on the second label's reference.
            val secondDotChanged = composer.changed(secondLabel)
            var secondDotBlock = composer.rememberedValue()
            if (secondDotChanged || secondDotBlock == Composer.Empty) {
              secondDotBlock = SecondDotConstraints(secondLabel)
              composer.updateRememberedValue(secondDotBlock)
            }
            val secondDotConstraints = secondDotBlock as (ConstrainScope) -> Unit
            composer.endReplaceableGroup()
            Box(
              dotSize(7, composer, 6, Modifier.constrainAs(secondDot, secondDotConstraints))
                .clip(CircleShape)
                .background(backgroundColorOf(themeColors(composer).accent, composer, 0))
            )

            composer.startReplaceableGroup(-1169504388)
            // Both checks run so each key is recorded.
            val connectorChanged = composer.changed(firstDot) or composer.changed(secondDot)
            // The connector block depends on both dots, so a change to either reference replaces
            // it.
            var connectorBlock = composer.rememberedValue()
            if (connectorChanged || connectorBlock == Composer.Empty) {
              connectorBlock = ConnectorConstraints(firstDot, secondDot)
              composer.updateRememberedValue(connectorBlock)
            }
            val connectorConstraints = connectorBlock as (ConstrainScope) -> Unit
            composer.endReplaceableGroup()
            val connectorModifier = Modifier.constrainAs(connector, connectorConstraints)
              .width(com.google.crypto.tink.internal.w_2.Q(1.sp, composer, 6))
            // The padding comes before the background in the modifier chain, so the accent fill is
            // drawn inside it. This shortens the line by 3 dp at each end, leaving a gap next to
            // each dot.
            val lineInset = 3.dp
            Box(
              connectorModifier
                .padding(top = lineInset, bottom = lineInset)
                .background(backgroundColorOf(themeColors(composer).accent, composer, 0))
            )

            val firstLabelStyle = themeTypography(composer).caption
            val firstLabelColor = contentColorOf(themeColors(composer).accent, composer, 0)
            composer.startReplaceableGroup(-1169503526)
            // The first label depends only on the first dot's reference.
            val firstLabelChanged = composer.changed(firstDot)
            var firstLabelBlock = composer.rememberedValue()
            if (firstLabelChanged || firstLabelBlock == Composer.Empty) {
              firstLabelBlock = FirstLabelConstraints(firstDot)
              composer.updateRememberedValue(firstLabelBlock)
            }
            val firstLabelConstraints = firstLabelBlock as (ConstrainScope) -> Unit
            composer.endReplaceableGroup()
            val firstLabelModifier = Modifier.constrainAs(firstLabel, firstLabelConstraints)
            // Labels are limited to one line and end in an ellipsis when the text is too long, so
            // each keeps a fixed height beside its dot.
            Text(
              text = second as String,
              modifier = firstLabelModifier,
              color = firstLabelColor,
              overflow = TextOverflow.Ellipsis,
              maxLines = 1,
              style = firstLabelStyle
            )

            val secondLabelStyle = themeTypography(composer).caption
            val secondLabelColor = contentColorOf(themeColors(composer).accent, composer, 0)
            composer.startReplaceableGroup(-1169503067)
            // The second label depends on both the first label and the second dot, and both
            // changed checks run because or does not short-circuit.
            val secondLabelChanged = composer.changed(firstLabel) or composer.changed(secondDot)
            var secondLabelBlock = composer.rememberedValue()
            if (secondLabelChanged || secondLabelBlock == Composer.Empty) {
              secondLabelBlock = SecondLabelConstraints(firstLabel, secondDot)
              composer.updateRememberedValue(secondLabelBlock)
            }
            val secondLabelConstraints = secondLabelBlock as (ConstrainScope) -> Unit
            composer.endReplaceableGroup()
            val secondLabelModifier = Modifier.constrainAs(secondLabel, secondLabelConstraints)
            // The second label's text comes from the fifth slot, which holds secondText in the
            // kind 16 constructor.
            Text(
              text = fifth as String,
              modifier = secondLabelModifier,
              color = secondLabelColor,
              overflow = TextOverflow.Ellipsis,
              maxLines = 1,
              style = secondLabelStyle
            )
          }
          // When the helpers hash moved during this composition, the stored callback is registered
          // as a SideEffect, so it runs after the composition is applied rather than in the middle
          // of it.
          if (scope.helpersHashCode != helpersHashCode) {
            SideEffect(third as () -> Unit)
          }
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        }
      }
      // InfoCard takes its action last, so the action is read from third after the three
      // string-typed slots.
      17 -> InfoCard(
        first as Modifier,
        second as String,
        fourth as String,
        fifth as String,
        third as () -> Unit,
        composer,
        updateChangedFlags(changedFlags or 1),
        paramFlags
      )
      // The selection set and onSelect come from fourth and fifth, ahead of the title and
      // onDismiss.
      18 -> SelectionContent(
        first as Modifier,
        fourth as Set<Any?>,
        fifth as (Any?) -> Unit,
        second as String,
        third as () -> Unit,
        composer,
        updateChangedFlags(changedFlags or 1),
        paramFlags
      )
      // The line is read from fifth, directly after the modifier.
      19 -> LineCard(
        first as Modifier,
        fifth as Line,
        second as String,
        third as () -> Unit,
        fourth as () -> Unit,
        composer,
        updateChangedFlags(changedFlags or 1),
        paramFlags
      )
      // All five slots are read in order, so kind 20 needs a constructor that keeps its arguments
      // unshuffled.
      20 -> ItemsWithHeader(
        first as Modifier,
        second as HeaderModel,
        third as List<Any?>,
        fourth as (Any?, Any?) -> Unit,
        fifth as (Any?) -> Unit,
        composer,
        updateChangedFlags(changedFlags or 1),
        paramFlags
      )
      else -> RangeSelectionDialog(
        second as String,
        first as String,
        fourth as jg.f,
        fifth as (Any?) -> Unit,
        third as () -> Unit,
        composer,
        updateChangedFlags(changedFlags or 1),
        paramFlags
      )
    }
  }
}
