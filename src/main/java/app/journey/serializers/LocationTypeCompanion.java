/*
 * Returns LocationKind's serializer, read from the delegate that LocationKind keeps cached.
 */
package app.journey.serializers;

import kotlinx.serialization.KSerializer;

public final class LocationTypeCompanion {

    public final KSerializer serializer() {
        return (KSerializer) LocationKind.cachedSerializer$delegate.getValue();
    }
}
