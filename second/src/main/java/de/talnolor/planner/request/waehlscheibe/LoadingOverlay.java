/*
 * A frame layout that inflates the loading overlay layout into itself and lets callers change its
 * message text.
 */
package de.talnolor.planner.request.waehlscheibe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.talnolor.android.R;

import app.core.util.BaseViewUtils;

public class LoadingOverlay extends FrameLayout {

    public LoadingOverlay(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot set to true, the inflated views become children of this frame.
        LayoutInflater.from(getContext()).inflate(R.layout.haf_overlay_loading, this, true);
    }

    public void setText(@NonNull String text) {
        TextView textView = findViewById(de.talnolor.common.R.id.overlay_loading_text);
        int[] values = BaseViewUtils.values;
        // If the layout has no such text view, setText does nothing.
        if (textView != null) {
            textView.setText(text);
        }
    }

}
