/*
 * A search result holding the contact, favorite, smex contact, smex place and search lists, plus a
 * hasResults flag set once at construction. equals, hashCode and toString cover the five lists;
 * hasResults is left out because it follows from them.
 */
package app.search;

import java.util.Collection;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Search implements SearchOutcome {
    public final List contacts;
    public final List favorites;
    public final List smexContacts;
    public final List smexPlaces;
    public final List search;
    public final boolean hasResults;

    public Search(List contacts, List favorites, List smexContacts, List smexPlaces, List search) {
        this.contacts = contacts;
        this.favorites = favorites;
        this.smexContacts = smexContacts;
        this.smexPlaces = smexPlaces;
        this.search = search;
        // True when search is non-null and non-empty, or when any other list is non-empty; for
        // example, all lists empty with search null gives false. Only search is null-checked, and
        // the other four lists are called directly. The flag is not recomputed if a list changes
        // later.
        this.hasResults = search != null && !((Collection)search).isEmpty() || !((Collection)smexContacts).isEmpty() || !((Collection)smexPlaces).isEmpty() || !((Collection)contacts).isEmpty() || !((Collection)favorites).isEmpty() ? true : false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Search)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contacts, ((Search)other).contacts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.favorites, ((Search)other).favorites)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.smexContacts, ((Search)other).smexContacts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.smexPlaces, ((Search)other).smexPlaces)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.search, ((Search)other).search)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the lists as (((contacts·31 + favorites)·31 + smexContacts)·31 + smexPlaces)·31 +
        // search, with a null search counting as 0.
        int hash = this.contacts.hashCode();
        hash = (this.favorites.hashCode() + hash * 31) * 31;
        hash = (this.smexContacts.hashCode() + hash) * 31;
        hash = (this.smexPlaces.hashCode() + hash) * 31;
        return (this.search == null ? 0 : this.search.hashCode()) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Search(contacts=");
        sb.append(this.contacts);
        sb.append(", favorites=");
        sb.append(this.favorites);
        sb.append(", smexContacts=");
        sb.append(this.smexContacts);
        sb.append(", smexPlaces=");
        sb.append(this.smexPlaces);
        sb.append(", search=");
        return sb.append(this.search).append(")").toString();
    }
}
