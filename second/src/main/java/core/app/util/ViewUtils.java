package core.app.util;

import app.core.util.ViewUtils2;

/**
 * The view helpers under the name some of the views use; they are those of {@link ViewUtils2}.
 */
public final class ViewUtils extends ViewUtils2 {

    private ViewUtils() {
    }
}
