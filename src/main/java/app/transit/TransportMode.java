/*
 * Eight transport kinds, two of them change kinds; Moshi maps each by its @Json name, and value
 * keeps that string. TransportMode2 has identical constants but is a separate type, so values pass
 * between them by getValue or name().
 */
package app.transit;

import com.squareup.moshi.Json;

public enum TransportMode {
   @Json(
      name = "BUS"
   )
   BUS("BUS"),
   @Json(
      name = "TRAIN"
   )
   TRAIN("TRAIN"),
   @Json(
      name = "SHIP"
   )
   SHIP("SHIP"),
   @Json(
      name = "FOOTPATH"
   )
   FOOTPATH("FOOTPATH"),
   @Json(
      name = "BICYCLE"
   )
   BICYCLE("BICYCLE"),
   @Json(
      name = "AIRPLANE"
   )
   AIRPLANE("AIRPLANE"),
   @Json(
      name = "CHANGE"
   )
   CHANGE("CHANGE"),
   @Json(
      name = "CHANGE_SAME_PLATFORM"
   )
   CHANGE_SAME_PLATFORM("CHANGE_SAME_PLATFORM");

   public final String value;

   private TransportMode(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
