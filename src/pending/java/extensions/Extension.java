package extensions;

import core.BaseExtension;

/**
 * Marker interface that adds nothing beyond BaseExtension.
 */
public interface Extension extends BaseExtension {
}
