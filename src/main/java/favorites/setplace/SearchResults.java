/*
 * List state holding four result lists, a search-in-progress flag and a tooltip flag, with value
 * equality across all six fields. The five-argument constructor delegates with isSearchOngoing set
 * to false. contacts, smexContacts and smexPlaces must be non-null, while places may be null, so
 * equals, hashCode and toString handle that field null-safely.
 */
package favorites.setplace;


import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SearchResults extends SearchContent {
    public final List contacts;
    public final List smexContacts;
    public final List smexPlaces;
    public final List places;
    public final boolean isSearchOngoing;
    public final boolean showTooltip;

    public SearchResults(List contacts, List smexContacts, List smexPlaces, List places, boolean z) {
        // The last argument becomes showTooltip, not isSearchOngoing.
        this(contacts, smexContacts, smexPlaces, places, false, z);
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
        if (!(other instanceof SearchResults)) {
            return false;
        }
        SearchResults searchResults = (SearchResults) other;
        return Intrinsics.areEqual(this.contacts, searchResults.contacts) && Intrinsics.areEqual(this.smexContacts, searchResults.smexContacts) && Intrinsics.areEqual(this.smexPlaces, searchResults.smexPlaces) && Intrinsics.areEqual(this.places, searchResults.places) && this.isSearchOngoing == searchResults.isSearchOngoing && this.showTooltip == searchResults.showTooltip;
    }

    @Override
    public final int hashCode() {
        // 31-multiplier hash over the fields in order, with showTooltip added last. Example: four
        // empty lists (hash 1 each) and both flags false (1237) give
        // ((((1*31+1)*31+1)*31+1)*31+1237)*31+1237 = 29623008.
        return Boolean.hashCode(this.showTooltip) + ((((((((this.contacts.hashCode() * 31) + java.util.Objects.hashCode(this.smexContacts)) * 31) + java.util.Objects.hashCode(this.smexPlaces)) * 31) + java.util.Objects.hashCode(this.places)) * 31) + java.util.Objects.hashCode(this.isSearchOngoing)) * 31;
    }

    @Override
    public final String toString() {
        return "Search(contacts=" + this.contacts + ", smexContacts=" + this.smexContacts + ", smexPlaces=" + this.smexPlaces + ", places=" + this.places + ", isSearchOngoing=" + this.isSearchOngoing + ", showTooltip=" + this.showTooltip + ")";
    }

    public SearchResults(List contacts, List smexContacts, List smexPlaces, List list, boolean z, boolean z2) {
        Intrinsics.checkNotNullParameter(contacts, "contacts");
        Intrinsics.checkNotNullParameter(smexContacts, "smexContacts");
        Intrinsics.checkNotNullParameter(smexPlaces, "smexPlaces");
        this.contacts = contacts;
        this.smexContacts = smexContacts;
        this.smexPlaces = smexPlaces;
        // places is the one list without a null check, so it alone may be null.
        this.places = list;
        this.isSearchOngoing = z;
        this.showTooltip = z2;
    }
}
