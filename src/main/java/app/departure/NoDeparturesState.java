/*
 * Singleton DepartureError built with the name no_departures and no other fields.
 */
package app.departure;

public final class NoDeparturesState extends DepartureError {
    public NoDeparturesState() {
        super("no_departures");
    }
    public static final NoDeparturesState INSTANCE = new NoDeparturesState();
}
