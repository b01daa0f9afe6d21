/*
 * Configures ALPN through Android's SSLSockets API: it turns on session tickets, sets the protocol
 * list and reads back the negotiated protocol, which is reported as null when empty.
 */
package app.tls.alpn

import android.net.ssl.SSLSockets
import android.os.Build
import app.tls.util.PlatformUtils
import java.io.IOException
import javax.net.ssl.SSLSocket

class AndroidSocketAdapter : DefaultSizeAction {
    override val isSupported: Boolean
        get() = PlatformUtils.isDalvik() && Build.VERSION.SDK_INT >= 29

    override fun isSupportedSocket(sslSocket: SSLSocket): Boolean = SSLSockets.isSupportedSocket(sslSocket)

    override fun getApplicationProtocol(sslSocket: SSLSocket): String? = sslSocket.applicationProtocol.takeUnless { it.isNullOrEmpty() }

    override fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<String>) {
        try {
            SSLSockets.setUseSessionTickets(sslSocket, true)

            val sslParameters = sslSocket.sslParameters

            sslParameters.applicationProtocols = PlatformUtils.toProtocolNames(protocols).toTypedArray()

            // The edited parameters take effect only once they are assigned back to the socket.
            sslSocket.sslParameters = sslParameters
        } catch (iae: IllegalArgumentException) {
            // Platform argument errors are rethrown as IOException.
            throw IOException("Android internal error", iae)
        }
    }
}
