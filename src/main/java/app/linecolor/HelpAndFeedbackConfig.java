/*
 * Resolves help and feedback settings once, in the constructor: a feedback address whose default
 * depends on the build environment, and a chatbot URL looked up per UI language. Later changes to
 * the store or locale do not reach these fields, but getHelpUrl reads the store anew on each call.
 */
package app.linecolor;

import buildinfo.BuildConfigVariant;

import kotlin.jvm.internal.Intrinsics;

import app.hvv.common.AwaitAllJobs;

import app.navigation.ComposeHelpers;


import kotlin.NoWhenBranchMatchedException;

import v4.PreferenceStore;

import v4.StringPreferenceStore;

public final class HelpAndFeedbackConfig {
    public final PreferenceStore store;
    public final String language;
    public final String feedbackEmail;
    public final String chatbotUrl;

    public HelpAndFeedbackConfig(PreferenceStore preferenceStore) {
        this.store = preferenceStore;
        this.language = AwaitAllJobs.currentLocale().getLanguage();
        // The environment is fixed to LIVE, so only the LIVE branch is taken, and its address is
        // the default unless helpAndFeedbackConfig_feedbackEmail is stored.
        BuildConfigVariant environment = BuildConfigVariant.LIVE;
        String str;
        switch (environment) {
            case STAGE:
                str = "qa@mail.example";
                break;
            case PRELIVE:
                str = "beta@mail.example";
                break;
            case LIVE:
                str = "feedback@mail.example";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String string = ((StringPreferenceStore) preferenceStore).getString("helpAndFeedbackConfig_feedbackEmail", str);
        Intrinsics.checkNotNullExpressionValue(string, "getConfig(...)");
        this.feedbackEmail = string;
        // This must come after store and language are assigned, since getHelpUrl reads both; moved
        // earlier, it would see nulls.
        this.chatbotUrl = getHelpUrl("chatbotUrl");
    }

    public final String getHelpUrl(String key) {
        String str = this.language;
        Intrinsics.areEqual(str, "de");
        // When nothing is stored under the built key, the fixed modal URL is returned instead.
        String string = ((StringPreferenceStore) this.store).getString(ComposeHelpers.concatStrings("helpAndFeedbackConfig_", key + "_" + str), "https://expert.solvemate.com/modal/CHATBOT_MODAL_ID");
        Intrinsics.checkNotNullExpressionValue(string, "getConfig(...)");
        return string;
    }
}
