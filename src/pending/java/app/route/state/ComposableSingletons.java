/*
 * Holds three Compose lambdas, each created once when the class loads. Each wraps a shared content
 * object under a fixed integer key with tracking turned off, so every reference reuses one
 * instance. The class is abstract and has only static fields.
 */
package app.route.state;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import announcements.overview.ComposableSingletonLambda;

public abstract class ComposableSingletons {
    public static final ComposableLambda announcementContent = ComposableLambdaKt.composableLambdaInstance(449701800, false, ComposableSingletonLambda.CONTENT);

    public static final ComposableLambda dateTimeOptionsContent = ComposableLambdaKt.composableLambdaInstance(168920142, false, DateTimeOptionsContent.INSTANCE.getInstance());

    public static final ComposableLambda animatedBackgroundContent = ComposableLambdaKt.composableLambdaInstance(1341883279, false, AnimatedBackgroundContent.INSTANCE.getInstance());
}
