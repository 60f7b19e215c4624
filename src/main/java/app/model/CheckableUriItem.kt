/*
 * Wraps a file uri and a shared ObservableBoolean check flag as a bindable row; two items are
 * equal when their uris match, whatever their flags, and hashCode uses only the uri to stay
 * consistent with that.
 */
package app.model

import android.net.Uri
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import app.ui.binding.Bindable

class CheckableUriItem(val uri: Uri, val checked: ObservableBoolean) : Bindable {

    override fun bind(viewBind: ViewDataBinding, viewModel: ViewModelStoreOwner?, owner: LifecycleOwner?) {
        // The integer is a generated binding variable id; executePendingBindings applies the
        // change immediately instead of waiting for the next frame.
        viewBind.setVariable(5, this)
        viewBind.executePendingBindings()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) {
            return false
        }
        other as CheckableUriItem
        if (uri != other.uri) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return uri.hashCode()
    }

}
