/*
 * Builds the closed outline of a rectangle with shaped corners and edges into a caller's Path.
 * calculatePath places four corner shapes at the rectangle's corners using per-corner matrices and
 * joins them with straight edge segments. It can also record each corner and edge as operations in
 * the store behind a ShapePathListener. The arrays, paths and matrices are reused across calls, so
 * overlapping calls on one instance would overwrite each other's intermediate state.
 */
package app.shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.BitSet;

import app.hvv.common.AppUtils;
import com.google.android.gms.common.internal.ShapePathListener;

public final class ShapePathProvider {
    /**
     * One IdleState per corner in local coordinates, indexed top-right, bottom-right, bottom-left,
     * top-left.
     */
    public final IdleState[] cornerPaths;
    /**
     * Corner matrices map corner-local points onto the bounds corner; edge matrices place each
     * edge at its corner's end point.
     */
    public final Matrix[] cornerMatrices;
    public final Matrix[] edgeMatrices;
    /**
     * Scratch objects reused on every call; their contents hold only within a single calculatePath
     * run.
     */
    public final PointF tempPoint;
    public final Path edgePath;
    public final Path boundsPath;
    public final IdleState edgeShape;
    /**
     * Set to true in the constructor and never changed, so edge placement depends only on
     * hasVisibleArea.
     */
    public final boolean clipEdges;
    public final float[] cornerPoints;
    public final float[] edgePoints;
    public final Path tempCornerPath;
    public final Path tempBoundsPath;

    public ShapePathProvider() {
        cornerPaths = new IdleState[4];
        cornerMatrices = new Matrix[4];
        edgeMatrices = new Matrix[4];
        tempPoint = new PointF();
        edgePath = new Path();
        boundsPath = new Path();
        edgeShape = new IdleState();
        cornerPoints = new float[2];
        edgePoints = new float[2];
        tempCornerPath = new Path();
        tempBoundsPath = new Path();
        clipEdges = true;
        // All four slots are filled so that every index from 0 to 3 used by calculatePath finds an
        // object.
        int corner = 0;
        for (; corner < 4; ++corner) {
            cornerPaths[corner] = new IdleState();
            cornerMatrices[corner] = new Matrix();
            edgeMatrices[corner] = new Matrix();
        }
    }

    /**
     * The first pass computes each corner's shape and matrices. The second pass emits corners and
     * edges in order into bottomPath; edges that overlap a corner shape go into edgePath instead,
     * which is unioned in at the end.
     */
    public final void calculatePath(ShapeModel bottomEdge, float interpolation, RectF bounds, ShapePathListener bottomAccumulator, Path bottomPath) {
        // Clears the output and scratch paths so nothing from a previous call remains.
        bottomPath.rewind();
        edgePath.rewind();
        boundsPath.rewind();
        // Rectangle of the bounds, used when clipping edges.
        boundsPath.addRect(bounds, Path.Direction.CW);

        // corners in order: top-right, bottom-right, bottom-left, top-left
        for(int index = 0; index < 4; ++index) {
            CornerMeasure size;
            switch (index) {
                case 1 -> {
                    size = bottomEdge.bottomRightCornerSize;
                }
                case 2 -> {
                    size = bottomEdge.bottomLeftCornerSize;
                }
                case 3 -> {
                    size = bottomEdge.topLeftCornerSize;
                }
                default -> {
                    size = bottomEdge.topRightCornerSize;
                }
            }
            AppUtils corner;
            switch (index) {
                case 1 -> {
                    corner = bottomEdge.bottomRightCorner;
                }
                case 2 -> {
                    corner = bottomEdge.bottomLeftCorner;
                }
                case 3 -> {
                    corner = bottomEdge.topLeftCorner;
                }
                default -> {
                    corner = bottomEdge.topRightCorner;
                }
            }

            CornerMeasure either;
            either = size;
            // The corner shape is computed in its own local frame, sized from the bounds by the
            // corner's CornerMeasure.
            corner.calculateEdgePath(interpolation, either.getCornerSize(bounds), cornerPaths[index]);
            // The rotation turns each corner to face its side: index 0 gives 90, 1 gives 180, 2
            // gives 270 and 3 gives 0 degrees.
            float rotation = (float)((index + 1) % 4 * 90);
            cornerMatrices[index].reset();
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        tempPoint.set(bounds.right, bounds.top);
                    } else {
                        tempPoint.set(bounds.left, bounds.top);
                    }
                } else {
                    tempPoint.set(bounds.left, bounds.bottom);
                }
            } else {
                tempPoint.set(bounds.right, bounds.bottom);
            }

            // Translate then preRotate means a local point is rotated first and then moved to the
            // bounds corner.
            cornerMatrices[index].setTranslate(tempPoint.x, tempPoint.y);
            cornerMatrices[index].preRotate(rotation);
            float[] points = cornerPoints;
            points[0] = cornerPaths[index].endX;
            points[1] = cornerPaths[index].endY;
            // The corner's end point in bounds coordinates becomes the origin of that side's edge,
            // which uses the same rotation.
            cornerMatrices[index].mapPoints(points);
            edgeMatrices[index].reset();
            edgeMatrices[index].setTranslate(points[0], points[1]);
            edgeMatrices[index].preRotate(rotation);
        }

        int index;
        for(index = 0; index < 4; ++index) {
            float[] points = cornerPoints;
            points[0] = cornerPaths[index].startX;
            points[1] = cornerPaths[index].startY;
            cornerMatrices[index].mapPoints(points);
            // Index 0 starts the contour; each later corner is joined by a straight line from the
            // end of the previous edge.
            if (index == 0) {
                bottomPath.moveTo(points[0], points[1]);
            } else {
                bottomPath.lineTo(points[0], points[1]);
            }

            // Appends the corner shape, mapped into bounds coordinates.
            cornerPaths[index].applyToPath(cornerMatrices[index], bottomPath);
            if (bottomAccumulator != null) {
                IdleState cornerPath = cornerPaths[index];
                Matrix cornerMatrix = cornerMatrices[index];
                // Clears flags 0 to 3 for corners; edges use flags 4 to 7.
                BitSet flags = ((OperationStore)bottomAccumulator.owner).operationFlags;
                flags.set(index, false);
                ShapeOperation[] operations = ((OperationStore)bottomAccumulator.owner).cornerOperations;
                // The matrix and the operation list are copied into the DefaultRefreshAction, so
                // later changes to this provider's scratch objects do not alter the recorded list
                // or matrix.
                cornerPath.addConnectingOperation(cornerPath.endAngle);
                Matrix matrix = new Matrix(cornerMatrix);
                ArrayList newPaths = new ArrayList<>(cornerPath.operations);
                operations[index] = new DefaultRefreshAction(newPaths, matrix);
            }

            // Wraps around so that the edge after the top-left corner runs to the top-right
            // corner.
            int nextIndex = (index + 1) % 4;
            points = cornerPoints;
            points[0] = cornerPaths[index].endX;
            points[1] = cornerPaths[index].endY;
            cornerMatrices[index].mapPoints(points);
            IdleState next = cornerPaths[nextIndex];
            float[] nextPoints = edgePoints;
            nextPoints[0] = next.startX;
            nextPoints[1] = next.startY;
            cornerMatrices[nextIndex].mapPoints(nextPoints);
            // Straight distance from this corner's end to the next corner's start, shortened by
            // 0.001 and floored at 0; for example, 100 becomes 99.999.
            float edgeLength = (float)Math.hypot(points[0] - nextPoints[0], points[1] - nextPoints[1]);
            float distance = Math.max(edgeLength - 0.001F, 0.0F);
            points[0] = cornerPaths[index].endX;
            points[1] = cornerPaths[index].endY;
            cornerMatrices[index].mapPoints(points);
            if (index != 1 && index != 3) {
                Math.abs(bounds.centerY() - points[1]);
            } else {
                Math.abs(bounds.centerX() - points[0]);
            }

            // The edge starts at the local origin and runs straight along the local x-axis;
            // edgeMatrices places it in bounds coordinates.
            edgeShape.reset(0.0F, 270.0F, 0.0F);
            edgeShape.lineTo(distance, 0.0F);
            tempCornerPath.reset();
            edgeShape.applyToPath(edgeMatrices[index], tempCornerPath);
            // The first check gets a copy because hasVisibleArea intersects its path argument in
            // place.
            if (clipEdges && (hasVisibleArea(new Path(tempCornerPath), index) || hasVisibleArea(tempCornerPath, nextIndex))) {
                tempCornerPath.op(tempCornerPath, boundsPath, Path.Op.DIFFERENCE);
                points[0] = edgeShape.startX;
                points[1] = edgeShape.startY;
                edgeMatrices[index].mapPoints(points);
                edgePath.moveTo(points[0], points[1]);
                // Edges that overlap a corner go into edgePath as separate segments; the others
                // extend the main outline directly.
                edgeShape.applyToPath(edgeMatrices[index], edgePath);
            } else {
                edgeShape.applyToPath(edgeMatrices[index], bottomPath);
            }

            // Records the edge the same way as the corners, with a copied matrix and operation
            // list.
            if (bottomAccumulator != null) {
                Matrix edgeMatrix = edgeMatrices[index];
                ((OperationStore)bottomAccumulator.owner).operationFlags.set(index + 4, false);
                ShapeOperation[] operations = ((OperationStore)bottomAccumulator.owner).edgeOperations;
                edgeShape.addConnectingOperation(edgeShape.endAngle);
                Matrix matrix = new Matrix(edgeMatrix);
                ArrayList newPaths = new ArrayList<>(edgeShape.operations);
                operations[index] = new DefaultRefreshAction(newPaths, matrix);
            }
        }

        // Because only a non-empty edgePath is unioned in, the outline stays unchanged when no
        // edge overlapped a corner.
        bottomPath.close();
        edgePath.close();
        if (!edgePath.isEmpty()) {
            bottomPath.op(edgePath, Path.Op.UNION);
        }

    }

    /**
     * Tests whether path meets the given corner's shape in bounds coordinates; path itself is
     * replaced by the intersection.
     */
    public final boolean hasVisibleArea(Path path, int cornerIndex) {
        tempBoundsPath.reset();
        cornerPaths[cornerIndex].applyToPath(cornerMatrices[cornerIndex], tempBoundsPath);
        RectF region = new RectF();
        path.computeBounds(region, true);
        tempBoundsPath.computeBounds(region, true);
        path.op(tempBoundsPath, Path.Op.INTERSECT);
        path.computeBounds(region, true);
        // Returns true when the bounds of the intersection are not empty.
        return !region.isEmpty() || region.width() > 1.0F && region.height() > 1.0F;
    }
}
