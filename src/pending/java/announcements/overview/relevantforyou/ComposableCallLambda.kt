/*
 * Packs the arguments of one of several composable calls into a single object that Compose can
 * call again with a Composer and flags. Each public constructor fixes an id and sorts its named
 * arguments into the generic slots first to sixth plus flag. Invoke later switches on that id,
 * casts the slots back and forwards them with the stored changed and defaults. Constructor and
 * invoke must agree on which slot holds which argument, because the types are checked only when
 * invoke runs.
 */
package announcements.overview.relevantforyou

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

import app.favorites.FavoritePlacesTab
import app.settings.AppearanceMode
import app.timeframe.timeFrameSelectionDialog
import app.web.WebViewScaffold
import de.zenbetro.info.repositories.database.entity.line.Service
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import java.time.LocalDateTime
import kotlin.jvm.internal.Lambda
import linedetail.Error
import linedetail.LineDetailState
import settings.screen.AppearanceSettingsContent
import timeframe.TimeFrame
import ui.component.ExpandableRouteOptions
import ui.component.FavoriteLine
import ui.component.Schedule

/**
 * Zusammengefasste Compose-Lambda-Klasse: `id` bestimmt, welche Composable-Funktion
 * mit den gespeicherten Argumenten erneut aufgerufen wird.
 */
class ComposableCallLambda private constructor(
    private val id: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val flag: Boolean,
    private val sixth: Any?,
    private val changed: Int,
    private val defaults: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Id 0: state, currentTime, refreshState, onAnnouncementClick and onSettingsClick fill first
     * to fifth, showFavorites goes to flag and onFavoritesHintClick goes to sixth.
     */
    constructor(
        state: AnnouncementsState,
        currentTime: LocalDateTime,
        showFavorites: Boolean,
        refreshState: LazyListState,
        onAnnouncementClick: (String, Service?) -> Unit,
        onSettingsClick: () -> Unit,
        onFavoritesHintClick: () -> Unit,
        changed: Int,
        defaults: Int
    ) : this(0, state, currentTime, refreshState, onAnnouncementClick, onSettingsClick, showFavorites, onFavoritesHintClick, changed, defaults)

    /**
     * Id 1 stores onRefreshClick in fourth and onSettingsClick in fifth; invoke reorders them so
     * FavoritePlacesTab gets the settings callback, then the favorites hint callback, and the
     * refresh callback last.
     */
    constructor(
        modifier: Modifier,
        expanded: Boolean,
        onDismissRequest: (String) -> Unit,
        onAnnouncementClick: (String) -> Unit,
        onSettingsClick: (String) -> Unit,
        onFavoritesHintClick: (String) -> Unit,
        onRefreshClick: (String, Boolean) -> Unit,
        changed: Int,
        defaults: Int
    ) : this(1, modifier, onDismissRequest, onAnnouncementClick, onRefreshClick, onSettingsClick, expanded, onFavoritesHintClick, changed, defaults)

    /**
     * Id 2 puts currentTime in second and selectionLevel in third; invoke passes them to Error in
     * the reverse order, service before time.
     */
    constructor(
        state: LineDetailState,
        selectionLevel: Service?,
        currentTime: LocalDateTime,
        isOnboarding: Boolean,
        refreshState: PullRefreshState,
        initializeServiceInfo: () -> Unit,
        showAnnouncementDialog: (String) -> Unit,
        changed: Int,
        defaults: Int
    ) : this(2, state, currentTime, selectionLevel, refreshState, initializeServiceInfo, isOnboarding, showAnnouncementDialog, changed, defaults)

    /**
     * Takes the id from the caller and stores every slot in declaration order. Sixth is typed as a
     * function, which matches every branch except 8.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        flag: Boolean,
        fifth: Any?,
        sixth: Function<*>,
        changed: Int,
        defaults: Int,
        id: Int
    ) : this(id, first, second, third, fourth, fifth, flag, sixth, changed, defaults)

    /**
     * Stores currentTime in second, the slot that ids 0, 2, 4 and 7 read as LocalDateTime. Fourth
     * must be a one-argument function, which matches the Function1 cast in branches 4 and 7.
     */
    constructor(
        first: Any?,
        third: Any?,
        flag: Boolean,
        currentTime: LocalDateTime,
        fourth: Function1<*, *>,
        fifth: Function<*>,
        sixth: Function<*>,
        changed: Int,
        defaults: Int,
        id: Int
    ) : this(id, first, currentTime, third, fourth, fifth, flag, sixth, changed, defaults)

    /**
     * Id 5 keeps onToggle in fourth and onOptionClick in sixth. Invoke passes sixth, fifth and
     * fourth, so ExpandableRouteOptions receives onOptionClick, onDismiss and onToggle in that
     * order.
     */
    constructor(
        modifier: Modifier,
        title: String,
        expanded: Boolean,
        selectedOptions: Set<String>,
        onOptionClick: (String, String, Boolean) -> Unit,
        onDismiss: () -> Unit,
        onToggle: (String, Boolean) -> Unit,
        changed: Int,
        defaults: Int
    ) : this(5, modifier, title, selectedOptions, onToggle, onDismiss, expanded, onOptionClick, changed, defaults)

    /**
     * Id 6 stores its arguments in parameter order, with isEditing moved into flag.
     */
    constructor(
        modifier: Modifier,
        itemModifier: Modifier,
        favoriteLine: de.zenbetro.info.repositories.database.entity.line.FavoriteLine,
        isEditing: Boolean,
        onLineClick: (String?) -> Unit,
        onRemoveClick: (String?) -> Unit,
        onServiceClick: (Service?) -> Unit,
        changed: Int,
        defaults: Int
    ) : this(6, modifier, itemModifier, favoriteLine, onLineClick, onRemoveClick, isEditing, onServiceClick, changed, defaults)

    /**
     * For id 8 the sixth slot holds a value rather than a function: confirmTime is stored there
     * and cast back to TimeFrame. UpdateConfirmInformation sits in fourth and is passed last.
     */
    constructor(
        modifier: Modifier,
        activeTimeFrameTab: String,
        confirmTitle: String?,
        confirmTime: TimeFrame,
        showTimeFrameDialog: Boolean,
        updateLaunchedTimeFrame: () -> Unit,
        updateConfirmInformation: (String?, TimeFrame) -> Unit,
        changed: Int,
        defaults: Int
    ) : this(8, modifier, activeTimeFrameTab, confirmTitle, updateConfirmInformation, updateLaunchedTimeFrame, showTimeFrameDialog, confirmTime, changed, defaults)

    /**
     * Id 9 keeps the parameter order, with collapseWithContent in flag. Key is forwarded without a
     * cast, and visibilityLevel is cast to Int?, so both may be null.
     */
    constructor(
        scope: LazyItemScope,
        item: mk.v_2,
        key: Any?,
        modifier: Modifier,
        visibilityLevel: Int?,
        collapseWithContent: Boolean,
        content: Function4<Any?, Boolean, Composer, Int, Unit>,
        changed: Int,
        defaults: Int
    ) : this(9, scope, item, key, modifier, visibilityLevel, collapseWithContent, content, changed, defaults)

    /**
     * Replays the recorded call with the Composer it is given and the changed and defaults
     * captured at construction. A slot holding the wrong type shows up here as a
     * ClassCastException, not when the object is built.
     */
    override operator fun invoke(composer: Composer, flags: Int) {
        when (this.id) {
            // Ids 0 to 8 set bit 0 of changed before calling updateChangedFlags, so a stored
            // changed of 6 is passed on as updateChangedFlags(7).
            0 -> FavoriteLinesContent(this.first as AnnouncementsState, this.second as LocalDateTime, this.flag, this.third as LazyListState, this.fourth as Function2<String, Service?, Unit>, this.fifth as Function0<Unit>, this.sixth as Function0<Unit>, composer, updateChangedFlags(this.changed or 1), this.defaults)
            1 -> FavoritePlacesTab(this.first as Modifier, this.flag, this.second as Function1<String, Unit>, this.third as Function1<String, Unit>, this.fifth as Function1<String, Unit>, this.sixth as Function1<String, Unit>, this.fourth as Function2<String, Boolean, Unit>, composer, updateChangedFlags(this.changed or 1), this.defaults)
            2 -> Error(this.first as LineDetailState, this.third as Service?, this.second as LocalDateTime, this.flag, this.fourth as PullRefreshState, this.fifth as Function0<Unit>, this.sixth as Function1<String, Unit>, composer, updateChangedFlags(this.changed or 1), this.defaults)
            3 -> AppearanceSettingsContent(this.first as Modifier, this.second as PaddingValues, this.third as LazyListState, this.fourth as AppearanceMode, this.flag, this.fifth as Function1<AppearanceMode, Unit>, this.sixth as Function1<Boolean, Unit>, composer, updateChangedFlags(this.changed or 1), this.defaults)
            4 -> WebViewScaffold(this.first as String, this.third as String, this.flag, this.second as LocalDateTime, this.fourth as Function1<String, Unit>, this.fifth as Function0<Unit>, this.sixth as Function0<Unit>, composer, updateChangedFlags(this.changed or 1), this.defaults)
            5 -> ExpandableRouteOptions(this.first as Modifier, this.second as String, this.flag, this.third as Set<String>, this.sixth as Function3<String, String, Boolean, Unit>, this.fifth as Function0<Unit>, this.fourth as Function2<String, Boolean, Unit>, composer, updateChangedFlags(this.changed or 1), this.defaults)
            6 -> FavoriteLine(this.first as Modifier, this.second as Modifier, this.third as de.zenbetro.info.repositories.database.entity.line.FavoriteLine, this.flag, this.fourth as Function1<String?, Unit>, this.fifth as Function1<String?, Unit>, this.sixth as Function1<Service?, Unit>, composer, updateChangedFlags(this.changed or 1), this.defaults)
            7 -> Schedule(this.first as Modifier, this.third as ScheduleInfo, this.flag, this.second as LocalDateTime, this.fourth as Function1<String?, Unit>, this.fifth as Function1<String?, Unit>, this.sixth as Function1<String?, Unit>, composer, updateChangedFlags(this.changed or 1), this.defaults)
            8 -> timeFrameSelectionDialog(this.first as Modifier, this.second as String, this.third as String?, this.sixth as TimeFrame, this.flag, this.fifth as Function0<Unit>, this.fourth as Function2<String?, TimeFrame, Unit>, composer, updateChangedFlags(this.changed or 1), this.defaults)
            // Ids 9 and above pass changed with bit 0 set straight to the callee, without
            // updateChangedFlags. Any id outside 0 to 9 reaches the last branch, which expects
            // Modifiers in third and fourth and an Int? in fifth. Only the constructors that take
            // an explicit id can build such objects.
            9 -> c1.a_2.a(this.first as LazyItemScope, this.second as mk.v_2, this.third, this.fourth as Modifier, this.fifth as Int?, this.flag, this.sixth as Function4<Any?, Boolean, Composer, Int, Unit>, composer, this.changed or 1, this.defaults)
            else -> c1.a_2.b(this.first as mk.v_2, this.second, this.third as Modifier, this.fourth as Modifier, this.flag, this.fifth as Int?, this.sixth as Function4<Any?, Boolean, Composer, Int, Unit>, composer, this.changed or 1, this.defaults)
        }
    }
}
