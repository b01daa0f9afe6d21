/*
 * Gives Contact and Place shared behaviour built on three abstract accessors: the coordinate, the
 * pending change, and appliesTo. displayName chooses the text to show, mergeWith folds another
 * source's pending change into this one and, for two places, returns a copy whose change is reset
 * to NoneState, and isDeleted inspects this source's own change. Each default method dispatches
 * with instanceof and throws NoWhenBranchMatchedException on a type it does not handle, so a new
 * implementation or a new LocationChange kind needs those branches extended.
 */
package app.places;

import android.content.Context;
import android.os.Parcelable;

import app.clock.StepDefaults;
import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.zenbetro.info.repositories.database.entity.locality.Place;
import de.zenbetro.info.repositories.repository.location.Coordinate;

public interface LocationSource extends Parcelable {
    /**
     * A Contact shows its name. A Place shows its fullName unless that is null or its type is
     * CurrentLocationVariant5.INSTANCE; in those cases a CurrentLocationType place gets the
     * localized route_my_location string and any other place gets null. Example: a place with a
     * null fullName and a CurrentLocationType type shows that string.
     */
    default String displayName(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String result;
        if (this instanceof Contact) {
            result = ((Contact) this).name;
        } else {
            if (!(this instanceof Place)) {
                throw new NoWhenBranchMatchedException();
            }
            Place place = (Place) this;
            PlaceType placeType = place.placeType;
            result = place.fullName;
            if (result != null) {
                // Even when a full name exists, this place type falls through to the type-based
                // text below.
                if (!!Intrinsics.areEqual(placeType, CurrentLocationVariant5.INSTANCE)) {
                    result = null;
                }
                if (result != null) {
                    return result;
                }
            }
            result = placeType instanceof CurrentLocationType ? context.getString(R.string.route_my_location) : null;
        }
        return result;
    }

    /**
     * Returns this unchanged when appliesTo(other) is false. For two contacts where the other
     * carries a place, it returns a copy of this contact whose place is its own place merged with
     * that place, or null when this contact has none. For two places, each field of the other's
     * pending change replaces the current value unless it is null. Any other pairing returns this.
     */
    default LocationSource mergeWith(LocationSource other) {
        Intrinsics.checkNotNullParameter(other, "update");
        if (!appliesTo(other)) {
            return this;
        }
        boolean isContact = this instanceof Contact;
        String newFavoriteName = null;
        if (isContact && other instanceof Contact) {
            Place otherPlace = ((Contact) other).place;
            if (otherPlace != null) {
                Contact contact = (Contact) this;
                LocationSource currentPlace = contact.place;
                return Contact.copy$default(contact, null, currentPlace != null ? (Place) currentPlace.mergeWith(otherPlace) : null, 47);
            }
        }
        LocationSource merged;
        if (this instanceof Place && other instanceof Place) {
            // The change is read again and matched again for each field; DeletedState and
            // NoneState both keep the current value, and any other kind throws.
            LocationChange change = other.getChange();
            boolean isChanged = change instanceof ChangedLocation;
            boolean ok = true;
            String newName;
            if (isChanged) {
                newName = ((ChangedLocation) change).name;
                if (newName == null) {
                    newName = ((Place) this).name;
                }
            } else {
                if (change instanceof DeletedState ? false : !(change instanceof NoneState)) {
                    throw new NoWhenBranchMatchedException();
                }
                newName = ((Place) this).name;
            }
            LocationChange change1 = other.getChange();
            String newCity;
            if (change1 instanceof ChangedLocation) {
                newCity = ((ChangedLocation) change1).city;
                if (newCity == null) {
                    newCity = ((Place) this).city;
                }
            } else {
                if (change1 instanceof DeletedState ? false : !(change1 instanceof NoneState)) {
                    throw new NoWhenBranchMatchedException();
                }
                newCity = ((Place) this).city;
            }
            LocationChange change2 = other.getChange();
            String newCombinedName;
            if (change2 instanceof ChangedLocation) {
                newCombinedName = ((ChangedLocation) change2).combinedName;
                if (newCombinedName == null) {
                    newCombinedName = ((Place) this).combinedName;
                }
            } else {
                if (change2 instanceof DeletedState ? false : !(change2 instanceof NoneState)) {
                    throw new NoWhenBranchMatchedException();
                }
                newCombinedName = ((Place) this).combinedName;
            }
            LocationChange change3 = other.getChange();
            Coordinate newCoordinate;
            if (change3 instanceof ChangedLocation) {
                // Like the string fields, a null coordinate in the change falls back to the
                // current one.
                newCoordinate = ((ChangedLocation) change3).coordinate;
                if (newCoordinate == null) {
                    newCoordinate = getCoordinate();
                }
            } else {
                if (change3 instanceof DeletedState ? false : !(change3 instanceof NoneState)) {
                    throw new NoWhenBranchMatchedException();
                }
                newCoordinate = getCoordinate();
            }
            LocationChange change4 = other.getChange();
            String newFullName;
            // The full name is rebuilt by passing the merged name and city to
            // StepDefaults.joinNameAndCity, so a change that sets only the city still passes the
            // old name along with the new city; the old full name is kept only if that call
            // returns null.
            if (change4 instanceof ChangedLocation) {
                Parcelable.Creator<Place> creator = Place.CREATOR;
                newFullName = StepDefaults.joinNameAndCity(newName, newCity);
                if (newFullName == null) {
                    newFullName = ((Place) this).fullName;
                }
            } else {
                if (change4 instanceof DeletedState ? false : !(change4 instanceof NoneState)) {
                    throw new NoWhenBranchMatchedException();
                }
                newFullName = ((Place) this).fullName;
            }
            LocationChange change5 = other.getChange();
            // The favorite name follows the new full name only when a new full name exists and
            // isFavoriteNameRedundant() is true for the current place; otherwise the stored
            // favorite name is kept.
            if (change5 instanceof ChangedLocation) {
                if (newFullName != null) {
                    if (((Place) this).isFavoriteNameRedundant()) {
                        newFavoriteName = newFullName;
                    }
                    if (newFavoriteName == null) {
                        newFavoriteName = ((Place) this).favoriteName;
                    }
                } else {
                    newFavoriteName = ((Place) this).favoriteName;
                }
            } else {
                if (!(change5 instanceof DeletedState) ? !(change5 instanceof NoneState) : !ok) {
                    throw new NoWhenBranchMatchedException();
                }
                newFavoriteName = ((Place) this).favoriteName;
            }
            // The merged place no longer carries a pending change
            NoneState noneState = NoneState.INSTANCE;
            // Fields the merge does not touch keep the current place's values.
            Place p = (Place) this;
            merged = p.copy(p.uid, newName, newCity, newCombinedName, newFavoriteName, newFullName, p.privarelId, p.globalId, newCoordinate, p.transportTypes, p.transportationTypeUri, p.placeType, p.favoriteType, p.distance, p.time, p.sortIndex, noneState);
        } else {
            merged = this;
        }
        return merged;
    }

    /**
     * Returns false for NoneState and true for both ChangedLocation and DeletedState, so a pending
     * edit also counts; any other kind throws.
     */
    default boolean isDeleted() {
        LocationChange change = getChange();
        boolean deleted;
        if (change instanceof NoneState) {
            deleted = false;
        } else {
            if (change instanceof ChangedLocation ? false : !(change instanceof DeletedState)) {
                throw new NoWhenBranchMatchedException();
            }
            deleted = true;
        }
        return deleted;
    }

    Coordinate getCoordinate();

    /**
     * Pending change that mergeWith reads from the other source and isDeleted reads from this one.
     */
    LocationChange getChange();

    /**
     * Gate for mergeWith: when it is false, the other source is ignored and this is returned as it
     * is.
     */
    boolean appliesTo(LocationSource other);
}
