/*
 * Holds five composable lambda singletons, each built once at class load from an integer key, a
 * false tracking flag and a content object.
 */
package app.announcements.list;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.aida.ui.PreviewSingletons;

/**
 * Declared abstract and holding only static fields, so it cannot be instantiated and serves as a
 * holder.
 */
public abstract class AnnouncementComposables {
    public static final ComposableLambda placeholderLambda = ComposableLambdaKt.composableLambdaInstance(-697022463, false, PreviewSingletons.announcementListContent);
    public static final ComposableLambda loadingLambda = ComposableLambdaKt.composableLambdaInstance(-652948753, false, PreviewSingletons.announcementListEmptyContent);
    public static final ComposableLambda errorLambda = ComposableLambdaKt.composableLambdaInstance(-977551901, false, PreviewSingletons.announcementListErrorContent);
    public static final ComposableLambda listLambda = ComposableLambdaKt.composableLambdaInstance(-1396047758, false, EmptyItemContent.INSTANCE);
    public static final ComposableLambda emptyLambda = ComposableLambdaKt.composableLambdaInstance(-1103334726, false, AnnouncementListDividerComposable.INSTANCE);
}
