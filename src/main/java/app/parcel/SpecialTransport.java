/*
 * Id-only transport type, so its key is null and its sort order is -1.
 */
package app.parcel;

public abstract class SpecialTransport extends SpecialTransportBase {
    protected SpecialTransport(long j) {
        super(j);
    }
}
