package de.rendavia.mticket.fragment.location;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.common.LocationUtils;
import de.rendavia.mticket.model.location.LocationItem;

import java.util.List;
import java.util.Locale;

/**
 * The rows of the location picker: each place with its region and, while geolocation is on and a
 * fix is known, its distance. Places in the selection are marked and can be removed; the rows from
 * storedCount up to the end of the filter are the candidates found near the user.
 */
public class LocationAdapter extends ArrayAdapter<LocationItem> {

    private final int resource;
    private final List<LocationItem> selections;
    private Location location;
    private ListView listView;
    private boolean geolocationEnabled = true;
    private int storedCount = Integer.MAX_VALUE;
    private int filterEnd = -1;

    public LocationAdapter(Context context, int resource, List<LocationItem> items, List<LocationItem> selections) {
        super(context, resource, items);
        this.resource = resource;
        this.selections = selections;
    }

    public void setLocation(Location location) {
        this.location = location;
        notifyDataSetChanged();
    }

    public void setListView(ListView listView) {
        this.listView = listView;
    }

    public void setTitle(CharSequence title) {
        if (listView != null) {
            listView.setContentDescription(title);
        }
    }

    public void setGeolocationEnabled(boolean geolocationEnabled) {
        this.geolocationEnabled = geolocationEnabled;
    }

    /** Shows the rows again, e.g. after the geolocation setting was read. */
    public void refresh() {
        notifyDataSetChanged();
    }

    /** Stops a running scroll of the list when the picker goes to the background. */
    public void onPause() {
        if (listView != null) {
            listView.smoothScrollBy(0, 0);
        }
    }

    /**
     * Rows below storedCount are stored places, rows from there up to filterEnd are near-by
     * candidates; a filterEnd of -1 marks none.
     */
    public void updateFilter(int storedCount, int filterEnd) {
        this.storedCount = storedCount;
        this.filterEnd = filterEnd;
    }

    public boolean isRemovable(int position) {
        return selections.contains(getItem(position));
    }

    /** The row the list scrolls to after new results: the first one. */
    public int getScrollPosition() {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        LocationItem item = getItem(position);
        ((TextView) row.findViewById(R.id.tickeos_txt_location_name)).setText(item.getName());
        TextView region = row.findViewById(R.id.tickeos_txt_location_region);
        region.setText(item.getRegion());
        region.setVisibility(item.getRegion() != null && !item.getRegion().isEmpty() ? View.VISIBLE : View.GONE);

        TextView distance = row.findViewById(R.id.tickeos_txt_location_distance);
        if (geolocationEnabled && location != null && (item.getLat() != 0 || item.getLon() != 0)) {
            float meters = LocationUtils.distance(location, item);
            distance.setText(meters < 1000 ? String.format(Locale.GERMAN, "%d m", Math.round(meters))
                    : String.format(Locale.GERMAN, "%.1f km", meters / 1000));
            distance.setVisibility(View.VISIBLE);
        } else {
            distance.setVisibility(View.GONE);
        }

        ImageView icon = row.findViewById(R.id.tickeos_img_icon);
        if (isRemovable(position)) {
            icon.setImageResource(R.drawable.tickeos_ic_action_check);
            icon.setVisibility(View.VISIBLE);
        } else if (position >= storedCount && position < filterEnd) {
            icon.setImageResource(R.drawable.tickeos_ic_action_place);
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.INVISIBLE);
        }
        return row;
    }
}
