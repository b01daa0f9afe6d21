/*
 * Receives the response of the remote search that LocationFragment.update started. On status 200
 * it switches the fragment to mode 2, stores and displays the results and scrolls to the top; any
 * other status shows an error dialog and reports a tracked error event. Both outcomes clear the
 * fragment's task reference and hide the progress bar, so a later setLoading(false) can hide it
 * again.
 */
package de.rendavia.mticket.fragment.location;

import android.view.View;

import app.http.ResponseListener;
import app.http.TaskResult;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.ErrorDialogBuilder;
import de.rendavia.mticket.model.location.LocationItem;
import de.rendavia.mticket.request.HttpResponseStatus;
import de.rendavia.mticket.tracking.TrackerManager;

import java.util.List;

class LocationRequestCallback implements ResponseListener {
    final LocationFragment fragment;
    final String query;

        /**
         * The query is the text the request was built from, passed on to showResults.
         */
        public LocationRequestCallback(LocationFragment fragment, String query) {
            this.fragment = fragment;
            this.query = query;
        }
        @Override
        public void onSuccess(TaskResult taskResult) {
            final HttpResponseStatus status = taskResult.response.getStatus();
            if (status.getStatusCode() == 200) {
                LocationFragment.setMode(fragment, 2);
                // The task data is taken as the list parsed from the response body.
                final List<LocationItem> results = (List<LocationItem>) taskResult.data;

                LocationFragment.setRemoteLocations(fragment, results);

                LocationFragment.showResults(fragment, query);
                LocationFragment.scrollToTop(fragment);
            } else {
                // The dialog is built on the fragment's activity, and the same status is turned
                // into the tracked message.
                ErrorDialogBuilder.buildErrorDialog(LocationFragment.getActivityRef(fragment), status).show();
                TrackerManager.getTracker().trackErrorEvent("global",
                        ErrorDialogBuilder.getErrorMessage(fragment.getActivity(), status, null).toString());
            }

            // Clearing the reference ends the running state that setLoading and
            // onSearchTextChanged check.
            LocationFragment.clearRequestTask(fragment, null);
            fragment.mProgressbarHorizontal.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onFailure() {
            // Failure logs and clears the pending task reference and progress bar.
            LogCat.e(LocationFragment.class.getSimpleName(), "requestUpdate: onAuthRequired");
            LocationFragment.clearRequestTask(fragment, null);
            fragment.mProgressbarHorizontal.setVisibility(View.INVISIBLE);
        }
    }
