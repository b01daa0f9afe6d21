package app.transit;

import annotations.EnumLabel;

/**
 * Each line type serializes as its value string, which equals both the constant name and its
 * label; a rename must keep the string unchanged.
 */
public enum LineType {
   @EnumLabel(
      name = "REGIONALBUS"
   )
   REGIONALBUS("REGIONALBUS"),
   @EnumLabel(
      name = "METROBUS"
   )
   METROBUS("METROBUS"),
   @EnumLabel(
      name = "NACHTBUS"
   )
   NACHTBUS("NACHTBUS"),
   @EnumLabel(
      name = "SCHNELLBUS"
   )
   SCHNELLBUS("SCHNELLBUS"),
   @EnumLabel(
      name = "XPRESSBUS"
   )
   XPRESSBUS("XPRESSBUS"),
   @EnumLabel(
      name = "AST"
   )
   AST("AST"),
   @EnumLabel(
      name = "SCHIFF"
   )
   SCHIFF("SCHIFF"),
   @EnumLabel(
      name = "U_BAHN"
   )
   U_BAHN("U_BAHN"),
   @EnumLabel(
      name = "S_BAHN"
   )
   S_BAHN("S_BAHN"),
   @EnumLabel(
      name = "A_BAHN"
   )
   A_BAHN("A_BAHN"),
   @EnumLabel(
      name = "R_BAHN"
   )
   R_BAHN("R_BAHN"),
   @EnumLabel(
      name = "F_BAHN"
   )
   F_BAHN("F_BAHN"),
   @EnumLabel(
      name = "EILBUS"
   )
   EILBUS("EILBUS");

   public final String value;

   private LineType(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
