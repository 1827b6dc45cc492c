/*
 * Binds MsgContentDoubleTextBean rows, each a title and a content line, into a RecyclerView and
 * reports taps to an ItemClickListener by adapter position. onCreateViewHolder picks one of two
 * layouts from layoutType. The holder caches the two text views and sets the row click handler,
 * and onBindViewHolder writes the texts through the holder's getters.
 */
package com.prilavio.micromind.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;

import com.prilavio.micromind.R;
import com.prilavio.micromind.data.MsgContentDoubleTextBean;

public final class TwoTextAdapter extends ItemViewBinder<MsgContentDoubleTextBean, RecyclerView.ViewHolder> {

    private final ItemClickListener listener;
    /**
     * Fixed per adapter: 0 selects one layout, and 1 or any other value selects the other.
     */
    private final int layoutType;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, MsgContentDoubleTextBean obj) {
        TwoTextViewHolder ttviewHolder = (TwoTextViewHolder) viewHolder;
        MsgContentDoubleTextBean doubleTextItem = (MsgContentDoubleTextBean) obj;

        ttviewHolder.getTitleView().setText(doubleTextItem.getTitle());
        ttviewHolder.getSubtitleView().setText(doubleTextItem.getContent());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Two branches inflate the same layout, so only n == 0 differs; for example, n = 2 gives
        // the same row as n = 1.
        int n = this.layoutType;
        if (n != 0) {
            if (n != 1) {
                View view = layoutInflater.inflate(2131427423, viewGroup, false);
                return this.new TwoTextViewHolder(view);
            } else {
                View view = layoutInflater.inflate(2131427423, viewGroup, false);
                return this.new TwoTextViewHolder(view);
            }
        } else {
            View view = layoutInflater.inflate(2131427424, viewGroup, false);
            return this.new TwoTextViewHolder(view);
        }
    }

    /**
     * The listener and layoutType are both final, so every holder from this adapter shares them.
     */
    public TwoTextAdapter(ItemClickListener listener, int n) {
        this.listener = listener;
        this.layoutType = n;
    }

    /**
     * Static accessor that the holder's click handler uses to reach the private listener.
     */
    public static final ItemClickListener access$getListener(TwoTextAdapter adapter) {
        return adapter.listener;
    }

    public final class TwoTextViewHolder extends RecyclerView.ViewHolder {
        private final TextView subtitleView;
        private final TextView titleView;

        public TwoTextViewHolder(View view) {
            super(view);
            TextView tv1 = (TextView) view.findViewById(R.id.two_list_subtitle);
            this.subtitleView = tv1;
            TextView tv2 = (TextView) view.findViewById(R.id.two_list_title);
            this.titleView = tv2;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The position is read when the click happens, so a holder reused for another
                    // row reports that row.
                    access$getListener(TwoTextAdapter.this).onItemClick(TwoTextViewHolder.this.getAdapterPosition());
                }
            });
        }

        public final TextView getSubtitleView() {
            return titleView;
        }

        public final TextView getTitleView() {
            return subtitleView;
        }
    }
}
