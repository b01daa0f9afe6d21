/*
 * Empty marker interface with no members; BookmarkedContext implements it.
 */
package alarm;

public interface BookmarkedWorkerFactory {}
