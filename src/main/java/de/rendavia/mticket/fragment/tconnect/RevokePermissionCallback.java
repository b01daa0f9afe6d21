/*
 * Request callback for revoking a tconnect permission. On success it toasts the server's message
 * and redraws the fragment with the returned blocks; on finish it clears the fragment's
 * revokeRequest field.
 */
package de.rendavia.mticket.fragment.tconnect;

import android.widget.Toast;

import de.rendavia.mticket.model.tconnect.TConnectAccount;
import de.rendavia.mticket.request.ErrorListener;
import de.rendavia.mticket.request.RequestTask;

class RevokePermissionCallback extends RequestTask<TConnectAccount> {

    final TConnectFragment fragment;

    public RevokePermissionCallback(TConnectFragment fragment, ErrorListener listener) {
        super(listener);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(TConnectAccount newData) {
        Toast.makeText(fragment.getContext(), newData.getMessage(), Toast.LENGTH_LONG).show();
        fragment.showBlocks(newData.getBlocks());
    }

    @Override
    public void onFinish() {
        fragment.revokeRequest = null;
    }
}
