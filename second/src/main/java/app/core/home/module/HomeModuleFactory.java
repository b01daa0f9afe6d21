package app.core.home.module;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;

import app.core.data.rss.RssChannel;
import app.core.data.rss.RssFeedManager;

import de.talnolor.app.menu.MainNavigationHandler;
import de.talnolor.home.view.HomeModuleRssView;
import de.talnolor.home.view.HomeModuleView;

import app.core.main.MenuHolder;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds the modules of the home screen that the configuration lists (HOME_MODULES, comma
 * separated, e.g. "OneFieldSearch,Shortcuts": the module de.talnolor.home.view.HomeModule&lt;Name&gt;View),
 * and hands each module what it asks for in its public fields: the screen it sits on
 * ({@link MenuHolder}) and the app's navigation ({@link MainNavigationHandler}); the news module
 * ("Rss") shows the first channel of RSS_CHANNELS.
 */
public class HomeModuleFactory {

    public static final String MODULE_PACKAGE = "de.talnolor.home.view.HomeModule";

    public final Activity activity;
    public final MenuHolder host;

    public HomeModuleFactory(Activity activity, MenuHolder host) {
        this.activity = activity;
        this.host = host;
    }

    public List<HomeModuleView> createModules(String configuredModules) {
        List<HomeModuleView> modules = new ArrayList<>();
        for (String name : configuredModules.split(",")) {
            name = name.trim();
            if (name.isEmpty()) {
                continue;
            }
            HomeModuleView module = createModule(name);
            if (module != null) {
                modules.add(module);
            }
        }
        return modules;
    }

    /** The module of this name, or null (logged) when the app has no such module. */
    public HomeModuleView createModule(String name) {
        try {
            Class<? extends HomeModuleView> type = Class.forName(MODULE_PACKAGE + name + "View").asSubclass(HomeModuleView.class);
            HomeModuleView module = type.getConstructor(android.content.Context.class).newInstance(activity);
            module.setModuleTrackingName(name.toLowerCase(java.util.Locale.ROOT));
            inject(module);
            if (module instanceof HomeModuleRssView) {
                setRssChannel((HomeModuleRssView) module, 0);
            }
            return module;
        } catch (ReflectiveOperationException | ClassCastException e) {
            Log.e("HomeModuleFactory", "No home module " + name, e);
            return null;
        }
    }

    /**
     * Points a news module at the feed of the channel at this index of RSS_CHANNELS, with the
     * channel's title as its caption; without such a channel it shows no feed.
     */
    public static void setRssChannel(HomeModuleRssView view, int rssIndex) {
        try {
            List<RssChannel> channels = new RssFeedManager(view.getContext()).getChannels();
            if (rssIndex < channels.size()) {
                RssChannel channel = channels.get(rssIndex);
                view.feedUrl = channel.url;
                view.setCaption(TextUtils.isEmpty(channel.title) ? null : channel.title);
            }
        } catch (JSONException e) {
            Log.e("HomeModuleFactory", "Unreadable RSS_CHANNELS", e);
        }
    }

    private void inject(HomeModuleView module) throws IllegalAccessException {
        for (Field field : module.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers()) || field.get(module) != null) {
                continue;
            }
            if (field.getType() == MenuHolder.class) {
                field.set(module, host);
            } else if (field.getType() == MainNavigationHandler.class) {
                field.set(module, new MainNavigationHandler(activity));
            }
        }
    }
}
