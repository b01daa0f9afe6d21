/*
 * Adds a display label. Its arguments come in the order sort order, id, label, key and are
 * reordered to fit TransportType.
 */
package app.parcel;

public abstract class NamedTransportType extends TransportType {
    public final String label;

    public NamedTransportType(int i, long j, String str, String str2) {
        super(str2, j, i);
        this.label = str;
    }
}
