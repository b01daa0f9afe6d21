package mosaic.api

import kmm.Environment

/**
 * The mosaic backend of one environment: the API's base URL, the identity server's base URL and the
 * public key (X.509, base64) that checks the subscription tickets. The mosaic client's engine
 * (api.endpoint.ClientSetup.mosaicEngineConfig) sends its requests to the stand-in under the
 * `transit.server` setting.
 */
abstract class EnvironmentMapping(val baseUrl: String, val identityUrl: String, val publicKey: String)

typealias MosaicConfig = EnvironmentMapping

/** The mosaic backend of each environment the shared module is built for. */
object EnvironmentMappers {
    @JvmStatic
    fun mosaicEndpoint(environment: Environment): MosaicConfig = when (environment) {
        Environment.TEST -> TestConfig.INSTANCE
        Environment.DEV -> DevConfig.INSTANCE
        Environment.QA -> QaConfig.INSTANCE
        Environment.LIVE -> LiveConfig.INSTANCE
    }
}
