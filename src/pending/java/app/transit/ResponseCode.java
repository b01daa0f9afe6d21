package app.transit;

import annotations.EnumLabel;

/**
 * Each code serializes as its value string, equal to the constant name.
 */
public enum ResponseCode {
   @EnumLabel(
      name = "OK"
   )
   OK("OK"),
   @EnumLabel(
      name = "ERROR_ROUTE"
   )
   ERROR_ROUTE("ERROR_ROUTE"),
   @EnumLabel(
      name = "ERROR_COMM"
   )
   ERROR_COMM("ERROR_COMM"),
   @EnumLabel(
      name = "ERROR_CN_TOO_MANY"
   )
   ERROR_CN_TOO_MANY("ERROR_CN_TOO_MANY"),
   @EnumLabel(
      name = "ERROR_TEXT"
   )
   ERROR_TEXT("ERROR_TEXT"),
   @EnumLabel(
      name = "START_DEST_TOO_CLOSE"
   )
   START_DEST_TOO_CLOSE("START_DEST_TOO_CLOSE");

   public final String value;

   private ResponseCode(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
