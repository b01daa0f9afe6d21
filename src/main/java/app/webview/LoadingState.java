/*
 * Load state that carries progress as a fraction and compares by value.
 */
package app.webview;

public final class LoadingState extends WebViewLoadState {
  public final float progress;

  public LoadingState(float f) {
    this.progress = f;
  }

  @Override // java.lang.Object
  public final boolean equals(Object obj) {
    // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
    return this == obj || ((obj instanceof LoadingState) && Float.compare(this.progress, ((LoadingState) obj).progress) == 0);
  }

  @Override // java.lang.Object
  public final int hashCode() {
    return Float.hashCode(this.progress);
  }

  @Override // java.lang.Object
  public final String toString() {
    return "Loading(progress=" + this.progress + ')';
  }
}
