/*
 * Array adapter for the attribution dialog rows. The base class inflates the given row layout, and
 * getView then sets the title and colour of the row's text1 view from the attribution at that
 * position.
 */
package app.map.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mapbox.maps.R;
import com.mapbox.maps.plugin.attribution.Attribution;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AttributionListAdapter extends ArrayAdapter<Attribution> {
	public final List attributions;

	public AttributionListAdapter(List<Attribution> list, Context context, int i) {
		super(context, i, list);
		this.attributions = list;
	}

	@Override
	public final View getView(int i, View view, ViewGroup parent) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		View itemView = super.getView(i, view, parent);
		Intrinsics.checkNotNullExpressionValue(itemView, "getView(...)");
		// Indexes the same list handed to the base class, so position i matches the row the base
		// class built.
		Attribution attribution = (Attribution) this.attributions.get(i);
		TextView textView = (TextView) itemView.findViewById(android.R.id.text1);
		// entries without a link are shown grey
		textView.setTextColor(attribution.getUrl().length() == 0 ? -7829368 : ContextCompat.getColor(textView.getContext(), R.color.mapbox_blue));
		textView.setText(attribution.getTitle());
		return itemView;
	}
}
