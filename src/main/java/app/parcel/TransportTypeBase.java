/*
 * Named transport base whose no-argument constructor gives sort order 0, id 0, and a null label
 * and key.
 */
package app.parcel;

public abstract class TransportTypeBase extends NamedTransportType {
    protected TransportTypeBase() {
        super(0, 0L, null, null);
    }

    public TransportTypeBase(int i, long j, String str, String str2) {
        super(i, j, str, str2);
    }
}
