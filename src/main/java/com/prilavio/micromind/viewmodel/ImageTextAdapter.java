/*
 * Binds MsgContentPicDoubleTextBean rows into a RecyclerView; each row has a title, a content line
 * and a round picture. Taps go to an ItemClickListener along with the row's adapter position.
 * onCreateViewHolder chooses one of two layouts from layoutType, and the holder caches the three
 * views and sets the row click handler. onBindViewHolder fills the texts and loads the picture
 * resource through Glide with a circle-crop transform.
 */
package com.prilavio.micromind.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.prilavio.micromind.R;
import com.prilavio.micromind.data.MsgContentPicDoubleTextBean;

public final class ImageTextAdapter extends ItemViewBinder<MsgContentPicDoubleTextBean, RecyclerView.ViewHolder> {

    private final ItemClickListener listener;
    /**
     * 0 picks one layout, and 1 or any other value picks the other.
     */
    private final int layoutType;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, MsgContentPicDoubleTextBean obj) {
        ImageTextViewHolder ttviewHolder = (ImageTextViewHolder) viewHolder;
        MsgContentPicDoubleTextBean imageTextItem = (MsgContentPicDoubleTextBean) obj;

        ttviewHolder.getNameView().setText(imageTextItem.getTitle());
        ttviewHolder.getValueView().setText(imageTextItem.getContent());

        View imageItemView = ttviewHolder.itemView;
        // Boxing pic to Integer makes Glide load it as a resource id. circleCropTransform supplies
        // ready-made RequestOptions that crop the image round.
        RequestBuilder imageBuilder = Glide.with(imageItemView).load(Integer.valueOf(imageTextItem.getPic()));
        RequestOptions circleCropOptions = RequestOptions.circleCropTransform();
        ((RequestBuilder) imageBuilder.apply(circleCropOptions)).into(ttviewHolder.getImageView());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int n = this.layoutType;
        if (n != 0) {
            if (n != 1) {
                View view = layoutInflater.inflate(2131427426, viewGroup, false);
                return new ImageTextViewHolder(view);
            } else {
                View view = layoutInflater.inflate(2131427426, viewGroup, false);
                return new ImageTextViewHolder(view);
            }
        } else {
            View view = layoutInflater.inflate(2131427427, viewGroup, false);
            return new ImageTextViewHolder(view);
        }
    }

    /**
     * Both values are final, so the listener and the layout choice stay fixed for every holder
     * this adapter creates.
     */
    public ImageTextAdapter(ItemClickListener listener, int n) {
        this.listener = listener;
        this.layoutType = n;
    }

    /**
     * Static accessor that the holder's click handler uses to reach the private listener.
     */
    public static final ItemClickListener access$getListener(ImageTextAdapter adapter) {
        return adapter.listener;
    }

    public final class ImageTextViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameView;
        private final TextView valueView;
        private final ImageView imageView;

        public ImageTextViewHolder(View view) {
            super(view);
            TextView nameTxt = (TextView) view.findViewById(R.id.three_list_name);
            this.nameView = nameTxt;
            TextView valueTxt = (TextView) view.findViewById(R.id.three_list_value);
            this.valueView = valueTxt;
            ImageView imageView = (ImageView) view.findViewById(R.id.three_list_img);
            this.imageView = imageView;

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The position is read when the click happens, so a recycled holder reports
                    // the row it currently shows.
                    access$getListener(ImageTextAdapter.this).onItemClick(getAdapterPosition());
                }
            };
            view.setOnClickListener(clickListener);
        }

        public final TextView getValueView() {
            return valueView;
        }

        public final ImageView getImageView() {
            return imageView;
        }

        public final TextView getNameView() {
            return nameView;
        }
    }
}
