/*
 * Gathers twelve fixed callbacks into one four-argument function class, with kind choosing the
 * behaviour and the companion holding one shared instance per kind. Kinds 0 and 1 render skeleton
 * placeholders as lazy list items. Kinds 2 to 6 build token or line entities from their four
 * arguments. Kinds 7 to 11 are composable bodies, the last two showing the selection dialog and
 * the app snackbar. The composable kinds receive the composer and the changed flags as the third
 * and fourth arguments, and they bracket their work with trace events whenever tracing is active.
 */
package app.departure

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import app.common.util.getContext as currentContext
import app.dialog.SelectionDialogCallback
import app.lantatro.Line
import app.host.SnackbarAction
import app.host.SnackbarActionEffect
import app.host.SnackbarText
import app.parcel.TransportType
import app.screen.lambdas.OptionsState
import app.selection.SelectionDialogAction
import app.semantics.SnackbarSemantics
import app.util.appColors
import theme.appShapes
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import ticketEntity.TokenEntity
import ui.component.DepartureCourseElementSkeleton
import ui.component.DepartureSkeletons
import ui.component.SelectionDialog

/**
 * Arity 4 covers every kind; the untyped invoke casts its arguments according to kind, so a caller
 * must pass the argument shapes that kind expects.
 */
class ComposableSingletons(@JvmField val kind: Int) : Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

   /**
    * Builds a Line from the raw values in the order given; kinds 4, 5 and 6 use it.
    */
   fun createLine(
      lineId: String,
      lineKey: String,
      lineName: String,
      transportType: TransportType?
   ): Line = Line(
      lineId,
      lineKey,
      lineName,
      transportType
   )

   /**
    * Builds a TokenEntity from the four strings in the order given; kinds 2 and 3 use it.
    */
   fun createToken(
      tokenExternalSubscriptionId: String,
      tokenRetrievalToken: String,
      tokenSubscriptionProductName: String,
      tokenSubscriptionProductAreaName: String
   ): TokenEntity = TokenEntity(
      tokenExternalSubscriptionId,
      tokenRetrievalToken,
      tokenSubscriptionProductName,
      tokenSubscriptionProductAreaName,
   )

   /**
    * Typed entry point for the lazy item kinds: kind 0 draws departure skeletons, and any other
    * kind reaches the line detail course skeleton. The scope and index are not read.
    */
   fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
      when (kind) {
         0 -> {
            // When the changed flags match this pattern and the composer is skipping, the whole
            // group is skipped and nothing is emitted again.
            if ((changed and 0x281) == 128 && composer.skipping) {
               composer.skipToGroupEnd()
            } else {
               if (isTraceInProgress()) {
                  traceEventStart(
                     -1640947985, changed, -1,
                     "de.zenbetro.info.feature.home.screen.departure.ComposableSingletons\$DepartureScreenKt.lambda-3.<anonymous> (DepartureScreen.kt:246)"
                  )
               }
               DepartureSkeletons(null, composer, 0, 1)
               if (isTraceInProgress()) {
                  traceEventEnd()
               }
            }
         }
         else -> {
            if ((changed and 0x281) == 128 && composer.skipping) {
               composer.skipToGroupEnd()
            } else {
               if (isTraceInProgress()) {
                  traceEventStart(
                     1275839542, changed, -1,
                     "de.zenbetro.info.feature.linedetail.ComposableSingletons\$LineDetailScreenKt.lambda-5.<anonymous> (LineDetailScreen.kt:309)"
                  )
               }
               DepartureCourseElementSkeleton(null, composer, 0, 1)
               if (isTraceInProgress()) {
                  traceEventEnd()
               }
            }
         }
      }
   }

   /**
    * Returns Unit for the composable kinds and the built entity for the factory kinds.
    */
   override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? = when (kind) {
      0 -> {
         // Kinds 0 and 1 both go through the typed invoke, which branches on kind again.
         invoke(first as LazyItemScope, (second as Number).toInt(), third as Composer, (fourth as Number).toInt())
         Unit
      }
      1 -> {
         invoke(first as LazyItemScope, (second as Number).toInt(), third as Composer, (fourth as Number).toInt())
         Unit
      }
      // Kinds 2 and 3 behave identically, as do kinds 4 to 6; they differ only in which companion
      // instance a caller holds.
      2 -> createToken(first as String, second as String, third as String, fourth as String)
      3 -> createToken(first as String, second as String, third as String, fourth as String)
      4 -> createLine(first as String, second as String, third as String, fourth as TransportType?)
      5 -> createLine(first as String, second as String, third as String, fourth as TransportType?)
      6 -> createLine(first as String, second as String, third as String, fourth as TransportType?)
      7 -> {
         val composer = third as Composer
         val changed = (fourth as Number).toInt()
         if ((changed and 0x281) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
         } else {
            if (isTraceInProgress()) {
               traceEventStart(
                  1958366500, changed, -1,
                  "de.zenbetro.info.ui.component.ComposableSingletons\$AidaSubscriptionCardKt.lambda-9.<anonymous> (AidaSubscriptionCard.kt:250)"
               )
            }
            if (isTraceInProgress()) {
               traceEventEnd()
            }
         }
         Unit
      }
      8 -> {
         val composer = third as Composer
         val changed = (fourth as Number).toInt()
         if ((changed and 0x281) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
         } else {
            if (isTraceInProgress()) {
               traceEventStart(
                  -415974227, changed, -1,
                  "de.zenbetro.info.ui.component.ComposableSingletons\$ArcToolbarKt.lambda-5.<anonymous> (ArcToolbar.kt:63)"
               )
            }
            if (isTraceInProgress()) {
               traceEventEnd()
            }
         }
         Unit
      }
      9 -> {
         val changed = (fourth as Number).toInt()
         if (isTraceInProgress()) {
            traceEventStart(
               285044963, changed, -1,
               "de.zenbetro.info.ui.dialog.ComposableSingletons\$ModalDialogNavigatorKt.lambda-1.<anonymous> (ModalDialogNavigator.kt:46)"
            )
         }
         if (isTraceInProgress()) {
            traceEventEnd()
         }
         Unit
      }
      10 -> {
         // For the selection dialog, the first argument is the options state and the second is the
         // collapse callback. The per-option callback and the dialog action are both built around
         // that same state.
         val selectionData = first as OptionsState
         @Suppress("UNCHECKED_CAST")
         val onDialogCollapse = second as () -> Unit
         val composer = third as Composer
         val changed = (fourth as Number).toInt()
         if (isTraceInProgress()) {
            traceEventStart(
               1274365311, changed, -1,
               "de.zenbetro.info.ui.host.ComposableSingletons\$AppSelectionDialogHostKt.lambda-1.<anonymous> (AppSelectionDialogHost.kt:12)"
            )
         }
         SelectionDialog(
            null,
            selectionData.options,
            selectionData.disabledOptions,
            SelectionDialogCallback(selectionData, 14),
            onDialogCollapse,
            SelectionDialogAction(selectionData, 7),
            composer,
            changed shl 9 and 0xe000,
            1
         )
         if (isTraceInProgress()) {
            traceEventEnd()
         }
         Unit
      }
      else -> {
         // Snackbar body: the first argument is the modifier, and the second is the snackbar data
         // being shown.
         val modifier = first as Modifier
         val data = second as SnackbarData
         val composer = third as Composer
         val changed = (fourth as Number).toInt()
         if (isTraceInProgress()) {
            traceEventStart(
               719578239, changed, -1,
               "de.zenbetro.info.ui.host.ComposableSingletons\$AppSnackbarHostKt.lambda-1.<anonymous> (AppSnackbarHost.kt:46)"
            )
         }
         // The context is read from the composer here and handed only to the semantics below.
         val context = currentContext(composer)
         // A Boolean state is remembered in its own group so it survives recomposition; it is
         // created as false only when the slot is still empty.
         composer.startReplaceableGroup(-334097202)
         var remembered = composer.rememberedValue()
         if (remembered === Composer.Empty) {
            remembered = mutableStateOf(false)
            composer.updateRememberedValue(remembered)
         }
         @Suppress("UNCHECKED_CAST")
         val state = remembered as MutableState<Boolean>
         composer.endReplaceableGroup()
         val actionLabel = data.actionLabel
         // The action composable is built every time but is handed to the snackbar only when there
         // is an action label, so a snackbar without a label shows text only.
         val action = composableLambda(composer, 1408876636, true, SnackbarAction(actionLabel, data))
         // the action slot is only filled when the snackbar has an action label
         val optionalAction = if (actionLabel != null) action else null
         // Shape and colours come from the app theme; elevation is fixed at zero.
         val shape = appShapes(composer).snackbarShape
         val background = appColors(composer).snackbarBackground
         val content = appColors(composer).snackbarContent
         val elevation = 0.dp
         // clearAndSetSemantics replaces the subtree's semantics with the snackbar semantics built
         // from the label, data, context and remembered state, so child semantics are not exposed
         // separately.
         Snackbar(
            modifier.clearAndSetSemantics(SnackbarSemantics(actionLabel, data, context, state, 12)),
            optionalAction,
            false,
            shape,
            background,
            content,
            elevation,
            composableLambda(composer, -637485224, true, SnackbarText(data)),
            composer,
            14155776,
            4
         )
         composer.startReplaceableGroup(-334094819)
         val labelChanged = composer.changed(actionLabel)
         var effect = composer.rememberedValue()
         // The effect block is rebuilt when the action label changes, so it captures the current
         // label together with the same remembered state.
         if (labelChanged || effect === Composer.Empty) {
            effect = SnackbarActionEffect(actionLabel, state, null)
            composer.updateRememberedValue(effect)
         }
         @Suppress("UNCHECKED_CAST")
         val effectBlock = effect as suspend CoroutineScope.() -> Unit
         composer.endReplaceableGroup()
         // Keyed on Unit, so the effect starts once when the snackbar enters composition and is
         // cancelled when it leaves.
         LaunchedEffect(Unit, effectBlock, composer, 70)
         if (isTraceInProgress()) {
            traceEventEnd()
         }
         Unit
      }
   }

   /**
    * Holds one shared instance per kind; the number passed here is what invoke branches on, so
    * renumbering a constant changes its behaviour.
    */
   companion object {

      /**
       * Lazy item that shows the departure skeletons.
       */
      @JvmField
      val DEPARTURE_SKELETON_ITEM = ComposableSingletons(0)

      /**
       * Lazy item that shows the line detail course skeleton.
       */
      @JvmField
      val LINE_DETAIL_ITEM = ComposableSingletons(1)

      /**
       * Token factory; it builds the same entity as TOKEN_FACTORY_2.
       */
      @JvmField
      val TOKEN_FACTORY = ComposableSingletons(2)

      @JvmField
      val TOKEN_FACTORY_2 = ComposableSingletons(3)

      /**
       * Line factory; LINE_ITEM_FACTORY_2 and LINE_ITEM_FACTORY_3 build the same entity.
       */
      @JvmField
      val LINE_ITEM_FACTORY = ComposableSingletons(4)

      @JvmField
      val LINE_ITEM_FACTORY_2 = ComposableSingletons(5)

      @JvmField
      val LINE_ITEM_FACTORY_3 = ComposableSingletons(6)

      @JvmField
      val AIDA_SUBSCRIPTION_BASE = ComposableSingletons(7)

      @JvmField
      val ARC_TOOLBAR_CONTENT = ComposableSingletons(8)

      @JvmField
      val MODAL_DIALOG_NAVIGATOR = ComposableSingletons(9)

      /**
       * Content of the selection dialog host; it expects an options state and a collapse callback.
       */
      @JvmField
      val APP_SELECTION_DIALOG = ComposableSingletons(10)

      /**
       * Snackbar content; it expects a modifier and snackbar data.
       */
      @JvmField
      val APP_SNACKBAR_HOST = ComposableSingletons(11)
   }
}
