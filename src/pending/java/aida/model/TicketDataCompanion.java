package aida.model;

public final class TicketDataCompanion {
    public final mj.b_2 serializer() {
        return TicketDataSerializer.INSTANCE;
    }
}
