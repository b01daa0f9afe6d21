/*
 * One-argument function object that, by variant, either drives the route search screen or
 * configures a Ktor HTTP client. The secondary constructors fix the slot order for particular
 * variants. Depending on the variant, the same five slots carry a view model and coroutine scope,
 * client credentials and a user agent, semantics data for a favorite line, or map padding inputs.
 * Variants 1 to 3 hand the client config to configureClient, whose per-variant plugin setups
 * differ in the config blocks and tags they pass; the other variants use the argument directly in
 * invoke.
 */
@file:Suppress("UNCHECKED_CAST")

package routesearch

import ui.component.HeaderState
import de.zenbetro.info.navigation.argument.RouteResultArgument
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.unit.Density
import io.ktor.client.plugins.auth.Auth as AuthPlugin
import app.database3.CallbackWrapper
import mosaic.api.MosaicConfig
import mosaic.api.AuthPluginInstaller
import app.navigation.SwitchFunction
import io.ktor.client.plugins.HttpRequestRetry as RetryPlugin
import io.ktor.client.plugins.HttpTimeout as TimeoutPlugin
import io.ktor.client.plugins.UserAgent as UserAgentPlugin
import io.ktor.client.plugins.defaultRequest
import api.endpoint.BasicAuthInstaller
import api.endpoint.ClientConfigBlocks
import api.endpoint.BaseEndpoint
import api.endpoint.JsonInstaller
import com.mapbox.maps.MapView
import de.zenbetro.info.feature.route.screen.search.RouteSearchViewModel
import de.zenbetro.info.repositories.database.entity.line.FavoriteLine
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.HttpClientConfig as ClientConfig
import kotlinx.serialization.json.Json.Default as DefaultJsonFormat
import kotlinx.serialization.json.Json as buildJson
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.places.LocationSource
import io.ktor.client.plugins.logging.Logging as LoggingPlugin
import app.map.ui.LogoMarginUpdater as MapLayerBinding
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation as NegotiationPlugin
import io.ktor.client.plugins.DataConversion as ResponsePlugin
import station.detail.LambdaDispatcher
import announcements.overview.TextArgLambda
import ui.component.LineClickAction

class SearchScreenLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val flag: Boolean,
    val fourth: Any?,
    val variant: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Client variant slots: first is the endpoint or MosaicConfig, second and third are the
     * credentials for the auth installer, fourth is the user agent text, and flag turns on
     * logging.
     */
    constructor(variant: Int, first: Any?, second: String?, third: String?, fourth: String?, flag: Boolean) :
        this(first, second, third, flag, fourth, variant)

    /**
     * Builds variant 5 with density in first, scope in second and state moved to the fourth slot.
     */
    constructor(
        coroutineScope: CoroutineScope,
        density: Density,
        values: PaddingValues,
        state: MutableState<*>,
        enabled: Boolean,
    ) : this(density, coroutineScope, values, enabled, state, 5)

    /**
     * Builds variant 0 with the scope in second, the callback in third and the draggable state in
     * fourth; enabled becomes flag, which setLocation later receives as its second argument.
     */
    constructor(
        viewModel: RouteSearchViewModel,
        enabled: Boolean,
        coroutineScope: CoroutineScope,
        notifyOnTrackableItemStateChange: Function2<*, *, *>,
        stateMachine: AnchoredDraggableState<*>,
    ) : this(viewModel, coroutineScope, notifyOnTrackableItemStateChange, enabled, stateMachine, 0)

    /**
     * Variant 1 and 2 share one layout and differ only in their config blocks and installer tags;
     * every other variant lands in the else branch, which expects a MosaicConfig in first.
     */
    fun configureClient(config: ClientConfig<*>) {
        when (variant) {
            1 -> {
                // With expectSuccess set, Ktor fails calls that get a non-2xx response.
                config.expectSuccess = true
                config.HttpResponseValidator(block(ClientConfigBlocks.responseValidator))
                config.install(TimeoutPlugin, block(LambdaDispatcher.timeoutInstall))
                // The JSON format is layered: the default format is extended by a shared config
                // block and then by this variant's own block. The resulting format is shared by
                // the auth installer and by content negotiation.
                val json = buildJson(buildJson(DefaultJsonFormat, block(LambdaDispatcher.jsonConfig)), block(ClientConfigBlocks.jsonConfig))
                config.install(AuthPlugin, BasicAuthInstaller(json, second as String, third as String, 0))
                config.install(NegotiationPlugin, JsonInstaller(json, 0))
                config.install(ResponsePlugin, block(ClientConfigBlocks.dataConversionInstall))
                // Logging is installed only when flag is set; every other plugin in this branch is
                // installed regardless.
                if (flag) {
                    config.install(LoggingPlugin, block(LambdaDispatcher.defaultInstall))
                }
                // CallbackWrapper receives the endpoint from first together with this variant's
                // tag.
                config.defaultRequest(block(CallbackWrapper(first as BaseEndpoint, 4)))
                config.install(UserAgentPlugin, block(TextArgLambda(fourth as String, 11)))
            }
            2 -> {
                config.expectSuccess = true
                config.HttpResponseValidator(block(ClientConfigBlocks.responseValidatorAlt))
                config.install(TimeoutPlugin, block(ClientConfigBlocks.timeoutConfig))
                val json = buildJson(buildJson(DefaultJsonFormat, block(LambdaDispatcher.jsonConfig)), block(ClientConfigBlocks.jsonConfigAlt))
                config.install(AuthPlugin, BasicAuthInstaller(json, second as String, third as String, 1))
                config.install(NegotiationPlugin, JsonInstaller(json, 1))
                config.install(ResponsePlugin, block(ClientConfigBlocks.dataConversionInstall))
                if (flag) {
                    config.install(LoggingPlugin, block(ClientConfigBlocks.clientEngine))
                }
                config.defaultRequest(block(CallbackWrapper(first as BaseEndpoint, 5)))
                config.install(UserAgentPlugin, block(TextArgLambda(fourth as String, 12)))
            }
            else -> {
                config.expectSuccess = true
                // The MosaicConfig serves both the default request settings and the auth
                // installer.
                val session = first as MosaicConfig
                config.HttpResponseValidator(block(ClientConfigBlocks.responseValidatorThird))
                config.install(TimeoutPlugin, block(ClientConfigBlocks.timeoutConfigAlt))
                // Only this path installs retry behaviour, and it uses its own content negotiation
                // block instead of the layered JSON of variants 1 and 2.
                config.install(RetryPlugin, block(ClientConfigBlocks.nullCheck))
                config.install(NegotiationPlugin, block(ClientConfigBlocks.contentNegotiation))
                config.install(ResponsePlugin, block(ClientConfigBlocks.dataConversionInstall))
                if (flag) {
                    config.install(LoggingPlugin, block(ClientConfigBlocks.engineConfig))
                }
                config.defaultRequest(block(CallbackWrapper(session, 6)))
                // Auth takes the credentials from second and third together with the session.
                config.install(AuthPlugin, AuthPluginInstaller(second as String, third as String, session))
                config.install(UserAgentPlugin, block(TextArgLambda(fourth as String, 17)))
            }
        }
    }

    /** The merged function objects are the config blocks the plugins are installed with. */
    private fun <T> block(merged: Function1<*, *>): T.() -> Unit = merged as T.() -> Unit

    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                // Variant 0 stores the picked location, then continues the route search with the
                // scope, result callback and header state.
                val updatedLocality = p1 as LocationSource
                val viewModel = first as RouteSearchViewModel
                viewModel.setLocation(updatedLocality, flag)
                proceedWithRouteSearch(
                    viewModel,
                    second as CoroutineScope,
                    third as (RouteResultArgument, Boolean) -> Unit,
                    fourth as AnchoredDraggableState<HeaderState>,
                )
                return Unit
            }
            // Any variant outside 1 and 2 reaching configureClient takes its AuthSession path, so
            // variant 3 must carry a MosaicConfig in first.
            1, 2, 3 -> {
                configureClient(p1 as ClientConfig<*>)
                return Unit
            }
            4 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                val description = first as String?
                receiver.contentDescription = description ?: ""
                val label = second as String?
                var onLineClick = third as Function1<Any?, Any?>?
                if (flag) {
                    onLineClick = null
                }
                var lineClickAction: LineClickAction? = null
                // A click action exists only when a callback is present; it wraps that callback
                // together with the favorite line from fourth.
                if (onLineClick != null) {
                    val line = fourth as FavoriteLine
                    lineClickAction = LineClickAction(onLineClick as Function1<FavoriteLine, Unit>, line, 2)
                }
                // The click action is cast to the Boolean-returning function that semantics
                // onClick takes; a null action passes through the cast.
                receiver.onClick(label, lineClickAction as (() -> Boolean)?)
                return Unit
            }
            else -> {
                // Any variant other than 0 to 4 treats the argument as a MapView and launches the
                // map binding in the scope from second, passing density, padding, state and flag.
                val view = p1 as MapView
                (second as CoroutineScope).launch(
                    block = MapLayerBinding(first as Density, view, third as PaddingValues, fourth as MutableState<Boolean>, flag) as suspend CoroutineScope.() -> Unit,
                )
                return Unit
            }
        }
    }
}
