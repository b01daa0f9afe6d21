/*
 * Handles the result of deleting a stored season ticket for a SeasonTicketDetailFragment. On
 * success it shows a toast and pops the fragment stack back to the entry named
 * SeasonTicketManagementFragment; on error it shows a dialog built from the HTTP status.
 */
package de.rendavia.mticket.fragment.seasonticketmanagement;

import android.widget.Toast;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.ErrorDialogBuilder;
import de.rendavia.mticket.peer.storage.DeleteStorageCallback;
import de.rendavia.mticket.request.HttpResponseStatus;

@SuppressWarnings("WeakerAccess")
    class DetailDeleteCallback implements DeleteStorageCallback {

        final SeasonTicketDetailFragment fragment;

        public DetailDeleteCallback(SeasonTicketDetailFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onDeleted(final int status) {
            // Only status 1 counts as success; any other value leaves the detail screen open and
            // shows nothing.
            if (status == 1) {
                Toast.makeText(fragment.getContext(),
                        fragment.getString(R.string.tickeos_successfully_deleted),
                        Toast.LENGTH_LONG).show();
                fragment.getEosFragmentManager().popBackStackTo("SeasonTicketManagementFragment", 0);
            }
        }

        @Override
        public void onError(HttpResponseStatus status) {
            ErrorDialogBuilder.buildErrorDialog(fragment.getContext(), status).create().show();
        }
    }
