/*
 * Lists FolderBean rows as choices in a folder picker, one card per folder. Each bind writes the
 * folder name and shows a check icon only on the row whose id equals the currentPath given at
 * construction. The layoutType, also fixed at construction, chooses a light or default card. A tap
 * sends the row's adapter position to the FolderPickerListener through the static getListener
 * accessor, and a long press is left unhandled.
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

public final class FolderPickerAdapter extends ItemViewBinder<FolderBean, RecyclerView.ViewHolder> {
    /**
     * Compared with each folder's id, not its name, to decide which row carries the check mark.
     */
    private final String currentPath;
    private final FolderPickerListener listener;
    /**
     * 0 selects the light picker card, and any other value selects the default picker card.
     */
    private final int layoutType;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, FolderBean item) {
        FolderPickerAdapter.FolderPickerViewHolder viewHolder = (FolderPickerAdapter.FolderPickerViewHolder) vh;
        FolderBean bean = (FolderBean) item;
        viewHolder.getTitleView().setText(bean.getName());
        // Intrinsics.areEqual is a null-safe equals: two nulls count as equal, and otherwise
        // equals decides, so at most the rows whose id matches currentPath are marked.
        boolean checkFlag = Intrinsics.areEqual(this.currentPath, bean.getId());
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, which keeps the icon's space so titles stay
        // aligned. Every bind sets the value, so a recycled holder never keeps an old mark.
        viewHolder.getCheckIcon().setVisibility(checkFlag ? 0 : 4);

    }

    /**
     * attachToRoot is false because RecyclerView attaches the inflated card itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup container) {
        switch (layoutType) {
            case 0:
                return new FolderPickerAdapter.FolderPickerViewHolder(inflater.inflate
                (R.layout.card_of_picker_light, container, false));
            case 1:
                return new FolderPickerAdapter.FolderPickerViewHolder(inflater.inflate
                (R.layout.card_of_picker, container, false));
            default:
                return new FolderPickerAdapter.FolderPickerViewHolder(inflater.inflate
                (R.layout.card_of_picker, container, false));
        }
    }

    public interface FolderPickerListener {
        void onItemClick(int index);
    }

    /**
     * Static accessor that the holder's click handler uses to reach the enclosing adapter's
     * private listener.
     */
    public static final FolderPickerAdapter.FolderPickerListener getListener(FolderPickerAdapter adapter) {
        return adapter.listener;
    }

    public FolderPickerAdapter(String currentPath, FolderPickerListener listener, int layoutType) {
        this.currentPath = currentPath;
        this.listener = listener;
        this.layoutType = layoutType;
    }

    /**
     * Inner class, so each holder is tied to the adapter instance that created it.
     */
    public final class FolderPickerViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;
        private final ImageView checkIcon;

        public final ImageView getCheckIcon() {
            return this.checkIcon;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }

        public FolderPickerViewHolder(View view) {
            super(view);
            // Both ids must be present in the light and default picker layouts.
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
                    // The position is taken at click time because holders are reused across rows;
                    // NO_POSITION (-1) is forwarded unchanged.
                    FolderPickerAdapter.getListener(FolderPickerAdapter.this).onItemClick(FolderPickerViewHolder.this.getAdapterPosition());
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
                    // Returning false reports the long press as not handled.
                    return false;
                }
            });
        }
    }
}
