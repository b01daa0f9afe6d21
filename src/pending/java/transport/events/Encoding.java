/*
 * Value type around a required non-null name, with equality, hashing and text form all derived
 * from that name alone.
 */
package transport.events;

public final class Encoding {
	public final String name;

	public Encoding(String n) {
		if (n == null) {
			throw new NullPointerException("name is null");
		}
		name = n;
	}

	@Override
	public final boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (object instanceof Encoding) {
			return name.equals(((Encoding) object).name);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Equal names give equal hashes, which keeps hashCode consistent with equals.
		return name.hashCode() ^ 1000003;
	}

	@Override
	public final String toString() {
		return androidx.compose.animation.DataClassSteps.toStringEndString(new StringBuilder("Encoding{name=\""), name, "\"}");
	}
}
