/*
 * Creates twelve composable lambdas once, when the class is first initialised, and exposes them as
 * static fields, so composition reuses the same instances instead of building new lambda objects
 * on every pass. Each comes from composableLambdaInstance with its own integer key, tracking set
 * to false and a singleton block; the first wraps a block held by another package's
 * ComposableSingletons.
 */
package app.route.options;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    /**
     * The fields are declared in text order (1, 10, 11, 12, 2, ...), but the static block fills
     * them in numeric order: composableLambda2 holds the JourneyCategoryHeader block, 7 holds
     * RouteOptionsHeaderItem, and 8 and 9 hold PaddedDividerItem and InsetDividerItem.
     */
    public static final ComposableLambda composableLambda1;
    public static final ComposableLambda composableLambda10;
    public static final ComposableLambda composableLambda11;
    public static final ComposableLambda composableLambda12;
    public static final ComposableLambda composableLambda2;
    public static final ComposableLambda composableLambda3;
    public static final ComposableLambda composableLambda4;
    public static final ComposableLambda composableLambda5;
    public static final ComposableLambda composableLambda6;
    public static final ComposableLambda composableLambda7;
    public static final ComposableLambda composableLambda8;
    public static final ComposableLambda composableLambda9;

    static {
        // All twelve keys are different. The first eleven results go into locals and are copied to
        // the fields afterwards, while the twelfth is created in its own assignment; nothing reads
        // the fields before the block ends, so the order makes no difference.
        ComposableLambda lambda29 = ComposableLambdaKt.composableLambdaInstance(900096398, false, favorites.setplace.ComposableSingletons.Lambda29);
        ComposableLambda composableLambdaInstance = ComposableLambdaKt.composableLambdaInstance(-441365439, false, JourneyCategoryHeader.instance);
        ComposableLambda composableLambdaInstance2 = ComposableLambdaKt.composableLambdaInstance(1111721922, false, DividerItem3.instance);
        ComposableLambda composableLambdaInstance3 = ComposableLambdaKt.composableLambdaInstance(-77070652, false, DividerItem4.instance);
        ComposableLambda composableLambdaInstance4 = ComposableLambdaKt.composableLambdaInstance(-1265863226, false, DividerItem5.instance);
        ComposableLambda composableLambdaInstance5 = ComposableLambdaKt.composableLambdaInstance(1840311496, false, DividerItem6.instance);
        ComposableLambda composableLambdaInstance6 = ComposableLambdaKt.composableLambdaInstance(-901568439, false, RouteOptionsHeaderItem.INSTANCE);
        ComposableLambda composableLambdaInstance7 = ComposableLambdaKt.composableLambdaInstance(-554870653, false, PaddedDividerItem.instance);
        ComposableLambda composableLambdaInstance8 = ComposableLambdaKt.composableLambdaInstance(-1743663227, false, InsetDividerItem.instance);
        ComposableLambda composableLambdaInstance9 = ComposableLambdaKt.composableLambdaInstance(1362511495, false, DividerItem10.instance);
        ComposableLambda composableLambdaInstance10 = ComposableLambdaKt.composableLambdaInstance(173718921, false, DividerItem11.instance);
        composableLambda1 = lambda29;
        composableLambda2 = composableLambdaInstance;
        composableLambda3 = composableLambdaInstance2;
        composableLambda4 = composableLambdaInstance3;
        composableLambda5 = composableLambdaInstance4;
        composableLambda6 = composableLambdaInstance5;
        composableLambda7 = composableLambdaInstance6;
        composableLambda8 = composableLambdaInstance7;
        composableLambda9 = composableLambdaInstance8;
        composableLambda10 = composableLambdaInstance9;
        composableLambda11 = composableLambdaInstance10;
        composableLambda12 = ComposableLambdaKt.composableLambdaInstance(-1015073653, false, DividerItem12.instance);
    }
}
