/*
 * Abstract StationSearchState subtype with no members; GeneralFailure, IdleState and InitialState
 * extend it.
 */
package smex;

public abstract class FailureState extends StationSearchState {
}
