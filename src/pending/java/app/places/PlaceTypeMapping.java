/*
 * Builds ordinal-to-case tables for LocationType and LocationKind, so that switches can map each
 * constant to a fixed number.
 */
package app.places;

import app.locations.LocationKind;
import app.locations.LocationType;

// Ordinal lookup tables for switches over the location enums
public abstract class PlaceTypeMapping {
  public static final int[] $SwitchMap$app$locations$LocationType;

  static {
    // Slots stay 0 for constants without a case, and a caught NoSuchFieldError leaves a missing
    // constant at 0 instead of breaking class loading.
    int[] iArr = new int[LocationType.values().length];
    try {
      iArr[LocationType.STATION.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      iArr[LocationType.ADDRESS.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      iArr[LocationType.POI.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      iArr[LocationType.COORDINATE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      iArr[LocationType.UNKNOWN.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$app$locations$LocationType = iArr;
    // LocationKind has its own numbering; for example, ADDRESS is 1 here but 2 in the LocationType
    // table.
    int[] iArr2 = new int[LocationKind.values().length];
    try {
      iArr2[LocationKind.ADDRESS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      iArr2[LocationKind.POI.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      iArr2[LocationKind.STATION.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      iArr2[LocationKind.COORDINATE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      iArr2[LocationKind.UNKNOWN.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
  }
}
