/*
 * Turns each emitted list of places into two launcher shortcuts, one for home and one for work,
 * and publishes them through ShortcutManagerCompat. For each slot, the first place of the matching
 * favourite type that has a coordinate supplies the label and deep link. When no such place
 * exists, the shortcut instead opens an add-favourite link. The provider supplies the context, and
 * flags is added to both intents. Shortcuts whose id is already among the dynamic shortcuts are
 * updated; the others are pushed.
 */
package app.shortcut;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import app.places.HomeFavorite;
import app.places.WorkFavorite;

import de.eos.uptrade.android.fahrinfo.hamburg.R;
import de.zenbetro.info.repositories.database.entity.locality.Place;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import kotlin.collections.CollectionsKt;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

import links.ComposableHelpers;

import kotlin.Unit;


public final class FavoriteShortcutCollector implements FlowCollector {
    /**
     * Intent flags added to both shortcut intents through addFlags.
     */
    public final int flags;
    public final FavoriteShortcutSource provider;

    public FavoriteShortcutCollector(FavoriteShortcutSource favoriteShortcutSource, int flags) {
        this.provider = favoriteShortcutSource;
        this.flags = flags;
    }

    @Override
    public final Object emit(Object o, Continuation continuation) {
        List list = (List) o;
        Object next;
        Object next2;
        // Takes the first place that is a home favourite and has a coordinate; next stays null
        // when the iterator runs out, so an empty list gives null.
        Iterator it = list.iterator();
        while (true) {
            if (it.hasNext()) {
                next = it.next();
                Place place = (Place) next;
                if ((place.favoriteType instanceof HomeFavorite) && place.hasCoordinate()) {
                    break;
                }
            } else {
                next = null;
                break;
            }
        }
        Place place2 = (Place) next;
        // Same search for the work favourite, over a fresh iterator of the same list.
        Iterator it2 = list.iterator();
        while (true) {
            if (it2.hasNext()) {
                next2 = it2.next();
                Place place3 = (Place) next2;
                if ((place3.favoriteType instanceof WorkFavorite) && place3.hasCoordinate()) {
                    break;
                }
            } else {
                next2 = null;
                break;
            }
        }
        Place place4 = (Place) next2;
        String homeLabel;
        // The add-favourite string is used when no home place was found or its fullName is null;
        // in the second case the link still points at the place.
        if (place2 == null || (homeLabel = place2.fullName) == null) {
            homeLabel = this.provider.context.getString(R.string.shortcut_add_home_favorite);
        }
        Uri uriParse = place2 == null ? Uri.parse("hvvinfo://favorite/add?favoriteType=home") : ComposableHelpers.createUri(place2);
        Context context = this.provider.context;
        // The fixed id lets later emissions replace this shortcut rather than add another; rank 1
        // puts home ahead of work at rank 2.
        ShortcutInfoCompat shortcutInfoCompatBuild = new ShortcutInfoCompat.Builder(context, "shortcut_id_favorite_home").setRank(1).setShortLabel(homeLabel).setIcon(IconCompat.createWithResource(context, R.mipmap.repositories_ic_shortcut_home)).setIntent(new Intent("android.intent.action.VIEW", uriParse).addFlags(this.flags)).build();
        Intrinsics.checkNotNullExpressionValue(shortcutInfoCompatBuild, "build(...)");
        String workLabel;
        if (place4 == null || (workLabel = place4.fullName) == null) {
            workLabel = context.getString(R.string.shortcut_add_work_favorite);
        }
        // Reuses uriParse for the work link now that the home shortcut is built.
        if (place4 == null) {
            uriParse = Uri.parse("hvvinfo://favorite/add?favoriteType=work");
        } else {
            uriParse = ComposableHelpers.createUri(place4);
        }
        ShortcutInfoCompat shortcutInfoCompatBuild2 = new ShortcutInfoCompat.Builder(context, "shortcut_id_favorite_work").setRank(2).setShortLabel(workLabel).setIcon(IconCompat.createWithResource(context, R.mipmap.repositories_ic_shortcut_work)).setIntent(new Intent("android.intent.action.VIEW", uriParse).addFlags(this.flags)).build();
        Intrinsics.checkNotNullExpressionValue(shortcutInfoCompatBuild2, "build(...)");
        List shortcuts = CollectionsKt.listOf(new ShortcutInfoCompat[]{shortcutInfoCompatBuild, shortcutInfoCompatBuild2});
        // Read once, so both shortcuts are checked against the set present before this emission.
        List<ShortcutInfoCompat> dynamicShortcuts = ShortcutManagerCompat.getDynamicShortcuts(context);
        Intrinsics.checkNotNullExpressionValue(dynamicShortcuts, "getDynamicShortcuts(...)");
        Iterator it3 = shortcuts.iterator();
        while (it3.hasNext()) {
            ShortcutInfoCompat shortcutInfoCompat = (ShortcutInfoCompat) it3.next();
            Iterable iterable = dynamicShortcuts;
            boolean exists = false;
            // Skips the id scan when the current list is empty, leaving exists false.
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                Iterator it4 = iterable.iterator();
                while (true) {
                    if (!it4.hasNext()) {
                        break;
                    }
                    if (Intrinsics.areEqual(((ShortcutInfoCompat) it4.next()).getId(), shortcutInfoCompat.getId())) {
                        exists = true;
                        break;
                    }
                }
            }
            // An id already present is updated and an unknown one is pushed; on a first run both
            // ids are missing, so both are pushed.
            if (exists) {
                ShortcutManagerCompat.updateShortcuts(context, CollectionsKt.listOf(shortcutInfoCompat));
            } else {
                ShortcutManagerCompat.pushDynamicShortcut(context, shortcutInfoCompat);
            }
        }
        return Unit.INSTANCE;
    }
}
