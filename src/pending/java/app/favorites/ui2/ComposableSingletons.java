/*
 * Holds six composable lambdas created once when the class loads, each wrapping an existing lambda
 * object under a fixed integer key. Other code can reference these fields instead of allocating
 * new lambdas on each composition. The false argument creates them untracked.
 */
package app.favorites.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import announcements.overview.ComposableSingletonLambda;

import app.aida.ui.PreviewSingletons;

public abstract class ComposableSingletons {

	public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(
		463643325,
		false,
		PreviewSingletons.favoriteLinesTabContent);

	public static final ComposableLambda bodyLambda = ComposableLambdaKt.composableLambdaInstance(
		-766596133,
		false,

		SpacerItem.INSTANCE);

	public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(
		-1252610272,
		false,
		FavoriteLinesDividerItem.INSTANCE);

	public static final ComposableLambda actionLambda = ComposableLambdaKt.composableLambdaInstance(
			-396703328,
		false,
		ComposableSingletonLambda.slot1);

	public static final ComposableLambda dialogLambda = ComposableLambdaKt.composableLambdaInstance(
		-2102142271,
		false,
		ComposableSingletonLambda.slot2);

	public static final ComposableLambda placeholderLambda = ComposableLambdaKt.composableLambdaInstance(
		-1265422908,
		false,
		LinesSpacerItem.INSTANCE);
}
