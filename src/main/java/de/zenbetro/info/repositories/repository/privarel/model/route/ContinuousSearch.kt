/*
 * Parcelable, Moshi-serialized value with a required string and time; both Int fields default to
 * null when omitted.
 */
package de.zenbetro.info.repositories.repository.privarel.model.route

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class ContinuousSearch(
	val lineKey: String,
	val plannedDepArrTime: LocalDateTime,
	val serviceId: Int? = null,
	val additionalOffset: Int? = null,
) : Parcelable
