/*
 * Root for id-only transport types. The no-argument form uses id 0.
 */
package app.parcel;

public abstract class SpecialTransportRoot extends TransportType {
    protected SpecialTransportRoot() {
        super(0L);
    }

    protected SpecialTransportRoot(long j) {
        super(j);
    }
}
