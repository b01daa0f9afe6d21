/*
 * A SurfaceView that shows the live camera preview for a HostActivity through the
 * android.hardware.Camera API. It registers itself as the callback of its own surface holder, so
 * the surface lifecycle drives the camera. Creating the surface opens the camera and attaches it,
 * a size change picks a preview size and restarts the preview, and destroying the surface releases
 * the camera. If opening fails, an error dialog that can't be canceled is shown, and its button is
 * wired to DismissListener.
 */
package de.talnolor.ar;

import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.appcompat.app.AlertDialog;

import de.talnolor.android.R;

import shared.app.ar.DismissListener;
import shared.app.ar.HostActivity;

import java.util.List;

@SuppressWarnings("deprecation")
public class CameraPreview extends SurfaceView implements
        SurfaceHolder.Callback {

    public SurfaceHolder holder;
    /**
     * Null whenever no camera is open, either because opening failed or because it was released;
     * every callback checks for this first.
     */
    public Camera camera;
    public HostActivity activity;

    public CameraPreview(HostActivity context) {
        super(context);
        activity = context;

        holder = getHolder();
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /**
     * Lets the host free the camera outside the surface callbacks. Nulling the field afterwards
     * makes later surfaceChanged and surfaceDestroyed calls skip it instead of touching a released
     * camera.
     */
    public void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int w, int h) {

        if (camera == null) {
            return;
        }

        // Picks the supported size that fits inside the surface with the smallest d1 + d2. For a
        // 1000x800 surface, 1280x720 is skipped (d1 is -280), 640x480 scores 680, and 960x720 wins
        // with 40 + 80 = 120.
        Camera.Parameters parameters = camera.getParameters();
        List<Camera.Size> cs = parameters.getSupportedPreviewSizes();
        Camera.Size size = null;
        if (cs != null) {
            int diff = Integer.MAX_VALUE;
            for (Camera.Size s : cs) {

                int d1 = w - s.width;
                int d2 = h - s.height;
                if (d1 >= 0 && d2 >= 0 && d1 + d2 < diff) {
                    diff = d1 + d2;
                    size = s;
                }

            }
            // If no size fits, the first supported size is used anyway.
            if (size == null && cs.size() > 0) {
                size = cs.get(0);
            }
        }
        if (size == null) {
            return;
        }

        parameters.setPreviewSize(size.width, size.height);

        // The preview is stopped before the new parameters are applied and restarted afterwards.
        camera.stopPreview();
        camera.setParameters(parameters);
        camera.startPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {

        try {
            // Camera.open() returns null on devices with no back-facing camera; the following call
            // then throws, which lands in the catch below.
            camera = Camera.open();
            camera.setPreviewDisplay(surfaceHolder);
        } catch (Exception e) {
            Log.e("TALNOLOR LOG", "error", e);

            // Releases a camera that opened but could not be attached, so it is not left held.
            if (camera != null) {
                camera.release();
            }
            camera = null;

            AlertDialog.Builder al = new AlertDialog.Builder(
                    activity
            );
            al.setCancelable(false)
                    .setTitle(activity.getString(de.talnolor.common.R.string.haf_ar_error_title))
                    .setMessage(activity.getString(de.talnolor.common.R.string.haf_error_ar_camera))
                    .setNeutralButton(activity.getString(R.string.haf_ok),
                            new DismissListener(activity))
                    .create().show();
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

}
