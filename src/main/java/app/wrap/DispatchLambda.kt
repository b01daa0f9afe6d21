package app.wrap

import androidx.lifecycle.viewModelScope
import bravitor.AidaSubscriptionState.ConflictError
import bravitor.AidaSubscriptionState.SubscriptionError as InvalidSubscriptionError
import bravitor.AidaSubscriptionState.NoConnectionError
import bravitor.AidaSubscriptionState.UnknownError as UnexpectedError
import app.token.SubscriptionAlreadyExistsException as ConflictException
import app.token.TokenAlreadyActivatedException as ForbiddenException
import app.token.TokenNotFoundException as NotFoundException
import app.token.TokenExpiredException as UnauthorizedException
import de.zenbetro.info.feature.aida.screen.detail.AidaSubscriptionDetailViewModel
import de.zenbetro.info.feature.aida.screen.preview.PreviewAidaSubscriptionViewModel
import java.net.ConnectException
import java.net.UnknownHostException
import kotlin.jvm.internal.Lambda
import app.auth.signing.isOnline
import kotlinx.coroutines.launch
import app.events.AppEvent
import app.handler.EventHandler

/**
 * Single-argument function whose behaviour is selected by [kind]; [state] holds the captured value.
 * The kinds that are created are the AIDA screens' error handlers, 5 (the subscription detail's
 * detach) and 6 (the preview's save), and 17, the app shell's handler of app events; the bag's
 * other kinds, which nothing creates, stand in the
 * file beside this one.
 */
public class DispatchLambda(
    public val state: Any?,
    public val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /** Kind 17 handles an app event; the others forward to the Throwable overload, which dispatches on the same kind. */
    override fun invoke(p1: Any?): Any? {
        // The event's content is ignored. It only starts onEvent in the handler's scope and
        // returns without waiting.
        if (kind == 17) {
            (p1 as AppEvent)
            val handler = state as EventHandler
            handler.scope.launch {
                handler.onEvent()
            }
            return Unit
        }
        invoke(p1 as Throwable)
        return Unit
    }

    fun invoke(e: Throwable) {
        when (kind) {
            5 -> {
                val viewModel = state as AidaSubscriptionDetailViewModel
                // setLoading runs in viewModelScope, and this call returns before it finishes.
                viewModel.viewModelScope.launch {
                    viewModel.setLoading(e)
                }
            }
            6 -> {
                val viewModel = state as PreviewAidaSubscriptionViewModel

                // Connection failures map to UnexpectedError while the device is online, and to
                // NoConnectionError otherwise.
                viewModel.uiState.value = when (e) {
                    is ConnectException, is UnknownHostException -> if (
                        isOnline(viewModel.connectivityManager)
                    ) {
                        UnexpectedError(e)
                    } else {
                        NoConnectionError
                    }
                    is UnauthorizedException, is ForbiddenException, is NotFoundException -> InvalidSubscriptionError
                    is ConflictException -> ConflictError
                    else -> UnexpectedError(e)
                }
            }
        }
    }
}
