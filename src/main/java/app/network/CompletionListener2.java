package app.network;

/**
 * Called once an operation has finished, with no result.
 */
public interface CompletionListener2  {
	void onComplete();
}
