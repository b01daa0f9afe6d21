/*
 * Six status codes, OK and five others, that Moshi maps to and from JSON by their @Json names.
 * Each constant's value, returned by getValue, is that same string, so name(), value and the JSON
 * text always agree.
 */
package app.transit;

import com.squareup.moshi.Json;

public enum AnnouncementResponseReturnCode {
   @Json(
      name = "OK"
   )
   OK("OK"),
   @Json(
      name = "ERROR_ROUTE"
   )
   ERROR_ROUTE("ERROR_ROUTE"),
   @Json(
      name = "ERROR_COMM"
   )
   ERROR_COMM("ERROR_COMM"),
   @Json(
      name = "ERROR_CN_TOO_MANY"
   )
   ERROR_CN_TOO_MANY("ERROR_CN_TOO_MANY"),
   @Json(
      name = "ERROR_TEXT"
   )
   ERROR_TEXT("ERROR_TEXT"),
   @Json(
      name = "START_DEST_TOO_CLOSE"
   )
   START_DEST_TOO_CLOSE("START_DEST_TOO_CLOSE");

   public final String value;

   private AnnouncementResponseReturnCode(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
