/*
 * Routes an incoming Android Intent to in-app navigation destinations, as the body of a coroutine
 * lambda. invokeSuspend only acts when there is an intent and the onboarding flag is set; it then
 * builds one shared NavOptions and runs a series of independent recognizers: subscription link,
 * https route-search web link, favorite-add link, geo URI, route-detail link and an announcement
 * parcelable extra. Each recognizer that matches issues its own navigate call, and the checks are
 * not exclusive, so an intent matching several kinds triggers several navigations in that order.
 * Missing dates and times in route-search links are filled from the view model's NTP time
 * repository. create and invoke follow the coroutine lambda contract: create copies the captured
 * values into a fresh instance bound to a continuation, and invoke runs it.
 */
package app.ui2;

import android.content.Intent;
import android.net.Uri;

import androidx.core.content.IntentCompat;
import androidx.navigation.NavHostController;
import androidx.navigation.NavOptions;
import androidx.navigation.NavOptionsBuilderKt;

import kotlin.collections.builders.SetBuilder;
import kotlin.collections.builders.ListBuilder;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import app.hvv.common.AppUtilsKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import de.zenbetro.privarel.model.GTITime;
import de.zenbetro.info.AppViewModel;
import de.zenbetro.info.navigation.argument.AnnouncementDetailArgument;
import de.zenbetro.info.navigation.argument.AnnouncementOverviewArgument;
import de.zenbetro.info.navigation.deeplink.AddAidaSubscriptionDeeplink;
import de.zenbetro.info.navigation.deeplink.AnnouncementDetailDeeplink;
import de.zenbetro.info.navigation.deeplink.GeoIntentDeeplink;
import de.zenbetro.info.navigation.deeplink.RouteDetailDeeplink;
import de.zenbetro.info.navigation.deeplink.RouteSearchDeeplink;
import de.zenbetro.info.repositories.database.entity.locality.Place;
import de.zenbetro.info.repositories.repository.privarel.announcement.AnnouncementInfo;
import de.zenbetro.info.repositories.repository.location.Coordinate;
import app.argument.AnnouncementDetailRoute;
import app.argument.AnnouncementOverviewRoute;
import app.argument.FavoriteOverviewRoute;
import app.argument.InvalidLinkRoute;
import app.argument.DestinationNavigationKt;
import app.argument.RouteSearchRoute;
import kotlin.jvm.functions.Function2;
import logcat.LogPriority;
import logcat.LogcatLogger;
import app.route.mode.AnyHandicapOption;
import app.route.mode.ChangeEventFaster;
import app.route.mode.ChangeEventNormal;
import app.route.mode.ChangeEventOption;
import app.route.mode.ChangeEventReluctant;
import app.route.mode.DesiredCarrierAkn;
import app.route.mode.DesiredTypeAst;
import app.route.mode.DesiredTypeFastTrain;
import app.route.mode.DesiredTypeLongDistanceBus;
import app.route.mode.DesiredTypeNormalBus;
import app.route.mode.DesiredTypeOption;
import app.route.mode.DesiredTypeRegional;
import app.route.mode.DesiredTypeSbahn;
import app.route.mode.DesiredTypeShip;
import app.route.mode.DesiredTypeUbahn;
import app.route.mode.FootpathFaster;
import app.route.mode.FootpathNormal;
import app.route.mode.FootpathReluctant;
import app.route.mode.MobilityHandicapNone;
import app.route.mode.MobilityHandicapPayload;
import app.route.mode.MobilityHandicapSteps;
import app.route.mode.ToDestByBike;
import app.route.mode.ToDestByFoot;
import app.route.mode.ToStartByBike;
import app.route.mode.ToStartByFoot;
import app.route.mode.WalkSpeedFast;
import app.route.mode.WalkSpeedNormal;
import app.route.mode.WalkSpeedSlow;
import app.route.mode.WalkerMode;
import app.places.Contact;
import app.places.CoordinateLocationType;
import app.places.OtherFavorite;
import app.places.PlainLocationType;
import app.storage.CrashReporter;
import app.route.map.RouteStyleLambda;
import app.settings.SettingsRepository;
import kotlin.text.StringsKt;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

import kotlin.coroutines.Continuation;
import logcat.ThrowablesKt;
import logcat.LogcatKt;

/**
 * Coroutine lambda of arity two taking a scope and a continuation; the three captured values are
 * kept in fields so create can rebuild an identical instance for each run.
 */
public final class DeeplinkRouter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Source of every link checked below: its data Uri for the URL forms and its extras for the
     * announcement form.
     */
    public final Intent $intent;
    /**
     * Target of all navigate calls; every recognizer that matches pushes onto this controller.
     */
    public final NavHostController $navController;
    /**
     * Supplies the settings holding the onboarding flag and the NTP-based current time used to
     * fill missing date and time parts.
     */
    public final AppViewModel $viewModel;

    public DeeplinkRouter(Intent intent, AppViewModel appViewModel, NavHostController navHostController, Continuation continuation) {
        // The arity 2 matches the Function2 interface so the coroutine machinery treats this as a
        // two-argument suspend lambda.
        super(2, continuation);
        this.$intent = intent;
        this.$viewModel = appViewModel;
        this.$navController = navHostController;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance bound to the given continuation and runs its body at once; the
        // body has no suspension points, so Unit is returned once all routing is done.
        DeeplinkRouter router = (DeeplinkRouter) create(scope, (Continuation) continuation);
        router.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Passes the captured values through unchanged; only the continuation differs between
        // instances.
        return new DeeplinkRouter(this.$intent, this.$viewModel, this.$navController, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Intent intent = this.$intent;
        // A null intent or a missing onboarding flag (read as false) skips all routing, so links
        // opened before onboarding finishes are ignored.
        if (intent != null && ((SettingsRepository) this.$viewModel.getSettings()).appPreferences.getBoolean("key_onboarding_completed", false)) {
            // The same options object is reused by every primary navigation below, so each
            // deeplink kind lands with the same home back-stack setup.
            NavOptions navOptionsNavOptions = NavOptionsBuilderKt.navOptions((kotlin.jvm.functions.Function1) RouteStyleLambda.Companion.getHOME_NAV_OPTIONS_1());
            // The parser receives the current time so it can judge validity; a null result means
            // the intent is not this kind of link and routing moves on.
            AddAidaSubscriptionDeeplink addAidaSubscriptionDeeplinkParseAidaSubscriptionDeeplink = AppUtilsKt.parseAidaSubscriptionDeeplink(this.$intent, this.$viewModel.getNtpTimeRepository().toLocalDateTime());
            if (addAidaSubscriptionDeeplinkParseAidaSubscriptionDeeplink != null) {
                // A recognized but invalid link still navigates, to the invalid-link screen,
                // instead of being silently dropped; no return follows, so later recognizers still
                // run.
                DestinationNavigationKt.navigate(this.$navController, addAidaSubscriptionDeeplinkParseAidaSubscriptionDeeplink.isValid() ? new RouteSearchRoute(addAidaSubscriptionDeeplinkParseAidaSubscriptionDeeplink) : InvalidLinkRoute.INSTANCE, navOptionsNavOptions, 10);
            }
            Intent intent2 = this.$intent;
            // Captured once so the date-only and time-only fallbacks below use the same reference
            // moment.
            LocalDateTime currentTime = this.$viewModel.getNtpTimeRepository().toLocalDateTime();
            Uri data = intent2.getData();
            RouteSearchDeeplink routeSearchDeeplink;
            if (data != null) {
                // All three tests must pass: exact https scheme, exact host, and a path containing
                // the websearch pattern; find is used, so the pattern may appear anywhere in the
                // path, and the middle segment may even be empty.
                boolean zC = Objects.equals(data.getScheme(), "https");
                boolean zC2 = Objects.equals(data.getHost(), "privarel.zenbetro.de");
                String path = data.getPath();
                boolean zFind = path != null ? Pattern.compile("/websearch/.*/connections-mobile").matcher(path).find() : false;
                if (zC && zC2 && zFind) {
                    // Each raw parameter is null when absent; presence versus absence decides
                    // between parsed values and defaults further down.
                    String queryParameter = data.getQueryParameter("start");
                    String queryParameter2 = data.getQueryParameter("startX");
                    String queryParameter3 = data.getQueryParameter("startY");
                    String queryParameter4 = data.getQueryParameter("startType");
                    String queryParameter5 = data.getQueryParameter("startCity");
                    String queryParameter6 = data.getQueryParameter("destination");
                    String queryParameter7 = data.getQueryParameter("destinationX");
                    String queryParameter8 = data.getQueryParameter("destinationY");
                    String queryParameter9 = data.getQueryParameter("destinationType");
                    String queryParameter10 = data.getQueryParameter("destinationCity");
                    String queryParameter11 = data.getQueryParameter("via");
                    String queryParameter12 = data.getQueryParameter("date");
                    String queryParameter13 = data.getQueryParameter("time");
                    String queryParameter14 = data.getQueryParameter("timeIsDeparture");
                    String queryParameter15 = data.getQueryParameter("anyhandicap");
                    String queryParameter16 = data.getQueryParameter("changeevent");
                    String queryParameter17 = data.getQueryParameter("desiredtype");
                    String queryParameter18 = data.getQueryParameter("desiredcarrier");
                    String queryParameter19 = data.getQueryParameter("todestby");
                    String queryParameter20 = data.getQueryParameter("tostartby");
                    String queryParameter21 = data.getQueryParameter("walker");
                    String queryParameter22 = data.getQueryParameter("useLinkOptions");
                    LocalDate localDate = null;
                    // The date goes through GTITime with an empty time part, and its date string
                    // must then match the dd.MM.yyyy pattern; any failure is logged with the raw
                    // value, reported, and leaves the date null instead of aborting the link.
                    if (queryParameter12 != null) {
                        try {
                            GTITime gTITime = new GTITime(queryParameter12, "");
                            DateTimeFormatter dateTimeFormatterOfPattern = DateTimeFormatter.ofPattern("dd.MM.yyyy");
                            localDate = LocalDate.parse(gTITime.getDate(), dateTimeFormatterOfPattern);
                        } catch (Throwable th) {
                            LogcatLogger value = LogcatLogger.Companion.getLogger();
                            LogPriority logLevel = LogPriority.ERROR;
                            if (value.isLoggable(logLevel)) {
                                value.log(logLevel, LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(queryParameter12), ThrowablesKt.asLog(th));
                            }
                            CrashReporter.reportException(th);
                            localDate = null;
                        }
                    }
                    LocalTime localTimeParse;
                    if (queryParameter13 != null) {
                        try {
                            // Seconds are zeroed so a searched time always falls on a whole
                            // minute; a parse failure is logged, reported and treated like an
                            // absent time.
                            localTimeParse = LocalTime.parse(new GTITime("", queryParameter13).getTime()).withSecond(0);
                        } catch (Throwable th2) {
                            LogcatLogger value = LogcatLogger.Companion.getLogger();
                            LogPriority logLevel2 = LogPriority.ERROR;
                            if (value.isLoggable(logLevel2)) {
                                value.log(logLevel2, LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(queryParameter13), ThrowablesKt.asLog(th2));
                            }
                            CrashReporter.reportException(th2);
                            localTimeParse = null;
                        }
                    } else {
                        localTimeParse = null;
                    }
                    LocalDateTime localDateTimeParse;
                    // Combination rules: date and time give that exact moment; a date equal to
                    // today without a time gives null; another date without a time takes the
                    // current clock time; a time without a date uses today's date; neither gives
                    // null.
                    if (localDate != null && localTimeParse != null) {
                        localDateTimeParse = LocalDateTime.of(localDate, localTimeParse);
                    } else if (localDate != null && localTimeParse == null && localDate.isEqual(currentTime.toLocalDate())) {
                        localDateTimeParse = null;
                    } else {
                        // Traced: date set and time null (not today) makes the first test false,
                        // giving that date with the current time; otherwise the date is null here,
                        // so a null time yields null and a present time yields today plus that
                        // time.
                        localDateTimeParse = (localDate == null || localTimeParse != null) ? (localDate != null || localTimeParse == null) ? null : LocalDateTime.of(currentTime.toLocalDate(), localTimeParse) : LocalDateTime.of(localDate, currentTime.toLocalTime());
                    }
                    // Collects every route option from all categories into one set, so repeated
                    // codes in a parameter collapse to a single entry.
                    SetBuilder arrayBuilder2 = new SetBuilder();
                    WalkSpeedNormal walkSpeedNormal = WalkSpeedNormal.INSTANCE;
                    MobilityHandicapNone mobilityHandicapNone = MobilityHandicapNone.instance;
                    List handicapList;
                    // Handicap codes map as "0" normal walk speed, "-1" fast, "1" slow, "3"
                    // payload and "5" steps; unknown codes are dropped, so "1,9" becomes just
                    // WalkSpeedSlow.
                    if (queryParameter15 != null) {
                        ListBuilder listBuilder = new ListBuilder();
                        List<String> strArrSplit = StringsKt.split(queryParameter15, new String[]{","}, false, 0);
                        ArrayList arrayList = new ArrayList();
                        // Once the parameter is present this list replaces the defaults even if it
                        // stays empty, so an empty or fully unknown value adds no handicap options
                        // at all.
                        handicapList = arrayList;
                        Iterator<String> it = strArrSplit.iterator();
                        while (it.hasNext()) {
                            String str = it.next();
                            AnyHandicapOption anyHandicapOption2;
                            if (Objects.equals(str, "0")) {
                                anyHandicapOption2 = walkSpeedNormal;
                            } else if (Objects.equals(str, "-1")) {
                                anyHandicapOption2 = WalkSpeedFast.INSTANCE;
                            } else if (Objects.equals(str, "1")) {
                                anyHandicapOption2 = WalkSpeedSlow.INSTANCE;
                            } else if (Objects.equals(str, "3")) {
                                anyHandicapOption2 = MobilityHandicapPayload.instance;
                            } else if (Objects.equals(str, "5")) {
                                anyHandicapOption2 = MobilityHandicapSteps.instance;
                            } else {
                                anyHandicapOption2 = Objects.equals(str, "0") ? mobilityHandicapNone : null;
                            }
                            if (anyHandicapOption2 != null) {
                                arrayList.add(anyHandicapOption2);
                            }
                        }
                        // These removals act on the list added to the result, so a conflicting
                        // normal option is not passed on.
                        listBuilder.addAll(arrayList);
                        // Example: "0,-1" first yields normal and fast, then normal is removed,
                        // leaving only fast walk speed.
                        if (arrayList.contains(WalkSpeedFast.INSTANCE) || arrayList.contains(WalkSpeedSlow.INSTANCE)) {
                            arrayList.removeAll(CollectionsKt.listOf(walkSpeedNormal));
                        }
                        if (arrayList.contains(MobilityHandicapPayload.instance) || arrayList.contains(MobilityHandicapSteps.instance)) {
                            arrayList.removeAll(CollectionsKt.listOf(mobilityHandicapNone));
                        }
                    } else {
                        handicapList = null;
                    }
                    // An absent parameter contributes the default pair of no mobility handicap and
                    // normal walk speed.
                    arrayBuilder2.addAll((Collection) (handicapList == null ? CollectionsKt.listOf(new AnyHandicapOption[]{mobilityHandicapNone, walkSpeedNormal}) : handicapList));
                    List changeEventList;
                    // "0" maps to ChangeEventFaster and "8" to ChangeEventReluctant; other codes
                    // are dropped, and an absent parameter falls back to ChangeEventNormal.
                    if (queryParameter16 != null) {
                        List<String> strArrSplit2 = StringsKt.split(queryParameter16, new String[]{","}, false, 0);
                        ArrayList arrayList1 = new ArrayList();
                        changeEventList = arrayList1;
                        for (String str2 : strArrSplit2) {
                            ChangeEventOption changeEventOption;
                            if (Objects.equals(str2, "0")) {
                                changeEventOption = ChangeEventFaster.INSTANCE;
                            } else {
                                changeEventOption = Objects.equals(str2, "8") ? ChangeEventReluctant.INSTANCE : null;
                            }
                            if (changeEventOption != null) {
                                arrayList1.add(changeEventOption);
                            }
                        }
                    } else {
                        changeEventList = null;
                    }
                    arrayBuilder2.addAll((Collection) (changeEventList == null ? CollectionsKt.listOf(ChangeEventNormal.INSTANCE) : changeEventList));
                    // Starts empty and only changes when the parameter parses, so there is no
                    // default desired type when the parameter is absent or rejected.
                    List listL = (List) EmptyList.INSTANCE;
                    if (queryParameter17 != null) {
                        try {
                            // Expects "types:flag"; the types apply only when the part after the
                            // first colon equals "10000", and a value without a colon makes get(1)
                            // throw, which the catch logs and reports while the list stays empty.
                            List<String> iterableSplit$default = StringsKt.split(queryParameter17, new String[]{":"}, false, 0);
                            if (Objects.equals(iterableSplit$default.get(1), "10000")) {
                                List<String> iterableSplit$default2 = StringsKt.split(iterableSplit$default.get(0), new String[]{","}, false, 0);
                                ArrayList arrayList2 = new ArrayList();
                                for (String str3 : iterableSplit$default2) {
                                    // Each token is checked against the known type words in turn;
                                    // the first match wins and unknown tokens are skipped, so
                                    // "u,s,x:10000" yields U-Bahn and S-Bahn only.
                                    DesiredTypeOption desiredTypeUbahn = Objects.equals(str3, "u") ? DesiredTypeUbahn.INSTANCE : null;
                                    if (desiredTypeUbahn == null) {
                                        desiredTypeUbahn = Objects.equals(str3, "s") ? DesiredTypeSbahn.INSTANCE : null;
                                    }
                                    if (desiredTypeUbahn == null) {
                                        desiredTypeUbahn = Objects.equals(str3, "r") ? DesiredTypeRegional.INSTANCE : null;
                                    }
                                    if (desiredTypeUbahn == null) {
                                        desiredTypeUbahn = Objects.equals(str3, "ship") ? DesiredTypeShip.INSTANCE : null;
                                    }
                                    if (desiredTypeUbahn == null) {
                                        desiredTypeUbahn = Objects.equals(str3, "normalbus") ? DesiredTypeNormalBus.INSTANCE : null;
                                    }
                                    if (desiredTypeUbahn == null) {
                                        desiredTypeUbahn = Objects.equals(str3, "ast") ? DesiredTypeAst.INSTANCE : null;
                                    }
                                    if (desiredTypeUbahn == null) {
                                        desiredTypeUbahn = Objects.equals(str3, "fasttrain&extrafasttrain") ? DesiredTypeFastTrain.INSTANCE : null;
                                    }
                                    if (desiredTypeUbahn == null) {
                                        desiredTypeUbahn = Objects.equals(str3, "longdistancebus") ? DesiredTypeLongDistanceBus.INSTANCE : null;
                                    }
                                    if (desiredTypeUbahn != null) {
                                        arrayList2.add(desiredTypeUbahn);
                                    }
                                }
                                listL = arrayList2;
                            }
                        } catch (Throwable th3) {
                            // Failures here leave the desired types empty instead of dropping the
                            // whole route-search link.
                            LogcatLogger value = LogcatLogger.Companion.getLogger();
                            LogPriority logLevel3 = LogPriority.ERROR;
                            if (value.isLoggable(logLevel3)) {
                                value.log(logLevel3, LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(queryParameter17), ThrowablesKt.asLog(th3));
                            }
                            CrashReporter.reportException(th3);
                        }
                    }
                    arrayBuilder2.addAll(listL);
                    List listL2 = (List) EmptyList.INSTANCE;
                    if (queryParameter18 != null) {
                        try {
                            // Same "values:flag" shape as the desired types, but the flag must
                            // equal "1" and "AKN" is the only recognized carrier, so "AKN:1" adds
                            // DesiredCarrierAkn and "AKN:0" adds nothing.
                            List<String> iterableSplit$default3 = StringsKt.split(queryParameter18, new String[]{":"}, false, 0);
                            if (Objects.equals(iterableSplit$default3.get(1), "1")) {
                                List<String> iterableSplit$default4 = StringsKt.split(iterableSplit$default3.get(0), new String[]{","}, false, 0);
                                ArrayList arrayList3 = new ArrayList();
                                for (String str4 : iterableSplit$default4) {
                                    DesiredCarrierAkn desiredCarrierAkn = Objects.equals(str4, "AKN") ? DesiredCarrierAkn.INSTANCE : null;
                                    if (desiredCarrierAkn != null) {
                                        arrayList3.add(desiredCarrierAkn);
                                    }
                                }
                                listL2 = arrayList3;
                            }
                        } catch (Throwable th4) {
                            // As above, a malformed value only costs the carrier option; parsing
                            // of the remaining parameters continues.
                            LogcatLogger value = LogcatLogger.Companion.getLogger();
                            LogPriority logLevel4 = LogPriority.ERROR;
                            if (value.isLoggable(logLevel4)) {
                                value.log(logLevel4, LogcatKt.outerClassSimpleNameInternalOnlyDoNotUseKThxBye(queryParameter18), ThrowablesKt.asLog(th4));
                            }
                            CrashReporter.reportException(th4);
                        }
                    }
                    arrayBuilder2.addAll(listL2);
                    List toDestList;
                    if (queryParameter19 != null) {
                        // "BICYCLE" maps to ToDestByBike and other tokens are dropped; an absent
                        // parameter falls back to reaching the destination on foot.
                        List<String> strArrSplit3 = StringsKt.split(queryParameter19, new String[]{","}, false, 0);
                        ArrayList arrayList5 = new ArrayList();
                        toDestList = arrayList5;
                        for (String str5 : strArrSplit3) {
                            ToDestByBike toDestByBike = Objects.equals(str5, "BICYCLE") ? ToDestByBike.INSTANCE : null;
                            if (toDestByBike != null) {
                                arrayList5.add(toDestByBike);
                            }
                        }
                    } else {
                        toDestList = null;
                    }
                    arrayBuilder2.addAll((Collection) (toDestList == null ? CollectionsKt.listOf(ToDestByFoot.INSTANCE) : toDestList));
                    List toStartList;
                    if (queryParameter20 != null) {
                        // Mirrors the destination handling for the start leg, defaulting to
                        // ToStartByFoot when the parameter is absent.
                        List<String> strArrSplit4 = StringsKt.split(queryParameter20, new String[]{","}, false, 0);
                        ArrayList arrayList6 = new ArrayList();
                        toStartList = arrayList6;
                        for (String str6 : strArrSplit4) {
                            ToStartByBike toStartByBike = Objects.equals(str6, "BICYCLE") ? ToStartByBike.INSTANCE : null;
                            if (toStartByBike != null) {
                                arrayList6.add(toStartByBike);
                            }
                        }
                    } else {
                        toStartList = null;
                    }
                    arrayBuilder2.addAll((Collection) (toStartList == null ? CollectionsKt.listOf(ToStartByFoot.INSTANCE) : toStartList));
                    List walkerList;
                    if (queryParameter21 != null) {
                        // "0" maps to FootpathFaster and "3" to FootpathReluctant; other codes are
                        // dropped and an absent parameter falls back to FootpathNormal.
                        List<String> strArrSplit5 = StringsKt.split(queryParameter21, new String[]{","}, false, 0);
                        ArrayList arrayList7 = new ArrayList();
                        walkerList = arrayList7;
                        for (String str7 : strArrSplit5) {
                            WalkerMode walkerMode;
                            if (Objects.equals(str7, "0")) {
                                walkerMode = FootpathFaster.instance;
                            } else if (Objects.equals(str7, "3")) {
                                walkerMode = FootpathReluctant.instance;
                            } else {
                                walkerMode = null;
                            }
                            if (walkerMode != null) {
                                arrayList7.add(walkerMode);
                            }
                        }
                    } else {
                        walkerList = null;
                    }
                    arrayBuilder2.addAll((Collection) (walkerList == null ? CollectionsKt.listOf(FootpathNormal.instance) : walkerList));
                    // Freezes the collected options; this set goes into the deeplink in both
                    // constructor calls below.
                    Set listNormalize = arrayBuilder2.build();
                    // The start coordinate needs both values to parse as doubles, with the Y value
                    // passed to Coordinate first; a missing or non-numeric half leaves the start
                    // coordinate null while the start name and type are still passed.
                    Double dDoubleOrNull = queryParameter3 != null ? StringsKt.toDoubleOrNull(queryParameter3) : null;
                    Double dDoubleOrNull2 = queryParameter2 != null ? StringsKt.toDoubleOrNull(queryParameter2) : null;
                    Coordinate coordinate;
                    if (dDoubleOrNull != null && dDoubleOrNull2 != null) {
                        coordinate = new Coordinate(dDoubleOrNull.doubleValue(), dDoubleOrNull2.doubleValue());
                    } else {
                        coordinate = null;
                    }
                    // The destination coordinate follows the same rule, and the two constructor
                    // calls below differ only in whether it is present.
                    Double dDoubleOrNull3 = queryParameter8 != null ? StringsKt.toDoubleOrNull(queryParameter8) : null;
                    Double dDoubleOrNull4 = queryParameter7 != null ? StringsKt.toDoubleOrNull(queryParameter7) : null;
                    if (dDoubleOrNull3 != null && dDoubleOrNull4 != null) {
                        // timeIsDeparture and useLinkOptions both default to "1" when absent and
                        // are true only for exactly "1", so "0" or "yes" both read as false.
                        routeSearchDeeplink = new RouteSearchDeeplink(localDateTimeParse, queryParameter, queryParameter5, queryParameter4, coordinate, queryParameter6, queryParameter10, queryParameter9, new Coordinate(dDoubleOrNull3.doubleValue(), dDoubleOrNull4.doubleValue()), queryParameter11, Objects.equals(queryParameter14 == null ? "1" : queryParameter14, "1"), listNormalize, Objects.equals(queryParameter22 == null ? "1" : queryParameter22, "1"));
                    } else {
                        routeSearchDeeplink = new RouteSearchDeeplink(localDateTimeParse, queryParameter, queryParameter5, queryParameter4, coordinate, queryParameter6, queryParameter10, queryParameter9, null, queryParameter11, Objects.equals(queryParameter14 == null ? "1" : queryParameter14, "1"), listNormalize, Objects.equals(queryParameter22 == null ? "1" : queryParameter22, "1"));
                    }
                } else {
                    routeSearchDeeplink = null;
                }
            } else {
                routeSearchDeeplink = null;
            }
            if (routeSearchDeeplink != null) {
                // Only route-search web links reach this call; the other recognizers below are
                // evaluated regardless of whether it ran.
                DestinationNavigationKt.navigate(this.$navController, new RouteSearchRoute(routeSearchDeeplink, null, 5), navOptionsNavOptions, 10);
            }
            Intent intent3 = this.$intent;
            Uri data2 = intent3.getData();
            String queryParameter23;
            if (data2 != null) {
                // A favorite-add link needs the exact custom scheme, the favorite host and "/add"
                // somewhere in the path.
                boolean zC3 = Objects.equals(data2.getScheme(), "hvvinfo");
                boolean zC4 = Objects.equals(data2.getHost(), "favorite");
                String path2 = data2.getPath();
                boolean zFind2 = path2 != null ? Pattern.compile("/add").matcher(path2).find() : false;
                if (zC3 && zC4 && zFind2) {
                    queryParameter23 = data2.getQueryParameter("favoriteType");
                    if (queryParameter23 == null) {
                        // A missing favoriteType falls back to "home", so a bare add link still
                        // opens a favorite flow.
                        queryParameter23 = "home";
                    }
                } else {
                    queryParameter23 = null;
                }
            } else {
                queryParameter23 = null;
            }
            if (queryParameter23 != null) {
                // The favorite type string is handed to the route-search destination as its second
                // argument.
                DestinationNavigationKt.navigate(this.$navController, new RouteSearchRoute(null, queryParameter23), navOptionsNavOptions, 10);
            }
            Intent intent4 = this.$intent;
            Uri data3 = intent4.getData();
            GeoIntentDeeplink geoIntentDeeplink;
            resolved: {
                // a coordinate part that is not a number yields no deeplink at all
                invalidCoordinates: {
                    if (data3 != null) {
                        // Anything other than a geo scheme is turned into null here, so the
                        // remaining steps only see geo URIs.
                        data3 = Objects.equals(data3.getScheme(), "geo") ? data3 : null;
                        if (data3 != null) {
                            String string = data3.toString();
                            if (string != null) {
                                // Removes every "geo:" and "0,0?q=" occurrence and then a trailing
                                // zoom suffix, so "geo:1.5,2.5?z=12" becomes "1.5,2.5".
                                String strReplaced = StringsKt.replace(StringsKt.replace(string, "geo:", "", false), "0,0?q=", "", false);
                                strReplaced = Pattern.compile("\\?z=\\d*$").matcher(strReplaced).replaceAll("");
                                // The coordinate form must begin with a digit and contain a comma
                                // followed by a digit; a value beginning with a minus sign fails
                                // this test and is handled by the query branch below.
                                if (Pattern.compile("^\\d.*\\.?\\d*,\\d.*\\.?\\d*$").matcher(strReplaced).matches()) {
                                    // A parenthesized label is stripped before splitting, so
                                    // "1.5,2.5(Stop)" is parsed from "1.5,2.5"; only the first two
                                    // numbers are used if more are present.
                                    String strWithoutLabel = Pattern.compile("\\(.*\\)").matcher(strReplaced).replaceAll("");
                                    List<String> coordinateParts = StringsKt.split(strWithoutLabel, new String[]{","}, false, 0);
                                    ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(coordinateParts, 10));
                                    for (String coordinatePart : coordinateParts) {
                                        Double dDoubleOrNull5 = StringsKt.toDoubleOrNull(coordinatePart);
                                        if (dDoubleOrNull5 == null) {
                                            break invalidCoordinates;
                                        }
                                        arrayList4.add(Double.valueOf(dDoubleOrNull5.doubleValue()));
                                    }
                                    List listV = CollectionsKt.toList(arrayList4);
                                    double dDoubleValue = ((Number) listV.get(0)).doubleValue();
                                    double dDoubleValue2 = ((Number) listV.get(1)).doubleValue();
                                    // The label is the text after the first "(" minus its last
                                    // character, so "1.5,2.5(Stop)" yields "Stop"; without a label
                                    // the name is built from the parsed doubles, so "1,2" gives
                                    // "1.0,2.0".
                                    String str8 = (String) CollectionsKt.getOrNull(StringsKt.split(strReplaced, new String[]{"("}, false, 0), 1);
                                    if (str8 != null) {
                                        str8 = str8.substring(0, str8.length() - 1);
                                    } else {
                                        str8 = dDoubleValue + "," + dDoubleValue2;
                                    }
                                    // The place is typed as a coordinate location in the
                                    // other-favorite group, with the label used for both of its
                                    // name fields.
                                    geoIntentDeeplink = new GeoIntentDeeplink(new Place(0, str8, null, null, null, str8, "", null, new Coordinate(dDoubleValue, dDoubleValue2), null, null, CoordinateLocationType.INSTANCE, OtherFavorite.INSTANCE, null, null, Integer.MAX_VALUE));
                                    break resolved;
                                }
                                // Non-coordinate geo values take the last piece after splitting on
                                // the query marker and are URL-decoded, so "Town%20Hall" becomes
                                // "Town Hall" and is used as a plain-text contact.
                                String strDecode = (String) CollectionsKt.lastOrNull(StringsKt.split(strReplaced, new String[]{"0,0?q="}, false, 0));
                                if (strDecode != null) {
                                    try {
                                        strDecode = URLDecoder.decode(strDecode, "UTF-8");
                                    } catch (UnsupportedEncodingException e) {
                                        // UTF-8 is a charset every Java platform must support, so
                                        // this checked exception is only rethrown unchecked to
                                        // satisfy the compiler.
                                        throw sneakyThrow(e);
                                    }
                                }
                                if (strDecode != null) {
                                    geoIntentDeeplink = new GeoIntentDeeplink(new Contact(strDecode, strDecode, null, null, null, PlainLocationType.INSTANCE, 28));
                                    break resolved;
                                }
                            }
                        }
                    }
                }
                // Reached when there is no data, the scheme is not geo, a coordinate part fails to
                // parse, or no query text remains.
                geoIntentDeeplink = null;
            }
            if (geoIntentDeeplink != null) {
                // Geo deeplinks open route search with the resolved place or contact filled in.
                DestinationNavigationKt.navigate(this.$navController, new RouteSearchRoute(null, geoIntentDeeplink, 3), navOptionsNavOptions, 10);
            }
            Intent intent5 = this.$intent;
            Uri data4 = intent5.getData();
            String uriString;
            boolean isRouteDetail;
            if (data4 != null && (uriString = data4.toString()) != null) {
                // A plain prefix test on the whole URI string, so scheme and host are matched
                // case-sensitively together.
                isRouteDetail = StringsKt.startsWith(uriString, "hvvapp://routedetail", false);
            } else {
                isRouteDetail = false;
            }
            Uri data5;
            String plannedDataHash;
            Integer intOrNull;
            RouteDetailDeeplink routeDetailDeeplink;
            // The plannedDataHash parameter must exist and parse as an int; a missing or
            // non-numeric value produces no navigation at all.
            if (isRouteDetail && (data5 = intent5.getData()) != null
                    && (plannedDataHash = data5.getQueryParameter("plannedDataHash")) != null
                    && (intOrNull = StringsKt.toIntOrNull(plannedDataHash)) != null) {
                routeDetailDeeplink = new RouteDetailDeeplink(intOrNull.intValue());
            } else {
                routeDetailDeeplink = null;
            }
            if (routeDetailDeeplink != null) {
                // Route-detail links are opened through the favorite overview destination carrying
                // the deeplink.
                DestinationNavigationKt.navigate(this.$navController, new FavoriteOverviewRoute(null, routeDetailDeeplink), navOptionsNavOptions, 10);
            }
            Intent intent6 = this.$intent;
            // Read as a typed parcelable extra through IntentCompat; an intent without the
            // "deeplink" extra skips this step.
            AnnouncementInfo announcementInfo = IntentCompat.getParcelableExtra(intent6, "deeplink", AnnouncementInfo.class);
            AnnouncementDetailDeeplink announcementDetailDeeplink;
            if (announcementInfo != null) {
                announcementDetailDeeplink = new AnnouncementDetailDeeplink(announcementInfo);
            } else {
                announcementDetailDeeplink = null;
            }
            if (announcementDetailDeeplink != null) {
                // The overview is pushed first with the shared options, then the detail on top of
                // it without any options, so the detail screen sits directly above the
                // announcement overview.
                DestinationNavigationKt.navigate(this.$navController, new AnnouncementOverviewRoute(new AnnouncementOverviewArgument(true)), navOptionsNavOptions, 10);
                DestinationNavigationKt.navigate(this.$navController, new AnnouncementDetailRoute(new AnnouncementDetailArgument(announcementDetailDeeplink.getAnnouncementInfo())), null, 14);
            }
        }
        // The same Unit is returned whether routing ran or was skipped by the onboarding guard.
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure turns this cast into a no-op, so the checked exception leaves the method
        // undeclared; the RuntimeException return type only lets callers write throw for flow
        // analysis, as no value is ever returned.
        throw (T) thrown;
    }
}
