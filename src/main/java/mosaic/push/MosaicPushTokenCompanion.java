/*
 * Hands callers the one shared MosaicPushTokenSerializer instance through serializer().
 */
package mosaic.push;

import kotlinx.serialization.KSerializer;

public final class MosaicPushTokenCompanion {

    public MosaicPushTokenCompanion() {
    }

    public final KSerializer serializer() {
        return MosaicPushTokenSerializer.INSTANCE;
    }
}
