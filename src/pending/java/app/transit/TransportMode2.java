package app.transit;

import annotations.EnumLabel;

/**
 * Each constant carries its wire string in value, equal to its name and label.
 */
public enum TransportMode2 {
   @EnumLabel(
      name = "BUS"
   )
   BUS("BUS"),
   @EnumLabel(
      name = "TRAIN"
   )
   TRAIN("TRAIN"),
   @EnumLabel(
      name = "SHIP"
   )
   SHIP("SHIP"),
   @EnumLabel(
      name = "FOOTPATH"
   )
   FOOTPATH("FOOTPATH"),
   @EnumLabel(
      name = "BICYCLE"
   )
   BICYCLE("BICYCLE"),
   @EnumLabel(
      name = "AIRPLANE"
   )
   AIRPLANE("AIRPLANE"),
   @EnumLabel(
      name = "CHANGE"
   )
   CHANGE("CHANGE"),
   @EnumLabel(
      name = "CHANGE_SAME_PLATFORM"
   )
   CHANGE_SAME_PLATFORM("CHANGE_SAME_PLATFORM");

   public final String value;

   private TransportMode2(String value) {
      this.value = value;
   }

   public final String getValue() {
      return this.value;
   }
}
