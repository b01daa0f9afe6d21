package aida.model;

public final class TicketDataConfigCompanion {
    public final mj.b_2 serializer() {
        return TicketDataConfigSerializer.INSTANCE;
    }
}
