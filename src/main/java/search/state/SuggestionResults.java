/*
 * Suggestion state that holds three non-null lists and a tooltip flag. Equality compares all four
 * fields. hashCode combines the same four fields with a multiply-by-31 chain in declaration order,
 * so equal instances hash alike.
 */
package search.state;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestionResults extends SearchContent {
    public final List favorites;
    public final List smexContacts;
    public final List smexPlaces;
    public final boolean showTooltip;

    public SuggestionResults(List favorites, List smexContacts, List smexPlaces, boolean showTooltip) {
        super();
        Intrinsics.checkNotNullParameter(favorites, "favorites");
        Intrinsics.checkNotNullParameter(smexContacts, "smexContacts");
        Intrinsics.checkNotNullParameter(smexPlaces, "smexPlaces");
        this.favorites = favorites;
        this.smexContacts = smexContacts;
        this.smexPlaces = smexPlaces;
        this.showTooltip = showTooltip;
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
        if (!(other instanceof SuggestionResults)) {
            return false;
        }
        SuggestionResults that = (SuggestionResults) other;
        List favorites = that.favorites;
        if (!Intrinsics.areEqual(this.favorites, favorites)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.smexContacts, that.smexContacts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.smexPlaces, that.smexPlaces)) {
            return false;
        }
        return this.showTooltip == that.showTooltip;
    }

    @Override
    public final int hashCode() {
        // Worked example: if all three list hashes are 1 and showTooltip is false, the steps give
        // 31, then 992, then 30783. Adding Boolean.hashCode(false), which is 1237, gives 32020.
        int hash = this.favorites.hashCode() * 31;
        int smexContactsHash = (this.smexContacts.hashCode() + hash) * 31;
        int smexPlacesHash = (this.smexPlaces.hashCode() + smexContactsHash) * 31;
        return Boolean.hashCode(this.showTooltip) + smexPlacesHash;
    }

    @Override
    public final String toString() {
        return "Suggestions(favorites=" + this.favorites + ", smexContacts=" + this.smexContacts + ", smexPlaces=" + this.smexPlaces + ", showTooltip=" + this.showTooltip + ")";
    }
}
