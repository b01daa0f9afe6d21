/*
 * List state holding two non-null lists and a tooltip flag, with value equality, hashing and text
 * over all three fields.
 */
package favorites.setplace;


import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Suggestions extends SearchContent {
    public final boolean showTooltip;
    public final List smexContacts;
    public final List smexPlaces;

    public Suggestions(List smexPlaces, List smexContacts, boolean z) {
        Intrinsics.checkNotNullParameter(smexPlaces, "smexPlaces");
        Intrinsics.checkNotNullParameter(smexContacts, "smexContacts");
        this.smexPlaces = smexPlaces;
        this.smexContacts = smexContacts;
        this.showTooltip = z;
    }

    @Override // favorites.setplace.SearchContent
    public final boolean shouldShowTooltip() {
        return this.showTooltip;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Suggestions)) {
            return false;
        }
        Suggestions suggestions = (Suggestions) other;
        return Intrinsics.areEqual(this.smexPlaces, suggestions.smexPlaces) && Intrinsics.areEqual(this.smexContacts, suggestions.smexContacts) && this.showTooltip == suggestions.showTooltip;
    }

    @Override
    public final int hashCode() {
        // Example: two empty lists (hash 1 each) and showTooltip false (1237) give
        // (1*31+1)*31+1237 = 2229.
        return Boolean.hashCode(this.showTooltip) + ((this.smexPlaces.hashCode() * 31) + java.util.Objects.hashCode(this.smexContacts)) * 31;
    }

    @Override
    public final String toString() {
        return "Suggestions(smexPlaces=" + this.smexPlaces + ", smexContacts=" + this.smexContacts + ", showTooltip=" + this.showTooltip + ")";
    }
}
