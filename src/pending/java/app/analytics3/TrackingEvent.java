/*
 * Builds an e_2 hit from the EventParams builder, nulling slot 3 and writing source, medium and
 * keyword into slots 36, 37 and 38.
 */
package app.analytics3;

import com.google.android.gms.common.internal.e_2;
import com.google.crypto.tink.internal.h;

public final class TrackingEvent extends h {
	public final String campaignSource;
	public final String campaignMedium;
	/**
	 * Not final, so it can be set after construction; if left unset, null goes into slot 38.
	 */
	public String campaignKeyword;

	public TrackingEvent(EventParams eventParams, String source, String medium) {
		super(eventParams);

		this.campaignSource = source;
		this.campaignMedium = medium;
	}

	@Override
	public final e_2 a() {
		e_2 result = new e_2(((EventParams) a).hitBuilder);

		result.v(3, null);
		result.v(36, campaignSource);
		result.v(37, campaignMedium);
		result.v(38, campaignKeyword);
		
		return result;
	}
}
