/*
 * Three filter values (no filter, planned only, unplanned only), serialized by Moshi under their
 * names, which value also holds.
 */
package app.transit;

import com.squareup.moshi.Json;

public enum PlanFilter {
   @Json(
      name = "NO_FILTER"
   )
   NO_FILTER("NO_FILTER"),
   @Json(
      name = "ONLY_PLANNED"
   )
   ONLY_PLANNED("ONLY_PLANNED"),
   @Json(
      name = "ONLY_UNPLANNED"
   )
   ONLY_UNPLANNED("ONLY_UNPLANNED");

   public final String value;

   private PlanFilter(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
