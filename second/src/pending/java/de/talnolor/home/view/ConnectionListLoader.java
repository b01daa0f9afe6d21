/*
 * Runs on the UI thread after a location search and rebuilds the favorite connections pager from
 * the connection history. Requests are copied without their time and filtered to those starting
 * near the found location. They are then sorted by distance, capped at ten and written into the
 * adapter. Afterwards HomeModuleFavoriteConnectionsView.updateResult shows either the pager or an
 * error text. A search without a found location skips the history and shows a GPS message instead.
 */
package de.talnolor.home.view;

import androidx.fragment.app.FragmentManager;

import de.talnolor.common.R;

import app.core.util.GeoUtils;
import app.core.home.adapter.ConnectionPagerAdapter;
import app.core.home.adapter.DistanceComparator;
import app.core.home.model.FavoriteItem;
import app.core.home.module.LocationSearchListener;
import app.core.location.LocationInfo;
import app.core.data.history.ConnectionEntry;
import app.core.data.history.FavoriteConnections;
import app.core.data.request.RequestItem;
import app.core.data.request.connection.ConnectionRequest;

import java.util.Collections;
import java.util.List;
import java.util.Vector;

public class ConnectionListLoader implements Runnable {
    public final LocationSearchTask task;

    public ConnectionListLoader(LocationSearchTask task) {
        this.task = task;
    }

    @Override
    public void run(){ //called on ui thread
        String message = "";
        boolean success = false;
        //search was successful
        if (task.status == LocationSearchListener.Status.FOUND) {
            ConnectionPagerAdapter adapter = task.view.adapter;
            LocationInfo location = task.location;
            // Locks the adapter while its item list is replaced and refilled, so code that also
            // synchronizes on the adapter sees either the old list or the finished one.
            synchronized (adapter) {
                adapter.items = new Vector<>();

                List<ConnectionEntry<RequestItem>> requestItems = FavoriteConnections.getHistory().getItems();
                Vector<ConnectionRequest> connectionRequests = new Vector<>();
                for (ConnectionEntry<RequestItem> entry : requestItems) {
                    if (!entry.isValid()) //stop at the first invalid entry
                        break;
                    if (!(entry.getConnection() instanceof ConnectionRequest))
                        continue;
                    ConnectionRequest conn = (ConnectionRequest) entry.getConnection();
                    // Passing null as time keeps only origin and destination. Without a location
                    // no distance filter applies and every valid ConnectionRequest entry is kept.
                    // With a location, 3000 from GeoUtils.distance is the limit for the origin.
                    ConnectionRequest toAdd = new ConnectionRequest(conn.origin, conn.destination, null); //copy without time
                    //if user location is found, only show history items within 3km
                    if (location == null || GeoUtils.distance(toAdd.origin.getPoint(), location.getPoint()) <= 3000) {
                        connectionRequests.add(toAdd);
                    }
                }

                //sort prior to taking first 10 entries
                if (location != null)
                    Collections.sort(connectionRequests, new DistanceComparator(adapter, location));

                //show max 10 favorites
                int count = Math.min(10, connectionRequests.size());
                // Example: 14 kept requests give a count of 10 and indices 0 to 9. When
                // adapter.reversed is set, each item is inserted at the front, so index 0 ends up
                // last in the pager.
                for (int i = 0; i < count; i++) {
                    FavoriteItem favoriteItem = new FavoriteItem(adapter.context, connectionRequests.get(i), adapter.location);
                    if (adapter.reversed) {
                        adapter.items.add(0, favoriteItem);
                    } else {
                        adapter.items.add(favoriteItem);
                    }
                }
                //only update layout, if activity is still there
                FragmentManager fm = adapter.fragmentManager;
                // The list is rebuilt either way; only the change notification is skipped when the
                // fragment manager is missing or destroyed.
                if (fm != null && !fm.isDestroyed()) {
                    adapter.notifyDataSetChanged();
                }

                // An empty result, such as an empty history or no entry within range, leads to the
                // "no favorite connections" text below.
                success = adapter.items.size() > 0;
            }
            if (success) {
                HomeModuleFavoriteConnectionsView.updateResult(task.view, true, "");
            } else {
                message = task.view.anchorView.getContext().getResources().getString(R.string.haf_favorite_connections_no);
                HomeModuleFavoriteConnectionsView.updateResult(task.view, false, message);
            }
        } else {
            // A status with ordinal 1 gets the GPS-off hint; every other non-FOUND status gets the
            // "GPS not found" text.
            int msgId = task.status.ordinal() != 1 ? R.string.haf_gps_not_found : R.string.haf_gps_off_hint;
            message = task.view.anchorView.getContext().getResources().getString(msgId);
            HomeModuleFavoriteConnectionsView.updateResult(task.view, false, message);
        }
    }
}
