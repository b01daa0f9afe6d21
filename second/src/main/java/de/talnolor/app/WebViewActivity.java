/*
 * Shows, in a JavaScript-enabled WebView, the http or https address carried in the "url" query
 * parameter of an inter-app webview URI. When the intent, the URI or the address does not qualify,
 * it shows a toast and finishes. The toolbar title comes from an optional "title" extra, and back
 * steps through the page history before closing. Activity and permission results are passed on to
 * public listener lists, and a TariffTextFormatter session is registered in onCreate and released
 * in onDestroy.
 */
package de.talnolor.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import de.talnolor.android.R;

import app.core.util.AppFlags;
import app.core.tariff.format.TariffTextFormatter;
import core.base.app.ChromeClientCallback;
import core.base.app.permission.PermissionResultListener;
import app.core.config.AppConfig;
import core.base.app.ActivityResultListener;
import core.base.browser.client.AppWebViewClient;
import core.base.webkit.AppWebChromeClient;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the web page whose URL is passed as "url" query parameter of an inter-app webview URI.
 */
public class WebViewActivity extends AppCompatActivity {

	public static final int DEFAULT_VALUE = 0;

	/**
	 * Filled by outside code; onActivityResult iterates a copy of the list, so a listener may
	 * remove itself while it is being called.
	 */
	public final List<ActivityResultListener> resultListeners = new ArrayList<>();
	public final List<PermissionResultListener> permissionListeners = new ArrayList<>();
	public int sessionId;
	public ProgressBar progressBar;
	public Toolbar toolbar;
	public WebView webView;

	/**
	 * Checks whether the URI uses the inter-app scheme and targets the webview host.
	 */
	public static boolean isInterAppWebViewUri(Context context, Uri uri) {
		// Requires the scheme to equal the app's inter-app scheme string resource and the host to
		// be exactly "webview"; a null URI returns false before getScheme is reached.
		return uri != null && context.getString(R.string.haf_inter_app_scheme).equals(uri.getScheme())
			&& "webview".equals(uri.getHost());
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.haf_activity_webview);
		progressBar = findViewById(de.talnolor.common.R.id.progress_webview);
		toolbar = findViewById(de.talnolor.common.R.id.toolbar);
		toolbar.setNavigationIcon(R.drawable.haf_action_clear);
		toolbar.setNavigationContentDescription(de.talnolor.common.R.string.haf_descr_close_action);

		final String titleExtra = getTitleExtra();
		if (titleExtra != null && toolbar != null) {
			toolbar.setTitle(titleExtra);
		}

		setSupportActionBar(toolbar);
		webView = findViewById(de.talnolor.common.R.id.webview);
		webView.setWebChromeClient(new AppWebChromeClient(new ChromeClientCallback(this)));
		webView.setWebViewClient(new AppWebViewClient(this));
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		// The user agent is replaced only when the WEBVIEW_SET_USER_AGENT config flag is true;
		// otherwise the WebView keeps its own.
		if (AppConfig.instance.getBoolean("WEBVIEW_SET_USER_AGENT", false)) {
			settings.setUserAgentString(AppFlags.getUserAgent(this));
		}
		// Compatibility mode lets the WebView follow the platform's mixed-content policy, which
		// permits some http subresources on https pages.
		settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

		final Intent intent = getIntent();
		if (intent != null) {
			Uri toLoad = intent.getData();
			// Each rejecting branch finishes the activity, but onCreate still runs on and
			// registers the formatter session below, which onDestroy then releases.
			if (isInterAppWebViewUri(this, toLoad)) {
				String urlToLoad = toLoad.getQueryParameter("url");
				// Only http or https addresses load, in any letter case because the comparison
				// ignores case; a query value with a file or javascript scheme, or none at all, is
				// refused.
				if (urlToLoad != null && isWebUrl(urlToLoad)) {
					webView.loadUrl(urlToLoad);
				} else {
					showErrorAndFinish(de.talnolor.common.R.string.haf_error_url_invalid);
				}
			} else {
				showErrorAndFinish(de.talnolor.common.R.string.haf_error_url_invalid);
			}
		} else {
			showErrorAndFinish(de.talnolor.common.R.string.haf_error_url_missing);
		}

		// The id is kept so that onDestroy unregisters exactly this registration.
		sessionId = TariffTextFormatter.getInstance(this).register();

		// Phones are locked to portrait, while tablets keep the default orientation.
		if (!AppFlags.isTablet) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		TariffTextFormatter.getInstance(this).unregister(sessionId);
	}

	private static boolean isWebUrl(String url) {
		String scheme = Uri.parse(url).getScheme();
		return "https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme);
	}

	public final void showErrorAndFinish(@StringRes final int msgId) {
		Toast.makeText(this, msgId, Toast.LENGTH_SHORT).show();
		finish();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		for (ActivityResultListener listener : new ArrayList<>(resultListeners)) {
			listener.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// The toolbar's clear icon is delivered as android.R.id.home and closes the activity.
		if (item.getItemId() == android.R.id.home) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// Back first walks the page history; the activity closes only once the WebView has no
		// earlier page.
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onRequestPermissionsResult(final int requestCode,
	                                       @NonNull final String[] permissions, @NonNull final int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		for (PermissionResultListener listener : permissionListeners) {
			listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Nullable
	public final String getTitleExtra() {
		String title = null;
		if (getIntent() != null) {
			title = getIntent().getStringExtra("title");
			// Empty titles count as absent, so onCreate skips setTitle for them.
			if (TextUtils.isEmpty(title)) {
				title = null;
			}
		}

		return title;
	}

}
