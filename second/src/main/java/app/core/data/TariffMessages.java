package app.core.data;

/**
 * Something that carries messages (a location, a connection, a stop).
 */
public interface TariffMessages {

    TariffMessage getMessage(int index);

    int getMessageCount();
}
