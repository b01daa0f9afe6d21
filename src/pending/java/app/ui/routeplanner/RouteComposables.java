/*
 * Holds seven composable lambdas created once when the class loads, each pairing a fixed integer
 * key with an existing lambda object and the untracked flag. The first five wrap lambdas from
 * PreviewLambdas and the last two wrap singleton item lambdas, so callers can share these
 * instances rather than create them on each composition.
 */
package app.ui.routeplanner;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import routesearch.PreviewLambdas;

public abstract class RouteComposables {

	public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(
		-911193552,
		false,
		PreviewLambdas.routeViaSearch1);

	public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(
		1334145661,
		false,
		PreviewLambdas.routeViaSearch2);

	public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(
		-2105257982,
		false,
		PreviewLambdas.routeViaSearch3);

	public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(
		-1001345904,
		false,
		PreviewLambdas.routeViaSearch4);

	public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(
		1265105661,
		false,
		PreviewLambdas.routeViaSearch5);

	public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(
		1660499360,
		false,

		DividerItemLambda.INSTANCE);

	public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(
		32423520,
		false,

		ItemsContentLambda.INSTANCE);
}
