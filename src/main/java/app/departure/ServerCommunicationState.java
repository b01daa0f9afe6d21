/*
 * Singleton NamedState named server_communication, with no further fields or equality logic.
 */
package app.departure;

public final class ServerCommunicationState extends NamedState {
    public ServerCommunicationState() {
        super("server_communication");
    }
    public static final ServerCommunicationState INSTANCE = new ServerCommunicationState();
}
