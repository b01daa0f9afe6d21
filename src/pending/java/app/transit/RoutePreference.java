package app.transit;

import annotations.EnumLabel;

/**
 * Each value is the serialized string and equals the constant name.
 */
public enum RoutePreference {
   @EnumLabel(
      name = "NONE"
   )
   NONE("NONE"),
   @EnumLabel(
      name = "SECOND"
   )
   SECOND("SECOND"),
   @EnumLabel(
      name = "FIRST"
   )
   FIRST("FIRST"),
   @EnumLabel(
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
