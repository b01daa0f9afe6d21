/*
 * Abstract bus category whose default constructor uses sort order 0, id 0, and a null label and
 * key.
 */
package app.parcel;

public abstract class BusBase extends NamedTransportType {
    protected BusBase() {
        super(0, 0L, null, null);
    }

    public BusBase(int i, long j, String str, String str2) {
        super(i, j, str, str2);
    }
}
