/*
 * Shows one group of sticker icons as a horizontally paged grid of three rows by seven columns and
 * sends the tapped icon's value to the navigator. newInstance stores the navigator and the icon
 * array, and onViewCreated wraps each id in a CountHolder, pads the list through a grid-paging
 * transform, sizes cells from a dimension and the screen width, and attaches a page indicator and
 * a snap helper. The host pager calls onPageShown and onPageHidden to start or stop the indicator
 * following the list. Each item view carries its view holder as tag, and onClick passes the
 * holder's value to navigator.setAngle.
 */
package app.ui.edit;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gridpager.GridPagerSnapHelper;
import gridpager.GridPagerUtils;
import gridpager.transform.ThreeRowDataTransform;

import app.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding3.BindingAdapter;
import app.ui.binding3.BindingViewHolder;
import app.model.CountHolder;
import app.ui.callback.AngleCallback;

import pro.capture.screenshot.databinding.FragmentStickerListBinding;
import pro.capture.screenshot.databinding.ItemStickerBinding;
import pro.capture.screenshot.mvp.presenter.StickerEditPresenter;
import pro.capture.screenshot.pay.R;

public class StickerListFragment extends EditBaseFragment<FragmentStickerListBinding, StickerEditPresenter> implements View.OnClickListener {

    /**
     * These arrays are shared with StickerEditFragment.iconGroups; the order of entries is the
     * order the icons are handed to the grid.
     */
    public static final int[] stickerIconsA = new int[]{
        R.drawable.jo,
        R.drawable.ju,
        R.drawable.jt,
        R.drawable.jm,
        R.drawable.jl,
        R.drawable.jr,
        R.drawable.jq,
        R.drawable.jk,
        R.drawable.jn,
        R.drawable.js,
        R.drawable.jp,
        R.drawable.it,
        R.drawable.iu,
        R.drawable.iv,
        R.drawable.iw,
        R.drawable.ix,
        R.drawable.iy,
        R.drawable.iz,
        R.drawable.j0,
        R.drawable.j1,
        R.drawable.j2,
        R.drawable.j3,
        R.drawable.j4,
        R.drawable.j5,
        R.drawable.j8,
        R.drawable.j9,
        R.drawable.j_,
        R.drawable.ja,
        R.drawable.jb,
        R.drawable.jc,
        R.drawable.jd,
        R.drawable.je,
        R.drawable.jf,
        R.drawable.jg,
        R.drawable.jh,
        R.drawable.ji,
        R.drawable.jj,
        R.drawable.jv,
        R.drawable.ii,
        R.drawable.ij,
        R.drawable.is,
        R.drawable.il,
        R.drawable.j6,
        R.drawable.j7,
        R.drawable.ir,
        R.drawable.im
    };
    public static final int[] stickerIconsB = new int[]{
        R.drawable.i0,
        R.drawable.i1,
        R.drawable.hz,
        R.drawable.ht,
        R.drawable.hu,
        R.drawable.hv,
        R.drawable.hw,
        R.drawable.i4,
        R.drawable.hx,
        R.drawable.hy,
        R.drawable.i2,
        R.drawable.i8,
        R.drawable.i9,
        R.drawable.ib,
        R.drawable.ic,
        R.drawable.id,
        R.drawable.ie,
        2131230833,
        R.drawable.ig,
        R.drawable.i3,
        R.drawable.i5,
        R.drawable.i6,
        R.drawable.i7,
        R.drawable.i_,
        R.drawable.ia,
        R.drawable.ih,
        R.drawable.ik,
        R.drawable.in,
        R.drawable.io,
        R.drawable.ip,
        R.drawable.iq
    };
    public static final int[] stickerIconsC = new int[]{
        R.drawable.m3,
        R.drawable.m4,
        R.drawable.m5,
        R.drawable.m6,
        R.drawable.m7,
        R.drawable.m8,
        R.drawable.lp,
        R.drawable.lq,
        R.drawable.lr,
        R.drawable.ls,
        R.drawable.lt,
        R.drawable.lu,
        R.drawable.lv,
        R.drawable.lw,
        R.drawable.lx,
        R.drawable.ly,
        R.drawable.lz,
        R.drawable.m0,
        R.drawable.m1,
        R.drawable.m2,
        R.drawable.m9,
        R.drawable.m_,
        R.drawable.ma,
        R.drawable.mb,
        R.drawable.mc,
        R.drawable.k6,
        R.drawable.k7,
        R.drawable.k8,
        R.drawable.k9,
        R.drawable.k_,
        R.drawable.ka,
        R.drawable.jw,
        R.drawable.jx,
        R.drawable.jy,
        R.drawable.jz,
        R.drawable.k0,
        R.drawable.k1,
        R.drawable.k2,
        R.drawable.k3,
        R.drawable.ln,
        R.drawable.lo,
        R.drawable.k4,
        R.drawable.k5,
        R.drawable.kb,
        R.drawable.kc,
        R.drawable.kd,
        R.drawable.ke,
        R.drawable.kh,
        R.drawable.ki,
        R.drawable.kf,
        R.drawable.kg,
        R.drawable.kl,
        R.drawable.km,
        R.drawable.kj,
        R.drawable.kk,
        R.drawable.kp,
        R.drawable.kq,
        R.drawable.kn,
        R.drawable.ko,
        R.drawable.kt,
        R.drawable.ku,
        R.drawable.kr,
        R.drawable.ks,
        R.drawable.kx,
        R.drawable.ky,
        R.drawable.kv,
        R.drawable.kw,
        R.drawable.l1,
        R.drawable.l2,
        R.drawable.kz,
        R.drawable.l0,
        R.drawable.l5,
        R.drawable.l6,
        R.drawable.l3,
        R.drawable.l4,
        R.drawable.l9,
        R.drawable.l_,
        R.drawable.l7,
        R.drawable.l8,
        R.drawable.lc,
        R.drawable.ld,
        R.drawable.la,
        R.drawable.lb,
        R.drawable.lg,
        R.drawable.lh,
        R.drawable.lm,
        R.drawable.le,
        R.drawable.lf,
        R.drawable.lk,
        R.drawable.li,
        R.drawable.lj,
        R.drawable.ll
    };
    /**
     * Set only through newInstance and read in onViewCreated; a null array would make the loop
     * there throw.
     */
    public int[] iconIds;
    public AngleCallback navigator;

    public static StickerListFragment newInstance(AngleCallback navigator, int[] iconIds) {
        StickerListFragment listPanel = new StickerListFragment();
        listPanel.navigator = navigator;
        listPanel.iconIds = iconIds;
        return listPanel;
    }

    public int[] getIconIds() {
        return iconIds;
    }

    /**
     * Called by the host's page listener; the check skips the call when no indicator is bound.
     */
    public void onPageShown() {
        if (binding.indicator != null) {
            binding.indicator.startFollowing();
        }
    }

    public void onPageHidden() {
        if (binding.indicator != null) {
            binding.indicator.stopFollowing();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // One holder per icon id, in array order, built with the id as its value.
        List<CountHolder> countHolders = new ArrayList<>();
        for (int iconId : getIconIds()) {
            countHolders.add(new CountHolder(iconId));
        }
        // Cells are square and three share the dimension's height, e.g. a dimension of 300 px
        // gives 100 px cells.
        final int itemSize = ScreenUtils.dimenResToPx(R.dimen.jm) / 3;
        // Each of the seven columns should span a seventh of the screen, and the leftover is split
        // between the two sides, clamped at 0 for narrow screens. With a 1080 px screen and 100 px
        // cells: 1080 / 7 = 154, 154 - 100 = 54, 54 / 2 = 27 px per side.
        final int padding = Math.max(ScreenUtils.getScreenWidth() / 7 - itemSize, 0) / 2;

        // A horizontal GridLayoutManager places consecutive items down each column, so the adapter
        // gets this transformed list rather than countHolders.
        final List<CountHolder> pageHolders = new ArrayList<>();
        // Null entries become invisible placeholder items.
        for (Object entry : GridPagerUtils.transformAndFillEmptyData(new ThreeRowDataTransform<>(7), countHolders)) {
            CountHolder holder = (CountHolder) entry;
            if (holder != null) {
                pageHolders.add(holder);
            } else {
                // The value -1 marks a placeholder, which onBindViewHolder checks to hide the
                // image.
                pageHolders.add(new CountHolder(-1));
            }
        }
        com.drakeet.multitype.MultiTypeAdapter pageAdapter = new com.drakeet.multitype.MultiTypeAdapter(pageHolders);
        // This fragment is passed as the click listener, and onClick expects the clicked view's
        // tag to be a BindingViewHolder.
        pageAdapter.register(CountHolder.class, new BindingAdapter<CountHolder, ItemStickerBinding>(R.layout.cv, this) {
            @Override
            public BindingViewHolder<CountHolder, ItemStickerBinding> onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
                BindingViewHolder<CountHolder, ItemStickerBinding> holder = super.onCreateViewHolder(inflater, parent);
                // The container is forced to itemSize square so that three rows together fill the
                // dimension used above.
                ViewGroup.LayoutParams containerParams = holder.getBinding().container.getLayoutParams();
                containerParams.width = containerParams.height = itemSize;
                return holder;
            }

            @Override
            public void onBindViewHolder(BindingViewHolder<CountHolder, ItemStickerBinding> holder, CountHolder item) {
                super.onBindViewHolder(holder, item);
                // INVISIBLE rather than GONE keeps the placeholder's cell in place, so real icons
                // stay in their grid positions.
                holder.binding.image.setVisibility(item.count == -1 ? View.INVISIBLE : View.VISIBLE);
            }
        });

        binding.recyclerView.setHasFixedSize(true);
        // The 3 rows here, the /3 in itemSize and the 3 passed to setRow below must stay equal.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(pageAdapter);
        // Padding on both sides makes each cell about itemSize + 2 * padding wide, roughly a
        // seventh of the screen, so seven columns fill one page.
        binding.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = outRect.right = padding;
            }
        });

        // The 7 here, the /7 in the padding and the 7 passed to setColumn below must stay equal.
        binding.indicator.setPageColumn(7);
        // The indicator follows the same RecyclerView that the snap helper pages.
        binding.indicator.setRecyclerView(binding.recyclerView);
        // Row and column are set before attaching and match the 3 by 7 grid, so one snap moves a
        // full page of cells.
        GridPagerSnapHelper pageIndicatorDecoration = new GridPagerSnapHelper();
        pageIndicatorDecoration.setRow(3);
        pageIndicatorDecoration.setColumn(7);
        pageIndicatorDecoration.attachToRecyclerView(binding.recyclerView);
    }

    @Override
    public boolean onBackPressed() {
        // Back reports the same status id as the host fragment before the base handling runs.
        navigator.onStatus(R.id.mf);
        return super.onBackPressed();
    }

    @Override
    public StickerEditPresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Clicks on views whose tag is not a view holder are ignored.
        if(v.getTag() instanceof BindingViewHolder) {
            // The value the holder was built with, the icon's drawable id for real items, is what
            // setAngle receives.
            CountHolder holder = (CountHolder) ((BindingViewHolder) v.getTag()).getItem();
            navigator.setAngle(holder.count);
        }
    }

}
