/*
 * Lists the user's tconnect permissions as form blocks and lets the user revoke them. onResume
 * loads TConnectInfo through LoadPermissionsCallback while no form exists yet. The tconnect_revoke
 * field action sends the form's current values as a TConnectProfileRequest through
 * RevokePermissionCallback. Both callbacks pass the returned blocks to showBlocks, which rebuilds
 * the form, and set their request field back to null when finished; onPause cancels any request
 * still held.
 */
package de.rendavia.mticket.fragment.tconnect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import com.google.gson.JsonObject;
import de.rendavia.mticket.BaseShopFragment;
import de.rendavia.mticket.model.tconnect.TConnectAccount;
import de.rendavia.mticket.model.tconnect.TConnectInfo;
import de.rendavia.mticket.request.RequestTask;
import de.rendavia.mticket.request.tconnect.TConnectInfoRequest;
import de.rendavia.mticket.request.tconnect.TConnectProfileRequest;
import de.rendavia.mticket.view.Form;
import de.rendavia.mticket.view.FormInflater;
import de.rendavia.mticket.view.viewtypes.ViewType;

import java.util.List;

public class TConnectFragment extends BaseShopFragment {

    /**
     * Pending permissions load; LoadPermissionsCallback sets it to null in onFinish.
     */
    RequestTask<TConnectInfo> loadRequest;

    @Override
    public boolean isAuthenticationRequired() {
        return true;
    }

    /**
     * Form built by showBlocks; while it is null, onResume loads the list again and revoke actions
     * send nothing.
     */
    private Form listView;

    private View emptyView;
    private ViewGroup blocksContainer;

    private View loadingView;

    public View getLoadingView() {
        return loadingView;
    }

    /**
     * Pending revoke request; starting a new revoke cancels the previous one first.
     */
    RequestTask<TConnectAccount> revokeRequest;

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.tickeos_fragment_tconnectlist, container, false);

        blocksContainer = view.findViewById(R.id.blocks);
        emptyView = view.findViewById(R.id.empty);

        loadingView = view.findViewById(R.id.spinner_loading);

        mProgressbarHorizontal = view.findViewById(R.id.progressbar_horizontal);
        mProgressbarText = view.findViewById(R.id.progressbar_text);
        return view;
    }

    @Override
    public void onPause() {
        // onResume loads only while listView is null, so a first load cancelled here starts again
        // on the next resume.
        if (loadRequest != null) {
            loadRequest.cancel();
        }
        if (revokeRequest != null) {
            revokeRequest.cancel();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listView == null) {
            final TConnectInfoRequest request = new TConnectInfoRequest(getContext());
            // cancel pending request
            if (loadRequest != null) {
                loadRequest.cancel();
            }
            // The progress bar and spinner stay visible until LoadPermissionsCallback.onFinish
            // hides them.
            updateProgressBar(true, "");
            loadingView.setVisibility(View.VISIBLE);

            // The fragment also acts as the request's ErrorListener.
            loadRequest = new LoadPermissionsCallback(this, this).execute(request);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        getNavigationController().reset();
        getNavigationController().setTitle(R.string.tickeos_headline_tconnect_permissions);
    }

    @Override
    public void performFieldAction(String fieldId, ViewType viewType) {
        // Only the tconnect_revoke field is handled here; other ids go to the base class.
        if ("tconnect_revoke".equals(fieldId)) {
            if (listView != null) {
                JsonObject jsonObject = new JsonObject();
                listView.fillJsonObject(jsonObject, false, false);

                if (revokeRequest != null) {
                    revokeRequest.cancel();
                }

                final TConnectProfileRequest request = new TConnectProfileRequest(getContext(), jsonObject);
                revokeRequest = new RevokePermissionCallback(this, this).execute(request);
            }
        } else {
            super.performFieldAction(fieldId, viewType);
        }
    }

    void showBlocks(List blocks) {
        // An empty list shows the empty view instead of the blocks container. In both cases the
        // old views are removed and a new Form with null product info replaces listView.
        if (blocks.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            blocksContainer.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            blocksContainer.setVisibility(View.VISIBLE);
        }
        blocksContainer.removeAllViews();

        //Setup Inflater
        final FormInflater inflater = new FormInflater(this, blocksContainer, false);
        inflater.inflate(blocks);
        listView = new Form(this.getContext(), inflater.getViews(), null, null);
    }
}
