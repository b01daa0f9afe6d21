/*
 * Fills the rows of the favourites list from a list of Favorite objects, showing each favourite's
 * name and its field summary in the two text views of the row layout.
 */
package de.rendavia.mticket.buyticket.productlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.model.product.Favorite;

import java.util.List;

/**
 * The favourites' rows: the name the user gave and what was chosen in the form.
 */
public class FavoriteListAdapter extends ArrayAdapter<Favorite> {

    public FavoriteListAdapter(Context context, List<Favorite> favorites) {
        super(context, R.layout.fragment_productlist_row, favorites);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is and only a missing row is inflated. Both text views
        // are set on every call, so a reused row never keeps an earlier favourite's text.
        View row = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(R.layout.fragment_productlist_row, parent, false);
        Favorite favorite = getItem(position);
        ((TextView) row.findViewById(R.id.tickeos_product_list_entry_name)).setText(favorite.getName());
        ((TextView) row.findViewById(R.id.tickeos_product_list_entry_description)).setText(favorite.getFieldSummary());
        return row;
    }
}
