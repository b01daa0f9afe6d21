/*
 * Parcelable base for location types, such as the one each Contact carries.
 */
package app.places;

import android.os.Parcelable;

public abstract class LocationType implements Parcelable {
}
