/*
 * A value holder for the contact, favorite, smex and search result lists of a search, with
 * equality, hashing and a text form over all four.
 */
package app.search;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SearchLocalities {
    public final List contacts;
    public final List favorites;
    public final List smexEntries;
    public final List searchResult;

    /**
     * Lists are stored exactly as passed, with no copy and no null check.
     */
    public SearchLocalities(List repoContacts, List repoFavorites, List repoSmexEntries, List searchResult) {
        this.contacts = repoContacts;
        this.favorites = repoFavorites;
        this.smexEntries = repoSmexEntries;
        this.searchResult = searchResult;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchLocalities)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contacts, ((SearchLocalities)other).contacts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.favorites, ((SearchLocalities)other).favorites)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.smexEntries, ((SearchLocalities)other).smexEntries)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchResult, ((SearchLocalities)other).searchResult)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Every list may be null here: a null list hashes as 0, so four null lists give 0, and
        // equals compares them with the null-safe areEqual.
        int hash = 31 * (this.contacts == null ? 0 : this.contacts.hashCode()) + (this.favorites == null ? 0 : this.favorites.hashCode());
        hash = 31 * hash + (this.smexEntries == null ? 0 : this.smexEntries.hashCode());
        return 31 * hash + (this.searchResult == null ? 0 : this.searchResult.hashCode());
    }

    @Override
    public final String toString() {
        // The labels use the constructor parameter names, so repoContacts= shows the contacts
        // field, and likewise for favorites and smexEntries.
        return "SearchLocalities(repoContacts=" + this.contacts + ", repoFavorites=" + this.favorites + ", repoSmexEntries=" + this.smexEntries + ", searchResult=" + this.searchResult + ")";
    }
}
