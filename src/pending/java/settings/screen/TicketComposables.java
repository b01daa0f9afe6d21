/*
 * Seven static ComposableLambda singletons built once at class initialisation. They wrap bodies
 * from PreviewLambdas, PrivacyTrackingDescriptionItem, PrivacyEssentialItem and
 * ComposableItemLambdas. Callers read these fields rather than creating new lambdas, so every use
 * shares one instance.
 */
package settings.screen;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import routesearch.PreviewLambdas;

public abstract class TicketComposables {
    /**
     * Each field has its own fixed integer key and tracking turned off. The key is what tells
     * these lambdas apart for the Compose runtime, so two fields must never share one.
     */
    public static final ComposableLambda topBar = ComposableLambdaKt.composableLambdaInstance(-829008169, false, PreviewLambdas.privacySettings1);
    public static final ComposableLambda item = ComposableLambdaKt.composableLambdaInstance(-511579166, false, PrivacyTrackingDescriptionItem.INSTANCE);
    public static final ComposableLambda essentialItem = ComposableLambdaKt.composableLambdaInstance(-1958941301, false, PrivacyEssentialItem.INSTANCE);
    public static final ComposableLambda error = ComposableLambdaKt.composableLambdaInstance(1299015594, false, ComposableItemLambdas.privacySettingsItem4);
    public static final ComposableLambda loading = ComposableLambdaKt.composableLambdaInstance(-775005208, false, ComposableItemLambdas.privacySettingsItem5);
    public static final ComposableLambda footer = ComposableLambdaKt.composableLambdaInstance(1445941286, false, ComposableItemLambdas.privacySettingsItem6);
    public static final ComposableLambda header = ComposableLambdaKt.composableLambdaInstance(-628079516, false, ComposableItemLambdas.privacySettingsItem7);
}
