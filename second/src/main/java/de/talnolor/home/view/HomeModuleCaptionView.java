/*
 * Builds a horizontal caption row by inflating its layout into itself and keeping the caption text
 * view for later updates. The caption image is hidden unless configuration switches it on.
 */
package de.talnolor.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.talnolor.android.R;

import app.core.config.AppConfig;

public class HomeModuleCaptionView extends LinearLayout {

    public TextView captionText;

    public void setCaptionText(CharSequence text) {
        // A null text or a layout without the caption text view leaves the current caption
        // unchanged.
        if (captionText != null && text != null) {
            captionText.setText(text);
        }
    }

    public HomeModuleCaptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.START|Gravity.CENTER_VERTICAL);

        LayoutInflater.from(getContext()).inflate(R.layout.haf_view_home_module_caption, this, true);

        captionText = findViewById(de.talnolor.common.R.id.home_module_caption_text);

        final ImageView captionImage = findViewById(de.talnolor.common.R.id.home_module_caption_image);

        // Outside the layout editor the image stays visible only when
        // HOME_MODULE_CAPTION_SHOW_IMAGE is true, and the default false hides it. In edit mode it
        // is never hidden here, so previews include it.
        if (captionImage != null
                && !isInEditMode()
                && !AppConfig.instance.getBoolean("HOME_MODULE_CAPTION_SHOW_IMAGE", false)) {
            captionImage.setVisibility(View.GONE);
        }
    }

}
