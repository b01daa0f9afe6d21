/*
 * Parcelable data with a coordinate list, two color ints that default to Color.BLACK when absent,
 * and a required boolean.
 */
package de.zenbetro.info.repositories.repository.privarel.model.route

import android.graphics.Color
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import de.zenbetro.info.repositories.repository.location.Coordinate
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PathPart(
	val coordinates: List<Coordinate>,
	val color: Int = Color.BLACK,
	val colorOutline: Int = Color.BLACK,
	val isIndividualPath: Boolean,
) : Parcelable
