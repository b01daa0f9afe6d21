package de.zenbetro.info.repositories.repository.config.model

import app.hvv.common.AwaitAllJobs
import annotations.p_2
import annotations.s_2
import java.util.Locale

@s_2(generateAdapter = true)
data class MultiLanguageString(
    @p_2(name = "de") val de: String,
    @p_2(name = "en") val en: String
) {

    /**
     * Only the language code is compared, so any German locale, such as de-AT, gets de. Every
     * other language falls back to en.
     */
    fun localized(): String {
        return if (AwaitAllJobs.currentLocale().language == Locale.GERMAN.language) de else en
    }
}
