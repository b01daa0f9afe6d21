/*
 * Passes only the id up the chain, which leaves the key null and the sort order -1.
 */
package app.parcel;

public abstract class SpecialTransportBase extends SpecialTransportRoot {
    protected SpecialTransportBase(long j) {
        super(j);
    }
}
