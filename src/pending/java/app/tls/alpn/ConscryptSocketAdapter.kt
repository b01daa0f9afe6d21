/*
 * Uses Conscrypt's static helpers to detect Conscrypt sockets, turn on session tickets, set the
 * ALPN list and read the negotiated protocol.
 */
package app.tls.alpn

import app.tls.platform.ConscryptPlatform
import app.tls.util.PlatformUtils
import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

class ConscryptSocketAdapter : DefaultSizeAction {
    override val isSupported: Boolean
        get() = ConscryptPlatform.isSupported

    override fun isSupportedSocket(sslSocket: SSLSocket): Boolean = Conscrypt.isConscrypt(sslSocket)

    /**
     * Non-Conscrypt sockets yield null instead of reaching Conscrypt.
     */
    override fun getApplicationProtocol(sslSocket: SSLSocket): String? = 
        if (isSupportedSocket(sslSocket)) Conscrypt.getApplicationProtocol(sslSocket) else null

    override fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<String>) {
        // Only Conscrypt sockets are configured, and any other socket passes through with no
        // change.
        if (isSupportedSocket(sslSocket)) {
            // Session tickets are switched on each time protocols are configured.
            Conscrypt.setUseSessionTickets(sslSocket, true)
            val protocolNames = PlatformUtils.toProtocolNames(protocols).toTypedArray()
            Conscrypt.setApplicationProtocols(sslSocket, protocolNames)
        }
    }

    companion object {
        val version: OnboardingHostModel = OnboardingHostModel(4, 0)
        val instance: GetContactsContinuation = GetContactsContinuation()
    }
}
