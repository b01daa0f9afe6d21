package app.transit;

import annotations.EnumLabel;

/**
 * Constant names drop the EPSG_ prefix; value and label keep it as the serialized string.
 */
public enum CoordinateSystem3 {
   @EnumLabel(
      name = "EPSG_4326"
   )
   _4326("EPSG_4326"),
   @EnumLabel(
      name = "EPSG_31466"
   )
   _31466("EPSG_31466"),
   @EnumLabel(
      name = "EPSG_31467"
   )
   _31467("EPSG_31467"),
   @EnumLabel(
      name = "EPSG_31468"
   )
   _31468("EPSG_31468"),
   @EnumLabel(
      name = "EPSG_31469"
   )
   _31469("EPSG_31469");

   public final String value;

   private CoordinateSystem3(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
