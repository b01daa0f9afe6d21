/*
 * Collects dimension entries in a concurrent map and serializes them to JSON text.
 */
package app.analytics3;

public final class CustomDimensions {
	static {
		matomo.MatomoHolder.tag(CustomDimensions.class);
	}

	public final java.util.concurrent.ConcurrentHashMap dimensions = new java.util.concurrent.ConcurrentHashMap();

	@Override
	public final String toString() {
		org.json.JSONObject jsonDimensions = new org.json.JSONObject(dimensions);
		// With no entries this returns null rather than "{}".
		return jsonDimensions.length() > 0 ? jsonDimensions.toString() : null;
	}
}
