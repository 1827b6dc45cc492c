/*
 * Works like the folder picker list, but inflates its own detail card layouts. Each bind writes
 * the FolderBean name and shows the check icon only where the folder id equals the currentPath
 * fixed at construction. A tap sends the row's adapter position to a
 * FolderPickerAdapter.FolderPickerListener, so one listener type serves both picker adapters. The
 * layoutType chooses the light or default detail card.
 */
package com.prilavio.micromind.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilavio.micromind.R;
import com.prilavio.micromind.ResourceIds;
import com.prilavio.micromind.data.FolderBean;
import com.drakeet.multitype.ItemViewBinder;

import kotlin.jvm.internal.Intrinsics;

public final class FolderPickerDetailAdapter extends ItemViewBinder<FolderBean, RecyclerView.ViewHolder> {
    private final String currentPath;
    /**
     * Uses the listener type declared in FolderPickerAdapter rather than one of its own.
     */
    private final FolderPickerAdapter.FolderPickerListener listener;
    /**
     * 0 selects the light detail card, and any other value selects the default detail card.
     */
    private final int layoutType;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, FolderBean item) {
        FolderPickerDetailAdapter.FolderPickerDetailViewHolder viewHolder = (FolderPickerDetailAdapter.FolderPickerDetailViewHolder) vh;
        FolderBean bean = (FolderBean) item;
        viewHolder.getTitleView().setText(bean.getName());
        // Null-safe comparison: it is true when both values are null or when equals matches, and
        // it decides the check mark for this row.
        boolean checkFlag = Intrinsics.areEqual(this.currentPath, bean.getId());
        // 0 is View.VISIBLE and 4 is View.INVISIBLE; the icon keeps its space when hidden. Because
        // each bind sets the visibility, recycled holders do not carry an old mark.
        viewHolder.getCheckIcon().setVisibility(checkFlag ? 0 : 4);

    }

    /**
     * The inflated card is not attached here, since RecyclerView adds it to the parent itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup container) {
        switch (layoutType) {
            case 0:
                return new FolderPickerDetailAdapter.FolderPickerDetailViewHolder
                        (inflater.inflate(R.layout.card_of_picker_detail_light, container, false));
            case 1:
                return new FolderPickerDetailAdapter.FolderPickerDetailViewHolder
                        (inflater.inflate(R.layout.card_of_picker_detail, container, false));
            default:
                return new FolderPickerDetailAdapter.FolderPickerDetailViewHolder
                        (inflater.inflate(R.layout.card_of_picker_detail, container, false));
        }
    }

    /**
     * Static accessor the inner click handler uses to read this adapter's private listener.
     */
    public static final FolderPickerAdapter.FolderPickerListener getListener(FolderPickerDetailAdapter adapter) {
        return adapter.listener;
    }

    public FolderPickerDetailAdapter(String currentPath, FolderPickerAdapter.FolderPickerListener listener, int layoutType) {
        this.currentPath = currentPath;
        this.listener = listener;
        this.layoutType = layoutType;
    }

    public final class FolderPickerDetailViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final ImageView checkIcon;

        public final ImageView getCheckIcon() {
            return this.checkIcon;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }

        /**
         * It looks up the same ResourceIds as the picker holder, so the detail layouts must
         * declare those ids too.
         */
        public FolderPickerDetailViewHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(ResourceIds.folder_picker_title);
            this.checkIcon = (ImageView) view.findViewById(ResourceIds.folder_picker_current_tag);
            view.setOnClickListener(new View.OnClickListener() {
                /**
                 * Called when a view has been clicked.
                 *
                 * @param v The view that was clicked.
                 */
                @Override
                public final void onClick(View v) {
                    // The adapter position is read when the tap happens, because the holder is
                    // reused; NO_POSITION (-1) is passed through unchanged.
                    FolderPickerDetailAdapter.getListener(FolderPickerDetailAdapter.this).onItemClick(FolderPickerDetailViewHolder.this.getAdapterPosition());
                }
            });
            view.setOnLongClickListener(new View.OnLongClickListener() {
                /**
                 * Called when a view has been clicked and held.
                 *
                 * @param v The view that was clicked and held.
                 */
                @Override
                public final boolean onLongClick(View v) {
                    // Returning false leaves the long press unhandled.
                    return false;
                }
            });
        }
    }
}
