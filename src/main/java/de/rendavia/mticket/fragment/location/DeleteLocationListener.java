/*
 * Handles the delete button of the remove dialog that LocationFragment.onItemClick shows for
 * removable rows. It takes the location out of the fragment's selection, redraws the list, and
 * reports the reduced selection with RESULT_FIRST_USER, the same code the fragment uses for
 * intermediate selection changes.
 */
package de.rendavia.mticket.fragment.location;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import de.rendavia.mticket.model.location.LocationItem;

import java.util.ArrayList;

class DeleteLocationListener implements DialogInterface.OnClickListener {
    final LocationFragment fragment;
    final LocationItem location;

    public DeleteLocationListener(LocationFragment fragment, LocationItem location) {
        this.fragment = fragment;
        this.location = location;
    }

    @Override
    public void onClick(DialogInterface di, int i) {
        LocationFragment.getSelectedLocations(fragment).remove(this.location);
        LocationFragment.refreshAdapter(fragment);
        ArrayList selectedLocations = LocationFragment.getSelectedLocations(fragment);
        Intent intent = new Intent();
        intent.putExtra(LocationFragment.LOCATION_EXTRA, selectedLocations);
        fragment.deliverResult(Activity.RESULT_FIRST_USER, intent);
    }
}
