/*
 * Abstract subtype of DeparturesState that groups the General variants and declares no members of
 * its own.
 */
package station.detail;

public abstract class GeneralState extends DeparturesState {
}
