/*
 * Restores a window's screen brightness when a Compose disposable effect leaves composition, by
 * writing the brightness stored at construction back into the window's layout attributes.
 */
package app.aida.detail;

import android.view.Window;
import android.view.WindowManager;

import androidx.compose.runtime.DisposableEffectResult;

public final class BrightnessRestoreEffect implements DisposableEffectResult {

    public final float brightness;

    public final Window window;

    public BrightnessRestoreEffect(final Window window, final float brightness) {
        this.window = window;
        this.brightness = brightness;
    }

    @Override
    public final void dispose() {
        Window window = this.window;

        // With a null window, dispose does nothing. Changing the fetched params has no effect
        // until setAttributes hands them back to the window.
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.screenBrightness = this.brightness;

            window.setAttributes(attributes);
        }
    }
}
