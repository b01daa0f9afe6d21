/*
 * Downloads an image from a URL in the background and shows it, optionally decoding it at a
 * reduced sample size so it fits the view's current size. Setting a new URL or attaching the view
 * to a window calls loadImage, which cancels any running task and starts an ImageDownloadTask
 * paired with a WeakImageCallback. The task fetches bytes through HttpRequest with caching on and
 * decodes them off the main thread. It then hands the drawable back on the main thread, where the
 * callback first notifies the optional downloadListener and then sets the image.
 */
package de.talnolor.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import de.talnolor.common.R;
import de.talnolor.data.TalnolorDataTypes;

import internal.core.net.HttpRequest;
import internal.core.ui.view.HttpProviders;
import app.core.util.AppFlags;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Objects;

public final class OnlineImageView extends AppCompatImageView {
    public String url;
    /**
     * Read by loadImage: when true, the view's width and height at that moment become the decode
     * target; changing it does not restart a running download.
     */
    public volatile boolean resizeBitmap;
    /**
     * Task started by the last loadImage call, or null. Because a replaced task is cancelled, only
     * the newest download can deliver its drawable.
     */
    public ImageDownloadTask currentTask;

    public OnDownloadCompleteListener downloadListener;

    public OnlineImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.OnlineImageView,
                0, 0);

        try {
            // A URL given in XML already starts a download here, before resizeBitmap is read on
            // the next line; onAttachedToWindow later restarts it.
            setImageUrl(a.getString(R.styleable.OnlineImageView_imageUrl));
            resizeBitmap = a.getBoolean(R.styleable.OnlineImageView_resizeBitmap, false);
        } finally {
            a.recycle();
        }
    }

    /**
     * Runs the download and decode in doInBackground and passes the result, possibly null, to the
     * listener in onPostExecute. The context is held weakly, so the task can outlive the view
     * without holding on to it.
     */
    public static final class ImageDownloadTask extends AsyncTask<String, Void, Drawable> {
        public final WeakReference<Context> contextRef;
        public final OnDownloadCompleteListener completeListener;
        public final int targetWidth;
        public final int targetHeight;

        public ImageDownloadTask(@NonNull Context context, @NonNull OnDownloadCompleteListener completeListener, int targetWidth, int targetHeight) {
            this.completeListener = completeListener;
            this.targetWidth = targetWidth;
            this.targetHeight = targetHeight;
            this.contextRef = new WeakReference<>(context);
        }

        @Override
        public Drawable doInBackground(String... params) {
            // If the context has been collected, nothing is fetched and null is returned; the
            // callback then notifies the listener but leaves the current image in place.
            Context context = contextRef.get();
            BitmapDrawable drawable = null;
            if (context != null) {
                byte[] response = null;
                try {
                    // Only the first parameter is used, as the image URL.
                    HttpRequest req = new HttpRequest(TalnolorDataTypes.HttpMethod.GET, params[0]);
                    req.useCache = true;
                    response = req.execute(context, HttpProviders.DEFAULT);
                } catch (IOException e) {
                    // A failed download is logged only in debug builds; response stays null, so
                    // the task returns null.
                    if (AppFlags.isDebug()) {
                        Log.e("OnlineImageView", "Download of image failed", e);
                    }
                }
                // Cancellation is checked after the download, so a replaced task skips the decode
                // work.
                if (!isCancelled() && response != null) {
                    BitmapFactory.Options opts = new BitmapFactory.Options();

                    // A target of 0 or less in either dimension means no sampling. loadImage
                    // passes -1 when resizing is off, and the size is 0 if the view has not been
                    // laid out yet.
                    if (targetWidth > 0 && targetHeight > 0) {
                        // First pass reads only the image dimensions into opts, without allocating
                        // pixels.
                        opts.inJustDecodeBounds = true;
                        BitmapFactory.decodeByteArray(response, 0, response.length, opts);
                        // Largest power of two that keeps both half dimensions at or above the target size
                        int sampleSize = 1;
                        int outHeight = opts.outHeight;
                        int outWidth = opts.outWidth;
                        // Example: a 2000x1000 image with a 400x300 target gives halves of
                        // 1000x500. With sampleSize 1, 500>=300 and 1000>=400 hold, so it becomes
                        // 2. Then 250>=300 fails, so the result is 2 and the image is decoded at
                        // 1000x500.
                        if (outHeight > targetHeight || outWidth > targetWidth) {
                            int halfHeight = outHeight / 2;
                            int halfWidth = outWidth / 2;
                            while (halfHeight / sampleSize >= targetHeight && halfWidth / sampleSize >= targetWidth) {
                                sampleSize *= 2;
                            }
                        }
                        // The same options object is reused for the real decode, so
                        // inJustDecodeBounds must be switched back off or no bitmap would be
                        // returned.
                        opts.inSampleSize = sampleSize;
                        opts.inJustDecodeBounds = false;
                    }

                    if (!isCancelled()) {
                        Bitmap bitmap;
                        bitmap = BitmapFactory.decodeByteArray(response, 0, response.length, opts);

                        // Data that is not a decodable image yields null here, and the task
                        // reports a null drawable.
                        if (bitmap == null) {
                            Log.e("OnlineImageView", "Error decoding image!");
                        } else {
                            Resources res = context.getResources();
                            drawable = new BitmapDrawable(res, bitmap);
                        }
                    }
                }
            }

            return drawable;
        }

        /**
         * Runs on the main thread. AsyncTask skips it for a task cancelled by loadImage, so a
         * stale download never reaches the listener.
         */
        @Override
        public void onPostExecute(Drawable drawable) {
            super.onPostExecute(drawable);
            completeListener.onImageLoaded(drawable);
        }
    }

    /**
     * Listener used by every load: it forwards the result to the view's downloadListener and sets
     * the image only when a drawable arrived.
     */
    public static final class WeakImageCallback implements OnDownloadCompleteListener {
        // Holds the view weakly so a running download does not keep it alive
        public final WeakReference<OnlineImageView> viewRef;

        public WeakImageCallback(@NonNull OnlineImageView onlineImageView) {
            viewRef = new WeakReference<>(onlineImageView);
        }

        @Override
        public void onImageLoaded(@Nullable Drawable drawable) {
            OnlineImageView imageView = viewRef.get();
            if (imageView != null) {
                OnDownloadCompleteListener listener = imageView.downloadListener;
                if (listener != null) {
                    listener.onImageLoaded(drawable);
                }
                // A null result (failure or collected context) keeps whatever image was shown
                // before.
                if (drawable != null) {
                    imageView.setImageDrawable(drawable);
                }
            }
        }
    }

    @MainThread
    public final void loadImage() {
        if (currentTask != null) {
            currentTask.cancel(false);
        }
        currentTask = null;
        if (url != null) {
            Context context = this.getContext();
            WeakImageCallback imageCallback = new WeakImageCallback(this);
            int targetWidth;
            int targetHeight;
            ImageDownloadTask currentTask;

            // With resizing on, the size is taken once, now; a later size change does not alter a
            // download already in flight.
            if (resizeBitmap) {
                targetWidth = this.getWidth();
                targetHeight = this.getHeight();
                currentTask = new ImageDownloadTask(context, imageCallback, targetWidth, targetHeight);
            } else {
                targetWidth = -1;
                targetHeight = -1;
                currentTask = new ImageDownloadTask(context, imageCallback, targetWidth, targetHeight);
            }
            currentTask.execute(url);
            // The field is set only after execute succeeds; with a null url it stays null from the
            // line above.
            this.currentTask = currentTask;
        }
    }

    /**
     * Restarts the download on every attach, which cancels any task started from the constructor
     * or an earlier attach.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (url != null) {
            loadImage();
        }
    }

    public final void setDownloadCompleteListener(OnDownloadCompleteListener downloadCompleteListener) {
        this.downloadListener = downloadCompleteListener;
    }

    public final void setImageUrl(String url) {
        // Setting the same URL again does nothing. Setting null cancels the running task but keeps
        // the image already shown.
        if (!Objects.equals(this.url, url)) {
            this.url = url;
            loadImage();
        }
    }

    /**
     * Takes effect only at the next loadImage, from setImageUrl or attachment.
     */
    public final void setResizeBitmap(boolean resizeBitmap) {
        this.resizeBitmap = resizeBitmap;
    }

    /**
     * Called on the main thread with the decoded drawable, or with null when the download or
     * decode failed.
     */
    public interface OnDownloadCompleteListener {
        void onImageLoaded(@Nullable Drawable drawable);
    }

}
