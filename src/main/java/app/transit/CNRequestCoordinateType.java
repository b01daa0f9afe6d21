/*
 * Five EPSG coordinate types for Moshi JSON. The wire string and value look like "EPSG_4326", but
 * the Java name is "_4326", so valueOf on the wire string throws; match against getValue instead.
 */
package app.transit;

import com.squareup.moshi.Json;

public enum CNRequestCoordinateType {
   @Json(
      name = "EPSG_4326"
   )
   _4326("EPSG_4326"),
   @Json(
      name = "EPSG_31466"
   )
   _31466("EPSG_31466"),
   @Json(
      name = "EPSG_31467"
   )
   _31467("EPSG_31467"),
   @Json(
      name = "EPSG_31468"
   )
   _31468("EPSG_31468"),
   @Json(
      name = "EPSG_31469"
   )
   _31469("EPSG_31469");

   public final String value;

   private CNRequestCoordinateType(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
