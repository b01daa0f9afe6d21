/*
 * Holds four shared ComposableLambda card instances, created once at class load with distinct keys
 * and tracking off. They wrap content from ScheduleSkeletonLambdas and the ScheduleSkeletonKt card
 * classes.
 */
package ui.component;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletonsTwo {
    public static final ComposableLambda lambdaCardOne = ComposableLambdaKt.composableLambdaInstance(1082017803, false, ScheduleSkeletonLambdas.lambdaCardOne);
    /**
     * The second and fourth cards take a singleton INSTANCE rather than a field of
     * ScheduleSkeletonLambdas.
     */
    public static final ComposableLambda lambdaCardTwo = ComposableLambdaKt.composableLambdaInstance(-1639517956, false, ScheduleSkeletonKt$lambdaCardTwo$1.INSTANCE);
    public static final ComposableLambda lambdaCardThree = ComposableLambdaKt.composableLambdaInstance(-1734683669, false, ScheduleSkeletonLambdas.lambdaCardThree);
    public static final ComposableLambda lambdaCardFour = ComposableLambdaKt.composableLambdaInstance(1581453984, false, ScheduleSkeletonKt$lambdaCardFour$1.INSTANCE);
}
