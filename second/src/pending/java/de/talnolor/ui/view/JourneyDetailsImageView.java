package de.talnolor.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import de.talnolor.android.R;

import app.core.util.BaseViewUtils;
import app.core.ui.details.DetailsContentView;
import app.core.ui.details.ViewHolderContent;

import java.io.InputStream;
import java.net.URL;

/**
 * This class displays the provided image in an ImageView. If the image is wider than 4096 pixels, it will be
 * shrunk, keeping the aspect ratio.
 */
public class JourneyDetailsImageView extends LinearLayout {
    /**
     * The ImageView which actually presents the image.
     */
    public ImageView imageView;
    public RelativeLayout loadingIndicator;
    public ImageLoadingCallback loadingCallback;

    public JourneyDetailsImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOrientation(VERTICAL);

        // Inflates the layout into this container; the image and loading indicator views must
        // exist in it.
        LinearLayout.inflate(getContext(), R.layout.haf_view_journey_details_image, this);

        imageView = findViewById(R.id.img_journey_details);
        loadingIndicator = findViewById(R.id.loadingIndicator);
    }

    /**
     * Sets a callback which is notified if the image is loaded asynchronously.
     *
     * @param loadingCallback a callback which should get notified after an image was loaded.
     */
    public void setImageLoadingCallback(ImageLoadingCallback loadingCallback) {
        this.loadingCallback = loadingCallback;
    }

    /**
     * Interface definition for a callback to be invoked when the image view was loaded asynchronously. The instance
     * should be passed to the <code>JourneyDetailsImageView</code> using <code>setImageLoadingCallback(ImageLoadingCallback
     * callback)</code>.
     */
    public interface ImageLoadingCallback {

    }

    /**
     * A task, which creates a <code>Bitmap</code> in an asynchronous task.
     */
    public class ImageLoadTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        public void onPreExecute() {
            loadingIndicator.setVisibility(View.VISIBLE);
        }

        @Override
        public Bitmap doInBackground(String... urls) {
            String imageURLString = urls[0];

            Bitmap mIcon = null;
            // The stream is closed by try-with-resources. Any failure, including a null result
            // from decodeStream, is logged and makes the task return null.
            try (InputStream in = new URL(imageURLString).openStream()) {
                mIcon = BitmapFactory.decodeStream(in);

                if (mIcon.getWidth() > 4096) {
                    double imageHeight = mIcon.getHeight();
                    // Scales to a 4096 width while keeping the aspect ratio. For example, an
                    // 8192x2000 image becomes 4096x1000.
                    mIcon = Bitmap.createScaledBitmap(mIcon, 4096, (int) (4096.0 / mIcon.getWidth() * imageHeight), true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return mIcon;
        }

        @Override
        public void onPostExecute(Bitmap result) {
            // Runs on the main thread. The callback must be a ViewHolderContent, or the cast
            // fails, and layout is reapplied whether or not loading succeeded.
            loadingIndicator.setVisibility(View.GONE);
            imageView.setImageBitmap(result);

            if (result == null) {
                DetailsContentView detailsContstraintLayout = ((ViewHolderContent) JourneyDetailsImageView.this.loadingCallback).content;
                detailsContstraintLayout.layoutHelper.apply(detailsContstraintLayout.rootLayout);
            } else {
                ViewHolderContent vhContent = (ViewHolderContent) JourneyDetailsImageView.this.loadingCallback;
                DetailsContentView detailsConstraintLayout = vhContent.content;
                detailsConstraintLayout.layoutHelper.apply(detailsConstraintLayout.rootLayout);
                // The image area is made visible only when a bitmap was decoded.
                BaseViewUtils.setVisible(vhContent.content.imageDetails, true);
            }
        }
    }
}
