/*
 * Full result state of a route search: five lists, a search-ongoing flag and the tooltip flag.
 * Equality, hashing and toString cover all seven fields. Of the lists, only places may be null,
 * and hashCode maps null to 0. The mask constructor always sets searchOngoing to false. When bit
 * 0x40 is set, it also forces showTooltip to false.
 */
package search.state;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchResults extends SearchContent {
    public final List contacts;
    public final List favorites;
    public final List smexContacts;
    public final List smexPlaces;
    public final List places;
    public final boolean searchOngoing;
    public final boolean showTooltip;

    public SearchResults(List contacts, List favorites, List smexContacts, List smexPlaces, List places, boolean showTooltip, int mask) {
        // Only bit 0x40 of mask is read. For example, mask 0x40 with showTooltip true gives
        // showTooltip false, while mask 0 keeps it true; searchOngoing is false in both cases.
        this(contacts, favorites, smexContacts, smexPlaces, places, false, (mask & 0x40) != 0 ? false : showTooltip);
    }

    @Override
    public final boolean getShowTooltip() {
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
        SearchResults that = (SearchResults) other;
        List contacts = that.contacts;
        if (!Intrinsics.areEqual(this.contacts, contacts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.favorites, that.favorites)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.smexContacts, that.smexContacts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.smexPlaces, that.smexPlaces)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.places, that.places)) {
            return false;
        }
        if (this.searchOngoing != that.searchOngoing) {
            return false;
        }
        return this.showTooltip == that.showTooltip;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is added to the running value, which is then multiplied by 31, so
        // field order matters. This chain covers exactly the fields that equals compares, so equal
        // instances hash alike.
        int hash = this.contacts.hashCode() * 31;
        int favoritesHash = (this.favorites.hashCode() + hash) * 31;
        int smexContactsHash = (this.smexContacts.hashCode() + favoritesHash) * 31;
        int smexPlacesHash = (this.smexPlaces.hashCode() + smexContactsHash) * 31;
        // places may be null, since the constructor does not check it, so null counts as 0 here.
        int placesHash = ((this.places == null ? 0 : this.places.hashCode()) + smexPlacesHash) * 31;
        int searchOngoingHash = (Boolean.hashCode(this.searchOngoing) + placesHash) * 31;
        return Boolean.hashCode(this.showTooltip) + searchOngoingHash;
    }

    @Override
    public final String toString() {
        return "Search(contacts=" + this.contacts + ", favorites=" + this.favorites + ", smexContacts=" + this.smexContacts + ", smexPlaces=" + this.smexPlaces + ", places=" +
                this.places + ", isSearchOngoing=" + this.searchOngoing + ", showTooltip=" + this.showTooltip + ")";
    }

    public SearchResults(List contacts, List favorites, List smexContacts, List smexPlaces, List places, boolean searchOngoing, boolean showTooltip) {
        super();
        // Only four lists are null-checked; places is stored as given, even when null.
        Intrinsics.checkNotNullParameter(contacts, "contacts");
        Intrinsics.checkNotNullParameter(favorites, "favorites");
        Intrinsics.checkNotNullParameter(smexContacts, "smexContacts");
        Intrinsics.checkNotNullParameter(smexPlaces, "smexPlaces");
        this.contacts = contacts;
        this.favorites = favorites;
        this.smexContacts = smexContacts;
        this.smexPlaces = smexPlaces;
        this.places = places;
        this.searchOngoing = searchOngoing;
        this.showTooltip = showTooltip;
    }
}
