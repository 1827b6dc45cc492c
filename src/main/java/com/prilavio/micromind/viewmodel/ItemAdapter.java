/*
 * Binds ThemeTopItemBean items to rows of a multitype RecyclerView list. onCreateViewHolder
 * inflates a row and wraps it in an ItemViewHolder. onBindViewHolder sets the row's title text,
 * title color and icon from the item. A click on a row sends the row's adapter position to the
 * ItemClickListener given to the constructor.
 */
package com.prilavio.micromind.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;

import com.prilavio.micromind.data.ThemeTopItemBean;

public final class ItemAdapter extends ItemViewBinder<ThemeTopItemBean, RecyclerView.ViewHolder> {
    private final ItemClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, ThemeTopItemBean data) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        ThemeTopItemBean item = (ThemeTopItemBean) data;


        itemHolder.getTitle().setText(item.getName());
        // getNameColor is used as a color resource id and resolved through the title view's
        // resources. getPic is likewise passed as an image resource id.
        int color = itemHolder.getTitle().getResources().getColor(item.getNameColor());
        itemHolder.getTitle().setTextColor(color);
        itemHolder.getIcon().setImageResource(item.getPic());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // parent supplies the layout parameters, but attachToRoot is false because the
        // RecyclerView attaches the row itself.
        View view = inflater.inflate(2131427438, parent, false);

        return new ItemViewHolder(view);
    }

    public ItemAdapter( ItemClickListener listener) {
        this.listener = listener;

    }

    /**
     * A static accessor that the inner holder uses to reach the outer adapter's listener.
     */
    public static final ItemClickListener getListener(ItemAdapter $this) {
        return $this.listener;
    }


    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        private  final ImageView icon;
        private  final TextView title;

        public ItemViewHolder(View viewIn) {
            super(viewIn);
            this.icon = (ImageView) viewIn.findViewById(2131231193);
            this.title = (TextView) viewIn.findViewById(2131231195);
            // The listener is set once per holder, not on every bind. It reads getAdapterPosition
            // when the click happens, so it reports the row the holder shows at that moment.
            viewIn.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    ItemAdapter.getListener(ItemAdapter.this).onItemClick(getAdapterPosition());
                }
            });
        }

        public final ImageView getIcon() {
            return this.icon;
        }

        public final TextView getTitle() {
            return this.title;
        }
    }
}
