/*
 * Holds one backend's configuration: host, protocol, routes, web-view paths, layout resource names
 * and a list of license entries, and turns it into endpoint URLs, feature checks and a User-Agent
 * string. Each has/is license check is a membership test on the licenses list, so that list must
 * be non-null before any of them runs. Service URLs join the protocol, the effective host
 * (overriddenHost when non-empty, else backendHost), the port when mPort is set, and the effective
 * route (overriddenRoute when non-empty, else backendRoute) with an endpoint name. Static asset
 * URLs use backendStaticRoute plus an identifier and a hash. Web-view URLs are built with
 * Uri.Builder and may carry a Base64 authorization taken from SessionManager.
 */
package de.rendavia.mticket.backend.structure;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import de.rendavia.mticket.TickeosLibraryProduct;
import de.rendavia.mticket.common.GsonProvider;
import de.rendavia.mticket.common.LogCat;
import de.rendavia.mticket.crypto.CryptoUtils;
import de.rendavia.mticket.helper.AppInfo;
import de.rendavia.mticket.model.login.LoginResponse;
import de.rendavia.mticket.session.MobileShopAuthType;
import de.rendavia.mticket.session.SessionManager;

import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.TimeZone;

public class Backend {
    /**
     * Used only as the log tag in appendAuthorizationParameter.
     */
    private static final String TAG = "Backend";

    /**
     * Replaces backendHost in getHost, and so in every URL built here, but only when it is neither
     * null nor empty.
     */
    private String overriddenHost = null;
    /**
     * When null, the URL constructors run without a port, so the protocol's default port applies
     * (443 for https). Only buildRouteUrl and buildStaticUrl read it; the Uri.Builder web-view
     * URLs and getAppReEntryFallbackUrl never add a port.
     */
    private Port mPort = null;
    /**
     * Replaces backendRoute in buildRouteUrl when neither null nor empty. Static URLs keep
     * backendStaticRoute and never use it.
     */
    private String overriddenRoute = null;

    /**
     * Serves both as the scheme for Uri.Builder and as the protocol argument of java.net.URL. The
     * URL constructor throws MalformedURLException for a protocol it has no handler for, and the
     * builders then return null.
     */
    private String webservice_protocol = "https";

    private String webservice_path_manifest = "manifest";

    private String webservice_path_product = "product";

    /**
     * Carries its own query string. Because URL(protocol, host, file) splits a query off the file
     * part, getProductStorableUrl ends in "product?storable=true" after the route.
     */
    private String webservice_path_product_storable = "product?storable=true";

    private String webservice_path_messages = "messages";

    private String webservice_path_login = "login";

    private String webservice_path_logout = "logout";

    private String webservice_path_claimTicket = "claimTicket";

    private String webservice_path_external_entitlement = "customer/external_entitlement/link";

    private String webservice_path_contingent = "contingent";

    private String webservice_external_entitlement_fields = "customer/external_entitlement/fields";

    /**
     * The query parameter name under which the encoded authorization goes into the product-list
     * and preconfiguration web-view URLs.
     */
    private String webservice_key_authorization = "authorization";

    private String webservice_path_customer_storages = "customer/storages";

    private String webservice_path_customer_data = "customer/current";

    private String androidOnly;
    private String iosOnly;
    private String vuIdentifier;
    private String vuFullName;
    private String identifier;
    private String displayName;
    private String backendType;
    private long signatureEnforceDate = 1483225200000L;
    /**
     * Time-zone ID read by getTimeZone. Null or empty falls back to Europe/Berlin.
     */
    private String timezone;
    private String clientName;
    private String applicationKey;

    /**
     * Starts and ends with a slash so endpoint names are appended directly. For example, "login"
     * becomes the path "/index.php/mobileService/login".
     */
    private String backendRoute = "/index.php/mobileService/";

    /**
     * Prefix for static asset paths. buildStaticUrl appends "<identifier>/<hash>" to it, and
     * overriddenRoute does not affect it.
     */
    private String backendStaticRoute = "/uploads/mobile/";
    private String appTheme;
    private String optionExtraWebviewRegistrationUrl;
    private String optionExtraWebviewRegistrationDoneUrl;
    private String optionExtraWebViewLoginSuccessPath;
    private String optionExtraWebViewExternalPreconfigurationPath;
    private String optionExtraWebViewPurchaseSuccessPath;
    private String optionExtraWebViewPurchaseCancelPath;
    private String optionExtraWebViewProductListPath;
    private String optionExtraWebviewForgotPasswordUrl;
    private String optionExtraWebviewForgotPasswordDoneUrl;
    private String optionExtraWebviewRegistrationKeyUsername = "username";
    private String serviceOptionsFilename;
    private String infoOptionsFilename;
    private String layoutName = "tickeos_layoutblock_default";
    private boolean offline;
    private String ticketUserFilename = "tickeos_ticketuser_fields";
    private long delayForPurchaseRetry = 10000;
    /**
     * 24 * 60 * 60 * 1000 = 86,400,000, returned unchanged by getCartDeleteOffset.
     */
    private long cartDeleteOffset = 24 * 60 * 60 * 1000; // 1 day
    private String optionExtraTrackerEventPrefix = "TICKeosMobileShop.";
    /**
     * Every license check calls contains on this list, so a null list makes all of them throw a
     * NullPointerException. Entries match by exact, case-sensitive string equality, with the
     * "mobileShop." prefix part of each entry.
     */
    private List<String> licenses;
    private String backendHost;
    private boolean backendIsDefault;
    private String backendPosition;
    private String optionExtraMatomoUrl;
    private String optionExtraMatomoSiteId;
    /**
     * Stored as text and parsed only when getMatomoSiteId is called.
     */
    private String optionExtraMatomoDispatchInterval;
    private String optionExtraMatomoEventPrefix;
    private String layoutBlockFile = "tickeos_layoutblock_default";
    private String layoutBlockFileNoBackground = "tickeos_layoutblock_default_no_bg";
    private String bottomNavigationLayoutFile;
    private String optionExternalProductServiceFallback = "talnolor";
    private String statusBarFile = "tickeos_status_bar_bg";

    public boolean hasJumpToJourneyPlannerOnPurchaseList() {
        // Pattern shared by all license checks: true only if the list holds exactly
        // "mobileShop.JumpToJourneyPlannerOnPurchaseList". A different case or a missing prefix
        // gives false.
        return this.licenses.contains("mobileShop.JumpToJourneyPlannerOnPurchaseList");
    }

    public boolean hasKeepDuplicateTarifZones() {
        return this.licenses.contains("mobileShop.KeepDuplicateTarifZones");
    }

    public boolean hasKeepUnregisteredTicketsOnBackendChange() {
        return this.licenses.contains("mobileShop.KeepUnregisteredTicketsOnBackendChange");
    }

    public boolean hasLinkExternalEntitlement() {
        return this.licenses.contains("mobileShop.LinkExternalEntitlement");
    }

    public boolean hasLoginButtonAtBottom() {
        return this.licenses.contains("mobileShop.LoginButtonAtBottom");
    }

    public boolean hasIndividualProductRange() {
        return this.licenses.contains("mobileShop.IndividualProductRange");
    }

    public boolean hasNativeLogin() {
        return this.licenses.contains("mobileShop.NativeLogin");
    }

    public boolean hasInAppWidget() {
        return this.licenses.contains("mobileShop.InAppWidget");
    }

    public boolean hasPaymentManager() {
        return this.licenses.contains("mobileShop.PaymentManager");
    }

    public boolean hasPayPal() {
        return this.licenses.contains("mobileShop.PayPal");
    }

    public boolean hasPersonalTopseller() {
        return this.licenses.contains("mobileShop.PersonalTopseller");
    }

    public boolean hasPrefillCustomerDataGuestCheckout() {
        return this.licenses.contains("mobileShop.PrefillCustomerDataGuestCheckout");
    }

    public boolean hasProductDataReverseSearch() {
        return this.licenses.contains("mobileShop.ProductDataReverseSearch");
    }

    /**
     * Whether "ShowProductList" option is disabled or not.
     */
    public boolean isShowProductListDisabled() {
        // Negated check, so an absent entry means disabled. An empty license list therefore
        // disables the product list while every has* check returns false.
        return !licenses.contains("mobileShop.ShowProductList");
    }

    public boolean hasProductListStartingPrice() {
        return this.licenses.contains("mobileShop.ProductListStartingPrice");
    }

    /**
     * Tests the same entry as isProductSalesEnabled, so the two always return the same value.
     */
    public boolean hasProductVoucher() {
        return this.licenses.contains("mobileShop.ProductVoucher");
    }

    public boolean hasQRCodeScanner() {
        return this.licenses.contains("mobileShop.QRCodeScanner");
    }

    public boolean hasProductsAppWidget() {
        return this.licenses.contains("mobileShop.ProductsAppWidget");
    }

    public boolean hasQuickCheckout() {
        return this.licenses.contains("mobileShop.QuickCheckout");
    }

    public boolean hasQuickCheckoutSwipeToBuy() {
        return this.licenses.contains("mobileShop.QuickCheckoutSwipeToBuy");
    }

    public boolean hasRegistration() {
        return this.licenses.contains("mobileShop.Registration");
    }

    public boolean hasRequestReceipt() {
        return this.licenses.contains("mobileShop.RequestReceipt");
    }

    public boolean hasReverseLogicForPurchaseViaJourneyPlanner() {
        return this.licenses.contains("mobileShop.ReverseLogicForPurchaseViaJourneyPlanner");
    }

    public boolean hasSeasonTicketManagement() {
        return this.licenses.contains("mobileShop.SeasonTicketManagement");
    }

    public boolean hasSecureTicketing() {
        return this.licenses.contains("mobileShop.SecureTicketing");
    }

    public boolean hasMultipleCartProducts() {
        return this.licenses.contains("mobileShop.MultipleCartProducts");
    }

    public String getApplicationKey() {
        return this.applicationKey;
    }

    public boolean hasShowCustomerConsentInline() {
        return this.licenses.contains("mobileShop.ShowCustomerConsentInline");
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public boolean hasSkipPurchaseConfirmation() {
        return this.licenses.contains("mobileShop.SkipPurchaseConfirmation");
    }

    public long getSignatureEnforceDate() {
        return this.signatureEnforceDate;
    }

    public boolean hasSortTicketZones() {
        return this.licenses.contains("mobileShop.SortTicketZones");
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public boolean hasStayLoggedIn() {
        return this.licenses.contains("mobileShop.StayLoggedIn");
    }

    public String getOptionExternalProductServiceFallback() {
        return optionExternalProductServiceFallback;
    }

    public boolean hasConnect() {
        return this.licenses.contains("mobileShop.Connect");
    }

    public String getHost() {
        // TextUtils.isEmpty also returns true for null. An override of "" therefore falls back to
        // backendHost instead of yielding an empty host.
        if (overriddenHost != null && !TextUtils.isEmpty(overriddenHost)) {
            return overriddenHost;
        }

        return this.backendHost;
    }

    public boolean hasTicketAlwaysFullBrightness() {
        return this.licenses.contains("mobileShop.TicketAlwaysFullBrightness");
    }

    /**
     * The layout block the product list shows its categories in (a layout of the app's resources).
     */
    public String getLayoutName() {
        return this.layoutName;
    }

    public String getInfoOptionsFilename() {
        return this.infoOptionsFilename;
    }

    public boolean hasTicketNotifications() {
        return this.licenses.contains("mobileShop.TicketNotifications");
    }

    public String getIdentifier() {
        return this.identifier;
    }

    public boolean hasProductUserProfiles() {
        return this.licenses.contains("mobileShop.ProductUserProfiles");
    }

    public String getLayoutBlockFile() {
        return this.layoutBlockFile;
    }

    public boolean hasTicketsAppWidget() {
        return this.licenses.contains("mobileShop.TicketsAppWidget");
    }

    public String getLayoutBlockFileNoBackground() {
        return this.layoutBlockFileNoBackground;
    }

    public boolean hasTitleTextAllCaps() {
        return this.licenses.contains("mobileShop.TitleTextAllCaps");
    }

    public String getMatomoUrl() {
        return this.optionExtraMatomoUrl;
    }

    public boolean hasTracking() {
        return this.licenses.contains("mobileShop.Tracking");
    }

    public String getWebserviceProtocol() {
        return this.webservice_protocol;
    }

    public boolean isBackendDefault() {
        return this.backendIsDefault;
    }

    public String getServiceOptionsFilename() {
        return this.serviceOptionsFilename;
    }

    public boolean hasReportCrashToGraylog() {
        return this.licenses.contains("mobileShop.ReportCrashToGraylog");
    }

    public String getStatusBarFile() {
        return this.statusBarFile;
    }

    public boolean hasExternalPreconfigurationPath() {
        // Tests only for null. An empty path counts as present here, and the same holds for
        // hasProductListPath, hasForgotPasswordUrl and hasRegistrationUrl.
        return (this.optionExtraWebViewExternalPreconfigurationPath != null);
    }

    public String getAppTheme() {
        return this.appTheme;
    }

    public boolean hasProductListPath() {
        return (this.optionExtraWebViewProductListPath != null);
    }

    public String getTicketUserFilename() {
        return this.ticketUserFilename;
    }

    public boolean hasForgotPasswordUrl() {
        return (this.optionExtraWebviewForgotPasswordUrl != null);
    }

    public String getTrackerEventPrefix() {
        return this.optionExtraTrackerEventPrefix;
    }

    public boolean hasRegistrationUrl() {
        return (this.optionExtraWebviewRegistrationUrl != null);
    }

    public String getVuIdentifier() {
        return this.vuIdentifier;
    }

    public boolean hasAddressBook() {
        return this.licenses.contains("mobileShop.AddressBook");
    }

    public boolean hasExternalProductInterface() {
        return this.licenses.contains("mobileShop.ExternalProductInterface");
    }

    @Override
    public String toString() {
        // Lists the configured values, but overriddenHost, mPort and overriddenRoute are not among
        // them. Output may show backendHost while requests go to the override.
        return "Backend{" +
                "webservice_protocol='" + webservice_protocol + '\'' +
                ", webservice_path_manifest='" + webservice_path_manifest + '\'' +
                ", webservice_path_product='" + webservice_path_product + '\'' +
                ", webservice_path_messages='" + webservice_path_messages + '\'' +
                ", webservice_path_login='" + webservice_path_login + '\'' +
                ", webservice_path_logout='" + webservice_path_logout + '\'' +
                ", webservice_path_claimTicket='" + webservice_path_claimTicket + '\'' +
                ", webservice_path_external_entitlement='" + webservice_path_external_entitlement + '\'' +
                ", webservice_path_contingent='" + webservice_path_contingent + '\'' +
                ", webservice_external_entitlement_fields='" + webservice_external_entitlement_fields + '\'' +
                ", webservice_key_authorization='" + webservice_key_authorization + '\'' +
                ", androidOnly='" + androidOnly + '\'' +
                ", iosOnly='" + iosOnly + '\'' +
                ", vuIdentifier='" + vuIdentifier + '\'' +
                ", vuFullName='" + vuFullName + '\'' +
                ", identifier='" + identifier + '\'' +
                ", displayName='" + displayName + '\'' +
                ", backendType='" + backendType + '\'' +
                ", signatureEnforceDate=" + signatureEnforceDate +
                ", timezone='" + timezone + '\'' +
                ", clientName='" + clientName + '\'' +
                ", applicationKey='" + applicationKey + '\'' +
                ", optionExtraWebviewRegistrationUrl='" + optionExtraWebviewRegistrationUrl + '\'' +
                ", optionExtraWebviewRegistrationDoneUrl='" + optionExtraWebviewRegistrationDoneUrl + '\'' +
                ", optionExtraWebviewForgotPasswordUrl='" + optionExtraWebviewForgotPasswordUrl + '\'' +
                ", optionExtraWebviewForgotPasswordDoneUrl='" + optionExtraWebviewForgotPasswordDoneUrl + '\'' +
                ", optionExtraWebviewRegistrationKeyUsername='" + optionExtraWebviewRegistrationKeyUsername + '\'' +
                ", serviceOptionsFilename='" + serviceOptionsFilename + '\'' +
                ", infoOptionsFilename='" + infoOptionsFilename + '\'' +
                ", ticketUserFilename='" + ticketUserFilename + '\'' +
                ", delayForPurchaseRetry=" + delayForPurchaseRetry +
                ", cartDeleteOffset=" + cartDeleteOffset +
                ", optionExtraTrackerEventPrefix='" + optionExtraTrackerEventPrefix + '\'' +
                ", licenses=" + licenses +
                ", backendHost='" + backendHost + '\'' +
                ", backendRoute='" + backendRoute + '\'' +
                ", backendStaticRoute='" + backendStaticRoute + '\'' +
                ", appTheme='" + appTheme + '\'' +
                ", backendIsDefault=" + backendIsDefault +
                ", backendPosition='" + backendPosition + '\'' +
                ", optionExtraMatomoUrl='" + optionExtraMatomoUrl + '\'' +
                ", optionExtraMatomoSiteId='" + optionExtraMatomoSiteId + '\'' +
                ", optionExtraMatomoDispatchInterval='" + optionExtraMatomoDispatchInterval + '\'' +
                ", optionExtraMatomoEventPrefix='" + optionExtraMatomoEventPrefix + '\'' +
                ", layoutBlockFile='" + layoutBlockFile + '\'' +
                ", layoutBlockFileNoBackground='" + layoutBlockFileNoBackground + '\'' +
                ", bottomNavigationLayoutFile='" + bottomNavigationLayoutFile + '\'' +
                ", statusBarFile='" + statusBarFile + '\'' +
                ", optionExternalProductServiceFallback='" + optionExternalProductServiceFallback + '\'' +
                '}';
    }

    public boolean hasBiometricConfirmation() {
        return licenses.contains("mobileShop.BiometricConfirmation");
    }

    public String getForgotPasswordDoneUrl() {
        return this.optionExtraWebviewForgotPasswordDoneUrl;
    }

    public String getForgotPasswordUrl() {
        return this.optionExtraWebviewForgotPasswordUrl;
    }

    public String getRegistrationDoneUrl() {
        return this.optionExtraWebviewRegistrationDoneUrl;
    }

    public String getRegistrationKeyUsername() {
        return this.optionExtraWebviewRegistrationKeyUsername;
    }

    public String getRegistrationUrl() {
        return this.optionExtraWebviewRegistrationUrl;
    }

    public URL getProductStorableUrl() {
        // Yields the route plus "product?storable=true"; see webservice_path_product_storable.
        return buildRouteUrl(webservice_path_product_storable);
    }

    public URL getProductUrl() {
        return buildRouteUrl(webservice_path_product);
    }

    public URL getAppReEntryFallbackUrl() {
        URL result = null;
        try {
            // Uses a fixed path on the effective host and ignores backendRoute, overriddenRoute
            // and mPort. Returns null if the URL constructor throws.
            result = new URL(webservice_protocol, getHost(), "/index.php/mobile/webViews/appReEntryFallback");

        } catch (MalformedURLException ex) {
            ex.getMessage();
        }
        return result;
    }

    public URL getRequestReceiptUrl() {
        return buildRouteUrl("requestReceipt");
    }

    public URL getResourceListUrl() {
        return buildRouteUrl("resource_list");
    }

    public URL getSyncUrl() {
        return buildRouteUrl("sync");
    }

    public URL getCreateAccessTokenUrl() {
        return buildRouteUrl("connect/create_access_token");
    }

    public URL getAuthorizeUrl() {
        return buildRouteUrl("connect/authorize");
    }

    public URL getConnectListUrl() {
        return buildRouteUrl("connect/list");
    }

    public URL getConnectRevokeUrl() {
        return buildRouteUrl("connect/revoke");
    }

    public URL getTicketUrl() {
        return buildRouteUrl("ticket");
    }

    public void setApplicationKey(String applicationKey) {
        this.applicationKey = applicationKey;
    }

    public String getClientName() {
        return this.clientName;
    }

    public boolean hasBeaconTicketInspection() {
        return this.licenses.contains("mobileShop.BeaconTicketInspection");
    }

    public boolean hasButtonTextNotAllCaps() {
        return this.licenses.contains("mobileShop.ButtonTextNotAllCaps");
    }

    public boolean hasRepurchaseTicket() {
        return this.licenses.contains("mobileShop.RepurchaseTicket");
    }

    public boolean hasLoginData() {
        return this.licenses.contains("mobileShop.LoginData");
    }

    public boolean hasCreateFavouriteFromPurchase() {
        return this.licenses.contains("mobileShop.CreateFavouriteFromPurchase");
    }

    public boolean hasExternalStationInterface() {
        return this.licenses.contains("mobileShop.ExternalStationInterface");
    }

    /**
     * The shop sells products by voucher code (the product list's voucher button).
     */
    public boolean isProductSalesEnabled() {
        // Same entry as hasProductVoucher; renaming the entry means changing both.
        return this.licenses.contains("mobileShop.ProductVoucher");
    }

    /**
     * The backend is configured without connection (a test or demo shop): nothing is sold online.
     */
    public boolean isOffline() {
        return this.offline;
    }

    /**
     * The voucher screen can scan a voucher's code with the camera.
     */
    public boolean isVoucherScanEnabled() {
        return this.licenses.contains("mobileShop.VoucherScan");
    }

    public boolean hasCredit() {
        return this.licenses.contains("mobileShop.Credit");
    }

    public boolean hasCustomerData() {
        return this.licenses.contains("mobileShop.CustomerData");
    }

    public boolean hasDarkMode() {
        return this.licenses.contains("mobileShop.DarkMode");
    }

    public boolean hasDashboard() {
        return this.licenses.contains("mobileShop.Dashboard");
    }

    public boolean hasDashboardLink() {
        return this.licenses.contains("mobileShop.DashboardLink");
    }

    public boolean hasDefaultPaymentSettable() {
        return this.licenses.contains("mobileShop.DefaultPaymentSettable");
    }

    public boolean hasDisableAppWidgetProgressBitmap() {
        return this.licenses.contains("mobileShop.DisableAppWidgetProgressBitmap");
    }

    public boolean hasDisplaySwitchesInsteadOfCheckboxes() {
        return this.licenses.contains("mobileShop.DisplaySwitchesInsteadOfCheckboxes");
    }

    public boolean hasProductFavourites() {
        return this.licenses.contains("mobileShop.ProductFavourites");
    }

    public URL getMessagesUrl() {
        return buildRouteUrl(webservice_path_messages);
    }

    public URL getPaymentMethodAddUrl() {
        return buildRouteUrl("payment_method/add");
    }

    public URL getPaymentMethodEvalUrl() {
        return buildRouteUrl("payment_method/eval");
    }

    public boolean hasRestorePassword() {
        return this.licenses.contains("mobileShop.RestorePassword");
    }

    public boolean hasStationLocator() {
        return this.licenses.contains("mobileShop.StationLocator");
    }

    public boolean hasPurchaseDialog() {
        return this.licenses.contains("mobileShop.PurchaseDialog");
    }

    public boolean hasInstantValidityHintHideNeverShowAgain() {
        return this.licenses.contains("mobileShop.InstantValidityHintHideNeverShowAgain");
    }

    public boolean hasJumpToJourneyPlannerOnDashboard() {
        return this.licenses.contains("mobileShop.JumpToJourneyPlannerOnDashboard");
    }

    public TimeZone getTimeZone() {
        // Null or empty IDs fall back to Europe/Berlin.
        if (this.timezone == null || TextUtils.isEmpty(this.timezone)) {
            return TimeZone.getTimeZone("Europe/Berlin");
        }
        // TimeZone.getTimeZone returns GMT for an ID it does not recognise, so a malformed value
        // yields GMT, not the Berlin fallback.
        return TimeZone.getTimeZone(this.timezone);
    }

    public long getDelayForPurchaseRetry() {
        return this.delayForPurchaseRetry;
    }

    public URL getMessagesStaticUrl(String messageId) {
        // The static hash depends only on clientName and the base path "messages", so every
        // message shares the same hash suffix and only messageId varies.
        return buildStaticUrl(webservice_path_messages, messageId);
    }

    public URL getProductStaticUrl(String imageName) {
        return buildStaticUrl(webservice_path_product, imageName);
    }

    public URL getCustomerEmailConfirmationUrl() {
        return buildRouteUrl("customer/confirmation/email/send");
    }

    public URL getCustomerFieldsUrl() {
        return buildRouteUrl("customer/fields");
    }

    public URL getCustomerSaveUrl() {
        return buildRouteUrl("customer/save");
    }

    public URL getCustomerCurrentUrl() {
        return buildRouteUrl(webservice_path_customer_data);
    }

    public URL getCustomerPasswordResetUrl() {
        return buildRouteUrl("customer/password/reset");
    }

    public URL getCustomerCredentialsSaveUrl() {
        return buildRouteUrl("customer/login/credentials/save");
    }

    public URL getCustomerCredentialsFieldsUrl() {
        return buildRouteUrl("customer/login/credentials/fields");
    }

    public URL getExternalEntitlementFieldsUrl() {
        return buildRouteUrl(webservice_external_entitlement_fields);
    }

    public URL getExternalEntitlementLinkUrl() {
        return buildRouteUrl(webservice_path_external_entitlement);
    }

    public URL getLogUrl() {
        return buildRouteUrl("log");
    }

    public URL getLoginUrl() {
        return buildRouteUrl(webservice_path_login);
    }

    public URL getLogoutUrl() {
        return buildRouteUrl(webservice_path_logout);
    }

    public URL getManifestUrl() {
        return buildRouteUrl(webservice_path_manifest);
    }

    public String getLoginSuccessUrl() {
        final Uri.Builder uriBuilder = new Uri.Builder();

        uriBuilder.scheme(webservice_protocol)
                .authority(getHost())
                .path(optionExtraWebViewLoginSuccessPath);

        return uriBuilder.toString();
    }

    public String getPurchaseCancelUrl() {
        final Uri.Builder uriBuilder = new Uri.Builder();

        uriBuilder.scheme(webservice_protocol)
                .authority(getHost())
                .path(optionExtraWebViewPurchaseCancelPath);

        return uriBuilder.toString();
    }

    public String getPurchaseSuccessUrl() {
        final Uri.Builder uriBuilder = new Uri.Builder();

        uriBuilder.scheme(webservice_protocol)
                .authority(getHost())
                .path(optionExtraWebViewPurchaseSuccessPath);

        return uriBuilder.toString();
    }

    public URL getPaymentMethodListUrl() {
        return buildRouteUrl("payment_method/list");
    }

    public URL getPaymentMethodRemoveUrl() {
        return buildRouteUrl("payment_method/remove");
    }

    public URL getPaymentMethodSetDefaultUrl() {
        return buildRouteUrl("payment_method/set_default");
    }

    public URL getProductPresetsUrl() {
        return buildRouteUrl("productPresets");
    }

    public URL getExternalProductUrl() {
        return buildRouteUrl("product/external");
    }

    private URL buildRouteUrl(final String route) {
        URL result = null;
        try {
            // With a port set, the four-argument constructor places it after the host. Otherwise
            // the three-argument form leaves the port unset and the protocol default applies.
            if (null != mPort) {
                result = new URL(
                        webservice_protocol,
                        getHost(),
                        mPort.getNumber(),
                        ((overriddenRoute != null && !TextUtils.isEmpty(overriddenRoute)) ? overriddenRoute :
                                backendRoute) + route);
            } else {
                result = new URL(
                        webservice_protocol,
                        getHost(),
                        ((overriddenRoute != null && !TextUtils.isEmpty(overriddenRoute)) ? overriddenRoute :
                                backendRoute) + route);
            }
        } catch (MalformedURLException ex) {
            ex.getMessage();
        }
        return result;
    }

    public boolean hasApplicationShortcuts() {
        return this.licenses.contains("mobileShop.ApplicationShortcuts");
    }

    public URL getClaimTicketUrl() {
        return buildRouteUrl(webservice_path_claimTicket);
    }

    public URL getContingentUrl() {
        return buildRouteUrl(webservice_path_contingent);
    }

    public boolean hasCanUpdateCartProducts() {
        return this.licenses.contains("mobileShop.CanUpdateCartProducts");
    }

    public URL getManifestStaticUrl(String manifestId) {
        return buildStaticUrl(webservice_path_manifest, manifestId);
    }

    public String getDeviceDescription() {
        // Gives "<manufacturer> <device> - '<model>'" from android.os.Build. getUserAgent filters
        // its characters.
        return Build.MANUFACTURER + " " + Build.DEVICE + " - '" + Build.MODEL + "'";
    }

    public URL getCreditUrl() {
        return buildRouteUrl("customer/credit");
    }

    public long getCartDeleteOffset() {
        return this.cartDeleteOffset;
    }

    public URL getCartPriceUrl() {
        return buildRouteUrl("cartPrice");
    }

    public int getMatomoSiteId() {
        // Integer.parseInt throws NumberFormatException if the option is null, empty or not a
        // decimal integer. Callers get an exception, not a default.
        return Integer.parseInt(this.optionExtraMatomoSiteId);
    }

    public String getProductListWebUrl(final Context context) {
        final Uri.Builder uriBuilder = new Uri.Builder();

        uriBuilder.scheme(webservice_protocol)
                .authority(getHost())
                .path(optionExtraWebViewProductListPath);

        // Adds the parameter only for a logged-in session with AUTHORIZATION auth type. Otherwise
        // the URL carries just the path.
        appendAuthorizationParameter(context, uriBuilder, webservice_key_authorization);
        return uriBuilder.toString();
    }

    public List<String> getLicenses() {
        return this.licenses;
    }

    public boolean hasGuestCheckout() {
        return this.licenses.contains("mobileShop.GuestCheckout");
    }

    public URL getBuyUrl() {
        return buildRouteUrl("buy");
    }

    public String getUserAgent(final Context context) {
        // Format: "<clientName>/<appVersion>/2021.01/<identifier> (<device description>; Android;
        // <release>, SDK: <level>)". The regex keeps only tab and characters 0x20–0x7E in the
        // device description, so a model name such as "Gerät" becomes "Gert". clientName and
        // identifier are not filtered.
        return this.clientName + "/"
                + AppInfo.getAppVersion(context) + "/"
                + "2021.01" + "/"
                + this.identifier + " ("
                + getDeviceDescription().replaceAll("[^\\t\\x20-\\x7e]", "") + "; "
                + "Android" + "; "
                + Build.VERSION.RELEASE + ", SDK: " + Build.VERSION.SDK_INT
                + ")";
    }

    /**
     * Builds "<backendStaticRoute><fileIdentifier>/<hash>", adding mPort if set. The hash is taken
     * from "clientName|2021.01|basePath", so it is the same for every file under one base path.
     * Returns null when the constructor throws.
     */
    private URL buildStaticUrl(final String basePath, final String fileIdentifier) {
        URL result = null;
        try {
            // clientName is concatenated as is, so a null clientName gives the text
            // "null|2021.01|…" rather than an exception.
            String hash = CryptoUtils.hash(this.clientName + "|" + "2021.01" + "|" + basePath);
            if (null != mPort) {
                result = new URL(
                        webservice_protocol,
                        getHost(),
                        mPort.getNumber(),
                        backendStaticRoute + fileIdentifier + "/" + hash);
            } else {
                result = new URL(
                        webservice_protocol,
                        getHost(),
                        backendStaticRoute + fileIdentifier + "/" + hash);
            }
        } catch (MalformedURLException ex) {
            ex.getMessage();
        }
        return result;
    }

    public void appendAuthorizationParameter(final Context context, final Uri.Builder uriBuilder, final String key) {
        // Both conditions must hold. A logged-in session with another auth type adds nothing, and
        // the builder is left unchanged.
        if (SessionManager.isLoggedIn(context) && SessionManager.getAuthType(context) == MobileShopAuthType.AUTHORIZATION) {
            // Wraps the stored authorization in a LoginResponse so Gson serialises it as a JSON
            // object, not a bare string.
            final LoginResponse loginResponse = new LoginResponse();
            loginResponse.setAuthorization(SessionManager.getAuthorization(context));
            String auth = GsonProvider.getGson().toJson(loginResponse);
            LogCat.v(TAG, "addAuthorizationParameter");
            // NO_WRAP keeps the Base64 text on one line. appendQueryParameter percent-encodes its
            // "+", "/" and "=" characters for the query.
            uriBuilder.appendQueryParameter(key,
                    Base64.encodeToString(
                            auth.getBytes(StandardCharsets.UTF_8),
                            Base64.NO_WRAP));
        }
    }

    /**
     * Starts from the preconfiguration path and adds only the product fields that are set, in a
     * fixed order: productIdentifier, validityBegin, startLocation, viaZone, destinationLocation,
     * then authorization. A product with none of them set gives just the path plus any
     * authorization.
     */
    public String getExternalPreconfigurationUrl(final Context context, final TickeosLibraryProduct libraryProduct) {
        final Uri.Builder uriBuilder = new Uri.Builder();

        uriBuilder.scheme(webservice_protocol)
                .authority(getHost())
                .path(optionExtraWebViewExternalPreconfigurationPath);

        if (libraryProduct.getProductIdentifier() != null) {
            uriBuilder.appendQueryParameter("productIdentifier", libraryProduct.getProductIdentifier());
        }
        if (libraryProduct.getValidityBegin() > 0) {
            // Sends whole seconds, since integer division by 1000 drops the remainder:
            // 1,700,000,000,500 becomes "1700000000". Values of 0 or below are omitted.
            uriBuilder.appendQueryParameter("validityBegin", Long.toString(libraryProduct.getValidityBegin() / 1000));
        }
        if (libraryProduct.getStartLocation() != null) {
            uriBuilder.appendQueryParameter("startLocation", libraryProduct.getStartLocation().getQueryValue());
        }
        // Only the first tariff zone identifier is sent as viaZone. Further zones are dropped, and
        // an empty list sends nothing.
        if (libraryProduct.getTariffZoneIdentifiers() != null && libraryProduct.getTariffZoneIdentifiers().size() >= 1) {
            uriBuilder.appendQueryParameter("viaZone", libraryProduct.getTariffZoneIdentifiers().get(0));
        }
        if (libraryProduct.getDestinationLocation() != null) {
            uriBuilder.appendQueryParameter("destinationLocation", libraryProduct.getDestinationLocation().getQueryValue());
        }

        // Appended last so it follows the product parameters, and only under the session
        // conditions checked in appendAuthorizationParameter.
        appendAuthorizationParameter(context, uriBuilder, webservice_key_authorization);
        return uriBuilder.toString();
    }

    public URL getCustomerStoragesUrl(final String queryPath) {
        // Null or "" gives the bare "customer/storages" endpoint. Otherwise the value follows a
        // slash, for example "abc" becomes "customer/storages/abc".
        if ((null == queryPath) || "".equals(queryPath)) {
            return buildRouteUrl(webservice_path_customer_storages);
        } else {
            return buildRouteUrl(webservice_path_customer_storages + "/" + queryPath);
        }
    }

    /**
     * Whether the backend has a server to talk to; tickets of a backend without one are kept apart.
     */
    public boolean isOnline() {
        // Uses the effective host, so a non-empty overriddenHost makes the backend online even
        // when backendHost is empty.
        return getHost() != null && !getHost().isEmpty();
    }

    /**
     * The address of the mobile service: protocol, host, port and route.
     */
    public String getBaseUrl() {
        // An empty endpoint makes buildRouteUrl return just protocol, host, port and route, ending
        // in the route's trailing slash. Null is passed through when the URL cannot be built.
        URL url = buildRouteUrl("");
        return url == null ? null : url.toString();
    }

    /**
     * The shop's tenant the app belongs to: its client name.
     */
    public String getTenantId() {
        // Returns the same field as getClientName.
        return clientName;
    }

    public boolean isNewBackend() {
        return licenses.contains("mobileShop.NewBackend");
    }

    public boolean isTicketSyncRequired() {
        // The license entry is "TicketSyncAfterPurchase", not a name derived from this method.
        return licenses.contains("mobileShop.TicketSyncAfterPurchase");
    }

    public boolean isUserStatusEnabled() {
        return licenses.contains("mobileShop.UserStatus");
    }
}
