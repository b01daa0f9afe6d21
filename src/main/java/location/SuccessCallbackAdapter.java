/*
 * Adapts a Play-services success listener to a Kotlin function, passing each task result unchanged
 * to the wrapped CallbackWrapper.
 */
package location;

import app.database3.CallbackWrapper;
import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class SuccessCallbackAdapter implements OnSuccessListener {

    public final Function1 callback;

    public SuccessCallbackAdapter(CallbackWrapper callbackWrapper) {
        this.callback = callbackWrapper;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.callback.invoke(obj);
    }
}
