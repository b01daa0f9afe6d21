/*
 * Loads the native secrets library and exposes its per-app values, each getter taking the package
 * name from BuildConfig.APPLICATION_ID. Two wrappers turn private values into usable forms: a list
 * of ids and the client secret for the build variant.
 */
package de.zenbetro.info.common.secret

import de.zenbetro.info.BuildConfig
import buildinfo.BuildConfigVariant

object Secrets {

    /**
     * Runs on first use of Secrets, before any external getter can be called.
     */
    init {
        System.loadLibrary("secrets")
    }

    external fun getEosApiLive(packageName: String): String
    external fun getEosClientLive(packageName: String): String
    external fun getEosIdentifierLive(packageName: String): String
    external fun getEosApiQs(packageName: String): String
    external fun getEosClientQs(packageName: String): String
    external fun getEosIdentifierQs(packageName: String): String
    external fun getMapboxStyle(packageName: String): String
    external fun getMapboxStyleDark(packageName: String): String
    external fun getAdjustAppToken(packageName: String): String
    external fun getMapboxAccessToken(packageName: String): String
    external fun getPrivarelUser(packageName: String): String
    external fun getPrivarelPassword(packageName: String): String
    private external fun getAdjustAppSecret(packageName: String): String
    external fun getMosaicClientId(packageName: String): String
    private external fun getMosaicClientSecretQa(packageName: String): String
    private external fun getMosaicClientSecretProduction(packageName: String): String

    // package name handed to the native getters
    private val keyLazy: Lazy<String> = lazy {
        BuildConfig.APPLICATION_ID
    }

    private val key: String
        /**
         * The JvmName keeps this getter apart from getKey() on the JVM.
         */
        @JvmName("keyValue") get() = keyLazy.value

    /** The package name that the native getters take. */
    @JvmStatic
    fun getKey(): String = key

    /** The same package name, under the name the application's start uses. */
    @JvmStatic
    fun apiKey(): String = key

    /**
     * Splits on commas, so "1,2" gives [1, 2]; any non-numeric piece throws NumberFormatException.
     */
    fun getAdjustAppSecretIds(): List<Long> = getAdjustAppSecret(key).split(",")
        .map { it.toLong() }

    /**
     * The subject is the LIVE constant, so the production secret is returned; STAGE alone would
     * use the QA one.
     */
    fun getMosaicClientSecret(): String =
        when (BuildConfigVariant.LIVE) {
            BuildConfigVariant.PRELIVE,
            BuildConfigVariant.LIVE,
            -> getMosaicClientSecretProduction(key)

            BuildConfigVariant.STAGE -> getMosaicClientSecretQa(key)
        }
}
