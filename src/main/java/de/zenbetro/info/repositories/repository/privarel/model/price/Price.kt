/*
 * Pairs a Long amount in minor units with a java.util.Currency; Parcelize and a generated Moshi
 * adapter let it travel between components and JSON, and format turns it into a locale-specific
 * string.
 */
package de.zenbetro.info.repositories.repository.privarel.model.price

import android.os.Parcelable
import app.storage.CrashReporter
import com.squareup.moshi.JsonClass
import locale.currentLocale
import java.text.NumberFormat
import java.util.Currency
import kotlin.math.pow
import kotlinx.parcelize.Parcelize
import logcat.LogPriority
import logcat.asLog
import logcat.logcat
@JsonClass(generateAdapter = true)
@Parcelize
data class Price(
	val valueInSmallestUnit: Long,
	val currency: Currency,
) : Parcelable {

	/**
	 * Formats the price with its currency for the current locale, or returns null if formatting fails
	 */
	fun format(): String? {
		val locale = currentLocale()
		return try {
			val numberFormat = NumberFormat.getCurrencyInstance(locale)
			// The value is scaled by the currency's fraction digits, so 1999 with two digits
			// becomes 19.99.
			val divider = 10.0.pow(currency.defaultFractionDigits)
			numberFormat.currency = currency
			numberFormat.format(valueInSmallestUnit / divider)
		} catch (e: Throwable) {
			logcat(LogPriority.ERROR) { e.asLog() }
			CrashReporter.report(e)
			null
		}
	}
}
