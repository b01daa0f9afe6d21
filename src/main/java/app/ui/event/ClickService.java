/*
 * Announcement action for clicking a service on a departure, carrying the announcement count, the
 * departure position and a required Service. All three fields must match for equality, and all
 * three feed the hash.
 */
package app.ui.event;

import de.zenbetro.info.repositories.database.entity.line.Service;
import kotlin.jvm.internal.Intrinsics;

public final class ClickService implements AnnouncementAction {
    public final int announcementCount;
    public final int departurePosition;
    public final Service service;

    public ClickService(int i, int i2, Service service2) {
        // A null service is rejected with an exception before any field is set.
        Intrinsics.checkNotNullParameter(service2, "service");
        this.announcementCount = i;
        this.departurePosition = i2;
        this.service = service2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClickService)) {
            return false;
        }
        ClickService clickService = (ClickService) obj;
        if (this.announcementCount != clickService.announcementCount) {
            return false;
        }
        if (this.departurePosition != clickService.departurePosition) {
            return false;
        }
        if (!Intrinsics.areEqual(this.service, clickService.service)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The counts fold first and the service comes last: with counts 1 and 2 and service hash 0
        // this gives (1*31+2)*31 + 0 = 1023.
        return this.service.hashCode() + (Integer.hashCode(this.departurePosition) + Integer.hashCode(this.announcementCount) * 31) * 31;
    }

    @Override
    public final String toString() {
        return "Click(announcementCount=" + this.announcementCount + ", departurePosition=" + this.departurePosition + ", service=" + this.service + ")";
    }
}
