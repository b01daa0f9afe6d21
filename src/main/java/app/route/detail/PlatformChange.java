/*
 * Route change for a section, keeping that section together with its line and its start platform.
 * The line and platform are read from the section once, at construction.
 */
package app.route.detail;

import de.zenbetro.info.repositories.database.entity.line.Service;
import de.zenbetro.info.repositories.repository.privarel.model.route.Section;
import kotlin.jvm.internal.Intrinsics;

public final class PlatformChange extends RouteChange {
    public final Service service;
    public final Section section;
    public final String platform;

    /**
     * The section must be non-null, because getLine and getStart are called on it here.
     */
    public PlatformChange(Section section) {
        this.section = section;
        this.service = section.getLine();
        String str = section.getStart().getPlatform();
        // A missing start platform is stored as the empty string, so platform is never null.
        this.platform = str == null ? "" : str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlatformChange)) {
            return false;
        }
        PlatformChange platformChange = (PlatformChange) obj;
        // Equality and hash use only the section. Service and platform are derived from it and are
        // not compared.
        return Intrinsics.areEqual(this.section, platformChange.section);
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
        return "PlatformChange(section=" + this.section + ")";
    }
}
