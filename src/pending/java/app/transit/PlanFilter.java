package app.transit;

import annotations.EnumLabel;

/**
 * Each constant's value equals its label name and is what gets serialized.
 */
public enum PlanFilter {
   @EnumLabel(
      name = "NO_FILTER"
   )
   NO_FILTER("NO_FILTER"),
   @EnumLabel(
      name = "ONLY_PLANNED"
   )
   ONLY_PLANNED("ONLY_PLANNED"),
   @EnumLabel(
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
