/*
 * Forwards lifecycle callbacks to a delegate obtained from ServiceLocator. Back presses go first
 * to visible, resumed fragments, then to the fragment back stack, then to the default behaviour.
 * Orientation hooks fire only on a real change. The delegate can be null, so every forward uses a
 * safe call.
 */
package app.ui.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import app.locator.ServiceLocator
import app.ui.binding.ViewHost

open class BaseActivity : AppCompatActivity(), ViewHost {
    open val isAppLanguageEnabled: Boolean
        get() = true
    open val isFullScreen: Boolean
        get() = false
    open val isTranslucent: Boolean
        get() = false
    open val isRotationEnabled: Boolean
        get() = true

    private var lastOrientation = 0
    /**
     * Created once at construction from the locator-provided factory; a null result silently
     * disables all forwarding.
     */
    private val lifecycleDelegate = ServiceLocator.get(DelegateFactory::class.java).createActivityDelegate(this)
    val contentView: ViewGroup by lazy { window.decorView.findViewById<ViewGroup>(android.R.id.content)!! }


    override fun getContainerView(): ViewGroup = contentView


    /**
     * Called when the orientation in the new configuration differs from the last one seen.
     */
    open fun onOrientationChanged(orientation: Int) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The delegate gets onViewCreated before super.onCreate and onCreate after it, so it can
        // act both before and after fragment restoration.
        lifecycleDelegate?.onViewCreated(savedInstanceState)
        super.onCreate(savedInstanceState)

        lifecycleDelegate?.onCreate(savedInstanceState)
        // Seeds the orientation so the first configuration change compares against the starting
        // orientation.
        lastOrientation = resources.configuration.orientation
    }

    override fun onStart() {
        super.onStart()
        lifecycleDelegate?.onStart()
    }

    override fun onResume() {
        super.onResume()
        lifecycleDelegate?.onResume()
    }

    override fun onStop() {
        super.onStop()
        lifecycleDelegate?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleDelegate?.onDestroy()
    }

    override fun onBackPressed() {
        val fm = supportFragmentManager
        val fragments = fm.fragments
        // Walks fragments from last to first, so the most recently added one is asked first. Only
        // BackPressListener fragments that are at least RESUMED and visible are asked, and the
        // first to return true consumes the event.
        for (i in fragments.indices.reversed()) {
            val fragment = fragments[i]
            if (fragment is BackPressListener &&
                fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&
                fragment.isVisible
            ) {
                if ((fragment as BackPressListener).onBackPressed()) {
                    return
                }
            }
        }
        // When no fragment consumes the event, pops one entry synchronously, or calls
        // defaultOnBackPressed when the stack is empty.
        if (fm.backStackEntryCount >= 1) {
            fm.popBackStackImmediate()
        } else {
            // 默认立即finish
            defaultOnBackPressed()
        }
    }

    /**
     * Subclasses can override this to replace the framework's default back handling.
     */
    open fun defaultOnBackPressed() {
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's home button follows the same path as the back key.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // The hook runs only when the orientation value differs, for example portrait to
        // landscape. Other configuration changes leave it untouched.
        if (lastOrientation != newConfig.orientation) {
            lastOrientation = newConfig.orientation
            onOrientationChanged(newConfig.orientation)
        }
    }
}
