/*
 * A parcelable line: lineId, lineKey, name, TransportType and colour.
 */
package app.parcel

import android.os.Parcelable

interface Line : Parcelable {
    val lineId: String

    val lineKey: String

    val name: String

    val transportationType: TransportType

    val color: Int
}
