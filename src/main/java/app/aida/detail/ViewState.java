/*
 * Empty abstract root that LoadingState, ErrorState and DataViewState extend.
 */
package app.aida.detail;

public abstract class ViewState {
}
