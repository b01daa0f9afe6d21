package internal.core.util;

import androidx.annotation.Nullable;

/**
 * What the app tells the user about a request option: its description, null or empty for none.
 */
public interface OptionInfo {

    @Nullable
    String getDescription();
}
