package app.transit;

import annotations.EnumLabel;

/**
 * Wire strings match the constant names and are read through getValue.
 */
public enum ReservationMode {
   @EnumLabel(
      name = "NO"
   )
   NO("NO"),
   @EnumLabel(
      name = "POSSIBLE"
   )
   POSSIBLE("POSSIBLE"),
   @EnumLabel(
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
