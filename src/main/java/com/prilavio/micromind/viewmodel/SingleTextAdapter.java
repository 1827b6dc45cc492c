/*
 * Shows each MsgBarBean's title in a single TextView row, with no click handling. layoutType fixes
 * the layout that onCreateViewHolder inflates, and the holder caches the sin_notice_title view for
 * binding.
 */
package com.prilavio.micromind.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;

import com.prilavio.micromind.R;
import com.prilavio.micromind.data.MsgBarBean;

public final class SingleTextAdapter extends ItemViewBinder<MsgBarBean, RecyclerView.ViewHolder> {

    private final int layoutType;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, MsgBarBean obj) {
        SingleTextViewHolder sinviewHolder = (SingleTextViewHolder) viewHolder;
        MsgBarBean textNotItem = (MsgBarBean) obj;

        sinviewHolder.getTextView().setText(textNotItem.getTitle());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Only 0 changes the layout; for example, 1 and 5 both inflate the same one.
        final int n = this.layoutType;
        if (n != 0) {
            if (n != 1) {
                View childView = layoutInflater.inflate(2131427419, viewGroup, false);
                return this.new SingleTextViewHolder(childView);
            } else {
                View childView = layoutInflater.inflate(2131427419, viewGroup, false);
                return this.new SingleTextViewHolder(childView);
            }
        } else {
            View childView = layoutInflater.inflate(2131427420, viewGroup, false);
            return this.new SingleTextViewHolder(childView);
        }
    }

    public SingleTextAdapter(int n) {
        this.layoutType = n;
    }

    public final class SingleTextViewHolder extends RecyclerView.ViewHolder {

        private final TextView textView;

        public SingleTextViewHolder(View view) {
            super(view);
            final TextView textView = (TextView) view.findViewById(R.id.sin_notice_title);
            this.textView = textView;
        }

        public final TextView getTextView() {
            return textView;
        }
    }
}
