package de.zenbetro.info.repositories.repository.privarel.model.route

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * @param value The footnote text.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Footnote(
	val value: String,
) : Parcelable
