/*
 * Adapts the drawer provider for a ticket library that shows its own screens with a navigation
 * drawer. Creating an instance through the public constructor registers it with TickeosLibrary as
 * the drawer handler. When the library asks for a drawer, getNavigationDrawerLayout builds a
 * second provider through the private constructor, which skips registration. That provider gets a
 * DrawerLayout-backed menu delegate, a navigation handler with stack reset disabled, and the
 * ticket shop entry preselected.
 */
package de.talnolor.app.menu;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import de.rendavia.mticket.TickeosLibrary;
import de.rendavia.mticket.TickeosLibraryNavigationDrawerHandler;
import de.talnolor.app.menu.entries.ClickableMenuEntry;
import de.talnolor.app.menu.entries.NavigationMenuEntry;

public class TalnolorDrawerProviderTickeos extends TalnolorDrawerProvider implements TickeosLibraryNavigationDrawerHandler {

    /**
     * Creates a new drawer provider with
     * custom menu entries.
     * @param tags array resource id for the tags
     * @param titles array resource for the menu titles
     * @param iconAttributes array resource for the typed array of icons
     */
    public TalnolorDrawerProviderTickeos(Integer tags, Integer titles, Integer iconAttributes) {
        this(tags, titles, iconAttributes, false);
    }

    private TalnolorDrawerProviderTickeos(Integer tags, Integer titles, Integer iconAttributes, boolean calledByTicketLibrary) {
        super(tags, titles, iconAttributes);

        // The second instance built for the library's drawer passes true, so it does not replace
        // the registered handler.
        if (!calledByTicketLibrary) {
            TickeosLibrary.setNavigationDrawerHandler(this);
        }
    }

    private boolean isEosTag(@Nullable String tag) {
        return tag != null && "ticket_shop".equals(tag);
    }

    @Override
    public void onEntryClicked(@NonNull Context context, @NonNull ClickableMenuEntry item) {
        super.onEntryClicked(context, item);
        // The superclass broadcasts the selection only for entries with a PendingIntent; this adds
        // it for the ticket shop entry so the highlight also moves on the tag path.
        if (item instanceof NavigationMenuEntry && isEosTag(((NavigationMenuEntry) item).getTag())) {
            onItemSelected(context, ((NavigationMenuEntry) item).getTag());
        }
    }

    @Override
    public ActionBarDrawerToggle getActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout) {
        return new NavigationDrawerManager.MyDrawerToggle(activity, drawerLayout, 0, 0);
    }

    @Override
    public View getNavigationDrawerLayout(Context context, ViewGroup root, DrawerLayout drawerLayout) {
        MenuActionDelegate menuDelegate = new DrawerLayoutMenuDelegate(drawerLayout);
        // A separate instance gets its own content view and listeners for the library's Activity,
        // leaving this provider's drawer untouched.
        TalnolorDrawerProviderTickeos myTalnolorDrawerProvider = new TalnolorDrawerProviderTickeos(tagsRes, titlesRes, iconsRes, true);

        // context must be an Activity. navigationDelegate is replaced only after
        // getNavigationMenu, because building the menu assigns a fresh MainNavigationHandler that
        // would overwrite one set earlier.
        ViewGroup drawerContainer = (ViewGroup) myTalnolorDrawerProvider.getNavigationMenu((Activity) context, menuDelegate);
        //use a navigation handler that disables the stack reset
        myTalnolorDrawerProvider.navigationDelegate = new TicketShopNavigationHandler((Activity) context);
        // The width matches getDrawerWidth of the main drawer, and the height fills the parent.
        drawerContainer.setLayoutParams(new ViewGroup.LayoutParams(getDrawerWidth(context), ViewGroup.LayoutParams.MATCH_PARENT));
        // isEosTag is true only for "ticket_shop", so both branches give that tag.
        myTalnolorDrawerProvider.updateSelectedItem(isEosTag(activeTag) ? activeTag : "ticket_shop");
        return drawerContainer;
    }

    public static class DrawerLayoutMenuDelegate implements MenuActionDelegate {
        public final DrawerLayout drawerLayout;

        public DrawerLayoutMenuDelegate(DrawerLayout drawerLayout) {
            this.drawerLayout = drawerLayout;
        }

        @Override
        public void hideMenu() {
            // closeDrawers closes every open drawer of the layout, not only the start one.
            drawerLayout.closeDrawers();
        }

        @Override
        public void showMenu() {
            drawerLayout.openDrawer(Gravity.START);
        }
    }

    public static class TicketShopNavigationHandler extends MainNavigationHandler {
        public TicketShopNavigationHandler(Activity activity) {
            super(activity);
        }

        @Override
        public boolean isStackResetDisabled() {
            return true;
        }
    }

    /** Dummy creator to make Parcelable happy. */
    public static Parcelable.Creator<TalnolorDrawerProvider> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel in) {
            return null;
        }

        @Override
        public Object[] newArray(int size) {
            return new TalnolorDrawerProvider[0];
        }
    };
}
