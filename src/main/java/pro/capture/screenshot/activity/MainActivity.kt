/*
 * Hosts three fragments in a ViewPager that a bottom navigation bar drives, and adds to the base
 * activity's permission list. onCreate builds the adapter, keeps every page alive offscreen and
 * links the navigation menu to the pager. onPageSelected then closes the screenshot list's action
 * mode whenever another page is chosen. After permissions are granted it logs, may start the
 * screenshot service and shows a rate dialog.
 */
package pro.capture.screenshot.activity

import android.Manifest
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.util.XLogger
import app.util.VersionUtils
import com.mikepenz.iconics.utils.IconicsMenuInflaterUtil.inflate as inflateMenu
import app.misc.AppDialogUtil
import app.misc.NavUtil
import app.activity.BaseToolbarActivity
import app.ui.edit.FuncFragment
import app.ui.edit.MainFragment
import app.ui.edit.ScreenshotListFragment
import pro.capture.screenshot.databinding.ActivityMainBinding
import pro.capture.screenshot.pay.R

class MainActivity : BaseToolbarActivity<ActivityMainBinding>(), ViewPager.OnPageChangeListener {
    override fun requiredPermissions(): MutableList<String> {
        val list = super.requiredPermissions()
        // FOREGROUND_SERVICE is only requested from API 28; below that, the base list is returned
        // unchanged.
        if (VersionUtils.isAtLeast(28)) {
            list.add(Manifest.permission.FOREGROUND_SERVICE)
        }

        return list
    }

    class FragmentAdapter(val fragments: List<Fragment>, fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Returns the instance already stored in the fixed list rather than building a new one, so
         * position must lie in 0 until fragments.size.
         */
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }
    }

    /**
     * Checks each page through instantiateItem, which returns the fragment the pager holds at that
     * position. Only an exact runtime class match counts, so subclasses are skipped, and the
     * result is null when nothing matches.
     */
    fun <T : Fragment?> findFragment(clazz: Class<T>): T? {
        val pagerAdapter = binding.viewPager.adapter as FragmentStatePagerAdapter
        for (i in 0 until pagerAdapter.count) {
            val f = pagerAdapter.instantiateItem(binding.viewPager, i) as Fragment
            if (f.javaClass == clazz) {
                return f as T
            }
        }
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewPager.adapter = FragmentAdapter(
            arrayListOf(
                MainFragment.companion.create(),
                ScreenshotListFragment.newInstance(),
                FuncFragment.Companion().create()
            ), supportFragmentManager
        )
        // With the limit equal to the page count (3 here), switching pages keeps every fragment
        // alive, so findFragment sees existing instances.
        binding.viewPager.offscreenPageLimit = binding.viewPager.adapter!!.count
        binding.viewPager.isEnabled = false
        binding.viewPager.addOnPageChangeListener(this);
        inflateMenu(menuInflater, this, R.menu.main_navigation, binding.bottomNavigation.menu);
        binding.bottomNavigation.enableAnimation(false);
        binding.bottomNavigation.setIconSize(20f, 20f)
        binding.bottomNavigation.setTextSize(10f)
        binding.bottomNavigation.setupWithViewPager(binding.viewPager, false)
        binding.bottomNavigation.setCurrentItem(0)
    }

    override fun onResume() {
        super.onResume()
        AppDialogUtil.showPromoDialog(this)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        val pagerAdapter = binding.viewPager.adapter as FragmentStatePagerAdapter
        // Any page other than the screenshot list ends that list's action mode, so the mode does
        // not stay open while its page is hidden.
        if (pagerAdapter.getItem(position) !is ScreenshotListFragment) {
            findFragment(ScreenshotListFragment::class.java)?.let {
                it.finishActionMode()
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPermissionGranted() {
        XLogger.infoAndReport(tag, "first grant permission")
        NavUtil.startScreenshotServiceIfEnabled(this, false)
        AppDialogUtil.showRateDialog(this)
    }

}
