/*
 * Runs one of six behaviours picked by mode, reading its inputs from six untyped slots whose
 * meaning depends on the mode. The secondary constructors fill the slots for modes 1, 2, 4 and 5
 * in a fixed order, while modes 0 and 3 use the primary constructor directly. Modes 0 and 1 launch
 * a coroutine for a FavoriteTooltip or a BookmarkedConnection, and modes 2 and 4 fill a
 * LazyListScope through buildContent. Mode 3 follows vertical drags from touch events, and mode 5
 * creates and sets up a WebView.
 */
package app.home.dashboard

import about.AboutItems
import about.ActionItem
import about.DebugItem
import about.InfoItem
import about.LinkItem
import about.SecondaryLinkItem
import about.VersionItem
import android.content.Context
import android.view.MotionEvent
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isUnspecified
import androidx.compose.ui.unit.Density
import bookmark.BookmarkedConnection
import config.BuildType
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.home.screen.dashboard.DashboardViewModel
import de.zenbetro.info.repositories.database.entity.tooltip.FavoriteTooltip
import feed.FeedError
import feed.FeedItems
import feed.FeedLoaded
import feed.FeedLoading
import feed.FeedSectionItem
import feed.FeedState
import fetch.FetchSuccess
import highlights.HighlightsItem
import holder.StateHolder
import info.AppInfo
import java.time.OffsetDateTime
import kotlin.math.abs
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import strings.resourceString as resolveString
import app.ui.event.NavigateHome
import web.ContentWebChromeClient
import web.ContentWebViewClient

// mode selects which of the merged lambdas this instance runs; the slots hold different values per mode
@Suppress("UNCHECKED_CAST")
class DashboardSectionLambda(
    val uiState: Any?,
    val context: Any?,
    val viewModel: Any?,
    val coroutineScope: Any?,
    val stateHolder: Any?,
    val callback: Any?,
    val mode: Int,
) : (Any?) -> Any? {

    /**
     * mode 1 constructor: the SnackbarHostState goes into uiState, and the other five arguments
     * keep the slots of the same name.
     */
    constructor(
        coroutineScope: CoroutineScope,
        context: Context,
        stateHolder: StateHolder,
        viewModel: DashboardViewModel,
        snackbarHostState: SnackbarHostState,
        callback: Function1<*, *>,
    ) : this(snackbarHostState, context, viewModel, coroutineScope, stateHolder, callback, 1)

    /**
     * mode 5 constructor: the slots uiState through callback receive onCreated, scope,
     * chromeClient, client, webViewState and factory, in that order.
     */
    constructor(
        factory: Function1<*, *>?,
        onCreated: Function1<*, *>,
        scope: BoxWithConstraintsScope,
        chromeClient: ContentWebChromeClient,
        client: ContentWebViewClient,
        webViewState: MutableState<*>,
    ) : this(onCreated, scope, chromeClient, client, webViewState, factory, 5)

    /**
     * mode 2 constructor: uiState gets primaryLink, viewModel gets secondaryLink, coroutineScope
     * gets appInfo, stateHolder gets onAction and callback gets debugState. buildContent casts
     * them back in that layout.
     */
    constructor(
        primaryLink: String?,
        secondaryLink: String?,
        context: Context,
        appInfo: AppInfo,
        onAction: Function0<*>,
        debugState: MutableState<*>,
    ) : this(primaryLink, context, secondaryLink, appInfo, onAction, debugState, 2)

    /**
     * mode 4 constructor: items go to context and time to viewModel. The three click callbacks are
     * rotated, so onHighlightMore sits in coroutineScope, onSectionClick in stateHolder and
     * onHighlightClick in callback.
     */
    constructor(
        state: FeedState?,
        items: List<*>,
        time: OffsetDateTime,
        onHighlightClick: Function1<*, *>,
        onHighlightMore: Function1<*, *>,
        onSectionClick: Function1<*, *>,
    ) : this(state, items, time, onHighlightMore, onSectionClick, onHighlightClick, 4)

    /**
     * appends rows in display order. Mode 2 gives the about list and any other mode gives the feed
     * list; invoke calls it for modes 2 and 4.
     */
    fun buildContent(scope: LazyListScope) {
        when (mode) {
            2 -> {
                scope.item(content = AboutItems.header)
                val ctx = context as Context
                scope.item(content = composableLambdaInstance(-1987298853, true, VersionItem(ctx)))
                scope.item(content = AboutItems.description)
                scope.item(content = AboutItems.operatorTitle)
                scope.item(content = AboutItems.operatorText)
                scope.item(content = AboutItems.contactTitle)
                scope.item(content = AboutItems.contactText)
                scope.item(content = AboutItems.legalTitle)
                scope.item(content = AboutItems.legalText)
                scope.item(content = AboutItems.sourcesTitle)
                scope.item(content = AboutItems.sourcesText)
                scope.item(content = composableLambdaInstance(-1932669410, true, InfoItem(coroutineScope as AppInfo)))
                // each link adds its title and row only when it is non-null, so a missing link
                // leaves no orphan title.
                val primaryLink = uiState as String?
                if (primaryLink != null) {
                    scope.item(content = AboutItems.primaryLinkTitle)
                    scope.item(content = composableLambdaInstance(-973193866, true, LinkItem(ctx, primaryLink)))
                }
                val secondaryLink = viewModel as String?
                if (secondaryLink != null) {
                    scope.item(content = AboutItems.secondaryLinkTitle)
                    scope.item(
                        content = composableLambdaInstance(404590381, true, SecondaryLinkItem(ctx, secondaryLink))
                    )
                }
                scope.item(content = AboutItems.actionTitle)
                scope.item(content = composableLambdaInstance(599472160, true, ActionItem(stateHolder as Function0<*>)))
                // the four debug rows are added only when the build type matched here is DEBUG or
                // INHOUSE; any other value adds nothing.
                when (BuildType.RELEASE) {
                    BuildType.DEBUG, BuildType.INHOUSE -> {
                        scope.item(content = AboutItems.debugDivider)
                        scope.item(content = AboutItems.debugTitle)
                        scope.item(content = AboutItems.debugInfo)
                        scope.item(
                            content = composableLambdaInstance(1775849045, true, DebugItem(callback as MutableState<*>))
                        )
                    }
                    else -> {}
                }
            }
            else -> {
                // a null state, or one that is not loading, error or loaded, adds no rows at all.
                val state = uiState as FeedState?
                if (state is FeedLoading) {
                    scope.item(content = FeedItems.loadingHeader)
                    scope.item(content = FeedItems.loadingContent)
                } else if (state is FeedError) {
                    scope.item(content = FeedItems.errorContent)
                } else if (state is FeedLoaded) {
                    val items = context as List<*>
                    val time = viewModel as OffsetDateTime
                    val onHighlightClick = callback as Function1<*, *>
                    val onHighlightMore = coroutineScope as Function1<*, *>
                    val onSectionClick = stateHolder as Function1<*, *>
                    val firstSection = state.firstSection
                    val secondSection = state.secondSection
                    val thirdSection = state.thirdSection
                    // hasSections is true when any of the three sections has entries. It gates the
                    // divider, and when false it adds the empty placeholder, even after a
                    // highlights row.
                    val hasSections =
                        firstSection.isNotEmpty() || secondSection.isNotEmpty() || thirdSection.isNotEmpty()
                    // highlights is null unless state.result is a FetchSuccess; the highlights row
                    // still shows when only items is non-empty.
                    val highlights = (state.result as? FetchSuccess)?.data
                    scope.item(content = FeedItems.header)
                    if (!highlights.isNullOrEmpty() || items.isNotEmpty()) {
                        scope.item(
                            content = composableLambdaInstance(
                                -1774859333, true,
                                HighlightsItem(highlights, items, time, onHighlightClick, onHighlightMore, 2)
                            )
                        )
                        // the divider only sits between a shown highlights row and at least one
                        // section. Example: no highlights, no items and a non-empty first section
                        // give the header and then that section, with neither divider nor
                        // placeholder.
                        if (hasSections) {
                            scope.item(content = FeedItems.divider)
                        }
                    }
                    if (!hasSections) {
                        scope.item(content = FeedItems.emptyContent)
                    }
                    // each non-empty section is added with its own position 0, 1 or 2, so skipping
                    // an empty section does not shift the others' numbers.
                    if (firstSection.isNotEmpty()) {
                        scope.item(
                            content = composableLambdaInstance(
                                -588460493, true, FeedSectionItem(firstSection, 0, onSectionClick)
                            )
                        )
                    }
                    if (secondSection.isNotEmpty()) {
                        scope.item(
                            content = composableLambdaInstance(
                                377102324, true, FeedSectionItem(secondSection, 1, onSectionClick)
                            )
                        )
                    }
                    if (thirdSection.isNotEmpty()) {
                        scope.item(
                            content = composableLambdaInstance(
                                1342665141, true, FeedSectionItem(thirdSection, 2, onSectionClick)
                            )
                        )
                    }
                }
            }
        }
    }

    override fun invoke(param: Any?): Any? {
        when (mode) {
            // mode 0 tracks NavigateHome, resolves three action labels in the order home, work,
            // other, and hands them with the tooltip to a launched coroutine; invoke returns Unit
            // without waiting for it.
            0 -> {
                val favoriteTooltip = param as FavoriteTooltip

                val model = uiState as AnalyticsViewModel
                model.analytics.trackEvent(NavigateHome.INSTANCE)

                val tx = context as Context
                val dashboardViewModel = viewModel as DashboardViewModel
                val scope = coroutineScope as CoroutineScope
                val actions = persistentListOf(
                    resolveString(R.string.tooltip_favorite_action_home, tx),
                    resolveString(R.string.tooltip_favorite_action_work, tx),
                    resolveString(R.string.tooltip_favorite_action_other, tx)
                )

                scope.launch(
                    block = TooltipActionHandlerCoroutine(
                        stateHolder as StateHolder,
                        actions,
                        model, dashboardViewModel, favoriteTooltip, tx, this.callback as Function1<*, *>, null
                    )
                )
                return Unit
            }
            1 -> {
                // mode 1 launches the bookmark coroutine with the connection and the snackbar
                // host, returning without waiting for it.
                val bookmarkedConnection = param as BookmarkedConnection
                (coroutineScope as CoroutineScope).launch(
                    block = BookmarkedConnectionCoroutine(
                        context as Context, stateHolder as StateHolder, viewModel as DashboardViewModel,
                        bookmarkedConnection, uiState as SnackbarHostState, callback as Function1<*, *>, null
                    )
                )
                return Unit
            }
            2 -> {
                buildContent(param as LazyListScope)
                return Unit
            }
            // mode 3 slots: uiState is the Density, context the drag start offset and viewModel
            // the constraints scope. coroutineScope and stateHolder are flags it reads, and
            // callback is the flag it writes.
            3 -> {
                val event = param as MotionEvent
                val action = event.action
                // action 0 (ACTION_DOWN) records the drag start, and action 2 (ACTION_MOVE) is
                // measured against it. Every other action is ignored and leaves the start
                // unchanged.
                if (action != 0) {
                    if (action == 2) {
                        val startState = context as MutableState<Offset>
                        if (!startState.value.isUnspecified) {
                            val position = Offset(event.x, event.y)
                            // deltaY is positive when the finger moved up and negative when it
                            // moved down, since y grows downward.
                            val deltaY = startState.value.y - position.y
                            // react once the vertical drag exceeds a tenth of the available height
                            val maxHeightPx =
                                with(uiState as Density) { (viewModel as BoxWithConstraintsScope).maxHeight.toPx() }
                            // Example: a maxHeight of 800 px gives a threshold of 80, so a start
                            // at y 500 and a move to 410 (deltaY 90) passes. Since && binds
                            // tighter than ||, the written flag is the coroutineScope flag, or
                            // true on a downward move while stateHolder is set. This upward move
                            // therefore just copies the coroutineScope flag.
                            if (abs(deltaY) > maxHeightPx / 10) {
                                (callback as MutableState<Boolean>).value =
                                    (coroutineScope as State<Boolean>).value ||
                                        deltaY < 0.0F && (stateHolder as MutableState<Boolean>).value
                                // moving the start to this point makes the next check measure from
                                // here, so a long drag can trigger again for each further tenth of
                                // the height.
                                startState.value = position
                            }
                        }
                    }
                } else {
                    (context as MutableState<Offset>).value = Offset(event.x, event.y)
                }
                return Unit
            }
            4 -> {
                // this is the same call as mode 2, but buildContent sees mode 4 and builds the
                // feed list.
                buildContent(param as LazyListScope)
                return Unit
            }
            else -> {
                val ctx = param as Context
                // mode 5 uses the factory's WebView, or a new WebView when the factory is null or
                // returns null.
                val factory = callback as ((Context) -> WebView?)?
                val view = factory?.invoke(ctx) ?: WebView(ctx)
                val onCreated = uiState as (WebView) -> Unit
                val scope = context as BoxWithConstraintsScope
                val chromeClient = viewModel as ContentWebChromeClient
                val client = coroutineScope as ContentWebViewClient
                // onCreated sees the view before its layout params and clients are set, so the
                // settings below replace anything it assigns to them.
                onCreated(view)
                // each axis fills the parent when the constraints fix it and wraps its content
                // otherwise; for example, a fixed width with a non-fixed height gives MATCH_PARENT
                // by WRAP_CONTENT.
                val width = if (scope.constraints.hasFixedWidth) {
                    ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                }
                val height = if (!scope.constraints.hasFixedHeight) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    ViewGroup.LayoutParams.MATCH_PARENT
                }
                view.layoutParams = ViewGroup.LayoutParams(width, height)
                view.webChromeClient = chromeClient
                view.webViewClient = client
                (stateHolder as MutableState<WebView?>).value = view
                return view
            }
        }
    }
}
