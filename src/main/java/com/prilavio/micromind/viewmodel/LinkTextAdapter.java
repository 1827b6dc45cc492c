/*
 * Shows each MsgContentSpanTextBean's content in one TextView per row and makes links inside it
 * tappable. onCreateViewHolder picks one of two layouts from layoutType, the holder caches the
 * link_text view, and each bind sets both the text and LinkMovementMethod.
 */
package com.prilavio.micromind.viewmodel;

import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;

import com.prilavio.micromind.R;
import com.prilavio.micromind.data.MsgContentSpanTextBean;

public final class LinkTextAdapter extends ItemViewBinder<MsgContentSpanTextBean, RecyclerView.ViewHolder> {

    private final int layoutType;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, MsgContentSpanTextBean obj) {
        LinkTextViewHolder ltviewHolder = (LinkTextViewHolder) viewHolder;
        MsgContentSpanTextBean spanTextItem = (MsgContentSpanTextBean) obj;

        final TextView textView2 = ltviewHolder.getTextView();
        textView2.setText(spanTextItem.getContent());
        // LinkMovementMethod makes ClickableSpans in the text react to taps; without it, spans
        // render but do nothing. getInstance returns a shared object, so setting it on every bind
        // creates nothing new.
        final MovementMethod linkMove = LinkMovementMethod.getInstance();
        ltviewHolder.getTextView().setMovementMethod(linkMove);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // 0 picks one layout, and 1 or any other value picks the other. These are the same two
        // layout ids that PlainTextAdapter inflates.
        int n = this.layoutType;
        if (n != 0) {
            if (n != 1) {
                View v = layoutInflater.inflate(2131427422, viewGroup, false);
                return this.new LinkTextViewHolder(v);
            } else {
                View v = layoutInflater.inflate(2131427422, viewGroup, false);
                return this.new LinkTextViewHolder(v);
            }
        } else {
            View v = layoutInflater.inflate(2131427425, viewGroup, false);
            return this.new LinkTextViewHolder(v);
        }
    }

    public LinkTextAdapter(int n) {
        this.layoutType = n;
    }

    public final class LinkTextViewHolder extends RecyclerView.ViewHolder {
        private final TextView textView;

        public LinkTextViewHolder(View view) {
            super(view);
            TextView textView = (TextView) view.findViewById(R.id.link_text);
            this.textView = textView;
        }

        public final TextView getTextView() {
            return textView;
        }
    }
}
