/*
 * Binds ThemeItemBean entries to rows inflated from item_image3 in a RecyclerView, through the
 * multitype ItemViewBinder. Each holder finds its icon and title views once, at creation. It also
 * installs a click listener that reports the holder's adapter position to the ItemClickListener2
 * given to the constructor. Binding only changes the title text, its colour and the image.
 */
package com.prilavio.micromind.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;

import com.prilavio.micromind.R;
import com.prilavio.micromind.data.ThemeItemBean;

public final class ItemAdapter2 extends ItemViewBinder<ThemeItemBean, RecyclerView.ViewHolder> {
    private final ItemClickListener2 itemClickListener;

    @Override // com.prilavio.micromind.viewmodel.BaseItemAdapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, ThemeItemBean obj) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        ThemeItemBean themeItemBean = (ThemeItemBean) obj;
        itemViewHolder.getTitleView().setText(themeItemBean.getName());
        // getNameColor is treated as a colour resource id and resolved through the title view's
        // resources.
        itemViewHolder.getTitleView().setTextColor(itemViewHolder.getTitleView().getResources().getColor(themeItemBean.getNameColor()));
        // getPic is likewise used as a drawable resource id.
        itemViewHolder.getIconView().setImageResource(themeItemBean.getPic());
    }

    @Override // com.prilavio.micromind.viewmodel.BaseItemAdapter
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed so the layout's params are resolved against it.
        View view = inflater.inflate(R.layout.item_image3, parent, false);
        return new ItemViewHolder(view);
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        private final ImageView iconView;
        private final TextView titleView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.iconView = (ImageView) itemView.findViewById(R.id.item_image);
            this.titleView = (TextView) itemView.findViewById(R.id.item_title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) when the row is
                    // being removed or awaits layout, so the listener may receive -1.
                    ItemAdapter2.getItemClickListener(ItemAdapter2.this).onItemClick(ItemViewHolder.this.getAdapterPosition());
                }
            });
        }

        public final ImageView getIconView() {
            return this.iconView;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }
    }

    public ItemAdapter2(ItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public static final ItemClickListener2 getItemClickListener(ItemAdapter2 itemAdapter) {
        return itemAdapter.itemClickListener;
    }
}
