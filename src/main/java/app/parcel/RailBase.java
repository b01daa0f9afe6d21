/*
 * Rail category base with the sort order fixed at 4. normalize maps any instance to
 * ConstantRecord.
 */
package app.parcel;

public abstract class RailBase extends TransportTypeBase {
    public RailBase(long j, String str, String str2) {
        super(4, j, str, str2);
    }
}
