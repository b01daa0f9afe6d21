package de.rendavia.mticket.buyticket.productlist

import android.os.AsyncTask
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.rendavia.mticket.BaseMessageFragment
import de.rendavia.mticket.TickeosActivity
import de.rendavia.mticket.TickeosLibraryProductSyncEventListener
import de.rendavia.mticket.backend.BackendManager
import de.rendavia.mticket.buyticket.productvoucher.ProductVoucherFragment
import de.rendavia.mticket.common.GsonProvider
import de.rendavia.mticket.common.TimeUtils
import de.rendavia.mticket.helper.ResourceHelper
import de.rendavia.mticket.helper.ThemeHelper
import de.rendavia.mticket.internal.LibraryInternal
import de.rendavia.mticket.model.product.category_tree.CategoryNode
import de.rendavia.mticket.model.product.category_tree.CategoryTreeHelper
import de.rendavia.mticket.model.product.category_tree.app_models.ProductCategory
import de.rendavia.mticket.request.product.ProductCatalog
import de.rendavia.mticket.services.sync.manifest.ManifestSyncService
import de.rendavia.mticket.shortcut.ShortcutHelper
import de.rendavia.mticket.tracking.TrackerManager
import de.rendavia.mticket.view.buttons.ThemeButton

import java.util.ArrayDeque
import java.util.Calendar
import java.util.Deque
import java.util.Locale
import java.util.Timer

import kotlin.jvm.internal.Ref

/**
 * Fragment to display products.
 *
 * A RecyclerView will display the product categories.
 */
open class ProductListFragment : BaseMessageFragment, TickeosLibraryProductSyncEventListener,
    ProductListCallback, TickeosActivity.OnBackPressedListener, NavigationHost, BackHandler,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Adapter for the RecyclerView.
     */
    private var adapter: ProductListRecyclerAdapter? = null
    private var recyclerView: RecyclerView? = null

    /**
     * Cached category list for adapter data.
     */
    private var categoryList: List<CategoryNode>? = null

    /**
     * Current category which contains the products for the adapter.
     */
    private var currentCategory: ProductCategory? = null

    /**
     * ProductCatalog which carries the products to show, if given.
     */
    private var request: ProductCatalog? = null

    /**
     * Task which loads categories and products.
     */
    private var loadTask: AsyncTask<*, *, *>? = null

    /**
     * Footer TextView which shows the time of the last product update.
     */
    private var footerView: TextView? = null

    /**
     * Layout class which holds the products.
     */
    private var allProductsPanel: FrameLayout? = null

    /**
     * Image View which contain the image for category.
     */
    private var categoryImage: ImageView? = null
    private var headline: AppCompatTextView? = null

    /**
     * Impl of SwipeRefreshLayout.
     */
    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    /**
     * Stack which keeps the order of used categories.
     * Necessary to build a correct title with breadcrumbs.
     */
    private val categoryStack: Deque<ProductCategory> = ArrayDeque()

    /**
     * Whether list animations slide in from the left (navigating back)
     * or from the right (navigating forward).
     */
    private var slideFromLeft = false

    /**
     * Whether a category was opened from the root list, so that going back returns to the root list.
     */
    private var isParent = false

    /**
     * Whether the fragment was created without an initial category.
     */
    private var startedAtRoot = false

    /**
     * Screen identifier.
     */
    override fun getScreenId(): String =
        ACTION_ID

    /**
     * Default constructor.
     */
    constructor() {
        //empty default constructor
    }

    /**
     * Constructor which uses a productCatalog to show products.
     *
     * @param request ProductCatalog which contains products and categories
     */
    constructor(request: ProductCatalog) {
        this.request = request
        // Also kept in the arguments, which a fragment made again from its class (the activity
        // recreated) gets back.
        initArguments().putString(CATALOG_KEY, request.toJson2())
    }

    /**
     * Called when waiting for the manifest sync has ended.
     *
     * @param done true if the wait timed out, so the products have to be loaded now.
     */
    private fun applyLoading(done: Boolean) {
        // false means the sync finished in time, and the finish listener already loads the
        // products.
        if (done) {
            loadProducts(false)
        }
    }

    /**
     * Updates state about the direction the animation should go.
     *
     * @param slide value
     */
    private fun slideFromLeft(slide: Boolean) {
        adapter!!.setSlideFromLeft(slide)
        slideFromLeft = slide
    }

    /**
     * Shows product categories.
     *
     * @param listCategories The list to show.
     */
    private fun showCategories(listCategories: List<CategoryNode>?) {
        // Filter by category if something selected
        var copy = listCategories
        // The full cached list is filtered on every call, so navigating needs no reload, only the
        // current category.
        if (currentCategory != null) {
            copy = CategoryTreeHelper.filterByCategory(copy, currentCategory!!.id)
        }
        // Refresh list view
        if (copy != null && copy.isEmpty()) {
            // Nothing to show yet, so maybe backend is not finished yet. Show hint to user and return!
            if (mActivity != null && ManifestSyncService.isRunning(mActivity!!)) {
                if (activity != null) {
                    activity!!.runOnUiThread(
                        MessageRunnable(
                            this,
                            R.string.progress_productlist_sync
                        )
                    )
                }
                return
            }
        }
        if (copy != null && copy.isNotEmpty()) {
            finishLoading()
            animateCategoryChange()
            adapter?.setItems(copy)
            allProductsPanel?.visibility = View.VISIBLE
            if (headline != null && copy.isNotEmpty()) {
                headline!!.visibility = View.VISIBLE
                headline!!.text = buildTitle()
            }
        } else {
            finishLoading()
        }
    }

    /**
     * Shows and animates the image which belongs to the current category.
     */
    private fun animateCategoryChange() {
        if (currentCategory != null) {
            val img = currentCategory!!.image
            // The animation runs only when the category has an image and all target views exist.
            if (!img.isNullOrEmpty() && categoryImage != null && headline != null && allProductsPanel != null) {
                categoryImage!!.visibility = View.VISIBLE
                headline!!.text = buildTitle()
                val animation: Animation?
                animation = if (slideFromLeft) {
                    AnimationUtils.loadAnimation(
                        context,
                        R.anim.list_element_slide_in_left
                    )
                } else {
                    AnimationUtils.loadAnimation(
                        context,
                        R.anim.list_element_slide_in_right
                    )
                }
                categoryImage!!.startAnimation(animation)
                allProductsPanel!!.startAnimation(animation)
            }
        }
    }

    private fun finishLoading() {
        // Hides the progress bar and stops the swipe spinner, whether or not there is data.
        updateProgressBar(false, "")
        recyclerView?.visibility = View.VISIBLE
        swipeRefreshLayout?.isRefreshing = false
    }

    /**
     * Called Android system to handle fragment view.
     *
     * @param inflater           Instance from Inflater to create fragment view.
     * @param container          Parent ViewGroup of the fragment view.
     * @param savedInstanceState Bundle which can save the object state over
     *                           many UI state transitions such as screen rotations.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)

        // Create fragment view.
        val rootView = inflater.inflate(R.layout.fragment_productlist, container, false)
        mProgressbarHorizontal =
            rootView.findViewById<View>(R.id.progressbar_horizontal) as RelativeLayout
        mProgressbarText = rootView.findViewById<View>(R.id.progressbar_text) as TextView
        swipeRefreshLayout =
            rootView.findViewById<View>(R.id.tickeos_swipe_to_refresh_productlist_layout) as SwipeRefreshLayout
        footerView = rootView.findViewById<View>(R.id.tickeos_listview_footer) as TextView
        categoryImage = rootView.findViewById<View>(R.id.category_image_resource_view) as ImageView
        val productVoucherButton =
            rootView.findViewById<View>(R.id.tickeos_product_voucher_button) as ThemeButton

        var isStaticProductFragment = false
        val bundle = arguments
        var category = currentCategory
        // A parent category may be passed in the arguments. It becomes the current category.
        if (bundle != null && categoryStack.isEmpty()) {
            val json = bundle.getString(
                "de.rendavia.mticket.TickeosLibrary.PRODUCT_CATEGORY",
                ""
            )
            // getString with a default of "" never returns null here, so a bundle without the key
            // yields "", which is skipped like a missing category.
            if (!json.isNullOrEmpty()) {
                isStaticProductFragment = true
                category = GsonProvider.getGson().fromJson(json, ProductCategory::class.java)
                if (category != null) {
                    categoryStack.push(category)
                }
            }
        }

        if (BackendManager.getInstance().isProductSalesEnabled()
            && !BackendManager.getInstance().isOffline()
        ) {
            productVoucherButton.visibility = View.VISIBLE
            productVoucherButton.setOnClickListener { v ->
                val fragment = ProductVoucherFragment()
                fragment.initArguments().putString("origin", "direct")
                mActivity.eosFragmentManager.commitFragment(fragment, null, 0, null, true, "ProductVoucherFragment", -1)
            }

        } else {
            productVoucherButton.visibility = View.GONE
        }

        recyclerView = RecyclerView(requireContext())
        recyclerView!!.layoutManager = LinearLayoutManager(requireContext())

        // Get all products panel layout.
        allProductsPanel = rootView.findViewById<View>(R.id.all_products_panel) as FrameLayout
        val title = buildTitle()
        // Try to show product panel layout which is defined in the backend config.
        val layoutBlockResId = BackendManager.getInstance().getLayoutName()
        // getIdentifier returns 0 when the backend-configured layout is missing from the theme,
        // which triggers the default fallback below.
        var layoutblockLayoutId = resources.getIdentifier(
            layoutBlockResId, "layout",
            ResourceHelper.getPackageName(resources)
        )
        // If the theme does not contain our resource id, we set a default layoutblock.
        if (layoutblockLayoutId == 0) {
            layoutblockLayoutId =
                resources.getIdentifier(
                    "tickeos_layoutblock_default", "layout",
                    ResourceHelper.getPackageName(resources)
                )
        }
        // Inflate the view if it is not in the view
        var layoutBlockView = allProductsPanel!!.findViewById<View>(layoutblockLayoutId)
        // The layout block is inflated only if the panel does not already contain it, to avoid
        // adding a duplicate.
        if (layoutBlockView == null) {
            layoutBlockView = LayoutInflater.from(context)
                .inflate(layoutblockLayoutId, null, false) as ViewGroup
            allProductsPanel!!.addView(layoutBlockView)
        }
        val mLayoutBlockContent =
            layoutBlockView!!.findViewById<View>(R.id.tickeos_layoutblock_inflation_area) as ViewGroup
        val mLayoutBlockHeadline = layoutBlockView.findViewById<View>(
            R.id.tickeos_layoutblock_headLine
        ) as ViewGroup

        val layoutBlockHeadlineName = BackendManager.getInstance().getLayoutName()
        var layoutblockHeadLineId = resources.getIdentifier(
            "$layoutBlockHeadlineName" + "_headline", "layout",
            ResourceHelper.getPackageName(resources)
        )
        if (layoutblockHeadLineId == 0) {
            layoutblockHeadLineId =
                resources.getIdentifier(
                    "tickeos_layoutblock_default_headline", "layout",
                    ResourceHelper.getPackageName(resources)
                )
        }
        headline = mLayoutBlockHeadline.findViewById<AppCompatTextView>(layoutblockHeadLineId)
        if (headline == null) {
            headline = LayoutInflater.from(context)
                .inflate(layoutblockHeadLineId, null, false) as AppCompatTextView
            headline?.let {
                mLayoutBlockHeadline.addView(it, 0)
            }
        }
        // The headline stays hidden until showCategories has items to show.
        headline!!.visibility = View.GONE
        // If the title is graphical and not null.
        if (null !== title && TextUtils.isGraphic(title)) {
            headline?.text = title
        }
        mLayoutBlockContent.addView(recyclerView)
        // Swipe to refresh
        swipeRefreshLayout!!.setOnRefreshListener(this)
        swipeRefreshLayout!!.setColorSchemeColors(
            ThemeHelper.getColor(
                context,
                R.attr.tickeos_primary_color
            )
        )

        // Create ADAPTER!
        adapter = ProductListRecyclerAdapter(this, this)
        // A fragment opened on a given category animates from the right, the rest from the left.
        // This must run after the adapter exists, because slideFromLeft dereferences it.
        slideFromLeft(!isStaticProductFragment)
        recyclerView!!.adapter = adapter
        recyclerView!!.itemAnimator = DefaultItemAnimator()

        // OnBackPressedListener for all back presses from here!
        mActivity.setLocalOnBackPressedListener(this)

        // Load categories and initialize the list.
        if (request == null) {
            request = bundle?.getString(CATALOG_KEY)?.let { GsonProvider.getGson().fromJson(it, ProductCatalog::class.java) }
        }
        if (request == null) {
            loadProducts(true)
        } else {
            // Work on a re-serialized copy of the catalog
            val serialized = request!!.toJson2()
            val deserialized = GsonProvider.getGson().fromJson(
                serialized,
                ProductCatalog::class.java
            )
            currentCategory = category
            categoryList = CategoryTreeHelper.buildCategoryList(
                CategoryTreeHelper.mergeProducts(
                    deserialized.categoryTree,
                    request!!.products
                ), TimeUtils.defaultComparator
            )
            showCategories(categoryList)
        }

        // Show the initial category, or remember that the list started at the root categories
        if (category != null) {
            // setCurrentCategory needs categoryImage, which is assigned above, so this has to stay
            // after the view lookups.
            setCurrentCategory(category)
            // Manually trigger the animation of the category image
            animateCategoryChange()
        } else {
            // Only a list started at the root may return to it from the back handler, through
            // isParent.
            startedAtRoot = true
        }
        return rootView
    }

    /**
     * Manifest sync failed handler.
     *
     * @param errorCode Error code, that happened during the product sync
     */
    override fun onProductSyncFailed(errorCode: Int) {
        // Update the footer
        updateLastUpdatedFooter(false)
        finishLoading()
    }

    /**
     * Callback interface that we use to receive events from the manifest sync service.
     * Called when the manifest is loaded successfully.
     */
    override fun onProductSyncFinished() {
        updateLastUpdatedFooter(false)
        // Only load the products if the product catalog is not defined
        if (request == null) {
            // Manually trigger the loading
            loadProducts(false)
        }
    }

    /**
     * Called on swipe to refresh.
     */
    override fun onRefresh() {
        if (request == null) {
            // Start manifest sync to load new categories and products and only if it is not running ATM
            if (LibraryInternal.startManifestSync(activity, false, true)) {
                // clear only if sync was started
                adapter!!.clearItems()
                updateLastUpdatedFooter(true)
            }
            slideFromLeft(false)
            // Fade out the panels
            val anim = AlphaAnimation(1.0f, 0.0f)
            anim.duration = 200
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}

                override fun onAnimationEnd(animation: Animation) {
                    allProductsPanel!!.visibility = View.GONE
                    categoryImage!!.visibility = View.GONE
                    headline!!.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {

                }
            })
            categoryImage!!.startAnimation(anim)
            allProductsPanel!!.startAnimation(anim)
            headline!!.startAnimation(anim)
        } else {
            // A fixed catalog cannot be refreshed, so the spinner is just stopped.
            swipeRefreshLayout?.isRefreshing = false
        }
    }

    /**
     * Tracks the page view.
     */
    override fun onResume() {
        super.onResume()
        TrackerManager.getTracker().trackPageEvent(
            activity,
            getString(R.string.tickeos_tracking_view_product_list)
        )
    }

    /**
     * Register to manifest sync finished listener and update the footer.
     */
    override fun onStart() {
        super.onStart()
        LibraryInternal.addProductSyncListener(this)
        if (loadTask != null && loadTask!!.isCancelled) {
            loadProducts(false)
        }
        // The footer shows the progress state when the fragment returns during a sync.
        val isSyncing = if (activity != null) ManifestSyncService.isRunning(activity!!) else false
        updateLastUpdatedFooter(isSyncing)
    }

    /**
     * Deactivate all listeners.
     */
    override fun onStop() {
        super.onStop()
        // Cancelling the task on stop keeps a finished load from touching views after the fragment
        // is gone.
        if (loadTask != null && loadTask!!.status != AsyncTask.Status.FINISHED) {
            loadTask!!.cancel(true)
        }
        LibraryInternal.removeProductSyncListener(this)
    }

    override fun setupNavigation() {
        getNavigationController()!!.reset()
        if (request == null) {
            getNavigationController()!!.setTitle(R.string.headline_tickets)
        } else {
            getNavigationController()!!.setTitle(R.string.headline_season_ticket_management_add)
        }
        getNavigationController()!!.update()
    }

    /**
     * Loads products from the manifest
     *
     * @param waitForSync - whether the task should wait until the manifest is synced or not
     */
    private fun loadProducts(waitForSync: Boolean) {
        // The wait uses a Timer thread polling every 100 ms for up to 50 runs, so about 5 s. If
        // the sync ends earlier the callback gets false and nothing loads here, because
        // onProductSyncFinished triggers the load instead.
        if (waitForSync && activity != null && ManifestSyncService.isRunning(activity!!)) {
            //sync service is still running. Wait and try again.
            val condition = object : ProgressCondition {
                override fun isActive(): Boolean {
                    return if (activity != null) ManifestSyncService.isRunning(activity!!) else false
                }
            }
            // The result is true only when the counter hit the limit. applyLoading then loads
            // anyway, so the list is not left empty if the sync hangs.
            val callback: ResultCallback = ResultCallback { timedOut ->
                applyLoading(timedOut)
            }
            val timer = Timer()
            timer.scheduleAtFixedRate(
                PollingTask(condition, Ref.IntRef(), 50, callback, timer), 100L,
                100L
            )
        } else {
            // Only one load task may run at a time. A running one is cancelled so that two results
            // cannot race to fill the adapter.
            if (loadTask != null) {
                loadTask!!.cancel(true)
            }
            val context = context
            if (context != null) {
                loadTask = CategoryLoadTask(
                    this,
                    context.applicationContext
                ).execute()
            }
        }
    }

    /**
     * Setup the title and its description.
     *
     * @return string concatenated string of title and description. Example: Tariff1 - Tariff2
     */
    private fun buildTitle(): CharSequence {
        // With an empty stack the title falls back to the current category name, or an empty
        // string at the root.
        if (categoryStack.isEmpty()) {
            return if (currentCategory != null) currentCategory!!.name else ""
        }
        var first = true
        val title = StringBuilder()

        // ArrayDeque iterates from the most recently pushed element, so each name is inserted at
        // the front to get root first. With stack [B, A], where A was pushed first, the title is
        // "A - B".
        for (cat in categoryStack) {
            if (!first) {
                title.insert(0, " - ")
            }
            title.insert(0, cat.name)
            first = false
        }
        return title.toString()
    }

    /**
     * Updates footer with time of last update.
     *
     * @param isSyncing - true, if it is currently syncing, false otherwise
     */
    private fun updateLastUpdatedFooter(isSyncing: Boolean) {
        // The footer and progress bar are touched only while visible, so callbacks that arrive in
        // the background are ignored.
        if (!isVisible) {
            return
        }
        updateProgressBar(isSyncing, "")
        val footer = footerView

        val calendar = Calendar.getInstance()
        val footerText: String

        if (activity != null) {
            val offset = TimeUtils.getTimeOffset(activity!!.applicationContext)
            // The offset is the uptime of the last product sync, shifted to wall-clock time by the
            // current time less the uptime now. A negative result is shown as never updated.
            val lastSyncTimestamp = System.currentTimeMillis() + offset - SystemClock
                .uptimeMillis()
            if (lastSyncTimestamp >= 0) {
                calendar.timeInMillis = lastSyncTimestamp
                footerText = resources.getString(R.string.last_updated_at) + String.format(
                    Locale.getDefault(), " %td.%tm.%tY %tR", calendar, calendar,
                    calendar, calendar
                )
            } else {
                footerText = resources.getString(R.string.never_updated)
            }
        } else {
            footerText = resources.getString(R.string.never_updated)
        }
        footer!!.text = footerText
    }

    /**
     * Sets the current category of the view
     *
     * @param category - model category payload from categoryDetailsFragment
     */
    private fun setCurrentCategory(category: ProductCategory) {
        currentCategory = category
        // If category has an image and the image view is not null.
        val img = category.image
        if (categoryImage != null) {
            if (!img.isNullOrEmpty()) {
                val drawableImage = LibraryInternal.loadDrawable(
                    context,
                    img
                )
                categoryImage!!.setImageDrawable(drawableImage)
            } else {
                categoryImage!!.visibility = View.GONE
            }
        }
    }

    /**
     * Callback for call back with loaded categories.
     *
     * @param categories - the list of categories which are displayed.
     */
    override fun onCategoriesLoaded(categories: List<CategoryNode>) {
        // Cache the list for later updates
        categoryList = categories
        // Show root categories by default
        showCategories(categories)

        // update product shortcut
        ShortcutHelper.updateProductShortcut(context)
    }

    /**
     * Shows the loading message when the products start loading.
     */
    override fun onProductLoadStarted() {
        if (activity != null) {
            activity!!.runOnUiThread(
                MessageRunnable(
                    this,
                    R.string.progress_productlist_load
                )
            )
        }
    }

    override fun isAuthenticationRequired(): Boolean {
        return false
    }

    /**
     * Overrides the current category payload.
     *
     * @param category    The category to open.
     * @param isReturning Whether the open was fired from a "navigate-back" event or not.
     */
    fun openCategory(category: ProductCategory?, isReturning: Boolean) {
        slideFromLeft(false)
        // isParent marks that backing out of the last stacked category should show the root list
        // again instead of leaving the fragment.
        if (startedAtRoot) {
            isParent = true
        }
        // A returning open does not push anything and only hands back presses to the activity
        // again.
        if (isReturning) {
            mActivity.unsetLocalOnBackPressedListener(this)
        } else {
            setCurrentCategory(category!!)
            categoryStack.push(category)
            showCategories(categoryList)
        }
    }


    /**
     * Callback for register menu on fragment view as options_menu.
     *
     * @param menu     menu container for menu items
     * @param inflater create view for fragment
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.productlist, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Triggers if the on screen back button was pressed.
     *
     * @return Boolean true to indicate that the back button is handled in last called class.
     */
    override fun onBackPressed(): Boolean {
        // With a fixed catalog, categories are never pushed, so back is left to the activity.
        if (request != null) {
            return false
        }
        slideFromLeft(true)
        // Pop the top category and show the previous one.
        if (!categoryStack.isEmpty()) {
            categoryStack.pop()
        }
        // Once the stack is empty, back returns to the root list only once. A second press returns
        // false and lets the activity handle it.
        if (categoryStack.isEmpty()) {
            if (isParent) {
                isParent = false
                currentCategory = null
                categoryImage?.visibility = View.GONE
                showCategories(categoryList)
                return true
            }
            return false
        }
        // After the pop, the top of the stack is the previous category, so setting it here keeps
        // the title and filter in step.
        setCurrentCategory(categoryStack.peek())
        showCategories(categoryList)
        return true
    }

    companion object {

        /**
         * Constant identifier for tracking.
         */
        const val ACTION_ID = "inline_dashboard"

        /**
         * Argument holding the catalog (as ProductCatalog.toJson2) that the fragment shows.
         */
        private const val CATALOG_KEY = "de.rendavia.mticket.TickeosLibrary.PRODUCT_CATALOG"
    }
}
