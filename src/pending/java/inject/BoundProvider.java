/*
 * Marker subtype of Provider that SingletonProvider.of accepts as its delegate.
 */
package inject;

import provider.Provider;

public interface BoundProvider extends Provider {
}
