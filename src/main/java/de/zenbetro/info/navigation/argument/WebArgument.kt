/*
 * Describes a web page to open: a title, a URL, an optional analytics screen view and a JavaScript
 * switch. All four are flattened into a Parcel in declaration order.
 */
package de.zenbetro.info.navigation.argument

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.alarm3.ArgumentCreator
import app.ui.event.ScreenView

@Keep
data class WebArgument(
	val title: String = "",
	val url: String,
	val analyticsScreenView: ScreenView?,
	val javascriptEnabled: Boolean = false,
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(title)
		dest.writeString(url)
		dest.writeParcelable(analyticsScreenView, flags)
		// The flag is encoded as an int, true as 1 and false as 0. The reading side must map 1
		// back to true at this same position.
		dest.writeInt(if (javascriptEnabled) 1 else 0)
	}

	companion object {
		// Shared creator; the index selects the argument type it builds
		@Suppress("UNCHECKED_CAST")
		@JvmField
		val CREATOR: Parcelable.Creator<WebArgument> =
			ArgumentCreator<WebArgument>(28)
	}

}
