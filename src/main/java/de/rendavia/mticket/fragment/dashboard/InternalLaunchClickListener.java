/*
 * On click, starts the journey planner intent supplied by LibraryInternal from the dashboard's
 * host activity.
 */
package de.rendavia.mticket.fragment.dashboard;

import android.view.View;

import de.rendavia.mticket.TickeosActivity;
import de.rendavia.mticket.internal.LibraryInternal;

class InternalLaunchClickListener implements View.OnClickListener {

    final DashboardFragment fragment;

    public InternalLaunchClickListener(final DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The cast assumes the host is a TickeosActivity.
        final TickeosActivity tickeosActivity = (TickeosActivity) fragment.getActivity();
        LibraryInternal.startActivityIntent(tickeosActivity, LibraryInternal.getJourneyPlannerIntent());
    }
}
