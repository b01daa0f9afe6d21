package mosaic.api

import endpoint.ServerSetting

/**
 * The mosaic backend of one environment: the API's base URL, the identity server's base URL and the
 * public key (X.509, base64) that checks the subscription tickets. With the `transit.server`
 * setting both URLs point at the stand-in's mosaic backend.
 */
abstract class EnvironmentMapping(private val apiUrl: String, private val identity: String, val publicKey: String) {
    val baseUrl: String get() = ServerSetting.baseUrl(apiUrl, "/mosaic/")
    val identityUrl: String get() = ServerSetting.baseUrl(identity, "/mosaic/")
}

typealias MosaicConfig = EnvironmentMapping
