/*
 * Static helpers with no shared state. Several map a small integer code to a name, a bracket
 * character or a flag; any code outside the handled range reaches throw null, which raises a
 * NullPointerException. The opening and closing delimiter lookups and opensWithBrace agree code by
 * code, so a caller can use them together for a balanced pair. The rest wrap single Compose,
 * ConstraintLayout, Parcel and SharedPreferences steps so callers can make each one in a single
 * call.
 */
package app.flow2;

import android.content.SharedPreferences;
import android.os.Parcel;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope;
import androidx.constraintlayout.compose.Dimension;
import androidx.constraintlayout.compose.HorizontalAnchorable;

import app.screen.lambdas.WebViewAction;

import java.util.Iterator;
import java.util.List;

public abstract class ComposeUtils {

    /**
     * Codes 1 to 3 give a name; every other value throws.
     */
    public static String scopeName(int type) {
        if (type == 1) return "Singleton";
        if (type == 2) return "Factory";
        if (type == 3) return "Scoped";
        throw null;
    }

    /**
     * Odd codes give '{' and even codes give '['; for example, 2 gives '[' here and ']' in
     * closingDelimiter.
     */
    public static char openingDelimiter(int type) {
        if (type == 1) return '{';
        if (type == 2) return '[';
        if (type == 3) return '{';
        if (type == 4) return '[';
        throw null;
    }

    /**
     * Accepts 1 to 5 and is true only for 1 and 3; 5 is a valid code that returns false rather
     * than throwing.
     */
    public static boolean isFirstOrThirdOfFive(int type) {
        if (type == 1) return true;
        if (type == 2) return false;
        if (type == 3) return true;
        if (type == 4) return false;
        if (type == 5) return false;
        throw null;
    }

    /**
     * Covers the same codes 1 to 4 as openingDelimiter, so each opening character has a matching
     * closer.
     */
    public static char closingDelimiter(int type) {
        if (type == 1) return '}';
        if (type == 2) return ']';
        if (type == 3) return '}';
        if (type == 4) return ']';
        throw null;
    }

    /**
     * True for 1 and 2, false for 3 to 5, and throws for anything else.
     */
    public static boolean isFirstOrSecondOfFive(int type) {
        if (type == 1) return true;
        if (type == 2) return true;
        if (type == 3) return false;
        if (type == 4) return false;
        if (type == 5) return false;
        throw null;
    }

    /**
     * True for 1 to 4 and false only for 5.
     */
    public static boolean isBeforeFifth(int type) {
        if (type == 1) return true;
        if (type == 2) return true;
        if (type == 3) return true;
        if (type == 4) return true;
        if (type == 5) return false;
        throw null;
    }

    /**
     * Same answers as isFirstOrSecondOfFive for 1 to 4, but 5 throws here.
     */
    public static boolean isFirstOrSecondOfFour(int type) {
        if (type == 1) return true;
        if (type == 2) return true;
        if (type == 3) return false;
        if (type == 4) return false;
        throw null;
    }

    /**
     * True exactly where openingDelimiter returns '{', that is, for codes 1 and 3.
     */
    public static boolean opensWithBrace(int type) {
        if (type == 1) return true;
        if (type == 2) return false;
        if (type == 3) return true;
        if (type == 4) return false;
        throw null;
    }

    /**
     * Sets the width to fill its constraints, then returns the parent's start anchor so the caller
     * can link to it.
     */
    public static ConstraintLayoutBaseScope.VerticalAnchor fillWidthStart(Dimension.Companion fillDimension, ConstrainScope scope) {
        scope.setWidth(fillDimension.getFillToConstraints());
        return scope.getParent().getStart();
    }

    /**
     * Same width setting, but returns this scope's own top anchor rather than an anchor of the
     * parent.
     */
    public static HorizontalAnchorable fillWidthTop(Dimension.Companion fillDimension, ConstrainScope scope) {
        scope.setWidth(fillDimension.getFillToConstraints());
        return scope.getTop();
    }

    /**
     * The start and end calls must stay paired around the lookup; an unbalanced group would
     * corrupt the composer's group structure.
     */
    public static String stringResourceInGroup(Composer composer, int compositionKey, int resId, Composer composerForResource, int changed) {
        composer.startReplaceableGroup(compositionKey);
        String resolvedString = StringResources_androidKt.stringResource(resId, composerForResource, changed);
        composer.endReplaceableGroup();
        return resolvedString;
    }

    /**
     * Returns the builder's whole contents, including anything appended before this call, not just
     * the two new parts.
     */
    public static String appendThrowable(StringBuilder builder, Throwable throwable, String middle) {
        builder.append(throwable);
        builder.append(middle);
        return builder.toString();
    }

    /**
     * The size is written before any element, so a reader can learn the count first; an empty list
     * writes 0, and the caller writes the elements through the returned iterator.
     */
    public static Iterator writeSizeAndIterate(List list, Parcel parcel) {
        parcel.writeInt(list.size());
        return list.iterator();
    }

    /**
     * A new action is built on each call and stored as the remembered value in the composer's
     * current slot, then returned for immediate use.
     */
    public static WebViewAction rememberStateHolder(MutableState state, int resourceId, Composer composer) {
        WebViewAction newValue = new WebViewAction(state, resourceId);
        composer.updateRememberedValue(newValue);
        return newValue;
    }

    public static void placeholder() {
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk asynchronously, without
     * reporting failure.
     */
    public static void putBooleanPref(SharedPreferences preferences, String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    // Accepts only null; any instance fails the cast check.
    public static void rejectView(View view) {
        if(view != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Closes eight levels, groups and nodes interleaved, in this exact order, which must mirror in
     * reverse what the caller opened; it then reports whether composition tracing is on.
     */
    public static boolean endGroupsAndCheckTrace(Composer c) {
        c.endReplaceableGroup();
        c.endNode();
        c.endReplaceableGroup();
        c.endReplaceableGroup();
        c.endReplaceableGroup();
        c.endNode();
        c.endReplaceableGroup();
        c.endReplaceableGroup();
        return ComposerKt.isTraceInProgress();
    }

}
