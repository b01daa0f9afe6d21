/*
 * Three sharing settings, NONE, ONLINE and SOCIAL, each written to JSON by Moshi as its name,
 * which getValue returns as well.
 */
package app.transit;

import com.squareup.moshi.Json;

public enum SharingMode {
   @Json(
      name = "NONE"
   )
   NONE("NONE"),
   @Json(
      name = "ONLINE"
   )
   ONLINE("ONLINE"),
   @Json(
      name = "SOCIAL"
   )
   SOCIAL("SOCIAL");

   public final String value;

   private SharingMode(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
