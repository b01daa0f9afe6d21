/*
 * Sits in an OkHttp chain and turns failures into app errors. An IOException from proceeding is
 * rethrown as ServerError when isOnline reports the device online, and as OfflineError otherwise.
 * Any response with status 500 or above is closed and replaced by a thrown ServerError.
 */
package app.auth.signing

import android.net.ConnectivityManager
import errors.OfflineError
import errors.ServerError
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Response

class ConnectivityInterceptor(val connectivityManager: ConnectivityManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response
        try {
            response = chain.proceed(chain.request())
        } catch (e: SocketTimeoutException) {
            throw this.wrapError(e)
        } catch (e: UnknownHostException) {
            throw this.wrapError(e)
        } catch (e: ConnectException) {
            throw this.wrapError(e)
        } catch (e: IOException) {
            throw this.wrapError(e)
        }
        val code = response.code
        if (code >= 500) {
            // The response is closed before throwing so its connection is released; a 503, for
            // example, surfaces only as ServerError(503).
            response.close()
            throw ServerError(code)
        }
        return response
    }

    /**
     * If the device is online the failure is treated as a server error, otherwise as offline.
     */
    fun wrapError(e: IOException): IOException {
        return if (isOnline(this.connectivityManager)) ServerError(cause = e) else OfflineError(e)
    }
}
