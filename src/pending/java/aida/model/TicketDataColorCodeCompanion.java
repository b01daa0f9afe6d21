package aida.model;

public final class TicketDataColorCodeCompanion {
    public final mj.b_2 serializer() {
        return TicketDataColorCodeSerializer.INSTANCE;
    }
}
