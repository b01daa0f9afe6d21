/*
 * Collects private helpers: semantics blocks that mark traversal groups or fix traversal order,
 * identity and negating offset functions, a content transition, section predicates, a skeleton key
 * builder, modifier lambdas, a code trimmer and an application-locale setter. Only
 * semanticsModifier (via traversalGroupAlt), animatedContentTransition (via the slide offsets) and
 * skeletonModifier and skeletonKey (via their helpers) depend on other code.
 */
package app.route.detail

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.core.os.LocaleListCompat
import app.modifier.ClickModifiers
import app.navigation.ComposeHelpers
import app.parcel.NamedTransportType
import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import java.util.Locale

/**
 * A traversal group lets screen readers order its children among themselves before moving on.
 */
private fun SemanticsPropertyReceiver.traversalGroupOn() {
  isTraversalGroup = true
}

/**
 * The indices 0 through 4 below order nodes within their group; lower values are read first.
 */
private fun SemanticsPropertyReceiver.traversalIndexZero() {
  traversalIndex = 0f
}

private fun SemanticsPropertyReceiver.traversalIndexFour() {
  traversalIndex = 4f
}

private fun SemanticsPropertyReceiver.traversalIndexOne() {
  traversalIndex = 1f
}

private fun SemanticsPropertyReceiver.traversalIndexTwo() {
  traversalIndex = 2f
}

private fun identityIndexFive(v: Int): Int = v

private fun identityIndexSix(v: Int): Int = v

private fun SemanticsPropertyReceiver.traversalIndexThree() {
  traversalIndex = 3f
}

private fun slideInOffset(v: Int): Int = v

private fun slideOutOffset(v: Int): Int = v

/**
 * Identity offsets slide new content in from a full height below while the old content slides down
 * by its full height, both fading.
 */
private fun animatedContentTransition(
  state: AnimatedContentTransitionScope<Boolean>,
): ContentTransform =
  fadeIn() +
    slideInVertically(initialOffsetY = ::slideInOffset) togetherWith
    fadeOut() +
    slideOutVertically(targetOffsetY = ::slideOutOffset)

private fun identityIndexEleven(v: Int): Int = v

private fun identityIndexTwelve(v: Int): Int = v

private val traversalGroupAlt: SemanticsPropertyReceiver.() -> Unit = { isTraversalGroup = true }

/**
 * True once a realtime platform is known for the section start.
 */
private fun hasSectionTarget(section: Section): Boolean = section.start.realtimePlatform != null

/**
 * True when realtime and planned platforms differ, including when only one of them is null.
 */
private fun hasStepChange(section: Section): Boolean = section.start.let {
  it.realtimePlatform != it.plannedPlatform
}

private fun sectionHasFlag(section: Section): Boolean = section.cancelled

private fun sectionHasDestination(
  section: Section,
): Boolean = section.line.transportationType is NamedTransportType

private fun skeletonKey(index: Int): String = ComposeHelpers.appendInt("key_skeleton", index)

private val skeletonModifier: Modifier.() -> Modifier = {
  ClickModifiers.preventClickThrough(this)
}

private val semanticsModifier: Modifier.() -> Modifier = {
  this.semantics(mergeDescendants = false, properties = traversalGroupAlt)
}

/**
 * Negates its input, so 100 becomes -100.
 */
private fun negateIndexNineteen(v: Int): Int = -v

private fun negateIndexTwenty(v: Int): Int = -v

private fun identityIndexTwentyOne(v: Int): Int = v

private fun identityIndexTwentyTwo(v: Int): Int = v

/**
 * Drops the last character, then keeps the text before the first colon: "AB:12Z" becomes "AB";
 * without a colon the whole shortened string is kept.
 */
private fun stringSuffixReplacer(codeWithTimestamp: String): String {
  val codeOnly = codeWithTimestamp.dropLast(1)
  return codeOnly.substringBefore(":")
}

private fun negateIndexTwentyFive(v: Int): Int = -v

private fun negateIndexTwentySix(v: Int): Int = -v

private val clearSemanticsGroup: SemanticsPropertyReceiver.() -> Unit = { isTraversalGroup = true }

/**
 * A null locale sets an empty list, which makes the app follow the system locales.
 */
private val appLocaleSetter: (Locale?) -> Unit = { locale ->
  if (locale != null) {
    AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(locale))
  } else {
    AppCompatDelegate.setApplicationLocales(LocaleListCompat.create())
  }
}
