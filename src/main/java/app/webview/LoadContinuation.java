/*
 * Suspension frame for WebViewNavigator.navigate that stores the resumed value and re-enters
 * navigate with itself.
 */
package app.webview;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class LoadContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final WebViewNavigator owner;

  public LoadContinuation(WebViewNavigator webViewNavigator, Continuation continuation) {
    super(continuation);
    this.owner = webViewNavigator;
  }

  @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit marks this call as a resume, and the lower bits stay as the step label.
    this.label |= Integer.MIN_VALUE;
    this.owner.navigate(null, this);
    return CoroutineSingletons.COROUTINE_SUSPENDED;
  }
}
