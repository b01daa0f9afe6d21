/*
 * Handles a tap on a row of the attribution dialog. It looks up the attribution at the tapped
 * position and picks a URL to open. If one is left, it dismisses the dialog and starts a VIEW
 * intent for that URL from the dialog manager's context.
 */
package app.map.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.mapbox.maps.plugin.attribution.Attribution;
import com.mapbox.maps.plugin.delegates.MapAttributionDelegate;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AttributionLinkClickListener implements DialogInterface.OnClickListener {
	public final List attributions;
	public final MapAttributionDelegate mapAttributionDelegate;
	public final MapAttributionDialogManager dialogManager;

	public AttributionLinkClickListener(List list, MapAttributionDelegate mapAttributionDelegate, MapAttributionDialogManager attributionDialogManager) {
		this.attributions = list;
		this.mapAttributionDelegate = mapAttributionDelegate;
		this.dialogManager = attributionDialogManager;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		List list = this.attributions;
		Intrinsics.checkNotNullParameter(list, "$attributions");
		MapAttributionDelegate mapAttributionDelegate = this.mapAttributionDelegate;
		Intrinsics.checkNotNullParameter(mapAttributionDelegate, "$mapAttributionDelegate");
		MapAttributionDialogManager attributionDialogManager = this.dialogManager;
		Intrinsics.checkNotNullParameter(attributionDialogManager, "this$0");
		String target = null;
		// getOrNull turns an out-of-range position into null, so such a tap does nothing.
		Attribution attribution = (Attribution) CollectionsKt.getOrNull(list, i);
		String url = attribution != null ? attribution.getUrl() : null;
		boolean notBlank = true;
		// feedback entries open the Mapbox feedback page instead of their own link
		if (url != null && StringsKt.contains(url, "feedback", false)) {
			url = mapAttributionDelegate.buildMapBoxFeedbackUrl(attributionDialogManager.context);
		}
		// A blank URL, such as one made only of spaces, leaves target null, so the tap does
		// nothing and the dialog stays open.
		if (url != null) {
			if (StringsKt.isBlank(url)) {
				notBlank = false;
			}
			if (notBlank) {
				target = url;
			}
		}
		if (target != null) {
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(target));
			try {
				// The dialog is dismissed before the activity starts. If no app can handle the
				// link, the exception is swallowed and the dialog is already closed.
				dialogInterface.dismiss();
				attributionDialogManager.context.startActivity(intent);
			} catch (ActivityNotFoundException ignored) {
			}
		}
	}
}
