/*
 * Receiving side of the fused location callback, turning incoming binder transactions into
 * completions of pending tasks. Code 1 carries a StatusResult, and how it is handled depends on
 * the mode and target held by the p_2 this stub must also be. Code 2 calls onComplete. Any other
 * code returns false, so the base class can treat it as unhandled.
 */
package locationservice;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import tasks.TaskCompletion;
import util.Helpers;

public abstract class FusedLocationCallbackStub extends ipc.BaseStub implements FusedLocationCallback {

  public FusedLocationCallbackStub() {
    super("com.google.android.gms.location.internal.IFusedLocationProviderCallback", 2);
  }

  @Override
  public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
    switch (i) {
      case 1:
        // Unparcels the status wrapper with StatusResult's own creator, so the sender must have
        // written a StatusResult at this point.
        StatusResult statusResult = (StatusResult) ParcelHelper.createParcelable(parcel, StatusResult.CREATOR);
        // The cast succeeds only when the concrete subclass is a p_2; its c field chooses the
        // branch and d is the object that gets completed.
        com.google.android.gms.location.p_2 callback = (com.google.android.gms.location.p_2) this;
        int mode = callback.c;
        Object target = callback.d;
        switch (mode) {
          // Mode 0 completes the task with TRUE when b is 0. Otherwise it fails the task: k_2 when
          // the status has d_2 set, else e_2. A null status becomes an e_2 with code 8.
          case 0: {
            Status status = statusResult.status;
            if (status == null) {
              ((TaskCompletion) target).trySetException(new com.google.android.gms.common.api.e_2(new Status(8, "Got null status from location service")));
              break;
            }
            if (status.b == 0) {
              ((TaskCompletion) target).setResult(Boolean.TRUE);
              break;
            }
            ((TaskCompletion) target).trySetException(status.d_2 != null
                ? new com.google.android.gms.common.api.k_2(status)
                : new com.google.android.gms.common.api.e_2(status));
            break;
          }
          case 1:
            // Mode 1 passes the status and a null result to Helpers.setResultOrApiException, which
            // completes the task.
            Helpers.setResultOrApiException(statusResult.status, null, (TaskCompletion) target);
            break;
          default: {
            // A missing status is treated as a failure with code 8.
            Status status = statusResult.status;
            if (status == null) {
              status = new Status(8, "Got null status from location service");
            }
            // Only failures are forwarded to the status callback.
            if (status.b > 0) {
              ((com.google.android.gms.location.n_2) (GoogleApiManager) target).l(status, null);
            }
            break;
          }
        }
        // The transaction counts as handled in every mode, including when nothing is forwarded.
        return true;
      case 2:
        onComplete();
        return true;
      default:
        return false;
    }
  }
}
