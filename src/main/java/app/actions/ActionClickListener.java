/*
 * Handles a dialog button click by running one of five actions chosen by the integer kind, with
 * the two stored objects as that action's inputs. The first constructor lets the caller pick any
 * kind. The second fixes kind 4, which falls to the default branch and opens an app update link.
 * Each branch casts target and extra to the types it needs, so the caller must pass objects that
 * match the chosen kind, or the click throws ClassCastException.
 */
package app.actions;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.lifecycle.ViewModelKt;

import app.places.LocationSource;

import de.obvovan.lib.rcm.update.AppUpdate;
import de.obvovan.lib.rcm.update.UpdateDialog;
import de.zenbetro.info.analytics.AnalyticsViewModel;
import de.zenbetro.info.feature.aida.screen.detail.AidaSubscriptionDetailViewModel;
import de.zenbetro.info.feature.home.screen.dashboard.DashboardViewModel;
import de.zenbetro.info.navigation.argument.AidaSubscriptionDetailArgument;

import app.ui.event.SettingsClear;

import app.util.SupportKt;



import app.aida.detail.LoadSubscriptionCoroutine;

import kotlin.jvm.internal.Intrinsics;


import app.tordarex.SmexRepository;

import app.linecolor.ConfigAppUpdate;

import kotlin.jvm.functions.Function0;

import app.wrap.DispatchLambda;
import kotlin.jvm.functions.Function1;

import logcat.LogPriority;
import logcat.LogcatLogger;
import logcat.LogcatKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Dialog click listener that runs one of several actions, selected by {@code kind}, with the stored target and extra
 * objects.
 */
public final class ActionClickListener implements DialogInterface.OnClickListener {
	/**
	 * Picks the branch in onClick. Values 0 to 3 have their own cases, and 4 or any other value
	 * runs the default branch.
	 */
	public final int kind;
	/**
	 * What this holds depends on kind: an AppUpdate for 0, a view model for 1 to 3, and a
	 * ConfigAppUpdate for the default branch.
	 */
	public final Object target;
	/**
	 * Also depends on kind: a Context for 0 and the default branch, a subscription argument for 1,
	 * a cancel callback for 2, and a locality for 3.
	 */
	public final Object extra;

	public ActionClickListener(int kind, Object target, Object extra) {
		this.kind = kind;
		this.target = target;
		this.extra = extra;
	}

	@Override public final void onClick(DialogInterface dialogInterface, int i) {
		switch (kind) {
			case 0: {
				final AppUpdate target = (AppUpdate) this.target;
				final Context extra = (Context) this.extra;
				// The dialog and the clicked button index are passed on unchanged, so UpdateDialog
				// decides what the click means.
				UpdateDialog.onUpdateClicked(target, extra, dialogInterface, i);
				break;
			}
			case 1: {
				final AidaSubscriptionDetailViewModel target = (AidaSubscriptionDetailViewModel) this.target;
				final AidaSubscriptionDetailArgument extra = (AidaSubscriptionDetailArgument) this.extra;
				String subscriptionId = extra.getSubscriptionId();
				Intrinsics.checkNotNullParameter(subscriptionId, "subscriptionId");
				// Starts the load in the view model's scope, so it is cancelled together with the
				// view model, and returns at once without waiting for it.
				BuildersKt.launch(ViewModelKt.getViewModelScope(target), SupportKt.withBlock(target, (Function1) new DispatchLambda(target, 5)), CoroutineStart.DEFAULT, new LoadSubscriptionCoroutine(target, subscriptionId, null));
				break;
			}
			case 2: {
				final AnalyticsViewModel target = (AnalyticsViewModel) this.target;
				final Function0 extra = (Function0) this.extra;
				Intrinsics.checkNotNullParameter(target, "$analyticsViewModel");
				Intrinsics.checkNotNullParameter(extra, "$onCancelClick");
				SettingsClear id = SettingsClear.INSTANCE;
				// The settings-clear event is recorded before the cancel callback runs, so it is
				// tracked even if the callback throws.
				target.getAnalytics().trackEvent(id);
				extra.invoke();
				break;
			}
			case 3: {
				final DashboardViewModel target = (DashboardViewModel) this.target;
				final LocationSource extra = (LocationSource) this.extra;
				Intrinsics.checkNotNullParameter(target, "$viewModel");
				Intrinsics.checkNotNullParameter(extra, "$locality");
				((SmexRepository) target.getSmexRepository()).refreshLocality(extra, true, false);
				break;
			}
			default: {
				final Context extra = (Context) this.extra;
				final ConfigAppUpdate target = (ConfigAppUpdate) this.target;
				Intrinsics.checkNotNullParameter(extra, "$context");
				Intrinsics.checkNotNullParameter(target, "this$0");
				try {
					Intent intent = new Intent("android.intent.action.VIEW");
					intent.setData(Uri.parse(target.appUpdate.getUrl()));
					// The first attempt is limited to the package com.android.vending, so the URL
					// opens in that app when it is installed.
					intent.setPackage("com.android.vending");
					extra.startActivity(intent);
				} catch (ActivityNotFoundException notFound) {
					try {
						// The retry has no package set, so any app that handles the URL may open
						// it.
						extra.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(target.appUpdate.getUrl())));
					} catch (ActivityNotFoundException fallbackNotFound) {
						LogPriority level = LogPriority.DEBUG;
						LogcatLogger.Companion.getClass();
						LogcatLogger logger = LogcatLogger.Companion.getLogger();
						// Getting here means neither intent found an activity. The failure is only
						// logged at debug level and the click has no other effect.
						if (logger.isLoggable(level)) {
							logger.log(level, LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(target), "No further app update fallback possible");
						}
					}
				}
				break;
			}
		}
	}

	/**
	 * Builds a kind 4 listener. ContextThemeWrapper is a Context, which is the type the default
	 * branch casts extra to.
	 */
	public ActionClickListener(ContextThemeWrapper context, ConfigAppUpdate update) {
		this.kind = 4;
		this.extra = context;
		this.target = update;
	}
}
