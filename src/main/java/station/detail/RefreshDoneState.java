/*
 * AddressSearchResults variant holding a LabelProvider; equality, the hash and the
 * Done(refreshOverlayValue=...) text all derive from that one value.
 */
package station.detail;

import ui.component.LabelProvider;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshDoneState extends AddressSearchResults {
    public final LabelProvider refreshOverlayValue;

    public RefreshDoneState(LabelProvider labelprovider) {
        // UpdateStationTimeJob builds this from the result of DateTimeConverter.format; no null
        // check runs here, so hashCode needs the value to be non-null.
        refreshOverlayValue = labelprovider;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RefreshDoneState)) {
            return false;
        }
        obj = (RefreshDoneState)obj;
        return Intrinsics.areEqual(refreshOverlayValue, ((RefreshDoneState) (obj)).refreshOverlayValue);
    }

    @Override
    public final int hashCode() {
        return refreshOverlayValue.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringbuilder = new StringBuilder("Done(refreshOverlayValue=");
        stringbuilder.append(refreshOverlayValue);
        stringbuilder.append(")");
        return stringbuilder.toString();
    }
}
