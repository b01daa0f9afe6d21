/*
 * Static helpers that append short command sequences to a Compose PathBuilder, plus small
 * Kotlin-runtime helpers for Mapbox layers and the Compose composer. The path helpers come in
 * three kinds. Some start a new builder at a moveTo point and return it. Some continue a builder
 * the caller already holds. Others close the shape and return its nodes, so they come last.
 * Absolute commands use path coordinates, while Relative ones offset from the current point.
 */
package app.shared2;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.navigation.NavBackStackEntry;

import com.mapbox.maps.extension.style.expressions.generated.Expression;
import com.mapbox.maps.extension.style.layers.generated.CircleLayer;
import com.mapbox.maps.extension.style.layers.generated.FillExtrusionLayer;
import com.mapbox.maps.extension.style.layers.generated.FillLayer;
import com.mapbox.maps.extension.style.layers.generated.LineLayer;
import com.mapbox.maps.extension.style.layers.generated.LocationIndicatorLayer;
import com.mapbox.maps.extension.style.layers.generated.RasterLayer;
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer;
import com.mapbox.maps.extension.style.layers.properties.PropertyValue;
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility;


import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class VectorPaths {
   /**
    * From (2,2) with dx 4, y 6 and x 2 it visits (6,2), (6,6) and (2,6), then close returns to the
    * subpath's last moveTo point.
    */
   public static void closedStepPath(PathBuilder builder, float dx, float y, float x) {
      builder.horizontalLineToRelative(dx);
      builder.verticalLineTo(y);
      builder.horizontalLineTo(x);
      builder.close();
   }

   /**
    * From (0,0) with x 3, y 4 and endY 10 it reaches (3,4) then (3,10), and the subpath is left
    * open.
    */
   public static PathBuilder diagonalPath(float startX, float startY, float x, float y, float endY) {
      PathBuilder builder = new PathBuilder();
      builder.moveTo(startX, startY);
      builder.lineTo(x, y);
      builder.verticalLineTo(endY);
      return builder;
   }

   /**
    * Closes the caller's current subpath after a line to x, then starts a separate subpath at
    * (moveX, moveY) and runs dx along it, leaving that one open.
    */
   public static void horizontalClosedPath(PathBuilder builder, float x, float moveX, float moveY, float dx) {
      builder.horizontalLineTo(x);
      builder.close();
      builder.moveTo(moveX, moveY);
      builder.horizontalLineToRelative(dx);
   }

   public static void lineThenVerticalPath(PathBuilder builder, float dx, float dy, float x, float y) {
      builder.lineToRelative(dx, dy);
      builder.horizontalLineTo(x);
      builder.verticalLineTo(y);
   }

   /**
    * Closes the shape and returns all of the builder's nodes, including those added before this
    * call, so it belongs at the end of a builder's sequence.
    */
   public static List nodesPath(PathBuilder builder, float x, float y, float dx, float endY) {
      builder.horizontalLineTo(x);
      builder.verticalLineTo(y);
      builder.horizontalLineToRelative(dx);
      builder.verticalLineTo(endY);
      builder.close();
      return builder.getNodes();
   }

   /**
    * With (1,1), dy 2, dx 3 and y 8 the points are (1,3), (4,3) and (4,8).
    */
   public static PathBuilder stepPath(float startX, float startY, float dy, float dx, float y) {
      PathBuilder builder = new PathBuilder();
      builder.moveTo(startX, startY);
      builder.verticalLineToRelative(dy);
      builder.horizontalLineToRelative(dx);
      builder.verticalLineTo(y);
      return builder;
   }

   /**
    * Vertical mirror of horizontalClosedPath: a line to y and a close, then a new subpath at
    * (moveX, moveY) that moves by dy.
    */
   public static void verticalClosedPath(PathBuilder builder, float y, float moveX, float moveY, float dy) {
      builder.verticalLineTo(y);
      builder.close();
      builder.moveTo(moveX, moveY);
      builder.verticalLineToRelative(dy);
   }

   /**
    * Works like horizontalClosedPath, but the new subpath's line ends at absolute endX.
    */
   public static void closedRightPath(PathBuilder builder, float x, float moveX, float moveY, float endX) {
      builder.horizontalLineTo(x);
      builder.close();
      builder.moveTo(moveX, moveY);
      builder.horizontalLineTo(endX);
   }

   public static void verticalHorizontalPath(PathBuilder builder, float y, float dx, float dy) {
      builder.verticalLineTo(y);
      builder.horizontalLineToRelative(dx);
      builder.verticalLineToRelative(dy);
   }

   public static PathBuilder verticalLinePath(float startX, float startY, float dy, float lineDx, float lineDy) {
      PathBuilder builder = new PathBuilder();
      builder.moveTo(startX, startY);
      builder.verticalLineToRelative(dy);
      builder.lineToRelative(lineDx, lineDy);
      return builder;
   }

   /**
    * From (0,0) with dx 5, y 3, x 0 and endY 0 it traces a 5 by 3 rectangle through (5,0), (5,3),
    * (0,3) and (0,0), then returns every node.
    */
   public static List closedRectNodes(PathBuilder builder, float dx, float y, float x, float endY) {
      builder.horizontalLineToRelative(dx);
      builder.verticalLineTo(y);
      builder.horizontalLineTo(x);
      builder.verticalLineTo(endY);
      builder.close();
      return builder.getNodes();
   }

   // Maps 1..3 to its key; any other value throws a NullPointerException.
   public static String policyName(int mode) {
      if (mode == 1) {
         return "always";
      }
      if (mode == 2) {
         return "wifi_only";
      }
      if (mode != 3) {
         throw null;
      }
      return "exception";
   }

   /**
    * Only locale is null-checked, reported under localeName; upperLocale does the upper-casing.
    * Each oldChar then becomes newChar, case-sensitively, and valueOf looks up the result. So
    * "visible" with no oldChar in it gives VISIBLE, while a string that matches no constant throws
    * IllegalArgumentException.
    */
   public static Visibility parseVisibility(Locale locale, String localeName, String text, Locale upperLocale, String resultName, char oldChar, char newChar) {
      Intrinsics.checkNotNullExpressionValue(locale, localeName);
      String upper = text.toUpperCase(upperLocale);
      Intrinsics.checkNotNullExpressionValue(upper, resultName);
      return Visibility.valueOf(StringsKt.replace(upper, oldChar, newChar, false));
   }

   /**
    * Ends the replaceable group that is now open and opens a sibling under key, so the caller must
    * be inside a group and must end this new one later. The returned value is whatever is stored
    * at the composer's current slot, or Composer.Empty when nothing is.
    */
   public static Object restartGroupAndRemember(Composer composer, int key) {
      composer.endReplaceableGroup();
      composer.startReplaceableGroup(key);
      return composer.rememberedValue();
   }

   /**
    * capacity only presizes the buffer, so the result equals text; a negative capacity throws
    * NegativeArraySizeException.
    */
   public static String buildString(int capacity, String text, String resultName) {
      String result = new StringBuilder(capacity).append(text).toString();
      Intrinsics.checkNotNullExpressionValue(result, resultName);
      return result;
   }

   /**
    * Writes layerId, separator, the message (the text "null" if the exception has none) and suffix
    * into the caller's builder, then returns the layer id; the six methods below do the same for
    * other layer types.
    */
   public static String appendCircleLayerError(CircleLayer layer, StringBuilder builder, String separator, RuntimeException e, String suffix) {
      builder.append(layer.getLayerId());
      builder.append(separator);
      builder.append(e.getMessage());
      builder.append(suffix);
      return layer.getLayerId();
   }

   public static String appendFillExtrusionLayerError(FillExtrusionLayer layer, StringBuilder builder, String separator, RuntimeException e, String suffix) {
      builder.append(layer.getLayerId());
      builder.append(separator);
      builder.append(e.getMessage());
      builder.append(suffix);
      return layer.getLayerId();
   }

   public static String appendFillLayerError(FillLayer layer, StringBuilder builder, String separator, RuntimeException e, String suffix) {
      builder.append(layer.getLayerId());
      builder.append(separator);
      builder.append(e.getMessage());
      builder.append(suffix);
      return layer.getLayerId();
   }

   public static String appendLineLayerError(LineLayer layer, StringBuilder builder, String separator, RuntimeException e, String suffix) {
      builder.append(layer.getLayerId());
      builder.append(separator);
      builder.append(e.getMessage());
      builder.append(suffix);
      return layer.getLayerId();
   }

   public static String appendLocationIndicatorLayerError(LocationIndicatorLayer layer, StringBuilder builder, String separator, RuntimeException e, String suffix) {
      builder.append(layer.getLayerId());
      builder.append(separator);
      builder.append(e.getMessage());
      builder.append(suffix);
      return layer.getLayerId();
   }

   public static String appendRasterLayerError(RasterLayer layer, StringBuilder builder, String separator, RuntimeException e, String suffix) {
      builder.append(layer.getLayerId());
      builder.append(separator);
      builder.append(e.getMessage());
      builder.append(suffix);
      return layer.getLayerId();
   }

   public static String appendSymbolLayerError(SymbolLayer layer, StringBuilder builder, String separator, RuntimeException e, String suffix) {
      builder.append(layer.getLayerId());
      builder.append(separator);
      builder.append(e.getMessage());
      builder.append(suffix);
      return layer.getLayerId();
   }

   /**
    * Only expression is null-checked; value is what gets wrapped under propertyName and set on the
    * layer.
    */
   public static void setSymbolLayerProperty(Expression expression, String expressionName, String propertyName, Expression value, SymbolLayer layer) {
      Intrinsics.checkNotNullParameter(expression, expressionName);
      layer.setProperty$extension_style_release(new PropertyValue<>(propertyName, value));
   }

   /**
    * Throws on a null scope or entry, naming it with the given string; otherwise returns whether
    * composition tracing is running.
    */
   public static boolean checkArgsAndIsTracing(AnimatedContentScope scope, String scopeName, NavBackStackEntry entry, String entryName) {
      Intrinsics.checkNotNullParameter(scope, scopeName);
      Intrinsics.checkNotNullParameter(entry, entryName);
      return ComposerKt.isTraceInProgress();
   }

}
