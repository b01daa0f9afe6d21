/*
 * Holds nine shared ComposableLambda instances. Each is built once when the class loads, from a
 * content object in SingletonLambda or SharedLambda, with its own integer key and tracking turned
 * off.
 */
package ui.component;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import app.config.SingletonLambda;
import shared.SharedLambda;

public abstract class ComposableSingletons {
    /**
     * Every field follows the same shape: a distinct integer key, false so the lambda is not
     * tracked, and a content object. Because the field is static and final, one instance serves
     * every caller.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-552323185, false, SingletonLambda.lambda1Content);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-72230373, false, SingletonLambda.lambda2Content);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1473475706, false, SingletonLambda.lambda3Content);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(1083576082, false, SingletonLambda.lambda4Content);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-1560216712, false, SingletonLambda.lambda5Content);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-225570279, false, SingletonLambda.lambda6Content);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(-356880378, false, SingletonLambda.lambda7Content);
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(-48860846, false, SingletonLambda.lambda8Content);
    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(1958366500, false, SharedLambda.lambda9Content);
}
