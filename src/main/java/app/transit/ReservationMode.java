/*
 * Three levels, NO, POSSIBLE and REQUIRED; Moshi reads and writes the constant names, and getValue
 * returns that same string.
 */
package app.transit;

import com.squareup.moshi.Json;

public enum ReservationMode {
   @Json(
      name = "NO"
   )
   NO("NO"),
   @Json(
      name = "POSSIBLE"
   )
   POSSIBLE("POSSIBLE"),
   @Json(
      name = "REQUIRED"
   )
   REQUIRED("REQUIRED");

   public final String value;

   private ReservationMode(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
