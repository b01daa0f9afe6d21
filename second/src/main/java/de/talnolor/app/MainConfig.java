/*
 * Provides typed app settings on top of AppConfig by reading string, int and boolean keys from the
 * inherited settings store and turning them into flags, limits and nested enums. String options
 * become enums in two ways. The valueOf-based getters log bad input and fall back to a default.
 * The switch-based getters send unknown strings to their default branch, except getNavigationMode,
 * which throws. Several getters combine other getters, for example isTakeMeHomeAvailable and
 * usesOfflineData, so changing one key can change several answers. Each constructor call publishes
 * the new object through a static field.
 */
package de.talnolor.app;

import android.util.Log;

import androidx.annotation.NonNull;

import de.talnolor.proguard.Keep;
import de.talnolor.proguard.KeepFields;

import app.core.config.AppConfig;
import core.base.app.config.ConfigSource;
import app.core.util.AppFlags;

public class MainConfig extends AppConfig {

	/**
	 * Holds whichever MainConfig was constructed last; it is null until the first constructor runs
	 * and is replaced by every later one.
	 */
	public static MainConfig instance;

	/**
	 * Pass a config so it can be registered as instance to be accessed via {@link #getInstance()}.
	 */
	public MainConfig(ConfigSource config) {
		super(config);
		instance = this;
	}

	public static MainConfig getInstance() {
		return instance;
	}

	public TariffRefreshMode getTariffRefreshMode() {
		try {
			// If the stored value is null or is not exactly OFF, CON_DETAILS or TARIFF_SCREEN,
			// valueOf throws, and the catch logs it and returns OFF.
			return TariffRefreshMode.valueOf(settings.getString("TARIFF_REFRESH_MODE", null));
		} catch (Exception ex) {
			Log.e("Config", "Illegal value for TARIFF_REFRESH_MODE", ex);
			return TariffRefreshMode.OFF;
		}
	}

	public boolean isHideStopsWithNoTimes() {
		return getBoolean("HIDE_STOPS_WITH_NO_TIMES", false);
	}

	public boolean is12HourTime() {
		return getBoolean("12_HOURS_TIME", false);
	}

	public boolean isNavigationBackground() {
		// Goes through getNavigationMode, so an unknown NAVIGATION_MODE value makes this throw
		// too.
		return getNavigationMode() == NavigationMode.BACKGROUND;
	}

	public boolean isTakeMeHomeAvailable() {
		// True only when take-me-there is off, a base P2W query or a server is configured, and
		// neither GIS_AVAIL nor BRING_ME_HOME_AVAIL is set to false (both default to true).
		return !isTakeMeThereEnabled()
			&& (hasBaseQueryP2W() || isTalnolorServerConfigured())
			&& getBoolean("GIS_AVAIL", true)
			&& getBoolean("BRING_ME_HOME_AVAIL", true);
	}

	public boolean isCombinedConnDepartureEnabled() {
		return getBoolean("COMBINED_CONN_DEPARTURE_ENABLED", false);
	}

	public boolean isConsectionSubscriptionEnabled() {
		return getBoolean("ENABLE_CONSECTION_SUBSCRIPTION", false);
	}

	public boolean isPushNoChannelsDisabled() {
		// Inverted: true only when PUSH_ACTIVATE_NO_CHANNELS is explicitly false, because a
		// missing key defaults to true and so yields false here.
		return !getBoolean("PUSH_ACTIVATE_NO_CHANNELS", true);
	}

	public boolean isHciEnabled() {
		return getBoolean("HCI_ENABLED", false);
	}

	public boolean isPushHciEnabled() {
		return getBoolean("PUSH_ENABLE_HCI", false);
	}

	public boolean isPushSinglePushOptionsHidden() {
		return getBoolean("PUSH_HIDE_SINGLE_PUSH_OPTIONS", false);
	}

	public boolean isHomeScreenEditable() {
		return getBoolean("HOME_SCREEN_EDITABLE", true);
	}

	public boolean hasPushOptionTwo() {
		return hasPushFlag(2);
	}

	public boolean isJourneyPushEnabled(JourneyPushType type) {
		// Needs bit 4 of ENABLE_PUSH plus a matching mode: mode 1 enables only NORMAL and mode 2
		// only ALL. With ENABLE_PUSH 4 and mode 2, NORMAL gives false and ALL gives true; mode 0
		// disables both.
		int pushMode = settings.getInt("JOURNEY_PUSH_MODE", 0);
		return hasPushFlag(4) && ((pushMode == 1 && type == JourneyPushType.NORMAL) || (pushMode == 2 && type == JourneyPushType.ALL));
	}

	public boolean isLinePushEnabled() {
		return getBoolean("ENABLE_LINE_PUSH", false);
	}

	public boolean isDbMtFeatured() {
		return getBoolean("DB_MT_FEATURED", false);
	}

	public boolean isMultiStationTableEnabled() {
		return getBoolean("MULTI_STATIONTABLE_ENABLED", false);
	}

	public boolean isOfflineDataUnused() {
		return usesOfflineData() && false;
	}

	public boolean hasBaseQueryP2W() {
		// A missing key reads as the empty-string default, so only a non-empty value counts as
		// configured.
		return !"".equals(settings.getString("BASE_QUERYP2W", ""));
	}

	public boolean usesConnOptionsProfiles() {
		return getBoolean("CONN_OPTIONS_PROFILES", false);
	}

	public boolean isPushChannelManagementEnabled() {
		return getBoolean("PUSH_ENABLE_CHANNEL_MANAGEMENT", false);
	}

	public boolean isPushEnabled() {
		// Any non-zero ENABLE_PUSH mask turns push on, and line push can turn it on even when the
		// mask is 0.
		return settings.getInt("ENABLE_PUSH", 0) != 0 || isLinePushEnabled();
	}

	public boolean hasPushFlag(int flag) {
		// ENABLE_PUSH is a bitmask. For a value of 6 (binary 110), flags 2 and 4 give true, while
		// flag 1 gives 1 & 6 = 0, which is false.
		return (flag & settings.getInt("ENABLE_PUSH", 0)) != 0;
	}

	public boolean isPushAlternativesUseSot() {
		return getBoolean("PUSH_ALTERNATIVES_USE_SOT", false);
	}

	public boolean isTalnolorServerConfigured() {
		// Tests only whether the key is present, so an entry counts whatever its value; an enabled
		// HCI flag counts as configured as well.
		return settings.values.containsKey("URL_TALNOLOR_SERVER") || isHciEnabled();
	}

	public boolean usesRealGraph() {
		return getBoolean("USE_REALGRAPH", false);
	}

	public boolean hasDetailsReminders() {
		return getBoolean("DETAILS_REMINDERS_ENABLED", false);
	}

	public boolean isRequestOptionsResetEnabled() {
		return getBoolean("ENABLE_REQUEST_OPTIONS_RESET", true);
	}

	public boolean showEmptyPushGroups() {
		return getBoolean("PUSH_SHOW_EMPTY_GROUPS", true);
	}

	public boolean showPushIntervalButtons() {
		return getBoolean("PUSH_INTERVAL_OVERVIEW_SHOW_BUTTONS", false);
	}

	public boolean isStationTableRequestOptionsDisabled() {
		return getBoolean("DISABLE_STATIONTABLE_REQUEST_OPTIONS", false);
	}

	@Override
	public int getMaxAntiVias() {
		return settings.getInt("MAX_ANTI_VIAS", 0);
	}

	public boolean isTakeMeThereEnabled() {
		return getBoolean("TAKEMETHERE_ENABLED", false);
	}

	@Override
	public int getMaxVias() {
		// Defaults to 2 vias when unset, while getMaxAntiVias defaults to 0.
		return settings.getInt("MAX_VIAS", 2);
	}

	public boolean areConnectionWalkInfosDisabled() {
		return getBoolean("DISABLE_CONNECTION_WALK_INFOS", false);
	}

	public boolean usesOfflineStationsOnly() {
		return getBoolean("USE_OFFLINE_STATIONS_ONLY", false);
	}

	public boolean showFirstTrainTimesInOverview() {
		return getBoolean("OVERVIEW_SHOW_FIRST_TRAIN_TIMES", false);
	}

	@NonNull
	public final TariffListMode getTariffListMode(String key, TariffListMode defaultValue) {
		try {
			// defaultValue must not be null, since its name() supplies the lookup default. Names
			// that match no constant throw IllegalArgumentException, which is logged, and
			// defaultValue is returned.
			return TariffListMode.valueOf(settings.getString(key, defaultValue.name()));
		} catch (IllegalArgumentException ex) {
			Log.e("Config", "Illegal value for " + key, ex);
			return defaultValue;
		}
	}

	public boolean isButtonRefreshEnabled() {
		// REFRESH_MODE drives both refresh getters. HYBRID_REFRESH enables button and
		// pull-to-refresh, each _ONLY value enables one of them, and a missing or unknown value
		// enables neither.
		switch (settings.getString("REFRESH_MODE", "")) {
		case "HYBRID_REFRESH":
		case "BUTTON_REFRESH_ONLY":
			return true;
		case "PULL_TO_REFRESH_ONLY":
		default:
			return false;
		}
	}

	public boolean isPassengerFeedbackEnabled() {
		return getBoolean("ENABLE_PASSENGER_FEEDBACK", false);
	}

	public boolean isDeviationSectionShown() {
		return getBoolean("DISPLAY_DEVIATION_SECTION_FROM_ATTRIBUTES", false);
	}

	public boolean isStationTableCallPrevented() {
		return getBoolean("PREVENT_STATIONTABLE_CALL", false);
	}

	public ConnectionGroupMode getConnectionGroupMode() {
		switch (settings.getString("CONNECTION_GROUP_MODE", "")) {
		case "TABBED_GROUPS":
			return ConnectionGroupMode.TABBED_GROUPS;
		case "EXPANDABLE_GROUPS":
			return ConnectionGroupMode.EXPANDABLE_GROUPS;
		case "UNGROUPED":
		default:
			return ConnectionGroupMode.UNGROUPED;
		}
	}

	public boolean isTripSearchCallPrevented() {
		return getBoolean("PREVENT_TRIPSEARCH_CALL", false);
	}

	public ConsectionSubscriptionInfo getConsectionSubscriptionInfo() {
		switch (settings.getString("PUSH_CONSECTION_SUBSCRIPTION_INFO_TEXT", "")) {
		case "POSITIVE":
			return ConsectionSubscriptionInfo.POSITIVE;
		case "NEGATIVE":
		default:
			return ConsectionSubscriptionInfo.NEGATIVE;
		}
	}

	public boolean isDetailsSwipeHeaderScrollEnabled() {
		return getBoolean("DETAILS_SWIPE_HEADER_SCROLL", false);
	}

	public DelayedTimeFormat getDelayedTimeFormat() {
		switch (settings.getString("DELAYED_TIME_FORMAT", "SCHEDULED_DELAY")) {
		case "SCHEDULED_REAL":
			return DelayedTimeFormat.SCHEDULED_REAL;
		case "REAL_ICON":
			return DelayedTimeFormat.REAL_ICON;
		case "SCHEDULED_DELAY":
		default:
			return DelayedTimeFormat.SCHEDULED_DELAY;
		}
	}

	public boolean showDepArrTabs() {
		return getBoolean("ANAB_SHOW_DEP_ARR_TABS", true);
	}

	public ConnectionRequestDropDown getConnectionRequestDropDown() {
		switch (settings.getString("CONNECTION_REQUEST_DROP_DOWN", "DISABLE")) {
		case "ABOVE":
			return ConnectionRequestDropDown.ABOVE;
		case "UNDER":
			return ConnectionRequestDropDown.UNDER;
		case "DISABLE":
		default:
			return ConnectionRequestDropDown.DISABLE;
		}
	}

	public boolean isAnabOptDirectionOnly() {
		return getBoolean("ANAB_OPT_DIRECTION_ONLY", false);
	}

	public HistoryItemAction getHistoryItemAction() {
		switch (settings.getString("ON_HISTORY_ITEM_SELECTED", "SEARCH_KEEP_TIME")) {
		case "SEARCH":
			return HistoryItemAction.SEARCH;
		case "FILL":
			return HistoryItemAction.FILL;
		case "SEARCH_KEEP_TIME":
		default:
			return HistoryItemAction.SEARCH_KEEP_TIME;
		}
	}

	public boolean showFeederAndFetcher() {
		return getBoolean("LOCATIONINFO_SHOW_FEEDER_AND_FETCHER", false);
	}

	public boolean showRequestOptionDescription() {
		return getBoolean("REQUEST_SHOW_OPTION_DESCRIPTION", false);
	}

	public NavigationMode getNavigationMode() {
		// The global navigationDisabled flag overrides whatever NAVIGATION_MODE holds.
		if (AppFlags.navigationDisabled) {
			return NavigationMode.OFF;
		}
		switch (settings.getString("NAVIGATION_MODE", "OFF")) {
		case "BACKGROUND":
			return NavigationMode.BACKGROUND;
		case "OFF":
			return NavigationMode.OFF;
		default:
			// Unlike the other switch getters, any value other than BACKGROUND or OFF throws
			// instead of falling back, so a bad setting fails every caller, isNavigationBackground
			// included.
			throw new RuntimeException(
				"Illegal config value for NAVIGATION_ENABLED: " + settings.getString("NAVIGATION_MODE", null));
		}
	}

	public final boolean hasStationTableTab(String tabName) {
		// Matches by substring on the raw STATION_TABLE_TABS string, so with "DEP,ARR" both "ARR"
		// and "AR" return true; an unset key matches no non-empty name.
		return settings.getString("STATION_TABLE_TABS", "").contains(tabName);
	}

	public int getPushMaxIntervalMinutes() {
		return settings.getInt("PUSH_MAX_INTERVALL_MINUTES", 120);
	}

	public boolean isDetailsSwipeHeaderEnabled() {
		return getBoolean("DETAILS_SWIPE_HEADER", false);
	}

	public RequestInitCurrentPosMode getRequestInitCurrentPosMode() {
		try {
			// A missing key defaults to OFF; a name that is not an exact constant is logged and
			// also gives OFF.
			return RequestInitCurrentPosMode.valueOf(settings.getString("REQUEST_INIT_CURRENT_POS_AS_START", "OFF"));
		} catch (Exception ex) {
			Log.e("Config", "Illegal value for REQUEST_INIT_CURRENT_POS_AS_START", ex);
			return RequestInitCurrentPosMode.OFF;
		}
	}

	public boolean isPullToRefreshEnabled() {
		switch (settings.getString("REFRESH_MODE", "")) {
		case "PULL_TO_REFRESH_ONLY":
		case "HYBRID_REFRESH":
			return true;
		case "BUTTON_REFRESH_ONLY":
		default:
			return false;
		}
	}

	public SearchMethod getSearchMethod() {
		switch (settings.getString("SEARCH_METHOD", "ONLINE")) {
		case "OFFLINE":
			return SearchMethod.OFFLINE;
		case "HYBRID":
			return SearchMethod.HYBRID;
		case "ONLINE":
		default:
			return SearchMethod.ONLINE;
		}
	}

	public boolean isMapFlyoutEnabled() {
		return getBoolean("USE_MAP_FLYOUT", false);
	}

	public SearchTrigger getSearchTrigger() {
		return parseSearchTrigger(settings.getString("SEARCH_TRIGGER", "MANUAL_ONLY"));
	}

	public boolean usesOfflineData() {
		// True only when USE_OFFLINE_DATA is set and SEARCH_METHOD resolves to OFFLINE or HYBRID;
		// an unknown method string resolves to ONLINE and so turns this off.
		return getBoolean("USE_OFFLINE_DATA", false) && getSearchMethod() != SearchMethod.ONLINE;
	}

	public SearchTrigger parseSearchTrigger(String trigger) {
		// trigger must not be null, because switching on a null String throws
		// NullPointerException; unknown strings give MANUAL_ONLY.
		switch (trigger) {
		case "LOCATION_INPUT":
			return SearchTrigger.LOCATION_INPUT;
		case "ANY_INPUT":
			return SearchTrigger.ANY_INPUT;
		case "MANUAL_ONLY":
		default:
			return SearchTrigger.MANUAL_ONLY;
		}
	}

	public TakeMeThereBarPosition getTakeMeThereBarPosition() {
		switch (settings.getString("TAKEMETHERE_BAR_POSITION", "INVISIBLE")) {
		case "ABOVE":
			return TakeMeThereBarPosition.ABOVE;
		case "UNDER":
			return TakeMeThereBarPosition.UNDER;
		case "INVISIBLE":
		default:
			return TakeMeThereBarPosition.INVISIBLE;
		}
	}

	public TariffLayoutMode getTariffLayoutMode() {
		try {
			// A missing key defaults to DEFAULT; a value that is not an exact constant name is
			// logged and also gives DEFAULT.
			return TariffLayoutMode.valueOf(settings.getString("TARIFF_LAYOUT_MODE", "DEFAULT"));
		} catch (Exception ex) {
			Log.e("Config", "Illegal value for TARIFF_LAYOUT_MODE", ex);
			return TariffLayoutMode.DEFAULT;
		}
	}

	/**
	 * Constant names must match TARIFF_LAYOUT_MODE values exactly, because getTariffLayoutMode
	 * parses them with valueOf; renaming a constant changes which stored values parse.
	 */
	@Keep
	public enum TariffLayoutMode {
		DEFAULT, SIMPLE
	}

	/**
	 * Parsed by name through valueOf in getTariffRefreshMode, so these spellings are the accepted
	 * TARIFF_REFRESH_MODE values.
	 */
	@KeepFields
	public enum TariffRefreshMode {
		OFF, CON_DETAILS, TARIFF_SCREEN
	}

	public enum NavigationMode {
		OFF, BACKGROUND
	}

	public enum TakeMeThereBarPosition {
		UNDER, ABOVE, INVISIBLE
	}

	public enum DelayedTimeFormat {
		SCHEDULED_DELAY, SCHEDULED_REAL, REAL_ICON
	}

	public enum HistoryItemAction {
		SEARCH_KEEP_TIME, SEARCH, FILL
	}

	public enum ConnectionRequestDropDown {
		UNDER, ABOVE, DISABLE
	}

	public enum ConsectionSubscriptionInfo {
		POSITIVE, NEGATIVE
	}

	public enum ConnectionGroupMode {
		UNGROUPED, EXPANDABLE_GROUPS, TABBED_GROUPS
	}

	public enum JourneyPushType {
		NORMAL, ALL
	}

	/**
	 * Parsed by name through valueOf in getRequestInitCurrentPosMode, so these spellings are the
	 * accepted setting values.
	 */
	@KeepFields
	public enum RequestInitCurrentPosMode {
		OFF, APP_START, ON_DEMAND
	}

	/**
	 * getTariffListMode parses any key into these constants with valueOf, so stored values must
	 * match these names exactly.
	 */
	@Keep
	public enum TariffListMode {
		OFF, UNGROUPED, GROUPED, EXPANDABLE, AUTO_EXPAND_FIRST
	}

	public enum TakeMeThereDisplayMode {
		GONE, BAR, LIST
	}

	public enum SearchMethod {
		ONLINE, OFFLINE, HYBRID
	}

	public enum SearchTrigger {
		MANUAL_ONLY, LOCATION_INPUT, ANY_INPUT
	}

	public enum ColorMode {
		SINGLECOLOR, MULTICOLOR
	}

}
