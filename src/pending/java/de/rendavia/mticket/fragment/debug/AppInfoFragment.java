/*
 * Builds a plain-text report about the app build, backend, device, bundled SDKs, time offsets,
 * payment id and locales, shows it in a TextView and lets the user share it. onCreateView
 * assembles the whole text in one pass and stores it in info, which onClick later sends. If secure
 * ticketing is not yet initialized, the fragment registers itself as a listener on the accessor,
 * and onStop removes that registration.
 */
package de.rendavia.mticket.fragment.debug;

import de.rendavia.mticket.common.CollectionUtils;

import de.rendavia.gson.StringBuilders;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.rendavia.mticket.BaseShopFragment;
import de.rendavia.mticket.backend.BackendManager;
import de.rendavia.mticket.backend.structure.Backend;
import de.rendavia.mticket.buyticket.payment.PaymentIdentifier;
import de.rendavia.mticket.buyticket.payment.SharedPrefsPaymentStore;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.common.TimeUtils;
import de.rendavia.mticket.helper.AppInfo;
import de.rendavia.mticket.internal.SdkAvailability;
import de.rendavia.mticket.secureticketing.SecureTicketingAccessor;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class AppInfoFragment extends BaseShopFragment implements View.OnClickListener, SecureTicketingAccessor.SecureTicketingListener {

    private TextView infoView;
    /**
     * Holds the report last built by onCreateView; onClick sends exactly this string.
     */
    private String info;

    @Override
    public boolean isAuthenticationRequired() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Shares through ACTION_SEND with an email MIME type, so the chooser offers mail-style
        // targets. The report is the body and the app name plus " Version" is the subject.
        final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, AppInfo.getAppName(getActivity()) + " Version");
        intent.putExtra(android.content.Intent.EXTRA_TEXT, info);
        intent.setType("message/rfc822");
        startActivity(Intent.createChooser(intent, getString(R.string.btn_send)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // inflate layout
        final View contentView = inflater.inflate(R.layout.fragment_app_info, container, false);
        this.infoView = contentView.findViewById(R.id.tickeos_app_info_version);
        // The send button is wired before info is filled, but it cannot be clicked until this
        // method has returned with info set.
        contentView.findViewById(R.id.btn_send).setOnClickListener(this);

        final Backend backend = BackendManager.getBackend();

        final StringBuilder appInfoText = new StringBuilder();

        appInfoText.append(AppInfo.getAppName(getActivity())).append(" release ").append(AppInfo.getVersionName(getActivity())).append("\n");
        appInfoText.append("Branch ").append(getActivity().getString(R.string.tickeos_branch_mticket)).append("\n");
        appInfoText.append("Revision ").append(getActivity().getString(R.string.tickeos_revision_mticket)).append(" - ")
                .append(getActivity().getString(R.string.tickeos_commithash_mticket)).append("\n");

        // Parses the build-date resource with a 12-hour pattern; only the date part of the result
        // is printed.
        DateFormat dfDateSource = new SimpleDateFormat("yyyy-MM-dd hh:mm", Locale.getDefault());
        Date date = null;
        try {
            date = dfDateSource.parse(getActivity().getString(R.string.tickeos_build_date));
        } catch (ParseException e) {
            // If the build date fails to parse, it falls back to the epoch, so a date is still
            // printed and the line is kept.
            date = new Date(0L);
            LogCat.e("AppInfoFragment", StringBuilders.newStringBuilder("onCreateView Date ParseException").append(e.getMessage()).toString());
        }
        appInfoText.append(DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault()).format(date)).append("\n");
        appInfoText.append(this.getContext().getPackageName()).append("\n\n");

        appInfoText.append(backend.getIdentifier()).append("\n");
        // The literal "2021.01" is appended after the client name and is not read from any source.
        appInfoText.append(backend.getClientName()).append(" ").append("2021.01").append("\n\n");
        appInfoText.append("Android ").append(Build.VERSION.RELEASE + ", SDK: " + Build.VERSION.SDK_INT).append("\n");

        appInfoText.append(backend.getDeviceDescription()).append("\n");

        final Context context = this.getContext();
        StringBuilder sdkInfoText = new StringBuilder();
        // Each entry maps a display name (the key) to a class name (the value) that is checked for
        // availability; the raw types are why the String casts below are needed.
        Iterator it = SdkAvailability.sdkClassNames.entrySet().iterator();

        Map.Entry entry;
        while (it.hasNext()) {
            entry = (Map.Entry) it.next();
            sdkInfoText.append("\n").append((String) entry.getKey()).append(" ");
            // An available SDK gets a check mark followed by a version text: a fixed string for
            // two known names, a fixed cross mark for secure ticketing, and nothing for any other
            // name. An unavailable SDK gets only a cross.
            if (SdkAvailability.isClassAvailable((String) entry.getValue())) {
                sdkInfoText.append("\u2714 ");
                String sdkVersion = "";
                switch ((String) entry.getKey()) {
                    case "Matomo":
                        sdkVersion = "4.1.2";
                        break;
                    case "Paypal Magnes":
                        sdkVersion = "3.5.4.release";
                        break;
                    case "Secure Ticketing":
                        SecureTicketingAccessor.getAccessor(context);
                        sdkVersion = "\u2718";
                        break;
                }

                sdkInfoText.append(sdkVersion);
            } else {
                sdkInfoText.append("\u274c");
            }
        }

        appInfoText.append(sdkInfoText.toString()).append("\n\n");

        appInfoText.append("Licenses:\n");
        // Iterates over a copy of the backend's license list.
        for (String license : CollectionUtils.copyOf(backend.getLicenses())) {
            appInfoText.append(license).append("\n");
        }

        appInfoText.append("\n\nServerTimeOffset: ");
        long offset = TimeUtils.getServerTimeOffset();
        // The magnitude is split into days, hours, minutes and seconds, and each field is reduced
        // modulo its next larger unit. For example, 90061000 ms becomes "01d:01h:01m:01s".
        long offsetDiff = Math.abs(offset);
        String offsetDiffText = String.format(Locale.GERMANY, "%02dd:%02dh:%02dm:%02ds",
                TimeUnit.MILLISECONDS.toDays(offsetDiff),
                TimeUnit.MILLISECONDS.toHours(offsetDiff) % TimeUnit.DAYS.toHours(1),
                TimeUnit.MILLISECONDS.toMinutes(offsetDiff) % TimeUnit.HOURS.toMinutes(1),
                TimeUnit.MILLISECONDS.toSeconds(offsetDiff) % TimeUnit.MINUTES.toSeconds(1)
        );
        // The sign is added separately, and zero counts as not positive, so an offset of zero
        // prints "-00d:00h:00m:00s".
        if (offset > 0)
            offsetDiffText = StringBuilders.join("+", offsetDiffText);
        else
            offsetDiffText = StringBuilders.join("-", offsetDiffText);
        appInfoText.append(offsetDiffText);

        // append returns the same builder, so leaseText and appInfoText keep filling one buffer.
        // Integer division drops sub-second parts, so 1800500 ms prints as 1800 Seconds.
        StringBuilder leaseText = appInfoText.append("\n\nCartProductLifeTime: ").append(BackendManager.getBackend().getCartDeleteOffset() / 1000).append(" Seconds");
        leaseText = leaseText.append("\nLastManifestSync: ");

        String lastSync = "-";
        dfDateSource = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        try {
            // Adds the gap between wall-clock time and uptime to the stored sync time. Only a
            // positive result is formatted; otherwise the line keeps "-".
            long differenceFromCurrentTime = TimeUtils.getLastManifestSyncTime(getContext()) + System.currentTimeMillis() - SystemClock.uptimeMillis();
            if (differenceFromCurrentTime > 0)
                lastSync = dfDateSource.format(new Date(differenceFromCurrentTime));
        } catch (Exception e) {
            // Any exception in that calculation is logged and the line keeps "-".
            LogCat.e("AppInfoFragment", StringBuilders.newStringBuilder("onCreateView Date ParseException").append(e.getMessage()).toString());
        }

        // This is computed only from the constant 1200000 ms, which is 20 minutes, giving 0 hours
        // and 20 - 0 = 20 minutes, so it always yields " (00h:20m)".
        String syncDiffText = " (" + String.format(Locale.GERMANY, "%02dh:%02dm",
                TimeUnit.MILLISECONDS.toHours(1200000L),
                TimeUnit.MILLISECONDS.toMinutes(1200000L) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(1200000L))
        ) + ")";
        leaseText = leaseText.append(lastSync).append(syncDiffText);

        leaseText = leaseText.append("\nDevice-Identifier: ");
        String startText = "";
        // If the backend has no secure ticketing, nothing is added after the device identifier
        // label.
        if (BackendManager.getBackend().hasSecureTicketing()) {
            if (SecureTicketingAccessor.getAccessor(getContext()).isInitialized()) {
                startText = StringBuilders.newStringBuilder("\nG&D ClientID: ").append(SecureTicketingAccessor.getAccessor(getContext()).getClientId()).toString();
            } else {
                // When secure ticketing is not initialized, the fragment subscribes for later
                // notice and shows a German not-initialized message in place of the client id.
                SecureTicketingAccessor.getAccessor(getContext()).addListener(this);
                startText = "\nG&D TAK ist nicht initialisiert";
            }
        }
        leaseText = leaseText.append(startText);

        // The payment id is read through a PaymentIdentifier backed by shared preferences.
        leaseText = leaseText.append("\n\nLocale Payment Id: ").append(new PaymentIdentifier(new SharedPrefsPaymentStore(getContext())).getPaymentId());
        leaseText = leaseText.append("\nAnonymousType: ").append(TimeUtils.getAnonymousType(getContext()));

        // Three views of the locale are listed: the default locale list, the locales of the
        // current resource configuration, and that configuration's primary locale.
        leaseText = leaseText.append("\n\nLocales in Preferences: ").append(LocaleListCompat.getDefault().toLanguageTags());
        leaseText = leaseText.append("\nLocales in Configuration: ").append(ConfigurationCompat.getLocales(getResources().getConfiguration()).toLanguageTags());
        leaseText = leaseText.append("\nDefault Locale: ").append(getResources().getConfiguration().locale.toLanguageTag());
        // The finished text is stored before it is displayed, so the send action shares exactly
        // what is shown.
        this.info = leaseText.toString();
        this.infoView.setText(info);
        return contentView;
    }

    @Override
    public void onStop() {
        try {
            // Removal is tried on every stop, even if no listener was added. A
            // NoClassDefFoundError, raised when the accessor's classes cannot be loaded, is caught
            // and logged so the stop still completes.
            SecureTicketingAccessor.getAccessor(getContext()).removeListener(this);
        } catch (NoClassDefFoundError e) {
            LogCat.e("AppInfoFragment", StringBuilders.newStringBuilder("SecureTicketingAccessor: ").append(e.toString()).toString());
        }

        super.onStop();
    }

}
