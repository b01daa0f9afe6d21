/*
 * Reports the result of saving a season ticket from SeasonTicketDetailFragment. On rejection it
 * shows the most specific error it has; on success it confirms with a toast and returns to the
 * management screen.
 */
package de.rendavia.mticket.fragment.seasonticketmanagement;

import android.content.Context;
import android.widget.Toast;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.ErrorDialogBuilder;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.model.storage.StorageItem;
import de.rendavia.mticket.peer.storage.SaveStorageCallback;
import de.rendavia.mticket.request.HttpResponseStatus;

class StorableProductSaveCallback implements SaveStorageCallback {

    final SeasonTicketDetailFragment fragment;

    public StorableProductSaveCallback(SeasonTicketDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRejected(Object param, HttpResponseStatus errorCode, String errorMessage) {
        // The parameter is cast to StorageItem, and it is read only by the log line in the last
        // branch.
        StorageItem storageItem = (StorageItem) param;

        // show general errors
        if (errorCode != null) {
            // A status code takes precedence over any message text.
            Context context = fragment.getContext();
            ErrorDialogBuilder.buildErrorDialog(context, errorCode).create().show();
        } else if (errorMessage != null && !errorMessage.isEmpty()) {
            ErrorDialogBuilder.createBuilder(fragment.getContext())
                    .setMessage(errorMessage).create().show();
        } else {
            // With neither a status nor a non-empty message, nothing is shown to the user and the
            // rejection is only logged.
            LogCat.e("StorableProductFragment", "onRejected response=" + storageItem
                    + " status=" + errorCode + " message=" + errorMessage);
        }
    }

    @Override
    public void onSaved() {
        Context context = fragment.getContext();
        Toast.makeText(context,
                fragment.getString(R.string.tickeos_successfully_saved), Toast.LENGTH_LONG).show();
        // Returns to the back stack entry tagged SeasonTicketManagementFragment.
        fragment.getEosFragmentManager().popBackStackTo("SeasonTicketManagementFragment", 0);
    }

}
