/*
 * Empty abstract ViewState subtype that ContentState extends.
 */
package app.aida.detail;

public abstract class DataViewState extends ViewState {
}
