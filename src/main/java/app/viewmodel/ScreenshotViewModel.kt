/*
 * Holds a screen's screenshot grid: loadScreenshots scans the save folders on the IO dispatcher,
 * keeps supported images, sorts them newest first and posts a flat list of date headers, each
 * followed by its CheckableUriItem rows, plus maps linking headers and uris. Selection is
 * addressed by position in the current list, stored as a uri set and mirrored into per-uri
 * ObservableBoolean flags that reloads reuse, with each count change published through
 * selectedCount. Delete, share and edit act on explicit uris or the selection, and a successful
 * delete prunes rows, emptied headers and flags.
 */
package app.viewmodel

import android.content.Context
import android.icu.text.DateFormat
import android.net.Uri
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.misc.NavUtil
import app.model.CheckableUriItem
import app.model.StickyHeadItem
import app.platform.StorageSettings
import app.res.callback.Callback
import app.res.callback.Result
import app.res.media.MediaType
import app.locator.ServiceLocator
import app.storage.AppStorage
import app.util.DialogUtils
import app.util.MediaFiles
import app.util.MimeUtils
import app.util.ResUtils
import app.util.ToastUtils
import app.util.VersionUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pro.capture.screenshot.TheApplication
import pro.capture.screenshot.pay.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class ScreenshotViewModel : ViewModel(), SelectionController {

    /**
     * Mixes StickyHeadItem headers and CheckableUriItem rows; positions used by the selection
     * methods index into this list.
     */
    private val items = MutableLiveData<List<Any>>()
    private val selectedCount = MutableLiveData(0)
    private val selectedUris: MutableSet<Uri> = mutableSetOf()
    /**
     * Keyed by uri so a flag object survives list rebuilds; guarded by synchronized because
     * loadScreenshots and the delete callback touch it off the main thread.
     */
    private val checkStates = HashMap<Uri, ObservableBoolean>()

    val itemsLiveData: MutableLiveData<List<Any>> get() = items

    val selectedCountLiveData: MutableLiveData<Int> get() = selectedCount

    // Runs the block and publishes the new selection count if it changed
    private fun applySelectionChange(block: () -> Unit): Boolean {
        val before = selectedUris.size
        block()
        val after = selectedUris.size
        // Comparing sizes means re-selecting an already selected uri, or removing an absent one,
        // publishes nothing and returns false.
        if (before != after) {
            selectedCount.value = selectedUris.size
            return true
        }
        return false
    }

    // Loading state
    private var loading = false
    private var loadJob: Job? = null
    private val supportedImageTypes = listOf(
        "image/jpeg",
        "image/png",
        "image/webp",
        "image/gif"
    )
    private val pathToScan = mutableListOf<String>()

    /**
     * Both paths are resolved once at construction, so later changes to the save location are not
     * picked up by this instance.
     */
    init {
        // build default scan paths
        pathToScan.add(ServiceLocator.get(AppStorage::class.java).getSaveDir(MediaType.JPEG.mimeType))
        if (VersionUtils.isAtLeast(30)) {
            pathToScan.add((ServiceLocator.get(AppStorage::class.java) as StorageSettings).resolveSavePath())
        }
    }

    /**
     * loadScreenshots never clears this flag itself. Until this runs, later loadScreenshots calls do nothing
     * even after the job has finished.
     */
    fun stopLoading() { loading = false }

    fun selectItem(position: Int) {
        val current = items.value ?: return
        if (position !in current.indices) return
        // Header rows and out-of-range positions are ignored, so these calls can never add a
        // non-uri entry.
        if (current[position] !is CheckableUriItem) return
        applySelectionChange {
            val o = current[position] as CheckableUriItem
            selectedUris.add(o.uri)
            // The per-uri state outlives the list. loadScreenshots reuses it, so a checkmark survives a
            // reload.
            synchronized(checkStates) { checkStates.getOrPut(o.uri) { ObservableBoolean() } }.set(true)
            // Usually the same object fetched above, since rows built by loadScreenshots take
            // their flag from checkStates; setting it again covers a row built with another flag.
            o.checked.set(true)
        }
    }

    fun deselectItem(position: Int) {
        val current = items.value ?: return
        if (position !in current.indices) return
        if (current[position] !is CheckableUriItem) return
        applySelectionChange {
            val o = current[position] as CheckableUriItem
            selectedUris.remove(o.uri)
            synchronized(checkStates) { checkStates.getOrPut(o.uri) { ObservableBoolean() } }.set(false)
            o.checked.set(false)
        }
    }

    /**
     * Reads the uri set, not the row's flag, to decide the new state.
     */
    fun toggleSelection(position: Int) { setSelected(position, !isSelected(position)) }

    override fun setSelected(position: Int, selected: Boolean) {
        if (selected) selectItem(position) else deselectItem(position)
    }

    override fun isSelected(position: Int): Boolean {
        val current = items.value ?: return false
        if (position !in current.indices) return false
        val checkable = current[position] as? CheckableUriItem ?: return false
        return selectedUris.contains(checkable.uri)
    }

    override fun isSelectable(position: Int): Boolean {
        val current = items.value ?: return false
        return current.getOrNull(position) is CheckableUriItem
    }

    /**
     * Clears the flags only of rows in the current list; entries in checkStates for uris not
     * listed keep whatever value they hold.
     */
    fun clearSelection() {
        val current = items.value ?: return
        applySelectionChange {
            selectedUris.clear()
            current.filterIsInstance<CheckableUriItem>().forEach { it.checked.set(false) }
        }
    }

    fun requestDelete(context: Context, vararg target: Uri) {
        DialogUtils.showConfirmDialog(
            context,
            ResUtils.getString(R.string.dsi),
            ResUtils.getString(R.string.dsh)
        ) { _, _ -> performDelete(target, context) }
    }

    /**
     * Deletes the union of the current selection and the explicit targets, limited to uris that
     * appear as rows in the current list.
     */
    private fun performDelete(target: Array<out Uri>, context: Context) {
        val all = items.value ?: return
        val list = all.filterIsInstance<CheckableUriItem>().filter {
            it.uri in selectedUris || target.contains(it.uri)
        }
        val remove = mutableListOf<StickyHeadItem>()
        if (list.isEmpty()) return
        viewModelScope.launch(Dispatchers.IO) {
            val uris = list.map { it.uri }

            MediaFiles.deleteMedia(context, uris, MediaType.JPEG, object : Callback<Boolean> {
                override fun onResult(result: Result<Boolean>) {
                    // A failed or missing result counts as false and only shows the failure toast.
                    if (result.valueOr(false) == true) {
                        list.forEach { item ->
                            val group = uriToGroup.value?.remove(item.uri) ?: return@forEach
                            val values = groupToUris.value?.get(group)?.apply { this.remove(item.uri) }
                            // A header whose uri list becomes empty is dropped from the map and
                            // queued for removal from the list.
                            if (values.isNullOrEmpty()) {
                                groupToUris.value?.remove(group)
                                remove.add(group)
                            }
                        }
                        // postValue is used because this callback may run on a background thread;
                        // the new list subtracts the deleted rows and emptied headers from the
                        // snapshot taken before the delete.
                        items.postValue(all - list.toSet() - remove.toSet())
                        synchronized(checkStates) { checkStates.minusAssign(list.map { it.uri }) }
                        // Clears the whole selection, including uris that were selected but not
                        // part of this delete.
                        applySelectionChange { selectedUris.clear() }
                        ToastUtils.showResToast(R.string.dtd)
                    } else {
                        ToastUtils.showResToast(R.string.dtc)
                    }
                }
            })
        }
    }

    /**
     * Explicit targets win over the selection; each uri is passed on as its path string.
     */
    fun shareSelected(context: Context, vararg target: Uri) {
        val all = target.takeIf { it.isNotEmpty() }?.toList()
            ?: selectedUris.toList()
        if (all.isEmpty()) return
        val title = context.getString(R.string.aw)
        NavUtil.shareImages(context, title, all.map { it.path })
    }

    fun editSelected(context: Context, vararg target: Uri) {
        val all = target.takeIf { it.isNotEmpty() }?.toList()
            ?: selectedUris.toList()
        if (all.isEmpty()) return
        // A single uri goes to the single-image editor; for example 21 uris exceed the limit of 20
        // and only show a toast, while 2 to 20 open the stitch editor.
        if (all.size == 1) {
            NavUtil.openImageEditor(context, all[0])
            return
        }
        val limit = 20
        if (all.size > limit) {
            ToastUtils.showShortToast(context.getString(R.string.dm, limit))
            return
        }
        NavUtil.openStitchEditor(context, ArrayList(all), false, 1)
    }

    /**
     * Header to its uris; used by performDelete to detect when a date group empties.
     */
    private val groupToUris = MutableLiveData<MutableMap<StickyHeadItem, MutableList<Uri>>>()
    private val uriToGroup = MutableLiveData<MutableMap<Uri, StickyHeadItem>>() // for removal when deleting

    /**
     * Uses the medium date form for files from an earlier year and a month-day form otherwise; a
     * file modified this year gets no year, one from last year does.
     */
    private fun formatDateLabel(file: File): String {
        val date = Date(file.lastModified())
        val dateFormat: java.text.Format
        val format = Calendar.getInstance()
        val nowCal = Calendar.getInstance()
        // The calendar named format holds the current time and nowCal holds the file's time; only
        // their years are compared.
        format.time = Date()
        nowCal.time = date
        dateFormat =
            if (format[Calendar.YEAR] == nowCal[Calendar.YEAR]) { // if it's this year show no year
                if (VersionUtils.isAtLeast(24))
                    DateFormat.getInstanceForSkeleton("MMMM dd")
                else
                    SimpleDateFormat("MMMM dd")
            } else {
                if (VersionUtils.isAtLeast(24))
                    DateFormat.getDateInstance(DateFormat.MEDIUM)
                else
                    java.text.DateFormat.getDateInstance(DateFormat.MEDIUM, TheApplication.getAppContext().resources.configuration.locale)
            }
        return dateFormat.format(date)
    }

    fun loadScreenshots(context: Context) {
        // The job check also blocks a new scan while a previous one is still running after
        // stopLoading, since stopLoading does not cancel it.
        if (!loading && loadJob?.isActive != true) {
            loading = true
            loadJob = viewModelScope.launch(Dispatchers.IO) {
                val newData = mutableListOf<Any>()
                val newGroups = mutableMapOf<StickyHeadItem, MutableList<Uri>>()
                val newMap = mutableMapOf<Uri, StickyHeadItem>()
                val itemsFound = mutableListOf<File>()
                // By default both scan paths name the same folder; each folder is listed once.
                pathToScan.distinct().forEach { pathToScan ->
                    val contents = File(pathToScan).listFiles() ?: emptyArray()
                    itemsFound.addAll(contents)
                }

                // Type is judged by MimeUtils on the file itself; on API 30 and above a file with
                // no media store uri is also dropped.
                val filtered = itemsFound.filter { file ->
                    // Only compare files that we support
                    supportedImageTypes.contains(MimeUtils.getMimeType(file))
                            // from Android R on, the file must also resolve to a media store entry
                            && (VersionUtils.isBelow(30) || MediaFiles.getMediaUri(context, Uri.fromFile(file), MediaType.JPEG) != null)
                }
                val sorted = filtered.sortedByDescending { it.lastModified() }
                // group
                val grouped = sorted.groupBy { formatDateLabel(it) }
                grouped.forEach { (label, files) ->
                    val header = StickyHeadItem(label)
                    val group = newGroups.getOrPut(header) { mutableListOf() }
                    newData.add(header)
                    files.forEach { file ->
                        val uri = Uri.fromFile(file)
                        // Reusing the stored flag keeps a uri's check state across reloads; a uri
                        // seen for the first time starts unchecked.
                        val check = synchronized(checkStates) { checkStates.getOrPut(uri) { ObservableBoolean() } }
                        val wrapper = CheckableUriItem(uri, check)
                        newData.add(wrapper)
                        group.add(uri)
                        newMap[uri] = header
                    }
                }
                // The three values are posted separately, so observers may briefly see the new
                // list alongside the old maps.
                items.postValue(newData)
                groupToUris.postValue(newGroups)
                uriToGroup.postValue(newMap)
            }
        }
    }
}
