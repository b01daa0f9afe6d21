/*
 * Four route preference values, NONE, SECOND, FIRST and SCHNELL; Moshi maps them by name, and
 * value stores that name.
 */
package app.transit;

import com.squareup.moshi.Json;

public enum RoutePreference {
   @Json(
      name = "NONE"
   )
   NONE("NONE"),
   @Json(
      name = "SECOND"
   )
   SECOND("SECOND"),
   @Json(
      name = "FIRST"
   )
   FIRST("FIRST"),
   @Json(
      name = "SCHNELL"
   )
   SCHNELL("SCHNELL");

   public final String value;

   private RoutePreference(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
