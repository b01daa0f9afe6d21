/*
 * Receives settings results over binder and completes the task held by the l_2 given at
 * construction. Only transaction 1 is handled; it carries a g_2 whose status decides between
 * result and exception.
 */
package locationservice;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import apiclient.internal.ResultHandler;

public final class SettingsCallbackStub extends ipc.BaseStub {
    public final ResultHandler callbacks;

    public SettingsCallbackStub(com.google.android.gms.location.l_2 callbacks) {
        super("com.google.android.gms.location.internal.ISettingsCallbacks", 2);
        // Stored through its ResultHandler type and cast back to l_2 when a result arrives.
        this.callbacks = callbacks;
    }
    @Override
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {

        if (i != 1)
        {
            return false;
        }

        com.google.android.gms.location.g_2 settingsResult = (com.google.android.gms.location.g_2) ParcelHelper.createParcelable(parcel, com.google.android.gms.location.g_2.CREATOR);
        com.google.android.gms.location.l_2 settingsClient = (com.google.android.gms.location.l_2) callbacks;
        Status status = settingsResult.a;
        // A status whose b is zero or below counts as success, and the whole settings result is
        // wrapped in f.
        if (status.b <= 0)
            settingsClient.a.setResult(new com.google.android.gms.location.f(settingsResult));
        else {
            // A failed status with d_2 set becomes k_2; any other failure becomes e_2.
            if (((status.d_2 != null ? 1 : 0) != 0))
                settingsClient.a.setException(new com.google.android.gms.common.api.k_2(status));
            else
                settingsClient.a.setException(new com.google.android.gms.common.api.e_2(status));
        }

        return true;
    }
}
