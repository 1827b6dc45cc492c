/*
 * Shows each MsgBottomTextBean's bottom message in a TextView and reports row taps to an
 * ItemClickListener by adapter position. It takes no layout type, so onCreateViewHolder inflates
 * the same layout for every holder.
 */
package com.prilavio.micromind.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;

import com.prilavio.micromind.R;
import com.prilavio.micromind.data.MsgBottomTextBean;

public final class ListenerAdapter extends ItemViewBinder<MsgBottomTextBean, RecyclerView.ViewHolder> {

    private final ItemClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, MsgBottomTextBean obj) {
        ListenerViewHolder listviewHolder = (ListenerViewHolder) viewHolder;
        MsgBottomTextBean bottomNotItem = (MsgBottomTextBean) obj;

        final TextView textView = listviewHolder.getTextView();
        textView.setText(bottomNotItem.getBottomMsg());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {

        // attachToRoot is false: the parent only supplies layout params, and RecyclerView attaches
        // the view itself.
        final View childView = layoutInflater.inflate(2131427421, viewGroup, false);
        return this.new ListenerViewHolder(childView);
    }

    public ListenerAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Static accessor that the holder's click handler uses to reach the private listener.
     */
    public static final ItemClickListener access$getListener(ListenerAdapter adapter) {
        return adapter.listener;
    }

    public final class ListenerViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;

        public ListenerViewHolder(View view) {
            super(view);
            TextView textView = (TextView) view.findViewById(R.id.list_notice_title);
            this.textView = textView;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The position is taken at click time, so a recycled holder reports the row it
                    // currently shows.
                    access$getListener(ListenerAdapter.this).onItemClick(ListenerViewHolder.this.getAdapterPosition());
                }
            });
        }

        public final TextView getTextView() {
            return textView;
        }
    }
}
