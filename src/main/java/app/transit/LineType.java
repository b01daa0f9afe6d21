/*
 * Thirteen line kinds that Moshi reads and writes under their @Json names. For every constant the
 * name, the JSON text and value are one string, so "U_BAHN" maps to U_BAHN either way. Declaration
 * order sets ordinal(), so inserting a constant shifts the later ordinals.
 */
package app.transit;

import com.squareup.moshi.Json;

public enum LineType {
   @Json(
      name = "REGIONALBUS"
   )
   REGIONALBUS("REGIONALBUS"),
   @Json(
      name = "METROBUS"
   )
   METROBUS("METROBUS"),
   @Json(
      name = "NACHTBUS"
   )
   NACHTBUS("NACHTBUS"),
   @Json(
      name = "SCHNELLBUS"
   )
   SCHNELLBUS("SCHNELLBUS"),
   @Json(
      name = "XPRESSBUS"
   )
   XPRESSBUS("XPRESSBUS"),
   @Json(
      name = "AST"
   )
   AST("AST"),
   @Json(
      name = "SCHIFF"
   )
   SCHIFF("SCHIFF"),
   @Json(
      name = "U_BAHN"
   )
   U_BAHN("U_BAHN"),
   @Json(
      name = "S_BAHN"
   )
   S_BAHN("S_BAHN"),
   @Json(
      name = "A_BAHN"
   )
   A_BAHN("A_BAHN"),
   @Json(
      name = "R_BAHN"
   )
   R_BAHN("R_BAHN"),
   @Json(
      name = "F_BAHN"
   )
   F_BAHN("F_BAHN"),
   @Json(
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
