/*
 * Binds SearchDocumentBean search results to RecyclerView rows, each showing the document name
 * followed by its folder and a circular thumbnail. Glide loads the thumbnail from the document's
 * thumbnail file when that file exists and from a bundled placeholder image otherwise. Taps report
 * the row's adapter position to the ItemMarker given at construction, and viewType picks one of
 * two row layouts.
 */
package com.prilavio.micromind.viewmodel;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.prilavio.micromind.R;
import com.prilavio.micromind.data.SearchDocumentBean;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.drakeet.multitype.ItemViewBinder;

import java.io.File;

public final class ThumbnailAdapter extends ItemViewBinder<SearchDocumentBean, RecyclerView.ViewHolder> {

    private final ItemMarker listener;
    private final int viewType;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, SearchDocumentBean obj) {
        ThumbnailHolder thumbnailHolder = (ThumbnailHolder) holder;
        SearchDocumentBean searchDocumentBean = (SearchDocumentBean) obj;
        // Name and folder are joined as name, space, folder in parentheses: a document named
        // Receipt in folder Work shows "Receipt (Work)", and a null part prints as "null".
        thumbnailHolder.getTitle().setText(searchDocumentBean.getDocumentBean().getCustomName() + " (" + searchDocumentBean.getFolderName() + ")");
        // new File throws NullPointerException if getThumbnailPath returns null.
        File file = new File(searchDocumentBean.getDocumentBean().getThumbnailPath());
        RequestBuilder<Drawable> request = file.exists() ? Glide.with(thumbnailHolder.getThumbnail()).asDrawable().load(file) : Glide.with(thumbnailHolder.getThumbnail()).load(Integer.valueOf(R.mipmap.thumbnail));
        // CenterCrop first scales and crops the image to fill the view, then CircleCrop clips that
        // result to a circle, so the file and the placeholder get the same round look.
        request.transform(new CenterCrop(), new CircleCrop()).into(thumbnailHolder.getThumbnail());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // viewType 0 inflates the first layout; 1 and any other value inflate the second.
        int i = this.viewType;
        if (i == 0) {
            return new ThumbnailHolder(layoutInflater.inflate(2131427429, viewGroup, false));
        }
        if (i != 1) {
            return new ThumbnailHolder(layoutInflater.inflate(2131427428, viewGroup, false));
        }
        return new ThumbnailHolder(layoutInflater.inflate(2131427428, viewGroup, false));
    }

    public final class ThumbnailHolder extends RecyclerView.ViewHolder {
        private final ImageView thumbnail;
        private final TextView title;

        public ThumbnailHolder(View view) {
            super(view);
            this.thumbnail = (ImageView) view.findViewById(R.id.search_thumbnail);
            this.title = (TextView) view.findViewById(R.id.search_title);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // getAdapterPosition may be RecyclerView.NO_POSITION (-1) if the row is being
                    // removed, and that value is passed on unchanged.
                    ThumbnailAdapter.getListener(ThumbnailAdapter.this).onItemClick(ThumbnailHolder.this.getAdapterPosition());
                }
            });
        }

        public final ImageView getThumbnail() {
            return this.thumbnail;
        }

        public final TextView getTitle() {
            return this.title;
        }
    }

    public ThumbnailAdapter(ItemMarker itemMarker, int i) {
        this.listener = itemMarker;
        this.viewType = i;
    }

    public static final ItemMarker getListener(ThumbnailAdapter adapter) {
        return adapter.listener;
    }
}
