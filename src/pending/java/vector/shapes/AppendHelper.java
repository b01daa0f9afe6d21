/*
 * Appends fixed runs of horizontal, vertical and straight-line commands to a Compose PathBuilder,
 * either extending a builder the caller has already positioned or starting a new one with moveTo.
 * The methods differ in which steps are offsets from the current point (the Relative calls) and
 * which are absolute coordinates. They also differ in whether they close the contour and return
 * the builder's node list. Two methods return single-element service iterators, and one appends a
 * flag to a StringBuilder.
 */
package vector.shapes;

import announcements.AnnouncementListContent;

import androidx.compose.ui.graphics.vector.PathBuilder;

import onboarding.DefaultFailedState;
import onboarding.OnboardingHostModel;

import states.FailedState;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;

public abstract class AppendHelper {
    /**
     * Moves by f2 along x, f3 along y and f4 along x, then goes to absolute y f5. From (0,0) with
     * 2,3,4,10 the pen ends at (6,10).
     */
    public static void appendZigzagRelative(PathBuilder pathBuilder, float f2, float f3, float f4, float f5) {
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.horizontalLineToRelative(f4);
        pathBuilder.verticalLineTo(f5);
    }

    /**
     * Ends the current contour at x f2 and closes it, then opens a second subpath at (f3,f4) with
     * a vertical line to y f5, which is left open.
     */
    public static void appendNotchClosed(PathBuilder pathBuilder, float f2, float f3, float f4, float f5) {
        pathBuilder.horizontalLineTo(f2);
        pathBuilder.close();
        pathBuilder.moveTo(f3, f4);
        pathBuilder.verticalLineTo(f5);
    }

    /**
     * Every argument is a coordinate, so the pen's starting point does not change where it ends.
     * From (1,1) with 5,6,2,9 it visits (5,1), (5,6), (2,6) and (2,9).
     */
    public static void appendZigzagAbsolute(PathBuilder pathBuilder, float f2, float f3, float f4, float f5) {
        pathBuilder.horizontalLineTo(f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.horizontalLineTo(f4);
        pathBuilder.verticalLineTo(f5);
    }

    /**
     * Only the third step is absolute. From (5,5) with 2,3,0,4 the pen goes to (7,5), (7,8), (0,8)
     * and (0,12).
     */
    public static void appendZigzagMixed(PathBuilder pathBuilder, float f2, float f3, float f4, float f5) {
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.horizontalLineTo(f4);
        pathBuilder.verticalLineToRelative(f5);
    }

    /**
     * Starts at (f2,f3) and ends at (f4,f5) through a corner at (f4,f3). The builder is returned
     * open so more segments can follow.
     */
    public static PathBuilder createHvPath(float f2, float f3, float f4, float f5) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f2, f3);
        pathBuilder.horizontalLineTo(f4);
        pathBuilder.verticalLineTo(f5);
        return pathBuilder;
    }

    /**
     * Starting values 0,0,5,3,8 give (0,5), (3,5) and (3,8).
     */
    public static PathBuilder createVhPath(float f2, float f3, float f4, float f5, float f6) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f2, f3);
        pathBuilder.verticalLineTo(f4);
        pathBuilder.horizontalLineToRelative(f5);
        pathBuilder.verticalLineTo(f6);
        return pathBuilder;
    }

    /**
     * Appends the boolean as "true" or "false", then str4, and returns everything in sb, including
     * text it already held.
     */
    public static String joinWithFlag(StringBuilder sb, boolean z, String str4) {
        sb.append(z);
        sb.append(str4);
        return sb.toString();
    }

    /**
     * Returns an iterator over exactly one new OnboardingHostModel. Any throwable raised while
     * building it is rethrown as ServiceConfigurationError with the same message and cause.
     */
    public static Iterator loadBuilderServices() {
        try {
            return Arrays.asList(new AnnouncementListContent[]{new OnboardingHostModel()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    /**
     * Returns only the node list, not the builder. With 1,1,4,2,0 the pen visits (5,1), (5,3) and
     * (0,3) before closing back to (1,1).
     */
    public static List createClosedPathNodes(float f2, float f3, float f4, float f5, float f6) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f2, f3);
        pathBuilder.horizontalLineToRelative(f4);
        pathBuilder.verticalLineToRelative(f5);
        pathBuilder.horizontalLineTo(f6);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * The returned list holds every node added to this builder so far, not just the ones added
     * here.
     */
    public static List appendVhClosed(PathBuilder pathBuilder, float f2, float f3) {
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * The diagonal step is relative, so f3 and f4 are offsets from the end of the horizontal step.
     */
    public static List appendHlClosed(PathBuilder pathBuilder, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.lineToRelative(f3, f4);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Alternates absolute x, relative y, relative x and absolute y before closing.
     */
    public static List appendZigzagClosedNodes(PathBuilder pathBuilder, float f2, float f3, float f4, float f5) {
        pathBuilder.horizontalLineTo(f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.horizontalLineToRelative(f4);
        pathBuilder.verticalLineTo(f5);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Leaves the contour open so the caller can keep drawing from the new point.
     */
    public static void appendVhvLines(PathBuilder pathBuilder, float f2, float f3, float f4) {
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.horizontalLineTo(f3);
        pathBuilder.verticalLineToRelative(f4);
    }

    /**
     * The diagonal offset comes first, so the later absolute y and x are measured from the origin,
     * not from that offset.
     */
    public static void appendLineVhClosed(PathBuilder pathBuilder, float f2, float f3, float f4, float f5) {
        pathBuilder.lineToRelative(f2, f3);
        pathBuilder.verticalLineTo(f4);
        pathBuilder.horizontalLineTo(f5);
        pathBuilder.close();
    }

    /**
     * The final segment goes straight to the absolute point (f5,f6) from the corner at (f4,f3).
     */
    public static PathBuilder createHlLinePath(float f2, float f3, float f4, float f5, float f6) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f2, f3);
        pathBuilder.horizontalLineTo(f4);
        pathBuilder.lineTo(f5, f6);
        return pathBuilder;
    }

    /**
     * Same pattern as loadBuilderServices, with one DefaultFailedState typed as FailedState.
     */
    public static Iterator loadPathServices() {
        try {
            return Arrays.asList(new FailedState[]{new DefaultFailedState()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    /**
     * Of the three steps, only the final diagonal targets an absolute point.
     */
    public static List appendVhHlLineClosed(PathBuilder pathBuilder, float f2, float f3, float f4, float f5) {
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.lineTo(f4, f5);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Closes after a relative diagonal and a relative horizontal step, and returns nothing.
     */
    public static void appendLineHClosed(PathBuilder pathBuilder, float f2, float f3, float f4) {
        pathBuilder.lineToRelative(f2, f3);
        pathBuilder.horizontalLineToRelative(f4);
        pathBuilder.close();
    }

    /**
     * Only the first horizontal step is relative; the two vertical targets and the last x are
     * absolute.
     */
    public static void appendVhVhLines(PathBuilder pathBuilder, float f2, float f3, float f4, float f5) {
        pathBuilder.verticalLineTo(f2);
        pathBuilder.horizontalLineToRelative(f3);
        pathBuilder.verticalLineTo(f4);
        pathBuilder.horizontalLineTo(f5);
    }

    /**
     * Starting values 0,0,4,6,1 give (4,0), (4,6) and (1,6).
     */
    public static PathBuilder createHvhPath(float f2, float f3, float f4, float f5, float f6) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f2, f3);
        pathBuilder.horizontalLineToRelative(f4);
        pathBuilder.verticalLineTo(f5);
        pathBuilder.horizontalLineTo(f6);
        return pathBuilder;
    }

    /**
     * All four steps are offsets, so 5,3,-5,-3 traces a 5 by 3 rectangle back to the start before
     * closing.
     */
    public static List appendRectangleNodesRelative(PathBuilder pathBuilder, float f2, float f3, float f4, float f5) {
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.horizontalLineToRelative(f4);
        pathBuilder.verticalLineToRelative(f5);
        pathBuilder.close();
        return pathBuilder.getNodes();
    }

    /**
     * Closes after a relative vertical step and an absolute diagonal target.
     */
    public static void appendVlLineClosed(PathBuilder pathBuilder, float f2, float f3, float f4) {
        pathBuilder.verticalLineToRelative(f2);
        pathBuilder.lineTo(f3, f4);
        pathBuilder.close();
    }

    /**
     * The last step is a relative diagonal from the point at absolute y f3.
     */
    public static void appendHvlLine(PathBuilder pathBuilder, float f2, float f3, float f4, float f5) {
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.lineToRelative(f4, f5);
    }

    /**
     * Every step after moveTo is relative, so 0,0,2,3,4 reaches (3,6).
     */
    public static PathBuilder createVhvPath(float f2, float f3, float f4, float f5, float f6) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f2, f3);
        pathBuilder.verticalLineToRelative(f4);
        pathBuilder.horizontalLineToRelative(f5);
        pathBuilder.verticalLineToRelative(f6);
        return pathBuilder;
    }

    public static void appendHvhClosed(PathBuilder pathBuilder, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.horizontalLineTo(f4);
        pathBuilder.close();
    }

    /**
     * Runs the same steps as appendRectangleNodesRelative but does not return the node list.
     */
    public static void appendRectangleClosed(PathBuilder pathBuilder, float f2, float f3, float f4, float f5) {
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.horizontalLineToRelative(f4);
        pathBuilder.verticalLineToRelative(f5);
        pathBuilder.close();
    }

    /**
     * Unlike createVhPath, the last vertical step is relative. Starting values 0,0,5,3,8 give
     * (0,5), (3,5) and (3,13).
     */
    public static PathBuilder createVhhvPath(float f2, float f3, float f4, float f5, float f6) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(f2, f3);
        pathBuilder.verticalLineTo(f4);
        pathBuilder.horizontalLineToRelative(f5);
        pathBuilder.verticalLineToRelative(f6);
        return pathBuilder;
    }

    /**
     * The middle vertical step is absolute; the two horizontal steps are offsets.
     */
    public static void appendHvhLines(PathBuilder pathBuilder, float f2, float f3, float f4) {
        pathBuilder.horizontalLineToRelative(f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.horizontalLineToRelative(f4);
    }

    /**
     * The first two targets are absolute and the last two steps are offsets.
     */
    public static void appendHvhvLines(PathBuilder pathBuilder, float f2, float f3, float f4, float f5) {
        pathBuilder.horizontalLineTo(f2);
        pathBuilder.verticalLineTo(f3);
        pathBuilder.horizontalLineToRelative(f4);
        pathBuilder.verticalLineToRelative(f5);
    }

    /**
     * Differs from appendHvhvLines by making the first vertical step relative and the last one
     * absolute.
     */
    public static void appendHvhvLinesAlt(PathBuilder pathBuilder, float f2, float f3, float f4, float f5) {
        pathBuilder.horizontalLineTo(f2);
        pathBuilder.verticalLineToRelative(f3);
        pathBuilder.horizontalLineToRelative(f4);
        pathBuilder.verticalLineTo(f5);
    }
}
