/*
 * Sets and reads ALPN protocols on Bouncy Castle JSSE sockets through their BCSSLSocket
 * parameters, and reports availability from BouncyCastlePlatform.
 */
package app.tls.alpn

import app.tls.platform.BouncyCastlePlatform
import app.tls.util.PlatformUtils
import org.bouncycastle.jsse.BCSSLSocket
import javax.net.ssl.SSLSocket

class BouncyCastleSocketAdapter : DefaultSizeAction {
    override val isSupported: Boolean
        get() = BouncyCastlePlatform.isSupported

    override fun isSupportedSocket(sslSocket: SSLSocket): Boolean = sslSocket is BCSSLSocket

    /**
     * The cast is unchecked, so callers must confirm isSupportedSocket first. An empty negotiated
     * protocol is returned as null.
     */
    override fun getApplicationProtocol(sslSocket: SSLSocket): String? = (sslSocket as BCSSLSocket).applicationProtocol.takeUnless { it.isNullOrEmpty() }

    override fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<String>) {
        // Sockets from other providers are left untouched.
        if (isSupportedSocket(sslSocket)) {
            val socket = sslSocket as BCSSLSocket
            val params = socket.parameters
            val protocolNames = PlatformUtils.toProtocolNames(protocols).toTypedArray()
            params.applicationProtocols = protocolNames
            // Assigning the parameters back is what applies the new ALPN list.
            socket.parameters = params
        }
    }

    companion object {
        val version: OnboardingHostModel = OnboardingHostModel(2, 0)
        val instance: SocketAdapterFactory = SocketAdapterFactory()
    }
}
