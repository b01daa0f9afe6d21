package extensions;

import com.squareup.sqldelight.Transacter;

/**
 * Marker interface that adds nothing beyond SQLDelight's Transacter.
 */
public interface Extension extends Transacter {
}
