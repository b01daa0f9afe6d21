/*
 * Pairs a required payload with a priority, with equality and hashing based on both fields.
 */
package transport.events;

public final class Event {
	public final Object payload;
	public final Priority priority;

	public Event(Object object, Priority priority) {
		if (object == null) {
			throw new NullPointerException("Null payload");
		}
		this.payload = object;
		// Priority is not null-checked here, but equals and hashCode call methods on it, so those
		// need a non-null priority.
		this.priority = priority;
	}

	@Override
	public final boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (object instanceof Event) {
			Event other = (Event) object;
			return payload.equals(other.payload) && priority.equals(other.priority);
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// The payload hash is mixed with a constant and scaled before being XORed with the
		// priority hash, so both fields affect the result.
		return priority.hashCode() ^ ((payload.hashCode() ^ 0xd5009d89) * 1000003);
	}

	@Override
	public final String toString() {
		return "Event{code=null, payload=" + payload + ", priority=" + priority + "}";
	}
}
