/*
 * Packs many unrelated one-argument callbacks into one class: the integer variant decides how
 * payload is cast and what is done with the argument. invoke(Any?) is the entry point; it casts
 * its argument to the type the variant expects, then either routes to a typed helper or handles
 * the case inline. The helpers cover statement binding, the default request URL, map styles,
 * feature properties and throwable handling. Payload and argument are cast without checks, so a
 * variant paired with the wrong payload or argument type fails with ClassCastException. Every path
 * except variant 13 returns Unit.
 */
package app.database3

import android.content.Intent
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import api.endpoint.BaseEndpoint
import io.ktor.client.plugins.auth.providers.BearerTokens as AuthToken
import kotlinx.coroutines.channels.ProducerScope
import location.Granted
import location.Required
import kotlinx.coroutines.Job as CancellableJob
import kotlinx.coroutines.DisposableHandle as ResourceHandle
import app.data.database.SqlQuery
import com.squareup.sqldelight.db.SqlPreparedStatement as StatementBinder
import java.util.concurrent.Future as PendingResult
import io.ktor.client.HttpClient as DispatchScope
import io.ktor.client.plugins.DefaultRequest.DefaultRequestBuilder as DefaultRequestConfig
import io.ktor.http.URLBuilder as AddressBuilder
import io.ktor.http.takeFrom
import io.ktor.http.encodedPath
import io.ktor.http.HeadersBuilder as RequestHeaders
import java.io.Closeable as ClosableStream
import kotlinx.coroutines.cancel
import app.route.map.MarkerSpritePlugin
import app.route.map.RouteMapPlugin as RouteLayerPlugin
import app.routing.Footpath
import mosaic.api.MosaicConfig
import splash.SplashState
import kotlinx.coroutines.channels.ReceiveChannel as CancellableChannel
import app.ticket.ErrorState
import app.tracking.LoadingState
import com.google.android.gms.location.LocationSettingsResponse
import com.google.gson.JsonObject
import com.mapbox.maps.extension.style.StyleInterface
import com.mapbox.maps.extension.style.utils.ColorUtils
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo
import de.zenbetro.info.repositories.repository.privarel.model.route.PathPart
import de.zenbetro.info.splash.SplashViewModel
import de.zenbetro.info.ticket.TicketOverviewViewModel
import de.zenbetro.info.ticketing.TicketingViewModel
import de.zenbetro.info.ui.map.MapViewModel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.close
import kotlin.jvm.internal.Lambda

/** Single-argument callback; [variant] selects what is done with [payload]. */
class CallbackWrapper(
    val payload: Any?,
    val variant: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Writes path styling into a map feature's JSON properties, with colors turned into rgba
     * strings. Variant 16 reads a Footpath and always marks the path as individual. Other variants
     * read a PathPart, add its outline color and take the individual flag from the part.
     */
    fun addFeatureProperties(obj: JsonObject) {
        when (variant) {
            16 -> {
                obj.addProperty(
                    "FEATURE_PROPERTY_PATH_COLOR",
                    ColorUtils.colorToRgbaString((payload as Footpath).color),
                )
                obj.addProperty(
                    "FEATURE_PROPERTY_PATH_IS_INDIVIDUAL",
                    true,
                )
            }

            else -> {
                val part = payload as PathPart
                obj.addProperty(
                    "FEATURE_PROPERTY_PATH_COLOR",
                    ColorUtils.colorToRgbaString(part.color),
                )
                obj.addProperty(
                    "FEATURE_PROPERTY_PATH_OUTLINE_COLOR",
                    ColorUtils.colorToRgbaString(part.colorOutline),
                )
                obj.addProperty(
                    "FEATURE_PROPERTY_PATH_IS_INDIVIDUAL",
                    part.isIndividualPath,
                )
            }
        }
    }

    /**
     * Binds query parameters. Variant 0 binds the query's sql value as the single parameter, and
     * variants 1 and 2 bind the line id at position 1. Any other variant, including 3, binds each
     * element of the sql collection at positions 1, 2, and so on.
     */
    fun bindQuery(binder: StatementBinder) {
        when (variant) {
            0 -> {
                val query = payload as SqlQuery
                val value = when (query.queryType) {
                    5 -> query.sql as String
                    else -> query.sql as String
                }
                binder.bindString(1, value)
            }

            1, 2 -> {
                binder.bindString(1, (payload as LineQuery).lineId)
            }

            else -> {
                var index = 0
                for (item in (payload as SqlQuery).sql as Collection<*>) {
                    val pos = index + 1
                    val value = item as String
                    binder.bindString(pos, value)
                    index = pos
                }
            }
        }
    }

    /**
     * Prefixes the request path with the base URL's path, then copies the base builder, now
     * holding the joined path, into the request URL. For example, base path /api and request path
     * /v1 give /api/v1. Variants 4 and 5 read a BaseEndpoint; the others read a MosaicConfig.
     */
    fun applyDefaultRequest(builder: DefaultRequestConfig) {
        when (variant) {
            4, 5 -> {
                val base = AddressBuilder()
                base.takeFrom((payload as BaseEndpoint).baseUrl)
                // This read must come before the assignment below, which overwrites the base path
                // with the joined one.
                val basePath = base.encodedPath
                val url = builder.url
                base.encodedPath = basePath + url.encodedPath
                url.takeFrom(base)
            }

            else -> {
                val base = AddressBuilder()
                base.takeFrom((payload as MosaicConfig).baseUrl)
                val basePath = base.encodedPath
                val url = builder.url
                base.encodedPath = basePath + url.encodedPath
                url.takeFrom(base)
            }
        }
    }

    /**
     * Hands the style to a plugin only once it is loaded; while it is not loaded nothing is
     * assigned, so the plugin keeps its previous style. Variant 17 targets MarkerSpritePlugin, and
     * the others target RouteLayerPlugin.
     */
    fun invoke(style: StyleInterface) {
        when (variant) {
            17 -> if (style.isStyleLoaded()) {
                (payload as MarkerSpritePlugin).style = style
            }

            else -> if (style.isStyleLoaded()) {
                (payload as RouteLayerPlugin).style = style
            }
        }
    }

    /**
     * Handles completion or failure by cancelling, closing or disposing the payload, or by writing
     * an error into a view model's state. Variants 10 and 11 require a non-null throwable, because
     * null throws NullPointerException at the !!.
     */
    fun invoke(throwable: Throwable?) {
        when (variant) {
            // cancel(false) does not interrupt a task that is already running; it only stops one
            // that has not started.
            7 -> (payload as PendingResult<*>).cancel(false)
            10 -> (payload as SplashViewModel).state.value = (
                SplashState.Error(throwable!!)
            )

            11 -> (payload as TicketOverviewViewModel).state.value = (
                ErrorState(throwable!!)
            )

            12 -> (payload as TicketingViewModel).stateFlow.value = (
                LoadingState.ERROR
            )

            // Only a non-null cause cancels the client engine; a normal completion, which passes
            // null, leaves the engine running.
            20 -> {
                val cause = throwable
                if (cause != null) {
                    val id = (payload as DispatchScope).engine
                    id.cancel(null)
                }
            }

            // A null payload is skipped.
            22 -> (payload as ClosableStream?)?.close()
            23 -> (payload as CancellableChannel<*>).cancel()
            25 -> (payload as ResourceHandle).dispose()
            26 -> (payload as CancellableJob).cancel(null)
            else -> (payload as ByteWriteChannel).close(throwable)
        }
    }

    /**
     * Routes by variant. Unlisted variants fall through to the throwable handler, which casts the
     * payload to ByteWriteChannel and closes it with the argument.
     */
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0, 1, 2, 3 -> bindQuery(p1 as StatementBinder)

            4, 5, 6 -> applyDefaultRequest(p1 as DefaultRequestConfig)

            7, 10, 11, 12, 20, 22, 23, 25, 26 -> invoke(p1 as Throwable?)

            // Stores the announcement under the extra key deeplink.
            8 -> (p1 as Intent).putExtra(
                "deeplink",
                payload as AnnouncementInfo,
            )

            9 -> {
                // Location counts as available when GPS or network location is usable.
                val states = (p1 as LocationSettingsResponse).locationSettingsStates
                // A null states object counts as unavailable, so Required(null) is sent. trySend
                // does not suspend, and its result is ignored.
                if (states != null && (states.isGpsUsable || states.isNetworkLocationUsable)) {
                    (payload as ProducerScope<Any?>).trySend(Granted)
                } else {
                    (payload as ProducerScope<Any?>).trySend(Required(null))
                }
            }

            // This is the only branch that returns a value: the modifier with the payload's nested
            // scroll connection applied.
            13 -> return (p1 as Modifier).nestedScroll(
                connection = payload as NestedScrollConnection,
            )

            // Reloads the map only when the argument is true; false does nothing.
            15 -> if (p1 as Boolean) {
                (payload as MapViewModel).reload()
            }

            16, 19 -> addFeatureProperties(p1 as JsonObject)

            17, 18 -> invoke(p1 as StyleInterface)

            // Variants 21 (plugin install), 24 (default response validation) and 28 (percent
            // encoding of a byte) were the HTTP client library's own lambdas over its internal
            // members; the library (Ktor) carries them, so they are left out here. Variant 14
            // compared a reveal state with a transition's target: nothing creates it and the
            // reveal state exists nowhere in the tree.

            27 -> {
                val headers = p1 as RequestHeaders
                val value2 = "Bearer " + (payload as AuthToken).accessToken
                // Removing first keeps a single Authorization header. For example, token abc
                // leaves exactly one value, Bearer abc.
                if (headers.contains("Authorization")) {
                    headers.remove("Authorization")
                }
                headers.append("Authorization", value2)
            }

            else -> invoke(p1 as Throwable?)
        }
        return Unit
    }
}
