/*
 * Shows the map's attribution list in an AlertDialog and dismisses that dialog on stop.
 * showAttribution parses the attributions once and hands the same list both to the adapter that
 * draws the rows and to the listener that opens a row's link. A clicked position therefore indexes
 * both alike. The dialog is kept in the dialog field so onStop can dismiss it.
 */
package app.map.ui;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.mapbox.maps.R;
import com.mapbox.maps.plugin.attribution.Attribution;
import com.mapbox.maps.plugin.attribution.AttributionDialogManager;
import com.mapbox.maps.plugin.attribution.AttributionParserConfig;
import com.mapbox.maps.plugin.delegates.MapAttributionDelegate;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MapAttributionDialogManager implements AttributionDialogManager {
	public final Context context;
	public AlertDialog dialog;

	public MapAttributionDialogManager(Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		this.context = context;
	}

	@Override
	public final void onStop() {
		AlertDialog alertDialog = this.dialog;
		if (alertDialog != null) {
			alertDialog.dismiss();
		}
	}

	@Override
	public final void showAttribution(MapAttributionDelegate mapAttributionDelegate) {
		Activity activity;
		Intrinsics.checkNotNullParameter(mapAttributionDelegate, "mapAttributionDelegate");
		Context context = this.context;
		// A context that is not an Activity is never treated as finishing, so the dialog is still
		// shown.
		if (context instanceof Activity) {
			activity = (Activity) context;
		} else {
			activity = null;
		}
		boolean finishing = false;
		if (activity != null && activity.isFinishing()) {
			finishing = true;
		}
		if (!finishing) {
			List<Attribution> parseAttributions = mapAttributionDelegate.parseAttributions(context, new AttributionParserConfig(false, false, false, false, 11, null));
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(R.string.mapbox_attributionsDialogTitle);
			int i = R.layout.mapbox_attribution_list_item;
			builder.setAdapter(new AttributionListAdapter(parseAttributions, context, i), new AttributionLinkClickListener(parseAttributions, mapAttributionDelegate, this));
			// Each call replaces the field, so onStop dismisses only the most recently shown
			// dialog. Before the first call the field is null and onStop does nothing.
			this.dialog = builder.show();
		}
	}
}
