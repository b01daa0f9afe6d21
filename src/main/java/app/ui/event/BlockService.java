/*
 * Immutable event carrying one non-null Service. Equality and hashing delegate entirely to that
 * Service, so two events match exactly when their services are equal.
 */
package app.ui.event;

import de.zenbetro.info.repositories.database.entity.line.Service;
import kotlin.jvm.internal.Intrinsics;

final public class BlockService implements BlockServiceAction {
    public final Service service;

    public BlockService(Service service) {
        // Throws at construction if service is null, which lets hashCode call service.hashCode
        // without a null check.
        Intrinsics.checkNotNullParameter(service, "service");
        this.service = service;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof BlockService)) {
            return false;
        } else {
            BlockService other = (BlockService) object;
            if (!Intrinsics.areEqual(this.service, other.service)) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        return this.service.hashCode();
    }

    public String toString() {
        return "Block(service=" + this.service + ")";
    }
}
