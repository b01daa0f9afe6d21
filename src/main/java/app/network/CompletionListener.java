/*
 * Callback interface whose single method takes no arguments and returns nothing.
 */
package app.network;

public interface CompletionListener  {
	void onComplete();
}
