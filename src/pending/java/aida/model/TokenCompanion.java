package aida.model;

public final class TokenCompanion {
    public final mj.b_2 serializer() {
        return TokenSerializer.INSTANCE;
    }
}
