/*
 * Lets the user reorder and delete the crop items of a stitch in a horizontal drag list.
 * newInstance keeps only the CropController entries from the given trackers, in their original
 * order, together with a LoadCallback. The list is changed by drags through the move adapter and
 * by delete clicks. When notifyChanged is called (the presenter gets this fragment as its
 * ViewCallback), the edited list goes to sorter.setFilters and the fragment removes itself,
 * whereas onStatus and back presses only remove it. A delete is allowed only while more than two
 * items remain, and a drag hint tooltip is shown until it has been closed once.
 */
package app.ui.edit;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding3.BindingAdapter;
import app.ui.binding3.BindingViewHolder;
import app.model.BaseTracker;
import app.model.CropController;
import app.ui.callback.LoadCallback;
import app.ui.callback.ViewCallback;
import app.stitch.list.ItemTouchCallback;
import app.stitch.list.ListMoveAdapter;
import app.util.PrefUtils;
import app.misc.AppMiscUtil;

import pro.capture.screenshot.databinding.FragmentStitchSortBinding;
import pro.capture.screenshot.databinding.ItemSortMediaBinding;
import pro.capture.screenshot.mvp.presenter.StitchSortPresenter;
import pro.capture.screenshot.pay.R;

public class StitchSortFragment extends EditBaseFragment<FragmentStitchSortBinding, StitchSortPresenter> implements ViewCallback, View.OnClickListener {
    public static final String TAG = AppMiscUtil.getClassName(StitchSortFragment.class);

    /**
     * Holds only CropController entries; onClick removes from it and setFilters receives it.
     */
    public List<CropController> items;
    public LoadCallback sorter;

    /**
     * Trackers of other types are dropped, and if none remain, onViewCreated removes the fragment
     * straight away.
     */
    public static StitchSortFragment newInstance(List<BaseTracker> items, LoadCallback sorter) {
        StitchSortFragment fragment = new StitchSortFragment();
        List<CropController> crops = new ArrayList<>();
        for (BaseTracker item : items) {
            if(item instanceof CropController) {
                crops.add((CropController) item);
            }
        }
        fragment.sorter = sorter;
        fragment.items = crops;
        return fragment;
    }

    @Override
    public StitchSortPresenter createPresenter() {
        return new StitchSortPresenter(this);
    }

    @Override
    public void notifyChanged(int notifyId, Object... value) {
        // The current order, after drags and deletes, is handed over before the fragment closes.
        sorter.setFilters(items);
        onBackPressed();
    }

    @Override
    public void onStatus(int nStatus) {
        onBackPressed();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        // With nothing to sort, the fragment removes itself and builds no list.
        if(items == null || items.isEmpty()) {
            removeFragment(this);
            return;
        }
        
        ListMoveAdapter adapter = new ListMoveAdapter(items);
        // Runs before the adapter is attached, so each item's changeSignal already holds the count
        // rule when its row first binds.
        updateDeleteEnabled();
        adapter.register(CropController.class, new BindingAdapter<CropController, ItemSortMediaBinding>(R.layout.cu, this) {
            @Override
            public void onBindViewHolder(BindingViewHolder<CropController, ItemSortMediaBinding> holder, CropController item) {
                super.onBindViewHolder(holder, item);
                ItemSortMediaBinding binding = holder.getBinding();
                // The status view carries its item as tag and uses the adapter's click listener,
                // which is how onClick finds the item to delete.
                binding.statusView.setTag(item);
                binding.statusView.setOnClickListener(clickListener);
            }
        });

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        binding.recyclerView.setAdapter(adapter);

        // Show the drag hint until it has been closed once.
        if (PrefUtils.getBoolean("n_s_d_s", true)) {
            // The listener removes itself on the first attached child, so one tooltip is anchored
            // to that child each time the view is created.
            binding.recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View target) {
                    binding.recyclerView.removeOnChildAttachStateChangeListener(this);
                    Context ctx = getContext();
                    // getContext can be null when the fragment is no longer attached, in which
                    // case no tooltip is built.
                    if (ctx != null) {
                        Tooltip.Builder builder = new Tooltip.Builder(101);
                        builder.anchor(target, Tooltip.Gravity.TOP);
                        // The tooltip closes on any touch without consuming it, or after 6000 ms.
                        builder.closePolicy(Tooltip.ClosePolicy.TOUCH_ANYWHERE_NO_CONSUME, 6000L);
                        builder.text(getResources(), R.string.df);
                        builder.withArrow(true);
                        builder.withStyleId(R.style.p8);
                        builder.floatingAnimation(Tooltip.AnimationBuilder.DEFAULT);
                        builder.withCallback(new Tooltip.Callback() {
                            @Override
                            public void onTooltipFailed(Tooltip.TooltipView helper) {
                            }

                            @Override
                            public void onTooltipShown(Tooltip.TooltipView helper) {
                            }

                            @Override
                            public void onTooltipClose(Tooltip.TooltipView helper, boolean inside, boolean byUser) {
                                // Clearing the flag on close keeps the hint from being set up on
                                // later visits.
                                PrefUtils.put("n_s_d_s", Boolean.FALSE);
                            }

                            @Override
                            public void onTooltipHidden(Tooltip.TooltipView helper) {
                            }
                        });
                        builder.build();
                        Tooltip.make(ctx, builder).show();
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(View target) {
                }
            });
        }

        new ItemTouchHelper(new ItemTouchCallback(adapter) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                // Starting a drag removes any tooltip still showing before the move is applied.
                Tooltip.removeAll(getContext());
                return super.onMove(recyclerView, source, target);
            }
        }).attachToRecyclerView(binding.recyclerView);
    }

    @Override
    public boolean onBackPressed() {
        // Always consumes the back press and closes only this fragment.
        removeFragment(this);
        return true;
    }

    @Override
    public void onClick(View v) {
        // A delete needs the click to come from the view with id mq and more than two items; e.g.
        // with 3 items one delete leaves 2, and updateDeleteEnabled then turns deletion off for
        // all.
        if(v.getId() == R.id.mq && items.size() > 2) {
            CropController item = (CropController) v.getTag();
            int pos = items.indexOf(item);
            if(pos >= 0) {
                items.remove(item);
                // The position is looked up before removal, so the adapter is told the index the
                // item had.
                binding.recyclerView.getAdapter().notifyItemRemoved(pos);
            }
            updateDeleteEnabled();
        }
    }

    /**
     * The same flag goes to every item, e.g. 3 items give true and 2 give false.
     */
    public final void updateDeleteEnabled() {
        boolean canDelete = items.size() > 2;
        for(CropController item : items) {
            item.changeSignal.set(canDelete);
        }
    }

}
