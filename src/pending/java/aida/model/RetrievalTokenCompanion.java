package aida.model;

/**
 * Returns the serializer for RetrievalToken.
 */
public final class RetrievalTokenCompanion {
    public final mj.b_2 serializer() {
        return RetrievalTokenSerializer.INSTANCE;
    }
}
