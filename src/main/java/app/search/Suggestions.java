/*
 * A search outcome made of favorites, smex contacts and smex places, with equality, hashing and a
 * text form over all three lists.
 */
package app.search;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Suggestions implements SearchOutcome {
    public final List favorites;
    public final List smexContacts;
    public final List smexPlaces;

    /**
     * Lists are kept as passed without null checks, although hasNoResults and hashCode call them
     * directly.
     */
    public Suggestions(List favorites, List smexContacts, List smexPlaces) {
        this.favorites = favorites;
        this.smexContacts = smexContacts;
        this.smexPlaces = smexPlaces;
    }

    public final boolean hasNoResults() {
        // smexContacts is not consulted: empty favorites and empty smexPlaces give true even when
        // smexContacts holds entries.
        return this.favorites.isEmpty() && this.smexPlaces.isEmpty();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Suggestions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.favorites, ((Suggestions)other).favorites)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.smexContacts, ((Suggestions)other).smexContacts)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.smexPlaces, ((Suggestions)other).smexPlaces)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The + 0 has no effect, so this is (favorites·31 + smexContacts)·31 + smexPlaces; a null
        // list throws NullPointerException here.
        return (this.smexContacts.hashCode() + (this.favorites.hashCode() + 0) * 0x1F) * 0x1F + this.smexPlaces.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Suggestions(favorites=");
        sb.append(this.favorites);
        sb.append(", smexContacts=");
        sb.append(this.smexContacts);
        sb.append(", smexPlaces=");
        return sb.append(this.smexPlaces).append(")").toString();
    }
}
