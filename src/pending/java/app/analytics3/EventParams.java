/*
 * Holds one e_2 built with 26, passed into each event's new e_2.
 */
package app.analytics3;

import com.google.android.gms.common.internal.e_2;

public final class EventParams {
	static {
		matomo.MatomoHolder.tag(EventParams.class);
	}

	public final e_2 hitBuilder = new e_2(26);
}
