/*
 * Train category base with the sort order fixed at 10, which does not change after construction.
 */
package app.parcel;

public abstract class TrainBase extends TransportTypeBase {
    public TrainBase(long j, String str, String str2) {
        super(10, j, str, str2);
    }
}
