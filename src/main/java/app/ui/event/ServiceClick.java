/*
 * Immutable AnnouncementAction wrapping one required Service; equality, hash and text form all
 * delegate to that service.
 */
package app.ui.event;

import kotlin.jvm.internal.Intrinsics;
import de.zenbetro.info.repositories.database.entity.line.Service;

public final class ServiceClick implements AnnouncementAction {
    public final Service service;

    public ServiceClick(Service service) {
        // Rejecting null here lets hashCode call service.hashCode() directly.
        Intrinsics.checkNotNullParameter(service, "service");
        this.service = service;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ServiceClick)) {
            return false;
        }
        ServiceClick serviceClick = (ServiceClick) other;
        // Two clicks are equal exactly when their services are equal by the service's own equals.
        return Intrinsics.areEqual(this.service, serviceClick.service);
    }

    @Override
    public final int hashCode() {
        return this.service.hashCode();
    }

    @Override
    public final String toString() {
        return "Click(service=" + this.service + ")";
    }
}
