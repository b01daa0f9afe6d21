/*
 * Route change for a section whose service is cancelled. It keeps the section and the line read
 * from it at construction.
 */
package app.route.detail;

import de.zenbetro.info.repositories.database.entity.line.Service;
import de.zenbetro.info.repositories.repository.privarel.model.route.Section;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceCancelled extends RouteChange {
    public final Service service;
    public final Section section;

    public ServiceCancelled(Section section) {
        this.section = section;
        // The section must be non-null, since getLine is called on it here.
        this.service = section.getLine();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceCancelled)) {
            return false;
        }
        ServiceCancelled serviceCancelled = (ServiceCancelled) obj;
        // Only the section decides equality and hash. The stored line is derived from it and is
        // not compared.
        return Intrinsics.areEqual(this.section, serviceCancelled.section);
    }

    @Override
    public final Section getSection() {
        return this.section;
    }

    @Override
    public final int hashCode() {
        return this.section.hashCode();
    }

    @Override
    public final String toString() {
        return "ServiceCancelled(section=" + this.section + ")";
    }
}
