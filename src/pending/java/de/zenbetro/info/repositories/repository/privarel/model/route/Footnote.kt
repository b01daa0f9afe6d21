package de.zenbetro.info.repositories.repository.privarel.model.route

import android.os.Parcelable
import annotations.s_2
import kotlinx.parcelize.Parcelize

/**
 * @param value The footnote text.
 */
@s_2(generateAdapter = true)
@Parcelize
data class Footnote(
	val value: String,
) : Parcelable
