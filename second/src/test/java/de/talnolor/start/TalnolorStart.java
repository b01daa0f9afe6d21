package de.talnolor.start;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import de.talnolor.app.menu.MainNavigationHandler;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * The start command of the second program (see README): starts the stand-in HCI server, points the
 * app at it, launches the manifest's launcher activity with the app's Application as Android does,
 * prints what the screen shows and writes a screenshot, then makes the given clicks, printing and
 * shooting the screen after each. Not a test (the class name keeps it out of the test run).
 * <pre>
 *   cd second && mvn -q test -Dtest=TalnolorStart [-Dstart.stack=home | -Dstart.link=talnolor://...
 *       | -Dstart.action=ACTION | -Dstart.activity=CLASS] [-Dstart.clicks="Customer service"]
 *       [-Dstart.out=target/start]
 * </pre>
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class TalnolorStart {

    private static hci.stub.HciStubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = hci.stub.HciStubServer.start();
        System.setProperty("talnolor.URL_TALNOLOR_SERVER", server.url());
        if (System.getProperty("talnolor.RSS_CHANNELS") == null) {
            // the news feeds of the stand-in (shown by the home module "Rss")
            System.setProperty("talnolor.RSS_CHANNELS", "[{\"id\":\"service\",\"title\":\"News\",\"url\":\"" + server.newsUrl("service")
                    + "\"},{\"id\":\"events\",\"title\":\"Events\",\"url\":\"" + server.newsUrl("events") + "\"}]");
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws IOException {
        Intent launch = launcherIntent();
        String stack = System.getProperty("start.stack");
        String link = System.getProperty("start.link");
        String action = System.getProperty("start.action");
        String activity = System.getProperty("start.activity");
        if (action != null && !action.isEmpty()) {
            launch = resolve(new Intent(action));
        } else if (activity != null && !activity.isEmpty()) {
            launch = new Intent().setClassName(ApplicationProvider.getApplicationContext().getPackageName(), activity)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (stack != null && !stack.isEmpty()) {
            launch.setAction(MainNavigationHandler.ACTION_SHOW_STACK).putExtra(MainNavigationHandler.EXTRA_STACK, stack);
        } else if (link != null && !link.isEmpty()) {
            launch = resolve(new Intent(Intent.ACTION_VIEW, Uri.parse(link))); // the activity whose filter takes the link
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass(launch), launch).setup();
        settle();
        File out = new File(System.getProperty("start.out", "target/start"));
        int step = 0;
        show(controller.get(), out, step++);
        Activity started = currentActivity(controller.get());
        if (started != controller.get()) {
            show(started, out, step++); // the screen the activity went on to
        }
        String clicks = System.getProperty("start.clicks", "");
        for (String target : clicks.split(",")) {
            if (target.trim().isEmpty()) {
                continue;
            }
            Activity current = currentActivity(controller.get());
            View view = find(current.getWindow().getDecorView(), target.trim());
            if (view == null) {
                System.out.println("\n[start] no control \"" + target.trim() + "\" on the screen");
                break;
            }
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            System.out.println("\n[start] click \"" + target.trim() + "\"");
            view.performClick();
            settle();
            show(currentActivity(controller.get()), out, step++);
        }
    }

    /** Lets the screen's loads from the server (on their own threads) arrive and show, for a second. */
    private static void settle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The activity the manifest declares for MAIN/LAUNCHER, as the launcher starts it. */
    private static Intent launcherIntent() {
        return resolve(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** The intent for the app's activity the manifest declares for it (as Android resolves it). */
    private static Intent resolve(Intent intent) {
        intent.setPackage(ApplicationProvider.getApplicationContext().getPackageName());
        if (intent.getCategories() == null) {
            intent.addCategory(Intent.CATEGORY_DEFAULT);
        }
        List<ResolveInfo> found = ApplicationProvider.getApplicationContext().getPackageManager().queryIntentActivities(intent, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("The manifest declares no activity for " + intent);
        }
        return intent.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An activity the shown one started meanwhile, else the shown one. */
    private static Activity currentActivity(Activity shown) {
        Intent next = Shadows.shadowOf(shown).peekNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            Shadows.shadowOf(shown).getNextStartedActivity();
            return Robolectric.buildActivity(activityClass(next), next).setup().get();
        } else if (next != null) {
            Shadows.shadowOf(shown).getNextStartedActivity();
            System.out.println("\n[start] handed to another app: " + next); // e.g. a web page for the browser
        }
        return shown;
    }

    private static void show(Activity activity, File out, int step) throws IOException {
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        System.out.println("\n[start] screen " + step + ": " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
        print(root, 0);
        out.mkdirs();
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(out, "screen-" + step + ".png");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("[start] screenshot " + file.getPath());
    }

    /** The shown views: class, id, text or description, and what the user can do with them. */
    private static void print(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // generated id without a name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        } else if (view instanceof WebView && ((WebView) view).getUrl() != null) {
            line.append(" <").append(((WebView) view).getUrl()).append('>'); // the page it shows
        } else if (view.getContentDescription() != null) {
            line.append(" [").append(view.getContentDescription()).append(']');
        }
        if (view instanceof Checkable) {
            line.append(((Checkable) view).isChecked() ? " (checked)" : " (unchecked)");
        }
        if (view.isClickable() && view.isEnabled()) {
            line.append(" (clickable)");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), depth + 1);
            }
        }
    }

    /** The visible control showing this text or description, or with this id name ("id:name"). */
    private static View find(View view, String target) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        boolean match;
        if (target.startsWith("id:")) {
            match = view.getId() != View.NO_ID && idName(view).equals(target.substring(3));
        } else {
            match = (view instanceof TextView && target.contentEquals(((TextView) view).getText()))
                    || (view.getContentDescription() != null && target.contentEquals(view.getContentDescription()));
        }
        if (match) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), target);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
