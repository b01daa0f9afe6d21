/*
 * Value type with final fields describing a walking segment between two coordinates: an optional
 * length and duration, a point path, an optional center and a color int. equals, hashCode and
 * toString all use the same seven fields in the same order, so footpaths with equal fields behave
 * alike as map keys.
 */
package app.routing;

import coroutine.bridge.CoordinateConverter;

import kotlin.jvm.internal.Intrinsics;

import de.zenbetro.info.repositories.repository.location.Coordinate;

import java.time.Duration;
import java.util.List;

public final class Footpath {

    /**
     * A single converter instance shared by every Footpath.
     */
    public static final CoordinateConverter SERIALIZER = new CoordinateConverter();
    public final Coordinate start;
    public final Coordinate dest;
    public final Integer lengthInMeter;
    public final Duration duration;
    public final List path;
    public final Coordinate pathCenter;
    public final int color;

    public Footpath(Coordinate start, Coordinate dest, Integer lengthInMeter, Duration duration, List path, Coordinate pathCenter, int color) {
        this.start = start;
        this.dest = dest;
        this.lengthInMeter = lengthInMeter;
        this.duration = duration;
        this.path = path;
        this.pathCenter = pathCenter;
        this.color = color;
    }

    @Override
    public final String toString() {
        return "Footpath(start=" + this.start + ", dest=" + this.dest + ", lengthInMeter=" + this.lengthInMeter + ", duration=" + this.duration + ", path=" + this.path + ", pathCenter=" + this.pathCenter + ", color=" + this.color + ')';
    }

    @Override
    public final int hashCode() {
        // Each step adds the next field to the running total and multiplies by 31. lengthInMeter,
        // duration and pathCenter add 0 when null, while start, dest and path are dereferenced
        // directly and must not be null.
        int result = this.start.hashCode() * 31;
        result = (this.dest.hashCode() + result) * 31;
        result = (result + (this.lengthInMeter == null ? 0 : this.lengthInMeter.hashCode())) * 31;
        result = (result + (this.duration == null ? 0 : this.duration.hashCode())) * 31;
        result = (this.path.hashCode() + result) * 31;
        result = (result + (this.pathCenter == null ? 0 : this.pathCenter.hashCode())) * 31;
        // The color is added last, with no multiply after it.
        return Integer.hashCode(this.color) + result;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof Footpath)) {
            return false;
        }

        Footpath footpath = (Footpath)other;
        // Fields are compared one at a time with null-aware equality, stopping at the first
        // difference; color is compared as a plain int.
        if(!Intrinsics.areEqual(this.start, footpath.start)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.dest, footpath.dest)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.lengthInMeter, footpath.lengthInMeter)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.duration, footpath.duration)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.path, footpath.path)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.pathCenter, footpath.pathCenter)) {
            return false;
        }
        return this.color == footpath.color;
    }
}
