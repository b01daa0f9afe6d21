/*
 * Builds an e_2 hit for a screen view from the EventParams builder. It sets slot 3 to the path,
 * nulls slots 4, 13 and 14, writes the JSON custom dimensions to slot 23 when any exist, then adds
 * each indexed value as a "dimension<N>" field. A null path throws before anything is built.
 */
package app.analytics3;

import com.google.android.gms.common.internal.e_2;
import com.google.crypto.tink.internal.h;

public final class PageViewEvent extends h {
	public final CustomDimensions customDimensions = new CustomDimensions();
	public final java.util.HashMap dimensionValues = new java.util.HashMap();
	public final String path;

	public PageViewEvent(EventParams eventParams, String path) {
		super(eventParams);
		this.path = path;
	}

	@Override
	public final e_2 a() {
		if (path == null) {
			throw new IllegalArgumentException("Screen tracking requires a non-empty path");
		}

		e_2 result = new e_2(((EventParams) a).hitBuilder);

		result.v(3, path);
		result.v(4, null);
		result.v(13, null);
		result.v(14, null);
		
		if (customDimensions.dimensions.size() > 0) {
			result.v(23, customDimensions.toString());
		}

		for (java.util.Map.Entry entry : (java.util.Set<java.util.Map.Entry>) dimensionValues.entrySet()) {
			int index = (int) entry.getKey();
			String value = (String) entry.getValue();
			
			// Indices below 1 are logged and dropped, not sent.
			if (index < 1) {
				logging.Loggers.tag(LogTag.tag).d(new Object[] {index});
				continue; // skip this dimension
			}
			// Values are capped at 255 characters, so a 300-character value keeps only its first
			// 255.
			if (value != null && value.length() > 255) {
				value = value.substring(0, 255);
				logging.Loggers.tag(LogTag.tag).i(new Object[0]);
			}
			// An empty string is sent as null, the same as a missing value.
			if (value != null && value.length() == 0) {
				value = null;
			}

			result.u("dimension" + index, value);
		}

		return result;
	}
}
