/*
 * An abstract LocationState for a resolved fix that exposes its accuracy, its coordinate and an
 * optional place; CurrentLocation and LastKnownLocation implement it.
 */
package location;

import de.zenbetro.info.repositories.database.entity.locality.Place;
import de.zenbetro.info.repositories.repository.location.Coordinate;

public abstract class LocationFix extends LocationState {

    public abstract float getAccuracy();

    public abstract Coordinate getCoordinate();

    public abstract Place getPlace();
}
