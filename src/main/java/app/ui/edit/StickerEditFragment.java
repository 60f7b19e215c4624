/*
 * Hosts a tabbed pager of three sticker grid pages, one StickerListFragment per icon array in
 * iconGroups, and keeps the shared text-style model in step with the navigator. newInstance stores
 * the navigator, which createPresenter, the back handler, the model reset and every page all read.
 * onViewCreated builds the pages, binds the presenter and its model to the segment view, links the
 * tab layout to the pager and gives each tab the first icon of its group. Adding and removing a
 * sticker both run the same model reset.
 */
package app.ui.edit;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.sticker.view.StickerLayout;
import app.ui.callback.AngleCallback;
import app.misc.AppMiscUtil;
import app.ui.builder.TextStyleBuilder;

import pro.capture.screenshot.databinding.FragmentStickerEditBinding;
import pro.capture.screenshot.mvp.presenter.StickerEditPresenter;
import pro.capture.screenshot.pay.R;

public class StickerEditFragment extends EditBaseFragment<FragmentStickerEditBinding, StickerEditPresenter> implements StickerLayout.StickerChangeListener {
    public static final String TAG = AppMiscUtil.getClassName(StickerEditFragment.class);

    /**
     * Each row becomes one page and one tab, in this order; every row needs at least one entry
     * because the tab icon is read from index 0.
     */
    public final int[][] iconGroups = new int[][] {
        StickerListFragment.stickerIconsA,
        StickerListFragment.stickerIconsB,
        StickerListFragment.stickerIconsC
    };
    public AngleCallback navigator;

    /**
     * Use this factory to build the fragment, since the navigator is only set here and nothing
     * else assigns it.
     */
    public static StickerEditFragment newInstance(AngleCallback navigator) {
        StickerEditFragment stickerEditFragment = new StickerEditFragment();
        stickerEditFragment.navigator = navigator;
        return stickerEditFragment;
    }

    @Override
    public void onStickerAdded() {
        // Adding a sticker goes through the removal path, so both events apply the same reset to
        // the model.
        onStickerRemoved();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The pages are created once and kept in this list; getItem returns these same instances,
        // which is what lets onPageSelected cast them back to StickerListFragment.
        final List<Fragment> fragments = new ArrayList<>();
        for (int[] iconGroup : iconGroups) {
            fragments.add(StickerListFragment.newInstance(navigator, iconGroup));
        }

        binding.segmentEditSticker.setPresenter(presenter);
        binding.segmentEditSticker.setModel(presenter.model);
        binding.pager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return super.getPageTitle(position);
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Starts at 0, so a selection of page 0 before any other change returns early.
            private int currentPage;

            @Override
            public void onPageSelected(int position) {
                if (position == currentPage) {
                    return;
                }
                // The old index is kept before currentPage is overwritten so the direction of the
                // move can be compared below.
                int prevPage = currentPage;
                currentPage = position;
                // When consumeTabClick() is true, only the page index is tracked and neither page method is
                // called.
                if (binding.segmentEditSticker.tabLayout.consumeTabClick()) {
                    return;
                }

                StickerListFragment listPanel = (StickerListFragment) fragments.get(position);
                if (position < prevPage) {
                    listPanel.onPageHidden();
                } else {
                    listPanel.onPageShown();
                }
            }
        });
        // setupWithViewPager builds the tabs from the adapter, so this must follow setAdapter and
        // the tab count ends up equal to fragments.size().
        binding.segmentEditSticker.tabLayout.setupWithViewPager(binding.pager);

        // Tab i lines up with iconGroups[i] because both come from the same three rows.
        for (int i = 0; i < binding.segmentEditSticker.tabLayout.getTabCount(); i++) {
            binding.segmentEditSticker.tabLayout.getTabAt(i).setIcon(iconGroups[i][0]);
        }
    }

    @Override
    public boolean onBackPressed() {
        navigator.onStatus(R.id.mf);
        return super.onBackPressed();
    }

    @Override
    public void onStickerRemoved() {
        // Strikethrough is always cleared, while caps and shadow take the navigator's answers for
        // the same id that back presses report.
        TextStyleBuilder model = presenter.model;
        model.setStrikethrough(false);
        model.setAllCaps(navigator.isSelected(R.id.mf));
        model.setShadow(navigator.canHandle(R.id.mf));
    }

    @Override
    public StickerEditPresenter createPresenter() {
        // The presenter gets the same navigator that the pages receive.
        return new StickerEditPresenter(navigator);
    }

}
