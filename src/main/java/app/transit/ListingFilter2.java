/*
 * Same two filter constants as ListingFilter in a separate type; JSON name, constant name and
 * value are identical strings.
 */
package app.transit;

import com.squareup.moshi.Json;

public enum ListingFilter2 {
   @Json(
      name = "NO_FILTER"
   )
   NO_FILTER("NO_FILTER"),
   @Json(
      name = "HVV_LISTED"
   )
   HVV_LISTED("HVV_LISTED");

   public final String value;

   private ListingFilter2(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
