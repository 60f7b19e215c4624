/*
 * Checks whether a picked folder can be written to, then passes the folder URI to either the
 * success or the failed callback. The work is launched in viewModelScope, so clearing the
 * ViewModel cancels it and neither callback runs.
 */
package e.e.a.d.filepicker

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FilePickerViewModel : ViewModel() {
    private suspend fun asyncCheckFolderWritable(
        context: Context,
        folderUri: Uri,
        documentUri: Uri?
    ): Boolean {
        // Resolving the URI to a file and testing writability touch storage, so they run on the IO
        // dispatcher.
        return withContext(Dispatchers.IO) {
            val file = FileUriUtils.getFileForUri(folderUri)
            FileUtils.isDirWritable(context, file, documentUri)
        }
    }

    fun checkFolderWritable(
        context: Context,
        folderUri: Uri,
        documentUri: Uri?,
        success: (Uri) -> Unit,
        failed: (Uri) -> Unit
    ) {
        viewModelScope.launch {
            val checkResult = asyncCheckFolderWritable(context, folderUri, documentUri)
            // Back on viewModelScope's main dispatcher here, so the callbacks may update the UI.
            if (checkResult) {
                success(folderUri)
            } else {
                failed(folderUri)
            }
        }
    }
}
