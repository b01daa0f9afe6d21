/*
 * Creates, once at class load, five shared ComposableLambda wrappers, each with its own fixed key
 * and change tracking turned off. The bodies come either from shared holder fields or from lambda
 * singletons in this package.
 */
package app.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import announcements.overview.ComposableSingletonLambda;
import routesearch.PreviewLambdas;

public abstract class ScreenComposables {
    public static final ComposableLambda closeLambda = ComposableLambdaKt.composableLambdaInstance(205974313, false, ComposableSingletonLambda.screenClose);

    public static final ComposableLambda disturbanceLambda = ComposableLambdaKt.composableLambdaInstance(982398824, false, PreviewLambdas.disturbance);

    /**
     * This body and the trailing one are INSTANCE singletons in this package. The other three are
     * read from holder classes.
     */
    public static final ComposableLambda cancelIconLambda = ComposableLambdaKt.composableLambdaInstance(2084910023, false, CancelIconLambda.INSTANCE);

    public static final ComposableLambda announcementLambda = ComposableLambdaKt.composableLambdaInstance(917489426, false, PreviewLambdas.announcement);

    public static final ComposableLambda trailingLambda = ComposableLambdaKt.composableLambdaInstance(-840079887, false, TrailingContentLambda.INSTANCE);
}
