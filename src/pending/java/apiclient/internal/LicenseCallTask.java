/*
 * An ApiMethodInfo that runs one of three calls, chosen by kind. Kind 0 delegates to the
 * RemoteCall stored in a SheetBehaviorHelper's callback. Kind 1 fetches one license's detail
 * string. Any other kind fetches a list of license entries. Kinds other than 0 use the
 * LicenseService of a LicenseClient: they write an interface token and the argument into a Parcel,
 * transact, read the reply, and put the result into the supplied ResultSource.
 */
package apiclient.internal;

import android.os.Parcel;
import android.os.RemoteException;

import features.ApiFeature;

import licensedata.LicenseEntry;
import licensedata.LicenseTypes;

import licenses.LicenseClient;
import licenses.LicenseService;

import tasks.ResultSource;

import java.util.ArrayList;
import java.util.List;

public final class LicenseCallTask extends ApiMethodInfo {
    public final int kind;
    public final Object payload;

    public LicenseCallTask(Object payload, int kind) {
        // No features and no auto-resolve; payload must be the type execute casts it to for this
        // kind, a LicenseEntry for kind 1 and a List for kinds above 1.
        super();
        this.kind = kind;
        this.payload = payload;
    }

    public LicenseCallTask(SheetBehaviorHelper builder, ApiFeature[] features, boolean allowAutoResolve, int requestCode) {
        super(features, allowAutoResolve, requestCode);
        this.kind = 0;
        this.payload = builder;
    }

    @Override
    public final void execute(com.google.android.gms.common.api.c_2 client, ResultSource taskSource) throws RemoteException {
        switch (this.kind) {
            case 0: {
                // Kind 0 needs payload to be a SheetBehaviorHelper whose callback is a RemoteCall;
                // taskSource is handed to that call, and this method sets no result itself.
                RemoteCall remoteCall = (RemoteCall) ((SheetBehaviorHelper) this.payload).callback;
                remoteCall.invoke(client, taskSource);
                return;
            }
            case 1: {
                LicenseClient licenseClient = (LicenseClient) client;
                LicenseEntry license = (LicenseEntry) this.payload;
                String readString;
                // Holding the client's lock keeps the service check and the transaction under one
                // lock with other users of this client.
                synchronized (licenseClient) {
                    LicenseService service = licenseClient.getService();
                    if (service == null) {
                        // Thrown as RemoteException so ApiMethodTask.runTask turns it into a
                        // status-19 failure of the source instead of letting it escape.
                        throw new RemoteException("no service for getLicenseDetail call");
                    }
                    String str = license.key;
                    Parcel obtain = Parcel.obtain();
                    obtain.writeInterfaceToken("com.google.android.gms.oss.licenses.IOSSLicenseService");
                    obtain.writeString(str);
                    // Transaction code 4 carries the license key; code 5 in the list branch
                    // carries the whole List.
                    Parcel reply = service.transact(4, obtain);
                    readString = reply.readString();
                    reply.recycle();
                }
                taskSource.setResult(readString);
                return;
            }
            default: {
                LicenseClient licenseClient = (LicenseClient) client;
                List list = (List) this.payload;
                ArrayList licenses;
                synchronized (licenseClient) {
                    LicenseService service = licenseClient.getService();
                    if (service == null) {
                        throw new RemoteException("no service for getLicenseList call");
                    }
                    Parcel obtain = Parcel.obtain();
                    obtain.writeInterfaceToken("com.google.android.gms.oss.licenses.IOSSLicenseService");
                    obtain.writeList(list);
                    Parcel reply = service.transact(5, obtain);
                    // The class loader from LicenseTypes is needed so readArrayList can rebuild
                    // the parcelled entry objects.
                    licenses = reply.readArrayList(LicenseTypes.CLASS_LOADER);
                    reply.recycle();
                }
                taskSource.setResult(licenses);
                return;
            }
        }
    }
}
