/*
 * Parcelable wrapper that carries one Status between processes; FusedLocationCallbackStub reads it
 * with its CREATOR when a callback arrives.
 */
package locationservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import creators.ParcelCreator;
import parcelio.ResourceStrings;
import safeparcel.SafeParcelBase;

/** SafeParcelable wrapper for passing {@link Status} between processes. */
public final class StatusResult extends SafeParcelBase implements com.google.android.gms.common.api.l_2 {
  /**
   * Reading is handled by the shared ParcelCreator with selector 20.
   */
  public static final Parcelable.Creator<StatusResult> CREATOR = new ParcelCreator(20);
  public final Status status;

  public StatusResult(Status status) {
    this.status = status;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // The status is written as field 1 between the object header calls, which fill in the total
    // length afterward.
    int start = ResourceStrings.beginObjectHeader(20293, dest);
    ResourceStrings.writeParcelable(dest, 1, this.status, flags);
    ResourceStrings.finishObjectHeader(start, dest);
  }
}
