package mosaic.push;

public final class MosaicPushTokenCompanion {

    public MosaicPushTokenCompanion() {
    }

    /**
     * Returns the shared singleton, never a new instance.
     */
    public final mj.b_2 serializer() {
        return MosaicPushTokenSerializer.INSTANCE;
    }
}
