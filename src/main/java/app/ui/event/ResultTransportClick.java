/*
 * ResultEvent recording a TransportType and whether it was selected, with value equality and
 * hashing over both final fields.
 */
package app.ui.event;

import app.parcel.TransportType;
import kotlin.jvm.internal.Intrinsics;

public final class ResultTransportClick implements ResultEvent {
    public final TransportType transportationType;
    public final boolean select;

    public ResultTransportClick(TransportType transportationType, boolean select) {
        // A null type throws here, so hashCode can call transportationType.hashCode directly.
        Intrinsics.checkNotNullParameter(transportationType, "transportationType");
        this.transportationType = transportationType;
        this.select = select;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ResultTransportClick)) return false;
        ResultTransportClick that = (ResultTransportClick) o;
        if (!Intrinsics.areEqual(this.transportationType, that.transportationType)) {
            return false;
        }
        return this.select == that.select;
    }

    @Override
    public int hashCode() {
        int result = transportationType.hashCode();
        // The result is the type's hash times 31, plus 1231 when select is true or 1237 when it is
        // false.
        result = 31 * result + Boolean.hashCode(select);
        return result;
    }

    @Override
    public String toString() {
        return "Click(transportationType=" + transportationType + ", select=" + select + ")";
    }
}
