/*
 * Rebuilds the map data for one ScheduleInfo using the style and context of RouteMapPlugin. update
 * first fills SYMBOL_SOURCE with icon and marker features, then fills ROUTE_LINE_SOURCE with one
 * line feature per path part. If SYMBOL_SOURCE is missing, symbols are skipped but lines are still
 * updated.
 */
package app.route.map

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import app.alarm.timeselection.LambdaDispatcher
import app.database3.CallbackWrapper
import app.device.isDarkMode as isNightMode
import app.lines.createLineIcon
import app.lines.createPathInfoIcon
import app.helpers.coordinateToFeature
import app.helpers.pathToFeature
import app.parcel.NamedTransportType
import app.parcel.Unknown
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.getSource
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import de.zenbetro.info.repositories.repository.privarel.model.route.Section
import ui.component.ConfigAction

class RouteSourceUpdate(private val plugin: RouteMapPlugin, private val scheduleInfo: ScheduleInfo) {
    /**
     * Returns the value of featureCollection on ROUTE_LINE_SOURCE, or null when that source is
     * absent.
     */
    fun update(): GeoJsonSource? {
        val style = plugin.style
        val symbolSource = style.getSource("SYMBOL_SOURCE") as? GeoJsonSource
        if (symbolSource != null) {
            val sections: List<Section> = scheduleInfo.schedule.sections
            // Features are added in this order: path info icons, start and change markers, line
            // icons, then the destination marker.
            val symbolFeatures: List<Feature> = buildList {
                val sectionList = sections
                val context = plugin.context
                val isNightMode = context.isNightMode()
                addAll(sectionList
                    .withIndex()
                    .mapNotNull { (index, section) ->
                        section.takeIf { it.isPlatformType() }
                            ?.let {
                                // The index keeps ids unique per section; section 2, for example,
                                // gets INDIVIDUAL_PATH_INFO_SPRITE_ID2.
                                val iconId = "INDIVIDUAL_PATH_INFO_SPRITE_ID$index"
                                // Unwrap the context until the hosting activity is reached
                                var activityContext: Context? = context
                                // The loop stops at a ComponentActivity or a context that is not a
                                // wrapper. If no activity is reached, that section yields no
                                // feature.
                                while (activityContext is ContextWrapper && activityContext !is ComponentActivity) {
                                    activityContext = activityContext.baseContext
                                }
                                (activityContext as? ComponentActivity)?.let { activity ->
                                    activity.runOnUiThread {
                                        // The image is created on the UI thread and may not exist
                                        // yet when the feature below is returned.
                                        createPathInfoIcon(activity, plugin, iconId, section)
                                    }
                                    // A section without pathCenter still gets its icon created but
                                    // produces no feature.
                                    section.pathCenter?.let { coordinateToFeature(it, ConfigAction(iconId, 11)) }
                                }
                            }
                    }
                )
                addAll(sectionList
                    .withIndex()
                    .mapNotNull {
                        // Sections with an empty path are skipped, because they have no first
                        // coordinate.
                        it.value.path.firstOrNull()
                            ?.let { coordinate ->
                                when {
                                    // Index comes from all sections, so only section 0 can get the
                                    // bottom-anchored start marker. With three sections, 1 and 2
                                    // get centered change markers. If section 0 has an empty path,
                                    // no start marker appears.
                                    it.index == 0 -> Pair("START_MARKER_SPRITE_ID", "ANCHOR_BOTTOM")
                                    else -> Pair("CHANGE_MARKER_SPRITE_ID", "ANCHOR_CENTER")
                                }.let { anchorData ->
                                    coordinateToFeature(coordinate, LambdaDispatcher(8, anchorData.first, anchorData.second))
                                }
                            }
                    }
                )
                // Image ids depend only on the line name, so sections on the same line reuse one
                // id. A size of 32 dp at density 2.0 gives a 64×64 icon.
                addAll(sections.filter { it.line.transportationType is NamedTransportType || it.line.transportationType is Unknown }
                    .mapNotNull {
                        "SPRITE_LINE_ICON_${it.line.name}".let { secName ->
                            it.pathCenter?.let { coordinate ->
                                secName.also { name ->
                                    val intSize = (32 * context.resources.displayMetrics.density).toInt()
                                    // The image is added before its feature is built, so the
                                    // sprite exists when the source updates.
                                    style.addImage(name, createLineIcon(context, intSize, intSize, it.line, true, false, isNightMode))
                                }.let { name ->
                                    coordinateToFeature(coordinate, ConfigAction(name, 12))
                                }
                            }
                        }
                }
                )
                // The destination marker uses the last coordinate of the last section; nothing is
                // added if there are no sections or the last path is empty.
                sections.lastOrNull()
                    ?.path
                    ?.lastOrNull()
                    ?.let {
                        // Applies the bottom anchor style so the marker sits on the coordinate.
                        coordinateToFeature(it) { RouteStyleLambda.ANCHOR_BOTTOM_STYLE(this) }
                    }?.let(::add)
            }
            // This replaces the whole symbol collection, so features from an earlier update are
            // dropped.
            symbolSource.featureCollection(FeatureCollection.fromFeatures(symbolFeatures))
        }
        // The line source is filled even when SYMBOL_SOURCE was missing above.
        return (style.getSource("ROUTE_LINE_SOURCE") as? GeoJsonSource)?.run {
            featureCollection(
                FeatureCollection.fromFeatures(
                    buildList {
                        // Each path part of every section becomes one line feature, in section
                        // order.
                        scheduleInfo.schedule.sections.forEach {
                            it.pathParts.map { part ->
                                pathToFeature(part.coordinates) { CallbackWrapper(part, 19)(this) }
                            }
                                .let(::addAll)
                        }
                    }
                )
            )
        }
    }
}
