/*
 * Singleton parcelable mode that passes 1 to ModeParcelable and is recreated through CREATOR.
 */
package app.lorrezo

import android.os.Parcel
import android.os.Parcelable
import app.route.mode.RouteParcelCreator

object OneMode : ModeParcelable(1) {
    @JvmField
    val CREATOR = RouteParcelCreator<OneMode>(17)

    override fun describeContents(): Int = 0

    /**
     * Writes only the int 1, whatever the flags.
     */
    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeInt(1)
    }
}
