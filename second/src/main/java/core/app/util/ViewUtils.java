package core.app.util;

import app.core.util.BaseViewUtils;

/**
 * The view helpers under the name some of the views use; they are those of {@link BaseViewUtils}.
 */
public final class ViewUtils extends BaseViewUtils {

    private ViewUtils() {
    }
}
