package app.places;

import android.os.Parcel;
import android.os.Parcelable;

import app.database5.EntityCreator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless singleton category.
 */
public final class AddressType extends PlaceCategory {
  public static final AddressType INSTANCE = new AddressType();

  public static final Parcelable.Creator<AddressType> CREATOR = new EntityCreator(17);

  public AddressType() {
    super("address", 0);
  }

  @Override // android.os.Parcelable
  public final int describeContents() {
    return 0;
  }

  @Override // android.os.Parcelable
  public final void writeToParcel(Parcel parcel, int i) {
    Intrinsics.checkNotNullParameter(parcel, "out");
    // Only a constant marker is written, because the singleton has no other state to parcel.
    parcel.writeInt(1);
  }
}
