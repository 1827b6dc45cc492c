/*
 * Lists LanguageBean entries by language name and reports a tapped row by calling a Kotlin
 * Function1 with its adapter position. onCreateViewHolder picks one of two layouts from
 * layoutType. The holder caches the multi_title view and sets a row click handler that reaches the
 * listener through the static accessor.
 */
package com.prilavio.micromind.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.prilavio.micromind.R;
import com.prilavio.micromind.data.LanguageBean;

public final class TextItemAdapter extends ItemViewBinder<LanguageBean, RecyclerView.ViewHolder> {

    private final int layoutType;
    /**
     * Kotlin callback that takes the row position; the Unit it returns is ignored.
     */
    private final Function1<Integer, Unit> listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, LanguageBean obj) {
        ItemViewHolder textviewholder = (ItemViewHolder) viewHolder;
        LanguageBean item = (LanguageBean) obj;

        textviewholder.getTitleView().setText(item.getLanguageName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // 0 picks one layout, and 1 or any other value picks the other.
        int n = this.layoutType;
        if (n != 0) {
            if (n != 1) {
                View view = layoutInflater.inflate(2131427417, viewGroup, false);
                return this.new ItemViewHolder(view);
            } else {
                View view = layoutInflater.inflate(2131427417, viewGroup, false);
                return this.new ItemViewHolder(view);
            }
        } else {
            View view = layoutInflater.inflate(2131427418, viewGroup, false);
            return this.new ItemViewHolder(view);
        }
    }

    public TextItemAdapter(int n, Function1<? super Integer, Unit> function1) {
        this.layoutType = n;
        // The cast narrows the wildcard so that invoke can be called with an Integer. A function
        // that accepts Integer or any supertype of Integer accepts an Integer argument.
        this.listener = (Function1<Integer, Unit>) function1;
    }

    public static final Function1 access$getListener(TextItemAdapter adapter) {
        return adapter.listener;
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView titleView;

        public ItemViewHolder(View view) {
            super(view);
            TextView titleView = (TextView) view.findViewById(R.id.multi_title);
            this.titleView = titleView;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The int from getAdapterPosition is boxed to Integer for invoke. It is read
                    // at click time, so a recycled holder reports the row it currently shows.
                    access$getListener(TextItemAdapter.this).invoke(ItemViewHolder.this.getAdapterPosition());
                }
            });
        }

        public final TextView getTitleView() {
            return titleView;
        }
    }
}
