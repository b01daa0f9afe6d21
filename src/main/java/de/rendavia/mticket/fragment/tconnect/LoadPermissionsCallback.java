/*
 * Request callback for the TConnectFragment permissions load. A returned TConnectInfo is drawn as
 * blocks; when the task finishes, the progress bar and spinner are hidden and loadRequest is
 * cleared.
 */
package de.rendavia.mticket.fragment.tconnect;

import android.view.View;

import de.rendavia.mticket.model.tconnect.TConnectInfo;
import de.rendavia.mticket.request.ErrorListener;
import de.rendavia.mticket.request.RequestTask;

class LoadPermissionsCallback extends RequestTask<TConnectInfo> {

    final TConnectFragment fragment;

    public LoadPermissionsCallback(TConnectFragment fragment, ErrorListener listener) {
        super(listener);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(TConnectInfo tConnectInfo) {
        fragment.showBlocks(tConnectInfo.getBlocks());
    }

    @Override
    public void onFinish() {
        fragment.updateProgressBar(false, "");
        fragment.getLoadingView().setVisibility(View.GONE);
        fragment.loadRequest = null;
    }
}
