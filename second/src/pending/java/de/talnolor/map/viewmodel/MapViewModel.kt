/*
 * Holds the state of one map screen as LiveData and one-shot events, so map views, flyouts and
 * hosting screens share a single model. The map configuration is loaded once off the main thread.
 * MapSettings and the feature flags are derived from it, and most methods quietly do nothing while
 * it is still missing. Zoom requests pass through zoom(builder), which checks them against the
 * current mode's maximum bounding box before publishing them; camera moves come back through
 * dispatchCameraEvent and can be pushed back into that box. Timestamps on both streams let
 * getRecentZoomBuilder return whichever happened last, and setup uses that to skip its initial
 * zoom. The companion object gets the instance from an activity or parent-fragment ViewModelStore,
 * keyed by the instance id in the arguments.
 */
package de.talnolor.map.viewmodel

import android.app.Application
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import app.core.config.AppConfig
import app.core.data.Connection
import app.core.data.EventList
import app.core.data.Floor
import app.core.data.Journey
import app.core.data.Section
import app.core.extensions.setOrPostValue
import app.core.extensions.toGeoRect
import app.core.geo.util.getBoundingPoints
import app.core.geo.util.isLocationInBoundingBox
import app.core.mapcontent.entry.ExpandAnimation
import app.core.mapcontent.entry.JourneyEntry
import app.core.mapcontent.entry.MyPositionIcon
import app.core.mapcontent.entry.SectionEntry
import app.core.mapcontent.entry.SelectedLocationState
import app.core.mapcontent.focus.FocusMode
import app.core.mapcontent.handle.LocationMarker
import app.core.mapcontent.handler.DirectionsFlyout
import app.core.mapcontent.handler.MapDataHandler
import app.core.maps.MapFactory
import app.core.maps.MapType
import app.core.maps.PolylineShape
import app.core.maps.camera.BearingMode
import app.core.maps.camera.ZoomPositionBuilder
import app.core.maps.config.ConfigCache
import app.core.maps.config.MapConfiguration
import app.core.maps.config.MapDataSet
import app.core.maps.config.MapJobMessage
import app.core.maps.config.MapMessage
import app.core.maps.config.MapSettings
import app.core.maps.event.CameraEvent
import app.core.maps.event.GeoEvent
import app.core.maps.flyout.FlyoutProvider
import app.core.maps.floor.FloorChooserViewModel
import app.core.ui.animation.AnimatorCreator
import app.core.utils.AppUtils
import app.core.utils.CollapseGestureDetector
import app.core.utils.livedata.EventLiveData
import app.core.utils.livedata.MutableEventLiveData
import app.core.utils.livedata.MutableSingleEventLiveData
import app.core.utils.viewmodel.ArgumentsViewModel
import app.core.utils.viewmodel.ArgumentsViewModelFactory
import de.talnolor.common.R
import de.talnolor.data.GeoPoint
import de.talnolor.data.GeoRect
import de.talnolor.data.TalnolorDataTypes
import de.talnolor.data.Location
import de.talnolor.data.takemethere.TakeMeThereItem
import de.talnolor.maps.pojo.MapMode
import de.talnolor.maps.pojo.QuickSelectionItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicLong

/**
 * Built by ArgumentsViewModelFactory from an application and an arguments Bundle, from which it
 * reads the config name, the instance id and the flyout and initial-zoom flags. Mutable state is
 * mostly kept in private underscored fields and exposed as read-only LiveData or EventLiveData of
 * the same name, so observers change it only through the methods below.
 */
@Keep
class MapViewModel(application: Application, arguments: Bundle) : ArgumentsViewModel(application, arguments) {

    /**
     * The liveData builder starts its block only once the LiveData has an active observer, which
     * is after construction, so configName (declared further down) is already set when the block
     * reads it. The configuration comes from ConfigCache on Dispatchers.Default and is emitted
     * once. Until then value is null, and checks such as hasARMode() or setProductFilter() read it
     * as unset.
     */
    val mapConfiguration: LiveData<MapConfiguration> = liveData {
        emit(withContext(Dispatchers.Default) {
            ConfigCache.createOrGet(getApplication<Application>().applicationContext, configName)
        })
    }

    /**
     * A new MapSettings is built for each configuration emission, so settings.value stays null
     * until the configuration has loaded and this mediator is observed; the settings.value?. calls
     * in this class are skipped until then.
     */
    val settings: LiveData<MapSettings> = MediatorLiveData<MapSettings>().apply {
        addSource(mapConfiguration) {
            value = MapSettings(it)
        }
    }

    val floorChooserViewModel = FloorChooserViewModel()

    /**
     * Both flags are assigned in the init block at the end of the class, because each combines the
     * configuration with other LiveData sources.
     */
    val hasSearchLocationAction: LiveData<Boolean>
    val isSettingsEnabled: LiveData<Boolean>

    val hasMarkPositionAction: LiveData<Boolean> = mapConfiguration.map { it.isMarkPositionEnabled }
    val isCurrentPositionEnabled: LiveData<Boolean> = mapConfiguration.map { it.isCurrentPositionEnabled }
    val isShowBoundingBoxEnabled: LiveData<Boolean> = mapConfiguration.map { it.isShowBoundingBoxEnabled }
    /**
     * hasDetailedFlyout is initialised further down, but the map lambda only runs when the
     * configuration emits, and by then the constructor has finished.
     */
    val isShowListFlyoutEnabled: LiveData<Boolean> = mapConfiguration.map { it.isShowListFlyoutEnabled && hasDetailedFlyout }
    val isSettingsButtonBarShortcutEnabled: LiveData<Boolean> = mapConfiguration.map { it.isSettingsButtonBarShortcutEnabled }
    /**
     * True only when the configuration defines a network layer.
     */
    val hasMaterialSwitcher: LiveData<Boolean> = mapConfiguration.map { it.networkLayer != null }
    val isBookTaxiEnabled: LiveData<Boolean> = mapConfiguration.map { it.isBookTaxiEnabled }
    val isTripSearchEnabled: LiveData<Boolean> = mapConfiguration.map { it.isTripSearchEnabled }

    /**
     * Used as the ConfigCache key; a missing argument falls back to "default". provideViewModel
     * reads the same instance id key to build the store key.
     */
    val configName: String = arguments.getString(ARG_CONFIG_NAME, "default")
    val instanceId: String = arguments.getString(ARG_INSTANCE_ID, "default")
    /**
     * Read by setup() to decide whether an initial zoom is requested at all.
     */
    private val hasInitialZoom: Boolean = arguments.getBoolean(ARG_HAS_INIT_ZOOM, true)

    val hasDetailedFlyout: Boolean = arguments.getBoolean(ARG_DETAILED_FLYOUT, true)
    /**
     * Read from the arguments, with 0 as the default, and exposed unchanged.
     */
    val simpleFlyoutButtonsMask: Int = arguments.getInt(ARG_SIMPLE_FLYOUT_BUTTON_MASK, 0)

    private val _myPositionIcon = MutableLiveData<MyPositionIcon>()
    /**
     * Exposed as MutableLiveData, so any holder can write the icon directly as well as through
     * setAlternativeMyLocationIcon.
     */
    val myPositionIcon: MutableLiveData<MyPositionIcon> = _myPositionIcon

    private val _selectedLocation = MutableLiveData<SelectedLocationState?>()
    val selectedLocation: LiveData<SelectedLocationState?> = _selectedLocation

    /**
     * Holds the exact float zoom of the last accepted camera event; settings keeps only its
     * integer part.
     */
    val zoomLevel = MutableLiveData<Float>()

    private val _dataView = MutableLiveData<Floor>()
    val dataView: LiveData<Floor> = _dataView

    private val _myLocationEnabled = MutableLiveData(true)
    val myLocationEnabled: LiveData<Boolean> = _myLocationEnabled

    /**
     * Starts as an all-zero Rect, so setMapPaddingTop has sides to copy before any padding has
     * been set.
     */
    private val _padding = MutableLiveData(Rect())
    val padding: LiveData<Rect> = _padding

    /*
    Data Handler
     */
    val connectionMapData = MapDataHandler<Connection>()
    /**
     * One handler for each kind of map content. Only the connection handler is public; the others
     * are filled through the add methods below.
     */
    private val sectionMapData = MapDataHandler<SectionEntry>()
    private val journeyMapData = MapDataHandler<JourneyEntry>()
    private val locationMapData = MapDataHandler<Location>()
    private val tmtMapData = MapDataHandler<TakeMeThereItem>()
    private val eventsMapData = MapDataHandler<EventList>()

    /**
     * postMapDataUpdate searches this list in order and stops at the first handler holding the
     * data set. clearMapData removes markers in the same order.
     */
    val mapDataHandlers: List<MapDataHandler<*>> = listOf(
            connectionMapData,
            journeyMapData,
            locationMapData,
            tmtMapData,
            sectionMapData,
            eventsMapData
    )

    private val _message = MutableLiveData<MapMessage>()
    val message: LiveData<MapMessage> = _message

    /**
     * The zoom request and the camera event each get a wall-clock timestamp when they are
     * published. getRecentZoomBuilder compares the two to tell which happened last.
     */
    private val _zoomRequest = MutableEventLiveData<ZoomPositionBuilder>()
    val zoomRequest: EventLiveData<ZoomPositionBuilder> = _zoomRequest
    private val _zoomRequestTime = AtomicLong()

    private val _cameraEvent = MutableEventLiveData<CameraEvent>()
    val cameraEvent: EventLiveData<CameraEvent> = _cameraEvent
    private val _cameraEventTime = AtomicLong()

    private val _geoEvent = MutableEventLiveData<GeoEvent>()
    val geoEvent: EventLiveData<GeoEvent> = _geoEvent

    private val _previewMode = MutableLiveData<Boolean>()
    val previewMode: LiveData<Boolean> = _previewMode

    private val _previewClickAction = MutableEventLiveData<Boolean>()
    val previewClickAction: EventLiveData<Boolean> = _previewClickAction

    private val _previewMapContentDescription = MutableLiveData<String>()
    val previewMapContentDescription: LiveData<String> = _previewMapContentDescription

    private val _bookTaxiClickEvent = MutableSingleEventLiveData<Boolean>()
    val bookTaxiClickEvent: EventLiveData<Boolean> = _bookTaxiClickEvent

    private val _tripSearchClickEvent = MutableSingleEventLiveData<Boolean>()
    val tripSearchClickEvent: EventLiveData<Boolean> = _tripSearchClickEvent

    private val _journeyDetailsClickEvent = MutableSingleEventLiveData<Journey>()
    val journeyDetailsClickEvent: EventLiveData<Journey> = _journeyDetailsClickEvent

    private val _showMaterialSwitcherEvent = MutableEventLiveData<Boolean>()
    val showMaterialSwitcherEvent: EventLiveData<Boolean> = _showMaterialSwitcherEvent

    private val _showListFlyout = MutableEventLiveData<Boolean>()
    val showListFlyout: EventLiveData<Boolean> = _showListFlyout

    private val _resetCurrentPosition = MutableEventLiveData<View>()
    val resetCurrentPosition: EventLiveData<View> = _resetCurrentPosition

    private val _startAREvent = MutableEventLiveData<View?>()
    val startAREvent: EventLiveData<View?> = _startAREvent

    private val _showMapSettings = MutableEventLiveData<Boolean>()
    val showMapSettings: EventLiveData<Boolean> = _showMapSettings

    /**
     * The initial value comes from the EXPANDING_MAP_WITH_CROSSHAIR app setting, defaulting to
     * true. restoreCrosshair reads the same key again after disableCrosshair.
     */
    private val _crosshairEnabled = MutableLiveData(AppConfig.instance.getBoolean("EXPANDING_MAP_WITH_CROSSHAIR", true))
    val crosshairEnabled: LiveData<Boolean> = _crosshairEnabled

    private val _crosshairVisible = MutableLiveData(true)
    val crosshairVisible: LiveData<Boolean> = _crosshairVisible

    private val _resetMapMode = MutableEventLiveData<Boolean>()
    val resetMapMode: EventLiveData<Boolean> = _resetMapMode

    private val _bearingUpdateMode = MutableLiveData<BearingMode>()
    val bearingUpdateMode: LiveData<BearingMode> = _bearingUpdateMode

    private val _clearAnimations = MutableEventLiveData<Boolean>()
    val clearAnimations: EventLiveData<Boolean> = _clearAnimations

    private val _expandAnimation = MutableLiveData<ExpandAnimation>()
    val expandAnimation: LiveData<ExpandAnimation> = _expandAnimation

    private val _liveMapStationExternalFilter = MutableLiveData<Location>()
    val liveMapStationExternalFilter: LiveData<Location> = _liveMapStationExternalFilter

    /**
     * Provider shown whenever the flyout LiveData is set to null; see setStickyFlyoutProvider and
     * handleFlyoutClosed.
     */
    private var stickyFlyoutProvider: FlyoutProvider? = null
    /**
     * setValue replaces null with the sticky provider and drops values equal to the current one,
     * so observers are notified only on a real change. Example: with sticky provider A and
     * provider B shown, setValue(null) publishes A. A second setValue(null) compares A with A and
     * publishes nothing.
     */
    private val _flyoutViewProvider = object : MutableLiveData<FlyoutProvider?>() {
        override fun setValue(value: FlyoutProvider?) {
            val provider = value ?: stickyFlyoutProvider
            if (provider != this.value) {
                super.setValue(provider)
            }
        }
    }
    val flyoutViewProvider: LiveData<FlyoutProvider?> = _flyoutViewProvider

    private val _directionsFlyout = MutableLiveData<DirectionsFlyout?>()
    val directionsFlyout: LiveData<DirectionsFlyout?> = _directionsFlyout

    private val _collapseFlyout = MutableEventLiveData<Boolean>()
    val collapseFlyout: EventLiveData<Boolean> = _collapseFlyout

    private val _closeFlyoutAction = MutableEventLiveData<Boolean>()
    val closeFlyoutAction: EventLiveData<Boolean> = _closeFlyoutAction

    private val _footWalkSectionStartPoint = MutableLiveData<GeoPoint?>()
    val footWalkSectionStartPoint: LiveData<GeoPoint?> = _footWalkSectionStartPoint

    private val _accessibilityEnabled = MutableLiveData<Boolean>()
    val accessibilityEnabled: LiveData<Boolean> = _accessibilityEnabled

    /**
     * expandingEnabled, hasSearchCommandInExpandingMap and shouldCollapseOnFlyoutClose are exposed
     * as MutableLiveData, so they can be written directly as well as through their setters.
     * expandingEnabled also feeds both mediators built in init.
     */
    private val _expanded = MutableLiveData(false)
    val expanded: LiveData<Boolean> = _expanded

    private val _expandingEnabled = MutableLiveData(true)
    val expandingEnabled: MutableLiveData<Boolean> = _expandingEnabled

    private val _hasSearchCommandInExpandingMap = MutableLiveData(true)
    val hasSearchCommandInExpandingMap: MutableLiveData<Boolean> = _hasSearchCommandInExpandingMap

    private val _shouldCollapseOnFlyoutClose = MutableLiveData(false)
    val shouldCollapseOnFlyoutClose: MutableLiveData<Boolean> = _shouldCollapseOnFlyoutClose

    private val _refreshExpandedState = MutableEventLiveData<Boolean>()
    val refreshExpandedState: EventLiveData<Boolean> = _refreshExpandedState

    private val _collapseGestureDetector = MutableLiveData<CollapseGestureDetector?>()
    val collapseGestureDetector: LiveData<CollapseGestureDetector?> = _collapseGestureDetector

    private val _sumActivatedProductBits = MutableLiveData<Int>()
    val sumActivatedProductBits: LiveData<Int> = _sumActivatedProductBits

    /**
     * postStartLocation and postTargetLocation use locationSelectionHandler when it is set and
     * fall back to this one otherwise.
     */
    private var fallbackLocationSelectionHandler: LocationSelectionHandler? = null
    private var locationSelectionHandler: LocationSelectionHandler? = null

    /**
     * Callbacks for a chosen route endpoint: the start location may be null, the target never is.
     */
    interface LocationSelectionHandler {
        fun onStartLocationSelected(location: Location?)
        fun onTargetLocationSelected(location: Location)
    }

    @JvmOverloads
    fun addConnection(connection: Connection, focusMode: FocusMode = FocusMode.NONE, l: ((LocationMarker) -> Unit)? = null): LocationMarker {
        return connectionMapData.add(connection, focusMode, l)
    }

    /**
     * The connection and section are paired into a SectionEntry, which is what the section handler
     * stores.
     */
    @JvmOverloads
    fun addSection(connection: Connection, section: Section, focusMode: FocusMode = FocusMode.NONE, l: ((LocationMarker) -> Unit)? = null): LocationMarker {
        return sectionMapData.add(SectionEntry(connection, section), focusMode, l)
    }

    /**
     * Unlike connections and sections, journeys take no marker callback; showFullRoute is kept
     * inside the JourneyEntry.
     */
    @JvmOverloads
    fun addJourney(journey: Journey, showFullRoute: Boolean = false, focusMode: FocusMode = FocusMode.NONE): LocationMarker {
        return journeyMapData.add(JourneyEntry(journey, showFullRoute), focusMode)
    }

    @JvmOverloads
    fun addLocation(location: Location, focusMode: FocusMode = FocusMode.NONE): LocationMarker {
        return locationMapData.add(location, focusMode)
    }

    @JvmOverloads
    fun addTmT(tmtItem: TakeMeThereItem, focusMode: FocusMode = FocusMode.NONE): LocationMarker {
        // Unlike addLocation, this activates the new marker's map data right away when it exists.
        return tmtMapData.add(tmtItem, focusMode).apply { mapData?.activate() }
    }

    @JvmOverloads
    fun setEventsList(events: EventList, focusMode: FocusMode = FocusMode.NONE): LocationMarker {
        // Every marker already held by the events handler is removed before the new list is added
        // and its map data is activated.
        eventsMapData.mapDataLiveData.value?.forEach { (_, locationMarker) ->
            locationMarker.remove()
        }
        return eventsMapData.add(events, focusMode).apply {
            mapData?.activate()
        }
    }

    /**
     * Counts positions in this order: AR if enabled, then map modes if there are any, then list
     * modes if there are any. It returns the position of the group that contains the current mode,
     * or -1 when no settings exist or no group matches. Example: with AR enabled, map modes
     * present and the current mode in listBasedModes, the position starts at 1. The map check
     * fails and moves it to 2, and 2 is returned.
     */
    fun calculateMSTBButton(): Int {
        val currentMode = settings.value?.mapMode
        if (currentMode != null) {

            var position = if (hasARMode()) 1 else 0

            if (hasMapMode()) {
                if (mapBasedModes.contains(currentMode)) {
                    return position
                }
                position++
            }

            if (hasListMode() && listBasedModes.contains(currentMode)) {
                return position
            }
        }
        return -1
    }

    /**
     * The foot-walk start point is cleared together with the directions flyout.
     */
    fun clearDirectionsFlyout() {
        _directionsFlyout.setOrPostValue(null)
        selectCurrentFootwalkSection(null)
    }

    /**
     * Calls remove on every marker of every handler, in the order of mapDataHandlers; the handlers
     * themselves stay in the list.
     */
    fun clearMapData() {
        for (dataHandler in mapDataHandlers) {
            for (value in dataHandler.mapDataMap.values) {
                value.remove()
            }
        }
    }

    fun closeFlyout() {
        _closeFlyoutAction.trigger()
    }

    fun collapseFlyout() {
        _collapseFlyout.trigger()
    }

    /**
     * Runs on the UI thread and clears the selection only if the selected location equals the
     * given one. Otherwise takeIf yields null and the assignment is skipped. Passing null while
     * nothing is selected matches, and null is written again.
     */
    fun deselect(location: Location?) {
        AppUtils.runOnUiThread {
            _selectedLocation.takeIf { it.value?.location == location }?.value = null
        }
    }

    fun disableCrosshair() {
        _crosshairEnabled.setOrPostValue(false)
    }

    /**
     * Sends the camera event to the viewmodel and updates the relevant viewmodel zoom value
     */
    fun dispatchCameraEvent(event: CameraEvent) {
        // When forceToMaxArea answers a camera event with a corrective zoom, the event is dropped
        // here. Neither the event, its timestamp nor the settings then record the position outside
        // the maximum area.
        if (forceToMaxArea(event.bounds, event.zoom)) {
            return
        }
        _cameraEvent.setEvent(event)
        _cameraEventTime.set(System.currentTimeMillis())
        // Settings keep the integer part of the zoom, so 14.7 becomes 14, while zoomLevel receives
        // the exact float.
        settings.value?.bounds = event.bounds
        settings.value?.zoom = event.zoom.toInt()
        zoomLevel.setOrPostValue(event.zoom)
    }

    fun dispatchGeoEvent(event: GeoEvent) {
        _geoEvent.setEvent(event)
    }

    fun dispatchPreviewClick() {
        _previewClickAction.trigger()
    }

    fun enablePreviewMode(enabled: Boolean) {
        _previewMode.setOrPostValue(enabled)
    }

    fun filterLiveStationWith(loc: Location) {
        _liveMapStationExternalFilter.setOrPostValue(loc)
    }

    /**
     * False while the configuration has not loaded.
     */
    fun hasARMode(): Boolean {
        return mapConfiguration.value?.isAREnabled() == true
    }

    fun hasListMode(): Boolean {
        return listBasedModes.isNotEmpty()
    }

    fun hasMapMode(): Boolean {
        return mapBasedModes.isNotEmpty()
    }

    fun hideCrosshair() {
        _crosshairVisible.setOrPostValue(false)
    }

    fun showCrosshair() {
        _crosshairVisible.setOrPostValue(true)
    }

    /**
     * A negative index means setCurrentMode has not yet found a mode, and it selects the first
     * map-based mode.
     */
    fun getCurrentMode(): MapMode {
        return mapBasedModes[if (currentMapModeIndex >= 0) currentMapModeIndex else 0]
    }

    /**
     * Null when there are no list-based modes. Otherwise it works like getCurrentMode, with -1
     * mapping to the first list mode.
     */
    fun getListMode(): MapMode? {
        return if (hasListMode()) {
            listBasedModes[if (currentListModeIndex >= 0) currentListModeIndex else 0]
        } else null
    }

    /**
     * Both indices start at -1 and are changed only by setCurrentMode. The mode lists are read by
     * the getters and by calculateMSTBButton.
     */
    private var currentMapModeIndex = -1
    private var mapBasedModes: List<MapMode> = emptyList()

    private var currentListModeIndex = -1
    private var listBasedModes: List<MapMode> = emptyList()

    /**
     * Searches only the map-based modes, matching by id.
     */
    fun getModeTagged(tag: String): MapMode? {
        return mapBasedModes.firstOrNull { it.id == tag }
    }

    fun getMapModes(): List<MapMode> {
        return mapBasedModes
    }

    /**
     * When the last camera event is newer than the last zoom request, a new builder is made from
     * the event: a copied bounds array, its zoom, bearing and tilt, and zero padding. Otherwise
     * the stored zoom request itself is returned. Equal timestamps, including both still at 0,
     * pick the zoom request. setup treats a null result as the camera not yet having been
     * positioned.
     */
    fun getRecentZoomBuilder(): ZoomPositionBuilder? {
        return if (_cameraEventTime.get() > _zoomRequestTime.get()) {
            _cameraEvent.peekValue()?.let {
                ZoomPositionBuilder().apply {
                    bounds = arrayOf(*it.bounds)
                    zoom = it.zoom
                    setBearing(it.bearing)
                    setTilt(it.tilt)
                    padding = 0
                }
            }
        } else {
            _zoomRequest.peekValue()
        }
    }

    /**
     * Skips markers flagged as removed and returns the last remaining key in the handler map's
     * iteration order. Returns null when the handler has no map yet or every entry is removed.
     */
    fun getEventList(): EventList? {
        val handled = eventsMapData.mapDataLiveData.value?.filter {
            !it.value.removed
        }
        return handled?.keys?.lastOrNull()
    }

    /**
     * Uses the same rule as getEventList, for connections, but returns the whole entry so the
     * caller also gets the marker.
     */
    fun getLastAddedConnection(): MutableMap.MutableEntry<Connection, LocationMarker>? {
        return connectionMapData.mapDataLiveData.value?.entries?.lastOrNull {
            !it.value.removed
        }
    }

    /**
     * Null when settings, the current mode or its maximum box is missing; forceToMaxArea then
     * leaves the camera unconstrained.
     */
    private fun getMaxBoundingBox(): GeoRect? {
        return settings.value?.mapMode?.let {
            it.boundingBoxMax?.run {
                this.toGeoRect()
            }
        }
    }

    fun getStickyFlyoutProvider(): FlyoutProvider? = stickyFlyoutProvider

    fun getFallbackLocationSelectionHandler(): LocationSelectionHandler? = fallbackLocationSelectionHandler

    fun getLocationSelectionHandler(): LocationSelectionHandler? = locationSelectionHandler

    /**
     * The selection is cleared first. Setting the flyout to null then makes it fall back to the
     * sticky provider, if there is one.
     */
    fun handleFlyoutClosed() {
        select(null)
        _flyoutViewProvider.setOrPostValue(null)
    }

    /**
     * Posted with a null payload, as is the trip search click event below.
     */
    fun onBookTaxiClicked() {
        _bookTaxiClickEvent.postEvent(null)
    }

    fun onCurrentPositionClicked(view: View) {
        _resetCurrentPosition.setEvent(view)
    }

    fun onJourneyDetailsClicked(journey: Journey) {
        _journeyDetailsClickEvent.postEvent(journey)
    }

    fun onTripSearchClicked() {
        _tripSearchClickEvent.postEvent(null)
    }

    fun openMapSettings() {
        _showMapSettings.trigger()
    }

    /**
     * clearAnimations fires before the new ExpandAnimation is set, so observers can drop any
     * running animation before they receive the new pair.
     */
    fun postExpandAnimation(expandAnimatorCreator: AnimatorCreator, collapseAnimatorCreator: AnimatorCreator) {
        _clearAnimations.trigger()
        _expandAnimation.setOrPostValue(ExpandAnimation(expandAnimatorCreator, collapseAnimatorCreator))
    }

    /**
     * Shares the message LiveData with postMessage, so a job message and a plain message replace
     * each other. The runnable travels inside the MapJobMessage, which has the BACKGROUND_TASK
     * hint type.
     */
    fun postJob(stringRes: Int, job: Runnable) {
        _message.setOrPostValue(
                MapJobMessage(
                        TalnolorDataTypes.MapHintType.BACKGROUND_TASK,
                        getApplication<Application>().getString(stringRes),
                        job
                )
        )
    }

    /**
     * Finds the first marker, in handler order, whose map data equals the given set and updates it
     * with true. Later matches are not touched, and when nothing matches nothing happens.
     */
    fun postMapDataUpdate(data: MapDataSet) {
        for (entry in mapDataHandlers) {
            val value = entry.mapDataMap.values.firstOrNull { it.mapData == data }
            if (value != null) {
                value.update(true)
                break
            }
        }
    }

    @JvmOverloads
    fun postMessage(@StringRes stringRes: Int, messageType: TalnolorDataTypes.MapHintType = TalnolorDataTypes.MapHintType.NOTIFICATION) {
        // The string resource is resolved against the application at call time; the hint type
        // defaults to NOTIFICATION.
        _message.setOrPostValue(
                MapMessage(
                        messageType,
                        getApplication<Application>().getString(stringRes)
                )
        )
    }

    /**
     * The handler is chosen on the calling thread, with the specific handler taking precedence
     * over the fallback. The callback runs on the UI thread, and without any handler the location
     * is dropped.
     */
    fun postStartLocation(startLocation: Location) {
        val handler = locationSelectionHandler ?: fallbackLocationSelectionHandler
        if (handler != null) {
            AppUtils.runOnUiThread {
                handler.onStartLocationSelected(startLocation)
            }
        }
    }

    /**
     * Uses the same handler choice and threading as postStartLocation.
     */
    fun postTargetLocation(targetLocation: Location) {
        val handler = locationSelectionHandler ?: fallbackLocationSelectionHandler
        if (handler != null) {
            AppUtils.runOnUiThread {
                handler.onTargetLocationSelected(targetLocation)
            }
        }
    }

    fun refreshExpandState(animate: Boolean) {
        _refreshExpandedState.setEvent(animate)
    }

    fun restoreCrosshair() {
        _crosshairEnabled.setOrPostValue(AppConfig.instance.getBoolean("EXPANDING_MAP_WITH_CROSSHAIR", true))
    }

    @JvmOverloads
    fun select(location: Location?, animateMove: Boolean = false, bringToFront: Boolean = false, shouldHandleFlyout: Boolean = true) {
        // A null location clears the selection. The flags go to SelectedLocationState in the order
        // animateMove, shouldHandleFlyout, bringToFront, which differs from this method's
        // parameter order, so keep the two in step when editing.
        _selectedLocation.setOrPostValue(location?.let { SelectedLocationState(it, animateMove, shouldHandleFlyout, bringToFront) })
    }

    fun selectCurrentFootwalkSection(point: GeoPoint?) {
        _footWalkSectionStartPoint.setOrPostValue(point)
    }

    fun selectFloor(floor: Floor) {
        _dataView.setOrPostValue(floor)
    }

    fun setAccessibilityEnabled(enabled: Boolean) {
        _accessibilityEnabled.setOrPostValue(enabled)
    }

    fun setAlternativeMyLocationIcon(@DrawableRes iconRes: Int, @ColorRes colorRes: Int) {
        _myPositionIcon.setOrPostValue(MyPositionIcon(iconRes, colorRes))
    }

    fun setBearingUpdateMode(activeCompass: BearingMode) {
        _bearingUpdateMode.setOrPostValue(activeCompass)
    }

    fun setCollapseGestureDetector(detector: CollapseGestureDetector?) {
        _collapseGestureDetector.setOrPostValue(detector)
    }

    fun setCollapseOnFlyoutClose(collapse: Boolean) {
        _shouldCollapseOnFlyoutClose.setOrPostValue(collapse)
    }

    fun setConfiguredRegion(builder: ZoomPositionBuilder) {
        // Prefers the current map mode's bounding box and takes all of its points. Otherwise it
        // uses the configuration's box as a min corner and a max corner. If neither exists the
        // builder is left unchanged, and zoomOnConfiguredRegion detects that through the
        // still-null bounds.
        val boundingBoxRect = settings.value?.mapMode?.boundingBox?.toGeoRect()

        if (boundingBoxRect != null) {
            builder.bounds = arrayOf(*boundingBoxRect.points)
        } else {
            val boundingBox = mapConfiguration.value?.boundingBox

            if (boundingBox != null) {
                builder.bounds = arrayOf(
                        GeoPoint(
                                boundingBox.minLatitude,
                                boundingBox.minLongitude
                        ),
                        GeoPoint(
                                boundingBox.maxLatitude,
                                boundingBox.maxLongitude
                        )
                )
            }
        }
    }

    /**
     * The mode is looked up in each list separately. A mode that is not found, including null,
     * leaves that list's index unchanged.
     */
    fun setCurrentMode(mode: MapMode?) {
        mapBasedModes.indexOf(mode).run {
            if (this >= 0) {
                currentMapModeIndex = this
            }
        }
        listBasedModes.indexOf(mode).run {
            if (this >= 0) {
                currentListModeIndex = this
            }
        }
    }

    fun setCurrentPosition(point: GeoPoint) {
        // The layer is activated only once settings exist. The point is then selected without
        // animation, brought to the front, with flyout handling.
        settings.value?.activateLayer("CURRENT_POSITION")
        select(point.asLocation(98), false, true, true)
    }

    fun setExpanded(expanded: Boolean) {
        _expanded.setOrPostValue(expanded)
    }

    fun setExpandingEnabled(enabled: Boolean) {
        _expandingEnabled.setOrPostValue(enabled)
    }

    fun setFallbackLocationSelectionHandler(handler: LocationSelectionHandler?) {
        fallbackLocationSelectionHandler = handler
    }

    fun setLocationSelectionHandler(handler: LocationSelectionHandler?) {
        locationSelectionHandler = handler
    }

    /**
     * A new Rect is published on each call, so a stored Rect is never changed in place.
     */
    fun setMapPadding(left: Int, top: Int, right: Int, bottom: Int) {
        _padding.setOrPostValue(Rect(left, top, right, bottom))
    }

    @Keep
    fun setMapPaddingTop(top: Int) {
        setMapPadding(
                _padding.value?.left ?: 0,
                top,
                _padding.value?.right ?: 0,
                _padding.value?.bottom ?: 0
        )
    }

    fun setMapPaddingTopKeepCenter(top: Int) {
        // Before the top padding changes, the last camera centre is requested again at its zoom.
        // Nothing is requested when there is no camera event or when either E6 coordinate of the
        // centre is 0. The request still goes through the maximum-bounding-box check in zoom.
        _cameraEvent.peekValue()?.run {
            val point = center
            val zoom = this.zoom
            if (point.latitudeE6 != 0 && point.longitudeE6 != 0) {
                zoom(ZoomPositionBuilder().apply {
                    bounds = arrayOf(point)
                    this.zoom = zoom
                })
            }
        }
        setMapPaddingTop(top)
    }

    fun setMyLocationEnabled(enabled: Boolean) {
        _myLocationEnabled.setOrPostValue(enabled)
    }

    fun setPreviewContentDescription(previewMapContentDescription: String) {
        _previewMapContentDescription.setOrPostValue(previewMapContentDescription)
    }

    fun setProductFilter(productBits: Int) {
        // Returns silently when the configuration is not loaded or has no enabled mobility map.
        // Throws when the configuration does not enable the external product filter.
        val config = mapConfiguration.value ?: return
        val filterConfig = config.mobilityMap?.takeIf { it.enabled == true } ?: return
        if (!config.isExternalProductFilterEnabled()) throw UnsupportedOperationException("no valid configuration for externalProductFilterEnabled")
        val allLayers = mutableListOf<QuickSelectionItem>().apply {
            filterConfig.quickSelectionGroup.forEach {
                addAll(it.quickSelectionItem)
            }
        }

        // Items without a product mask are skipped. A filter of 0 enables every item; otherwise an
        // item is enabled when its mask shares a bit with the filter. Example: productBits 0b0110
        // enables an item with mask 0b0100 and disables one with mask 0b1000.
        for (layer in allLayers) {
            val bit = layer.layerRef?.productMask?.toInt() ?: continue
            settings.value?.setItemEnabled(layer, productBits == 0 || (bit and productBits) != 0)
        }
    }

    /**
     * Feeds the isSettingsEnabled mediator; _settingsCommandAllowed itself is declared just before
     * init.
     */
    fun setSettingsCommandAllowed(allowed: Boolean) {
        _settingsCommandAllowed.setOrPostValue(allowed)
    }

    /**
     * The provider is kept for later null values but is shown now only when no flyout is currently
     * set. Otherwise it appears once the current flyout is cleared.
     */
    fun setStickyFlyoutProvider(provider: FlyoutProvider?) {
        this.stickyFlyoutProvider = provider
        if (_flyoutViewProvider.value == null) {
            _flyoutViewProvider.setOrPostValue(provider)
        }
    }

    /**
     * Inside this method the connectionMapData parameter is a LocationMarker and shadows the
     * handler property of the same name.
     */
    fun showDirectionsFlyout(connection: Connection, focusedSection: Section, connectionMapData: LocationMarker, useOffset: Boolean, animate: Boolean) {
        _directionsFlyout.setOrPostValue(DirectionsFlyout(connection, focusedSection, connectionMapData, useOffset, animate))
    }

    /**
     * Passing null shows the sticky provider instead, if one is set.
     */
    fun showFlyout(flyoutProvider: FlyoutProvider?) {
        _flyoutViewProvider.setOrPostValue(flyoutProvider)
    }

    fun showListFlyout() {
        _showListFlyout.trigger()
    }

    fun showMaterialSwitcher() {
        _showMaterialSwitcherEvent.trigger()
    }

    fun showSearchCommandInExpandingMap(show: Boolean) {
        _hasSearchCommandInExpandingMap.setOrPostValue(show)
    }

    fun startAR(view: View?) {
        _startAREvent.setEvent(view)
    }

    fun switchToDefaultMapMode() {
        _resetMapMode.trigger()
    }

    /**
     * Forces an update on every marker the events handler holds.
     */
    fun updateEventList() {
        eventsMapData.mapDataMap.values.forEach {
            it.update(true)
        }
    }

    /**
     * Requests a zoom to the bounds and zoom level specified by [builder].
     * A single point outside the maximum bounding box is not zoomed to; a notification is posted instead.
     * Without bounds, the configured region is used if the builder asks for the current position.
     */
    fun zoom(builder: ZoomPositionBuilder) {
        val pois = builder.bounds
        if (pois != null && pois.isNotEmpty()) {
            // Several points are always accepted. A single point must lie inside the current
            // mode's maximum bounding box; otherwise only the notification is posted.
            if (pois.size > 1 || pois[0].isLocationInBoundingBox(getMaxBoundingBox())) {
                requestZoom(builder)
            } else {
                postMessage(R.string.haf_map_notification_position_outside)
            }
        } else if (builder.isCurrentPositionZoom()) {
            // Without bounds, only a current-position zoom goes ahead, using the configured region
            // when one exists. Any other builder without bounds is ignored.
            setConfiguredRegion(builder)
            requestZoom(builder)
        }
    }
    /**
     * Set when zoomOnConfiguredRegion finds no region; setup checks it and tries again.
     */
    private var zoomOnConfiguredRegionPending = false

    fun zoomOnConfiguredRegion() {
        // if there is no bounding box available, it is set once
        val preferredBoundingBox = ZoomPositionBuilder().apply { setConfiguredRegion(this) }
        // A region that was found still goes through zoom(builder), so a single-point region must
        // lie inside the maximum box.
        if (preferredBoundingBox.bounds != null) {
            zoom(preferredBoundingBox)
        } else {
            zoomOnConfiguredRegionPending = true
        }
    }

    fun zoom(location: Location, animateMove: Boolean = false) {
        // Every location marker loses its focus mode first. The map then zooms to the location at
        // the most recent zoom level, or at 14.5 when none is known. This overload has a default
        // argument but, unlike its siblings, no @JvmOverloads.
        locationMapData.mapDataLiveData.value?.forEach {
            it.value.setFocusMode(FocusMode.NONE)
        }
        val referencePosition = getRecentZoomBuilder()
        val zoomLevel: Float? = referencePosition?.zoom
        zoom(ZoomPositionBuilder().apply {
            bounds = arrayOf(location.point)
            zoom = zoomLevel ?: 14.5f
            isAnimated = animateMove
        })
    }

    @JvmOverloads
    fun zoom(mapData: MapDataSet, animateMove: Boolean = true, padding: Int? = null) {
        // Collects the points of every polyline shape and of every location. With at most one
        // point the zoom is fixed at 14.5; with more it is left null. Example: a single location
        // gives a one-point request at zoom 14.5. No points at all gives empty bounds, which
        // zoom(builder) rejects unless the builder is a current-position zoom.
        val pois = mutableListOf<GeoPoint>()
        mapData.mapShapes.forEach {
            (it as? PolylineShape)?.run {
                pois.addAll(polyline.points)
            }
        }
        mapData.locations.forEach {
            pois.add(it.location.point)
        }
        zoom(ZoomPositionBuilder().apply {
            zoom = if (pois.size <= 1) 14.5f else null
            isAnimated = animateMove
            bounds = pois.toTypedArray()
            this.padding = padding
        })
    }

    @JvmOverloads
    fun zoom(conSection: Section, animateMove: Boolean = true, padding: Int? = null) {
        // Zooms to the section's bounding points and leaves the zoom level unset; padding is
        // passed through as given.
        zoom(ZoomPositionBuilder().apply {
            isAnimated = animateMove
            bounds = arrayOf(*conSection.getBoundingPoints())
            this.padding = padding
        })
    }

    /**
     * Checks a camera area against the current mode's maximum bounding box. When needed it
     * requests a corrective zoom and returns true. Areas with fewer than two points, or with no
     * maximum box, are accepted unchanged. Only points[0] and points[1] are used, as opposite
     * corners of the camera area.
     */
    private fun forceToMaxArea(points: Array<GeoPoint>, zoom: Float): Boolean {
        if (points.size <= 1) {
            return false
        }

        val bounding = getMaxBoundingBox() ?: return false

        val boundingBoxMinLatitude = bounding.minLatitude
        val boundingBoxMaxLatitude = bounding.maxLatitude
        val boundingBoxMinLongitude = bounding.minLongitude
        val boundingBoxMaxLongitude = bounding.maxLongitude

        val boundingBoxLatitudeDelta = boundingBoxMaxLatitude - boundingBoxMinLatitude
        val boundingBoxLongitudeDelta = boundingBoxMaxLongitude - boundingBoxMinLongitude

        val minCamera = points[0].latitudeE6.coerceAtMost(points[1].latitudeE6)
        val maxCamera = points[0].latitudeE6.coerceAtLeast(points[1].latitudeE6)

        val leftCamera = points[0].longitudeE6.coerceAtMost(points[1].longitudeE6)
        val rightCamera = points[0].longitudeE6.coerceAtLeast(points[1].longitudeE6)

        val latitudeDiff = maxCamera - minCamera
        val longitudeDiff = rightCamera - leftCamera

        var changed = false

        // First case: half the camera span is larger than the box span in both directions.
        // Example: box latitudes 100 to 200 and longitudes 0 to 50, with a camera latitude span of
        // 300 and longitude span of 120, give 150 > 100 and 60 > 50, so the view is reset.
        if (latitudeDiff / 2 > boundingBoxLatitudeDelta && longitudeDiff / 2 > boundingBoxLongitudeDelta) {
            // reset to center bounding box if camera move too large
            if (MapFactory.getInstance().mapType == MapType.OSM) {
                // On OSM maps the reset centres on the box one zoom step closer than the event;
                // other map types fit the box's two corners instead.
                zoom(ZoomPositionBuilder().apply {
                    bounds = arrayOf(GeoPoint((boundingBoxMaxLatitude + boundingBoxMinLatitude) / 2, (boundingBoxMaxLongitude + boundingBoxMinLongitude) / 2))
                    this.zoom = zoom.plus(1)
                })
            } else {
                zoom(ZoomPositionBuilder().apply {
                    bounds = arrayOf(GeoPoint(boundingBoxMinLatitude, boundingBoxMinLongitude), GeoPoint(boundingBoxMaxLatitude, boundingBoxMaxLongitude))
                })
            }
            changed = true
        } else if (maxCamera < boundingBoxMinLatitude || minCamera > boundingBoxMaxLatitude || rightCamera < boundingBoxMinLongitude || leftCamera > boundingBoxMaxLongitude) {
            // only prevent to move too further away
            // no part of the camera bounds lies within the max bounds => return to the bounds if necessary

            val centerboundingBoxLatitude = minCamera + (latitudeDiff / 2)
            val centerboundingBoxLongitude = leftCamera + (longitudeDiff / 2)
            // The camera centre is moved just inside the box edge it passed, with a margin of a
            // tenth of the camera span; a coordinate that is already inside is kept. Example: box
            // latitudes 100 to 200 and camera latitudes 300 to 340 give a centre of 320, which is
            // above 200, so newLat = 200 - 40 / 10 = 196.
            var newLat = if (centerboundingBoxLatitude < boundingBoxMinLatitude) boundingBoxMinLatitude + (latitudeDiff / 10) else centerboundingBoxLatitude
            if (centerboundingBoxLatitude > boundingBoxMaxLatitude) {
                newLat = boundingBoxMaxLatitude - (latitudeDiff / 10)
            }
            var newLong = if (centerboundingBoxLongitude < boundingBoxMinLongitude) boundingBoxMinLongitude + (longitudeDiff / 10) else centerboundingBoxLongitude
            if (centerboundingBoxLongitude > boundingBoxMaxLongitude) {
                newLong = boundingBoxMaxLongitude - (longitudeDiff / 10)
            }

            // only reset to center if the coordinates have really been changed
            if (centerboundingBoxLatitude != newLat || centerboundingBoxLongitude != newLong) {
                // The corrective zoom keeps the event's zoom level and is not animated.
                zoom(ZoomPositionBuilder().apply {
                    bounds = arrayOf(GeoPoint(newLat, newLong))
                    this.zoom = zoom
                    isAnimated = false
                })
                changed = true
            }
        }
        if (changed) {
            // The notification is posted once for each correction, in either case.
            postMessage(R.string.haf_map_reset_to_area)
        }
        return changed
    }

    /**
     * The integer zoom goes into settings, or -1 when the builder has none, before the request is
     * published and timestamped. getRecentZoomBuilder then prefers this request until a newer
     * camera event arrives.
     */
    private fun requestZoom(builder: ZoomPositionBuilder) {
        settings.value?.run {
            zoom = builder.zoom?.toInt() ?: -1
        }
        _zoomRequest.setEvent(builder)
        _zoomRequestTime.set(System.currentTimeMillis())
    }

    // initial zoom, unless the camera was already positioned
    internal fun setup() {
        if (getRecentZoomBuilder() != null) {
            return
        }
        // A pending configured-region zoom takes precedence over the initial zoom. With
        // current-position zoom enabled, the builder is marked as such and given the configured
        // region, so zoom(builder) proceeds even without bounds. If hasInitialZoom is false and
        // nothing is pending, no zoom is requested.
        if (zoomOnConfiguredRegionPending) {
            zoomOnConfiguredRegion()
        } else if (hasInitialZoom) {
            val config = mapConfiguration.value
            if (config != null && config.isCurrentPositionZoomEnabled()) {
                zoom(ZoomPositionBuilder().apply {
                    setCurrentPositionZoom(true)
                    setConfiguredRegion(this)
                })
            } else {
                zoomOnConfiguredRegion()
            }
        }
    }

    /**
     * Declared after the methods but before init. Property initialisers and init blocks run in
     * source order, so this field is set before init reads it.
     */
    private var _settingsCommandAllowed = MutableLiveData(true)

    init {
        // Recomputed whenever the configuration or expandingEnabled emits, and true only when the
        // configuration enables location search and expanding is enabled. The mapped source serves
        // only as a trigger; the flag itself is read from mapConfiguration.value.
        hasSearchLocationAction = MediatorLiveData<Boolean>().apply {
            val update = {
                value = mapConfiguration.value?.isSearchLocationEnabled == true && expandingEnabled.value == true
            }
            addSource(mapConfiguration.map { it.isSearchLocationEnabled }) { update() }
            addSource(expandingEnabled) { update() }
        }
        // Follows the same pattern, with a third condition: the settings command must be allowed.
        isSettingsEnabled = MediatorLiveData<Boolean>().apply {
            val update = {
                value = mapConfiguration.value?.isSettingsEnabled == true &&
                        _settingsCommandAllowed.value == true &&
                        expandingEnabled.value == true
            }
            addSource(mapConfiguration.map { it.isSettingsEnabled }) { update() }
            addSource(_settingsCommandAllowed) { update() }
            addSource(expandingEnabled) { update() }
        }
    }

    /**
     * Holds the argument keys for the constructor's Bundle and the factories that choose which
     * ViewModelStore holds the instance.
     */
    companion object {
        const val ARG_CONFIG_NAME = "de.talnolor.map.ARG_CONFIG_NAME"

        const val ARG_HAS_INIT_ZOOM = "de.talnolor.map.ARG_ZOOM_INITIALLY_ON_CURRENT_POSITION"

        const val ARG_INSTANCE_ID = "de.talnolor.map.ARG_INSTANCE_ID"

        /**
         * If set to true, the map needs to be living within a fragment so that the [MapViewModel] is stored in its ParentFragment
         * If set to false, the map needs to be living within the home activity so that the [MapViewModel] is stored in this activity
         */
        const val ARG_USE_PARENT_STORE: String = "de.talnolor.map.ARG_USE_FRAGMENT_STORE"

        const val ARG_DETAILED_FLYOUT = "de.talnolor.map.ARG_DETAILED_FLYOUT"

        const val ARG_SIMPLE_FLYOUT_BUTTON_MASK = "de.talnolor.map.ARG_SIMPLE_FLYOUT_BUTTON_MASK"

        @JvmStatic
        fun provideViewModel(activity: ComponentActivity, extras: Bundle): MapViewModel {
            // For maps hosted in an activity only: a Bundle that asks for the parent fragment's
            // store is rejected with IllegalArgumentException.
            if (extras.getBoolean(ARG_USE_PARENT_STORE, false)) {
                throw IllegalArgumentException("Inconsistent ViewModelStore: the ViewModel you're intending to use should be provided by ParentFragment.viewModelStore.\nUse `provideViewModel(parentFragment,mapFragment)` instead")
            }
            return provideViewModel(activity.viewModelStore, activity.application, extras)
        }

        @JvmStatic
        fun provideViewModel(activity: ComponentActivity, fragment: Fragment): MapViewModel {
            // Reads the map fragment's arguments, which requireArguments requires to exist, and
            // applies the same check.
            return provideViewModel(activity, fragment.requireArguments())
        }

        @JvmStatic
        fun provideViewModel(parentFragment: Fragment, mapFragment: Fragment): MapViewModel {
            val extras = mapFragment.requireArguments()
            // Mirrors the activity variant: the Bundle must ask for the parent store. The
            // ViewModel is then kept in the parent fragment's store, with the activity's
            // application.
            if (!extras.getBoolean(ARG_USE_PARENT_STORE, false)) {
                throw IllegalArgumentException("Inconsistent ViewModelStore: the ViewModel you're intending to use should be provided by the hosting activity")
            }
            return provideViewModel(parentFragment.viewModelStore, parentFragment.requireActivity().application, extras)
        }

        @JvmStatic
        fun provideViewModel(store: ViewModelStore, application: Application, extras: Bundle): MapViewModel {
            // ViewModelProvider calls the factory only when the key is absent from the store. The
            // extras therefore take effect only on the first request for a given instance id, and
            // later calls get the existing instance.
            val provider = ViewModelProvider(store, ArgumentsViewModelFactory(application, extras))
            // The key combines the instance id with a fixed suffix, so maps with different ids in
            // the same store get separate ViewModels. A missing id falls back to "default".
            val instanceId = extras.getString(ARG_INSTANCE_ID, "default")
            return provider.get("$instanceId:MapModel", MapViewModel::class.java)
        }
    }
}
