package announcements.overview.relevantforyou;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AnnouncementComposables {
    /**
     * Each number is the fixed group key for its lambda. Keep the keys distinct and unchanged so
     * the same lambda is matched across recompositions.
     */
    public static final ComposableLambda emptyStateContent = ComposableLambdaKt.composableLambdaInstance(2028004156, false, RelevantForYouTabPreviewLambdaKt.getRelevantForYouTabPreviewLambda());
    public static final ComposableLambda loadingContent = ComposableLambdaKt.composableLambdaInstance(456722516, false, RelevantForYouSampleLambdaKt.getRelevantForYouSampleLambda());
    public static final ComposableLambda errorContent = ComposableLambdaKt.composableLambdaInstance(-409456164, false, RelevantForYouErrorLambdaKt.getRelevantForYouErrorLambda());
    public static final ComposableLambda successContent = ComposableLambdaKt.composableLambdaInstance(-118579859, false, RelevantForYouSpacerLambdaKt.getRelevantForYouSpacerLambda());
}
