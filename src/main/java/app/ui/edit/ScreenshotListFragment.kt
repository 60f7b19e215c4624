/*
 * Shows screenshots in a four-column grid where header items span a whole row, and lets the user
 * preview images or select several of them. The view model's item list goes to a two-type adapter
 * and to any open preview, and the view model's selected count creates or updates the action-mode
 * bar whose menu deletes, shares or edits the selection. Loading starts in onResume and stops in
 * onPause, and a media-change event restarts it while the fragment is at least started. Ads load
 * on resume and are removed when the view is destroyed or a purchase arrives while resumed.
 */
package app.ui.edit

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.bravolia.module.kernel.adapter.ListMultiTypeAdapter
import com.bravolia.module.kernel.viewbind.ViewBindingLazy
import ads.mediation.core.AdSize
import app.res.ActionModeHost
import app.res.ActionModeUtils
import app.res.ActionModeBinder
import app.res.DragSelectTouchListener
import event.bus.EventBus
import app.util.ScreenUtils
import app.util.AttrResolver
import app.util.SystemUtils
import app.ui.binding.BindingAdapter
import app.ui.binding.BindingViewHolder
import app.drawable.GridSpacingDecoration
import app.drawable.ImageActionsView
import app.drawable.StickyHeaderDecoration
import app.drawable.ImagePreviewSelector
import app.drawable.ImagePreviewBuilder
import app.glide.ImageLoader
import app.model.CheckableUriItem
import app.model.StickyHeadItem
import app.model.MediaChangedEvent
import app.viewmodel.ScreenshotViewModel
import pro.capture.screenshot.databinding.FragmentScreenshotBinding
import pro.capture.screenshot.databinding.ItemScreenshotHeadBinding
import pro.capture.screenshot.databinding.ItemScreenshotImageBinding
import pro.capture.screenshot.pay.R

/**
 * The fragment is itself the click and long-click listener for every image cell, and it finds the
 * cell's holder through the view tag set during binding.
 */
class ScreenshotListFragment : BaseScreenFragment(),
    View.OnClickListener,
    View.OnLongClickListener {
    /**
     * The inflater and container are not used, because the view comes from the lazily created
     * binding.
     */
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    /**
     * This is assigned in onViewCreated before it is added to the list as a touch listener, and
     * onLongClick reads it later.
     */
    private lateinit var dragSelectTouchListener: DragSelectTouchListener
    private val viewModel: ScreenshotViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // State 0 shows the loading view until the first item list arrives.
        updateStateView(0)
        dragSelectTouchListener = DragSelectTouchListener.c(requireContext(), viewModel)
        binding.recyclerView.apply {
            adapter = ListMultiTypeAdapter(
                DiffCallback(),
                ArrayList()
            ).apply {
                register(
                    CheckableUriItem::class.java,
                    object : BindingAdapter<CheckableUriItem>(
                        viewLifecycleOwner,
                        this@ScreenshotListFragment,
                        ItemScreenshotImageBinding::class.java
                    ) {
                        override fun onBindViewHolder(
                            holder: BindingViewHolder<CheckableUriItem>,
                            item: CheckableUriItem
                        ) {
                            super.onBindViewHolder(holder, item)
                            val layout = holder.binding.root
                            // onClick and onLongClick read this tag back to get the adapter
                            // position and the bound item.
                            layout.tag = holder
                            layout.setOnClickListener(this@ScreenshotListFragment)
                            layout.setOnLongClickListener(this@ScreenshotListFragment)
                        }
                    })
                register(
                    StickyHeadItem::class.java,
                    BindingAdapter<StickyHeadItem>(
                        viewLifecycleOwner,
                        this@ScreenshotListFragment,
                        ItemScreenshotHeadBinding::class.java
                    )
                )
            }
            // The layout manager, the span lookup and the spacing decoration all share this count,
            // so changing it in one place keeps them in step.
            val spanCount = 4
            layoutManager = GridLayoutManager(context, spanCount).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // With four spans, a header at position 0 returns 4 and fills the row,
                        // while each image returns 1, so four images share a row.
                        return (this@ScreenshotListFragment.adapter.items?.get(position) as? StickyHeadItem)?.let {
                            return spanCount
                        } ?: 1
                    }
                }
            }

            addOnItemTouchListener(dragSelectTouchListener)
            addItemDecoration(
                object : GridSpacingDecoration(
                    spanCount,
                    itemSpacing,
                    false
                ) {
                    // The column comes from the span lookup, so numbering restarts after each
                    // full-width header: the first image after a header is in column 0.
                    override fun getSpanColumn(position: Int): Int {
                        return (layoutManager as GridLayoutManager).spanSizeLookup.getSpanIndex(position, spanCount)
                    }

                    // Only image cells get spacing, so headers stay edge to edge.
                    override fun shouldDecorate(position: Int): Boolean {
                        return this@ScreenshotListFragment.adapter.getItem(position) is CheckableUriItem
                    }
                })
            addItemDecoration(
                StickyHeaderDecoration(
                    this@apply, false,
                    { position -> this@ScreenshotListFragment.adapter.getItem(position) is StickyHeadItem }, true
                )
            )
        }
        // An empty list shows the empty view (-1) and any other list shows the content (1).
        viewModel.itemsLiveData.observe(viewLifecycleOwner) {
            submitImages(it)
            updateStateView(if (it.isEmpty()) -1 else 1)

        }
        viewModel.selectedCountLiveData.observe(viewLifecycleOwner, ::updateSelectionCount)
        EventBus
            .getChannel("m_d_change")
            .observe(viewLifecycleOwner) {
                // Events arriving below STARTED are ignored, because onResume reloads anyway.
                // stopLoading comes first so that a load already running does not overlap the new
                // one.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && (it is MediaChangedEvent)) {
                    viewModel.stopLoading()
                    viewModel.loadScreenshots(requireContext())
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // The list reloads on each resume so it reflects changes made while paused, and onPause
        // makes the matching stopLoading call.
        viewModel.loadScreenshots(requireContext())
        adLoader.loadAd("screenlist_ads_case_v2", AdSize.SMALL, binding.adContainer, null)
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopLoading()
    }

    override fun onDestroyView() {
        // Ads are removed before super so the binding's ad container can still be reached.
        removeAds()
        super.onDestroyView()
    }

    override fun onPurUpdate(purchased: Boolean) {
        if (purchased && isResumed) {
            removeAds()
        }
    }

    override fun onBackPressed(): Boolean {
        // The back press is consumed only when finishActionMode returns true.
        return if (finishActionMode()) true else super.onBackPressed()
    }

    override fun onClick(v: View?) {
        val holder = v?.tag as? BindingViewHolder<*> ?: return
        val items = viewModel.itemsLiveData.value as? List<*> ?: return
        // When this check on actionModeHost passes, a tap toggles selection at the adapter
        // position; otherwise the tap opens the preview.
        if (ActionModeUtils.b(actionModeHost)) {
            viewModel.toggleSelection(holder.adapterPosition)
        } else {
            // The preview pages only through images, so its start index is taken in the image-only
            // list, not from the adapter position, which counts headers. For the items [header, A,
            // B, header, C], tapping C has adapter position 4 but preview position 2.
            val filter = items.filterIsInstance<CheckableUriItem>()
            val uris = filter.map { it.uri }
            val item = holder.currentData as? CheckableUriItem
            val uri = item?.uri ?: return
            val position = uris.indexOf(uri)
            // Each page loads through loadPreviewImage, and the page callback moves the grid
            // through scrollPreviewTo. getOrNull gives null for an out-of-range page, and
            // scrollPreviewTo then returns early.
            imagePreviewSelector = ImagePreviewBuilder(activity, uris) { imageView, uri ->
                loadPreviewImage(imageView, uri)
            }.apply {
                h(position)
                f { page ->
                    scrollPreviewTo(page, uris.getOrNull(page))
                }
                i(v?.findViewById(R.id.mr))
                g(createImagePreview(uris, position))
                a(true)
                b(true)
            }.d()
        }
    }

    override fun onLongClick(v: View?): Boolean {
        val holder = v?.tag as? BindingViewHolder<*> ?: return false
        // Returning true consumes the long press so no click follows it.
        dragSelectTouchListener.l(true, holder.adapterPosition)
        return true
    }

    /**
     * This stays null until the first positive selected count builds it in updateSelectionCount.
     */
    private var actionModeHost: ActionModeHost? = null

    // Closes the action mode; true if one was open
    fun finishActionMode(): Boolean = ActionModeUtils.a(actionModeHost)

    /**
     * The container is also emptied and hidden, so no blank space is left where the ad was.
     */
    private fun removeAds() {
        adLoader.removeAd("screenlist_ads_case_v2")
        binding.adContainer.run {
            removeAllViews()
            isVisible = false
        }
    }


    /**
     * A count of zero passes the host to ActionModeUtils.a. A positive count either updates the
     * title of an existing host or builds a new one.
     */
    private fun updateSelectionCount(selectedCount: Int) {
        if (selectedCount > 0) {
            if (ActionModeUtils.b(actionModeHost)) {
                actionModeHost?.let {
                    ActionModeHost.a.b(
                        it, null, "$selectedCount  " +
                                getString(R.string.dsj), 1, null
                    )
                }
                actionModeHost?.d()?.findItem(R.id.dk)?.run {
                    // The edit item is enabled only when more than one image is selected, and a
                    // disabled item is drawn at alpha 76 of 255, about 30 percent opacity.
                    isEnabled = selectedCount > 1
                    icon?.alpha = if (selectedCount > 1) 255 else 76
                }
            } else {
                // The menu maps di, dj and dk to delete, share and edit of the current selection,
                // and any other item id returns false as unhandled.
                actionModeHost = ActionModeBinder
                    .b(this, R.id.dl) {
                        it.d().clear()
                        it.b(R.menu.c)
                        it.g(R.drawable.cg)
                        ActionModeHost.a
                            .a(it, R.color.b0, null, 2, null)
                        ActionModeHost.a
                            .c(it, null, AttrResolver.resolveColor(requireActivity(), R.attr.hf), 1, null)
                        ActionModeHost.a
                            .b(it, null, "$selectedCount  " +
                                    getString(R.string.dsj), 1, null)
                        // The edit icon of a new host starts dimmed, and the branch above restores
                        // it on a later count update.
                        it.d().findItem(R.id.dk)?.icon?.alpha = 76
                        it.e {
                            when (it.itemId) {
                                R.id.di -> viewModel.requestDelete(requireContext())
                                R.id.dj -> viewModel.shareSelected(requireContext())
                                R.id.dk -> viewModel.editSelected(requireContext())
                                else -> return@e false
                            }
                            return@e true
                        }
                        // This callback resets the status bar color from the theme attribute and
                        // clears the view model's selection.
                        it.h {
                            SystemUtils.setStatusBarColor(
                                requireActivity().window,
                                AttrResolver.resolveColor(requireContext(), R.attr.hr)
                            )
                            viewModel.clearSelection()
                            true
                        }
                    }
            }
        } else {
            ActionModeUtils.a(actionModeHost)
        }
    }

    // -1: empty, 0: loading, 1: content
    private fun updateStateView(state: Int) {
        // Any other value leaves the state view unchanged.
        when (state) {
            0 -> {
                binding.stateView.showLoading()
            }
            1 -> {
                binding.stateView.showContent()
            }
            -1 -> {
                binding.stateView.showEmpty()
            }
        }
    }

    private val binding: FragmentScreenshotBinding
            by ViewBindingLazy(FragmentScreenshotBinding::class, this, lazy { viewLifecycleOwner })
    /**
     * The first read must come after onViewCreated sets the adapter, because the cast throws on a
     * null adapter. The lazy keeps the first adapter it reads.
     */
    private val adapter: ListMultiTypeAdapter
            by lazy {
                binding.recyclerView.adapter as ListMultiTypeAdapter
            }

    /**
     * Plain equality serves both checks, so an item whose contents changed counts as a different
     * item and is removed and inserted rather than rebound.
     */
    class DiffCallback : DiffUtil.ItemCallback<Any>() {
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Any open preview is kept in step with the list: with no images left it passes true to a, and
     * otherwise it receives the new URI list, as does the overlay.
     */
    private fun submitImages(imageList: List<Any>) {
        adapter.submitList(imageList)
        val uris = imageList
            .filterIsInstance<CheckableUriItem>()
            .map { it.uri }
        if (uris.isEmpty()) {
            imagePreviewSelector?.a(true)
        } else {
            imagePreviewSelector?.c(uris)
            imagePreviewView?.setUris(uris)
        }
    }

    /**
     * Each action sends only the URI being shown to the view model. The overlay stores itself in
     * imagePreviewView so submitImages and scrollPreviewTo can update it later.
     */
    private fun createImagePreview(uris: List<Uri>, position: Int): ImageActionsView {
        return ImageActionsView(requireContext(), null, 0).apply {
            setUris(uris)
            setSelectedIndex(position)
            onDeleteEvent = { uri ->
                viewModel.requestDelete(context, uri)
            }
            onEditEvent = { uri ->
                viewModel.editSelected(context, uri)
            }
            onShareEvent = { uri ->
                viewModel.shareSelected(context, uri)
            }
            imagePreviewView = this
        }
    }

    /**
     * The preview page is matched to a grid cell by URI. indexOfFirst gives -1 when no cell
     * matches, and findViewHolderForAdapterPosition gives no holder for a cell that is not laid
     * out, so only visible cells are passed to d.
     */
    private fun scrollPreviewTo(position: Int, uri: Uri?) {
        if (uri == null) return
        val items = viewModel.itemsLiveData.value as? List<*> ?: return
        val index = items.indexOfFirst { (it as? CheckableUriItem)?.uri == uri }
        binding.recyclerView
            .findViewHolderForAdapterPosition(index)
            ?.let {
                imagePreviewSelector?.d(it.itemView.findViewById(R.id.mr))
            }
        imagePreviewView?.setSelectedIndex(position)
    }

    /**
     * dontAnimate shows the page image without a load transition.
     */
    private fun loadPreviewImage(imageView: ImageView?, uri: Uri?) {
        if (uri == null) return
        imageView ?: return
        ImageLoader.with(requireContext())
            .load(uri)
            .dontAnimate()
            .into(imageView)
    }

    /**
     * Both fields are replaced on each tap that opens a preview, and they keep their last values
     * afterwards.
     */
    private var imagePreviewSelector: ImagePreviewSelector<Uri>? = null
    private var imagePreviewView: ImageActionsView? = null

    companion object {
        /**
         * The spacing is converted from 4 dp to pixels once, when the class is first used.
         */
        private val itemSpacing = ScreenUtils.dpToPx(4f)
        fun newInstance(): ScreenshotListFragment = ScreenshotListFragment()
    }
}
