/*
 * German and English text pair that picks one by the current locale.
 */
package de.zenbetro.info.repositories.repository.config.model

import app.hvv.common.AwaitAllJobs
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = true)
data class MultiLanguageString(
    @Json(name = "de") val de: String,
    @Json(name = "en") val en: String
) {

    fun localized(): String {
        // Only the language code is compared, so de-AT gives de and any non-German locale gives
        // en.
        return if (AwaitAllJobs.currentLocale().language == Locale.GERMAN.language) de else en
    }
}
