package settings.screen

import androidx.annotation.StringRes
import de.eos.uptrade.android.fahrinfo.hamburg.R
import java.util.Locale

/** The languages the app ships its texts in (beside following the system's language). */
internal object AppConfig {
    val ALL_SUPPORTED_LANGS: List<Locale> = listOf(Locale.GERMAN, Locale.ENGLISH)

    /** Each language under its own name ("Deutsch", "English"), the same in every app language. */
    val LANG_DISPLAY_NAME: Map<Locale, String> =
        ALL_SUPPORTED_LANGS.associateWith { it.getDisplayLanguage(it).replaceFirstChar(Char::titlecase) }
}

/** The string resources that name the supported languages. */
internal object SecurePrefs {
    @StringRes
    fun getLangLabel(locale: Locale): Int =
        if (locale.language == Locale.GERMAN.language) R.string.settings_language_german else R.string.settings_language_english
}
