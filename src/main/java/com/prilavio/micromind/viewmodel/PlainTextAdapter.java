/*
 * Shows each MsgContentTextBean's content in one TextView per row, with no click handling. It
 * inflates the same two layouts as LinkTextAdapter, chosen by layoutType, and finds the text by
 * the same link_text id, but sets no movement method.
 */
package com.prilavio.micromind.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;

import com.prilavio.micromind.R;
import com.prilavio.micromind.data.MsgContentTextBean;

public final class PlainTextAdapter extends ItemViewBinder<MsgContentTextBean, RecyclerView.ViewHolder> {

    private final int layoutType;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, MsgContentTextBean obj) {
        PlainTextViewHolder ptviewHolder = (PlainTextViewHolder) viewHolder;
        MsgContentTextBean textItem = (MsgContentTextBean) obj;

        ptviewHolder.getTextView().setText(textItem.getContent());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // 0 selects one layout, and 1 or any other value selects the other; for example, 3 behaves
        // like 1.
        int n = this.layoutType;
        if (n != 0) {
            if (n != 1) {
                View view = layoutInflater.inflate(2131427422, viewGroup, false);
                return this.new PlainTextViewHolder(view);
            } else {
                View view = layoutInflater.inflate(2131427422, viewGroup, false);
                return this.new PlainTextViewHolder(view);
            }
        } else {
            View view = layoutInflater.inflate(2131427425, viewGroup, false);
            return this.new PlainTextViewHolder(view);
        }
    }

    public PlainTextAdapter(int n) {
        this.layoutType = n;
    }

    public final class PlainTextViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;

        public PlainTextViewHolder(View v) {
            super(v);
            TextView textView = (TextView) v.findViewById(R.id.link_text);
            this.textView = textView;
        }

        public final TextView getTextView() {
            return textView;
        }
    }
}
