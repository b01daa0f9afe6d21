/*
 * Feeds a list of suggestions into an AdapterView and renders each one as a single text row. Every
 * read goes through the current Suggestions object, so replacing it with setCustomerData swaps the
 * whole data set and refreshes any attached views.
 */
package de.rendavia.mticket.fragment.customerdata;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.model.customer.Suggestions;
import de.rendavia.mticket.model.customer.Suggestion;

public class CustomerDataAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    /**
     * Must be non-null: getCount, getItem, getView and getSuggestion all call getSuggestions on it
     * without a check.
     */
    private Suggestions customerData;

    public CustomerDataAdapter(Context context, Suggestions customerData) {
        setCustomerData(customerData);
        inflater = LayoutInflater.from(context);
    }

    public void setCustomerData(Suggestions customerData) {
        this.customerData = customerData;
        // This also runs from the constructor before any view is attached, and at that point the
        // notification reaches no observers.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return customerData.getSuggestions().size();
    }

    @Override
    public Object getItem(int position) {
        return customerData.getSuggestions().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are only positions, so they change whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Suggestion suggestion = customerData.getSuggestions().get(position);
        TextView dropDownText;

        // A recycled row is reused as it is, so the root of the suggestion_item layout must be a
        // TextView or the casts here and below fail.
        if (convertView != null) {
            dropDownText = (TextView) convertView;
        } else {
            dropDownText = (TextView) inflater.inflate(R.layout.suggestion_item, parent, false);
        }

        dropDownText.setText(suggestion.getText());
        return dropDownText;
    }

    /**
     * Does the same lookup as getItem but returns a typed Suggestion, so callers need no cast.
     */
    public Suggestion getSuggestion(int position) {
        return customerData.getSuggestions().get(position);
    }
}
