package app.transit;

import annotations.EnumLabel;

/**
 * The value field carries the exact string sent or received for each constant.
 */
public enum SharingMode {
   @EnumLabel(
      name = "NONE"
   )
   NONE("NONE"),
   @EnumLabel(
      name = "ONLINE"
   )
   ONLINE("ONLINE"),
   @EnumLabel(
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
