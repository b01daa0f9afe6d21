package start

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.Checkable
import android.widget.TextView
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.CompositionGroup
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import coil.compose.AsyncImagePainter
import host.TestHost
import java.io.File
import java.time.Duration
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * The start command of the main program (see README): starts the stand-in server with the app's settings
 * (host.TestHost), launches the manifest's launcher activity (SplashActivity) with the real App as Android
 * does, follows the activities it starts (AppActivity), lets the screen settle, prints what it shows (the
 * views and the Compose semantics tree: text, description, role, clickable, test tag) and writes a
 * screenshot; then opens the given route and makes the given clicks, printing and shooting after each.
 * A crash is printed with the screen shown before it and fails the run. Not a test (the class name keeps
 * it out of the test run).
 * <pre>
 *   mvn -q test-compile surefire:test -Dtest=AppStart [-Dstart.link=hvvapp://...] [-Dstart.route=route/search]
 *       [-Dstart.clicks="Search,Settings"] [-Dstart.out=target/start]
 * </pre>
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class AppStart {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startHost() {
            if (System.getProperty("robolectric.pixelCopyRenderMode") == null) {
                System.setProperty("robolectric.pixelCopyRenderMode", "hardware")
            }
            TestHost.start()
        }

        @AfterClass
        @JvmStatic
        fun stopHost() = TestHost.stop()

        /** The key under which SplashActivity takes the launching deep link on to AppActivity. */
        private const val SPLASH_DEEPLINK = "de.eos.uptrade.android.fahrinfo.hamburg.Splash.Deeplink"
    }

    @get:Rule
    val providers = TestHost.providers()

    private val out = File(System.getProperty("start.out", "target/start"))
    private var step = 0
    @Volatile
    private var crash: Throwable? = null

    /** The slot tables of the shown compositions (as the layout inspector collects them): the nav controller's. */
    private val compositions = HashSet<CompositionData>()
    private val controllers = HashMap<Activity, ActivityController<out Activity>>()

    @Test
    fun start() {
        // Android ends the process on an exception no thread catches: so does the start
        Thread.setDefaultUncaughtExceptionHandler { _, e -> if (crash == null) crash = e }
        // frames come as the clock advances, as on a device: a frame does not advance it (an animation that never ends would hold the looper)
        ShadowChoreographer.setPaused(true)
        // the host's part of Firebase Messaging: the device's push token, which Firebase's registration hands out on a device
        TestHost.deviceToken("start-device-token")
        val launch = resolveLauncher()
        System.getProperty("start.link")?.takeIf { it.isNotBlank() }?.let {
            val link = Intent(Intent.ACTION_VIEW, Uri.parse(it))
            launch.setAction(Intent.ACTION_VIEW).setData(link.data).putExtra(SPLASH_DEEPLINK, link)
        }
        var activity = launch(launch)
        activity = follow(activity)
        show(activity)
        System.getProperty("start.route")?.takeIf { it.isNotBlank() && crash == null }?.let { route ->
            val navController = navController()
                ?: throw AssertionError("no nav controller on the screen for route \"$route\"")
            println("\n[start] route \"$route\"")
            guard { navController.navigate(route) }
            activity = follow(activity)
            show(activity)
        }
        for (target in System.getProperty("start.clicks", "").split(",").map { it.trim() }.filter { it.isNotEmpty() }) {
            if (crash != null) break
            val click = findClick(activity, target) ?: throw AssertionError("no control \"$target\" on the screen")
            println("\n[start] click \"$target\"")
            guard { click() }
            activity = follow(activity)
            show(activity)
        }
        crash?.let {
            println("\n[start] the program crashed:")
            it.printStackTrace(System.out)
            throw it
        }
    }

    /** The launch intent of the activity the manifest declares for MAIN/LAUNCHER, as the launcher sends it. */
    private fun resolveLauncher(): Intent {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        val found = context.packageManager.queryIntentActivities(intent, 0).firstOrNull()
            ?: throw IllegalStateException("The manifest declares no launcher activity")
        return intent.setClassName(found.activityInfo.packageName, found.activityInfo.name)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    /** Creates and shows the activity of [intent], its compositions collected as the layout inspector does. */
    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        val controller = Robolectric.buildActivity(type, intent)
        println("\n[start] launch ${type.name}" + (intent.data?.let { " $it" } ?: ""))
        guard {
            controller.create()
            composeViews(controller.get().window.decorView).forEach {
                it.setTag(androidx.compose.ui.R.id.inspection_slot_table_set, compositions)
            }
            controller.start().postCreate(null).resume().visible()
        }
        controllers[controller.get()] = controller
        return controller.get()
    }

    /** Lets the screen settle, then the activity it started meanwhile (launched in its place), and so on. */
    private fun follow(shown: Activity, waitMillis: Long = 20_000): Activity {
        var activity = shown
        while (true) {
            val next = settle(activity, waitMillis) ?: return activity
            show(activity)
            val previous = controllers.getValue(activity)
            activity = launch(next)
            // as Android ends an activity that finished once the next one shows
            if (previous.get().isFinishing) guard { previous.pause().stop().destroy() }
        }
    }

    /**
     * Runs the main looper (its clock with real time, for the loads on other threads) until the activity
     * starts another one, crashes, or its screen is drawn (no splash holds it), loads no image and stays the
     * same for a second of the app's clock (a loading shown for a second, as the alarm's save does, is waited
     * out); [waitMillis] at most.
     */
    private fun settle(activity: Activity, waitMillis: Long): Intent? {
        val end = System.currentTimeMillis() + waitMillis
        var last = ""
        var sameSince = SystemClock.uptimeMillis()
        while (crash == null && System.currentTimeMillis() < end) {
            guard { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            // Compose measures (and composes what BoxWithConstraints and lazy lists hold) when the window draws, which this host does not
            guard { windows(activity).flatMap { composeRoots(it) }.forEach { it.measureAndLayoutForTest() } }
            shadowOf(activity).nextStartedActivity?.takeIf { it.component != null }?.let { return it }
            Thread.sleep(50)
            val screen = runCatching { screenText(activity) }.getOrDefault("")
            if (screen != last) {
                last = screen
                sameSince = SystemClock.uptimeMillis()
            } else if (SystemClock.uptimeMillis() - sameSince > 1_000 && !drawHeld(activity) && !imagesLoading(activity)) {
                break
            }
        }
        return null
    }

    /**
     * A Coil image (a line badge, a transport icon) the shown compositions still load: the screenshot waits for it.
     * Coil sizes a load by the image's first draw, which this host makes only for a screenshot: the windows are drawn meanwhile.
     */
    private fun imagesLoading(activity: Activity): Boolean {
        fun search(group: CompositionGroup): Boolean = group.data.any { (it as? AsyncImagePainter)?.state is AsyncImagePainter.State.Loading } ||
            group.compositionGroups.any { search(it) }
        val loading = compositions.toList().any { table -> table.compositionGroups.any { search(it) } }
        if (loading) windows(activity).forEach { it.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))) }
        return loading
    }

    /** A pre-draw listener (the splash screen's keep-on-screen condition) holds the window's next frame. */
    private fun drawHeld(activity: Activity) = runCatching { activity.window.decorView.viewTreeObserver.dispatchOnPreDraw() }.getOrDefault(false)

    private fun guard(block: () -> Unit) {
        try {
            block()
        } catch (e: Throwable) {
            if (crash == null) crash = e
        }
    }

    private fun show(activity: Activity) {
        println("\n[start] screen $step: ${activity.javaClass.name} \"${activity.title}\"" + if (crash != null) " (after the crash)" else "")
        print(runCatching { screenText(activity) }.getOrElse { "  (screen unreadable: $it)" })
        out.mkdirs()
        val file = File(out, "screen-${step++}.png")
        runCatching { screenshot(activity, file) }.onFailure { println("[start] no screenshot: $it") }
            .onSuccess { println("[start] screenshot ${file.path}") }
    }

    /** The shown windows (the activity's, then dialogs and popups above it): views and Compose semantics. */
    private fun screenText(activity: Activity): String {
        val text = StringBuilder()
        windows(activity).forEach { printView(it, 0, text) }
        return text.toString()
    }

    private fun windows(activity: Activity): List<View> {
        val decor = activity.window.decorView
        return listOf(decor) + WindowManagerGlobal.getInstance().windowViews.filter { it !== decor && it.isShown && activityOf(it) === activity }
    }

    private fun printView(view: View, depth: Int, text: StringBuilder) {
        if (view.visibility != View.VISIBLE) return
        val line = StringBuilder("  ".repeat(depth)).append(view.javaClass.simpleName)
        if (view.id != View.NO_ID) idName(view).takeIf { it.isNotEmpty() }?.let { line.append(" #").append(it) }
        if (view is TextView && view.text.isNotEmpty()) {
            line.append(" \"").append(view.text).append('"')
        } else if (view.contentDescription != null) {
            line.append(" [").append(view.contentDescription).append(']')
        }
        if (view is Checkable) line.append(if (view.isChecked) " (checked)" else " (unchecked)")
        if (view.isClickable && view.isEnabled) line.append(" (clickable)")
        text.append(line).append('\n')
        if (view is ViewRootForTest) printNode(view.semanticsOwner.unmergedRootSemanticsNode, depth + 1, text, view.width, view.height)
        if (view is ViewGroup) for (i in 0 until view.childCount) printView(view.getChildAt(i), depth + 1, text)
    }

    /**
     * A node of the semantics tree with what it shows and what it does (the unmerged tree: it keeps the
     * texts that a parent hides from accessibility).
     */
    private fun printNode(node: SemanticsNode, depth: Int, text: StringBuilder, width: Int, height: Int) {
        val config = node.config
        val line = StringBuilder()
        config.getOrNull(SemanticsProperties.Role)?.let { line.append(" <").append(it).append('>') }
        config.getOrNull(SemanticsProperties.Heading)?.let { line.append(" <Heading>") }
        config.getOrNull(SemanticsProperties.Text)?.takeIf { it.isNotEmpty() }
            ?.let { texts -> line.append(" \"").append(texts.joinToString(" | ")).append('"') }
        config.getOrNull(SemanticsProperties.EditableText)?.let { line.append(" input \"").append(it).append('"') }
        config.getOrNull(SemanticsProperties.ContentDescription)?.takeIf { it.isNotEmpty() }
            ?.let { line.append(" [").append(it.joinToString(" | ")).append(']') }
        config.getOrNull(SemanticsProperties.ToggleableState)?.let { line.append(" (").append(it).append(')') }
        if (config.getOrNull(SemanticsProperties.Selected) == true) line.append(" (selected)")
        if (SemanticsActions.OnClick in config) {
            line.append(if (SemanticsProperties.Disabled in config) " (disabled)" else " (clickable)")
        }
        config.getOrNull(SemanticsProperties.TestTag)?.let { line.append(" tag=").append(it) }
        // a node outside the window (a list item scrolled away) is not shown
        val bounds = node.boundsInRoot
        val onScreen = width == 0 || bounds.isEmpty ||
            (bounds.right > 0 && bounds.bottom > 0 && bounds.left < width && bounds.top < height)
        val shown = line.isNotEmpty() && onScreen
        if (shown) text.append("  ".repeat(depth)).append('*').append(line).append('\n')
        shownChildren(node).forEach { child -> printNode(child, if (shown) depth + 1 else depth, text, width, height) }
    }

    /** The children but those under a later sibling's surface (a traversal group over all of it: the closed drawer below the screen). */
    private fun shownChildren(node: SemanticsNode): List<SemanticsNode> {
        val children = node.children
        return children.filterIndexed { i, child ->
            children.drop(i + 1).none { above ->
                above.config.getOrNull(SemanticsProperties.IsTraversalGroup) == true && !child.boundsInRoot.isEmpty &&
                    above.boundsInRoot.intersect(child.boundsInRoot) == child.boundsInRoot
            }
        }
    }

    /** A click on the shown control with this text, description or test tag (views: or "id:name"), topmost window first. */
    private fun findClick(activity: Activity, target: String): (() -> Unit)? {
        for (window in windows(activity).reversed()) {
            composeRoots(window).forEach { root ->
                val top = root.semanticsOwner.unmergedRootSemanticsNode
                // a control the screen shows comes before one it covers (the closed drawer's entries)
                (findNode(top, target, shownOnly = true) ?: findNode(top, target, shownOnly = false))?.let { node ->
                    var clickable: SemanticsNode? = node
                    while (clickable != null && SemanticsActions.OnClick !in clickable.config) clickable = clickable.parent
                    clickable?.let { return { it.config[SemanticsActions.OnClick].action?.invoke() } }
                }
            }
            findView(window, target)?.let { found ->
                var view = found
                while (!view.isClickable && view.parent is View) view = view.parent as View
                return { view.performClick() }
            }
        }
        return null
    }

    private fun activityOf(view: View): Activity? {
        var context = view.context
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }

    private fun findNode(node: SemanticsNode, target: String, shownOnly: Boolean): SemanticsNode? {
        val config = node.config
        val match = config.getOrNull(SemanticsProperties.Text)?.any { it.text == target } == true ||
            config.getOrNull(SemanticsProperties.ContentDescription)?.contains(target) == true ||
            config.getOrNull(SemanticsProperties.TestTag) == target
        if (match) return node
        return (if (shownOnly) shownChildren(node) else node.children).firstNotNullOfOrNull { findNode(it, target, shownOnly) }
    }

    private fun findView(view: View, target: String): View? {
        if (view.visibility != View.VISIBLE) return null
        val match = if (target.startsWith("id:")) {
            view.id != View.NO_ID && idName(view) == target.substring(3)
        } else {
            (view is TextView && target.contentEquals(view.text)) || target.contentEquals(view.contentDescription ?: "")
        }
        if (match) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findView(view.getChildAt(i), target)?.let { return it }
        return null
    }

    private fun composeViews(view: View): List<AbstractComposeView> = when (view) {
        is AbstractComposeView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The app's NavHostController, found among the values its compositions remember. */
    private fun navController(): NavHostController? {
        fun search(group: CompositionGroup): NavHostController? =
            group.data.firstNotNullOfOrNull { it as? NavHostController }
                ?: group.compositionGroups.firstNotNullOfOrNull { search(it) }
        return compositions.toList().firstNotNullOfOrNull { table -> table.compositionGroups.firstNotNullOfOrNull { search(it) } }
    }

    private fun idName(view: View): String = try {
        view.resources.getResourceEntryName(view.id)
    } catch (e: RuntimeException) {
        ""
    }

    /** The activity's window as the screen shows it (hardware rendering of Robolectric's native graphics). */
    private fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val display = activity.resources.displayMetrics
        val bitmap = Bitmap.createBitmap(root.width.takeIf { it > 0 } ?: display.widthPixels,
            root.height.takeIf { it > 0 } ?: display.heightPixels, Bitmap.Config.ARGB_8888)
        var result = -1
        if (root.width > 0 && root.height > 0) {
            PixelCopy.request(activity.window, bitmap, { result = it }, Handler(Looper.getMainLooper()))
            shadowOf(Looper.getMainLooper()).idle()
        }
        if (result != PixelCopy.SUCCESS) root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
