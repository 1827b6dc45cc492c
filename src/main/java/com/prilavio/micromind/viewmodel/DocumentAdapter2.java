/*
 * Binds DocumentBean rows into a RecyclerView; each row shows a title, a change time and a round
 * thumbnail. Taps and long presses go to a DocumentActionListener along with the row's adapter
 * position. onCreateViewHolder reads the theme from a lazily built PreferenceSettings to choose
 * between two layouts. Each DocumentViewHolder caches its views and wires both listeners to its
 * root view. onBindViewHolder prefers the custom name over the root name, formats the change time,
 * and loads either the thumbnail file or a bundled mipmap through Glide with a circle crop.
 */
package com.prilavio.micromind.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.drakeet.multitype.ItemViewBinder;
import com.prilavio.micromind.R;
import com.prilavio.micromind.ResourceIds;
import com.prilavio.micromind.data.DocumentBean;
import com.prilavio.micromind.utilities.PreferenceSettings;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class DocumentAdapter2 extends ItemViewBinder<DocumentBean, RecyclerView.ViewHolder> {

    /**
     * Receives each tap as onItemClick and each long press as onItemMore, both with the row's
     * adapter position.
     */
    private final DocumentActionListener listener;
    /**
     * The PreferenceSettings object is created on the first onCreateViewHolder and reused after
     * that, but getTheme is still asked on every call.
     */
    private final Lazy preferences$delegate;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, DocumentBean obj) {
        DocumentViewHolder doviewHolder = (DocumentViewHolder) viewHolder;
        DocumentBean documentBean = (DocumentBean) obj;

        // A custom name of length 0 falls back to the root name; for example, custom "" and root
        // "Notes" show "Notes".
        final boolean b = documentBean.getCustomName().length() > 0;
        if (b) {
            doviewHolder.getTitleView().setText(documentBean.getCustomName());
        } else {
            doviewHolder.getTitleView().setText(documentBean.getRootName());
        }
        // DateFormat.format(Object) treats a Number as milliseconds since the epoch, which is why
        // the long is boxed. The pattern prints month, day, 24-hour hour and minute after its
        // literal prefix, in the default time zone.
        final String format = new SimpleDateFormat("更新于 MM月dd日 HH:mm", Locale.CHINA).format(Long.valueOf(documentBean.getChangedTime()));

        doviewHolder.getUpdateView().setText(format);

        final File file = new File(documentBean.getThumbnailPath());
        // When no file exists at the thumbnail path, the bundled mipmap is shown instead. Both
        // branches call into, so each bind replaces whatever image the recycled view held.
        if (file.exists()) {
            final View itemView = doviewHolder.itemView;
            final RequestBuilder fileBuilder = Glide.with(itemView).asDrawable();
            fileBuilder.load(file);
            // The circle crop is applied in both branches, so real and placeholder thumbnails have
            // the same round shape.
            final CircleCrop circleCropOptions = new CircleCrop();
            final RequestBuilder croppedBuilder = (RequestBuilder) fileBuilder.transform(circleCropOptions);
            final ImageView thumbnailView = doviewHolder.getThumbnailView();
            croppedBuilder.into(thumbnailView);
        } else {
            RequestBuilder placeholderBuilder = Glide.with(doviewHolder.itemView).load(Integer.valueOf(R.mipmap.thumbnail));
            final CircleCrop circleCropOptions2 = new CircleCrop();
            final RequestBuilder croppedBuilder = (RequestBuilder) placeholderBuilder.transform(circleCropOptions2);
            ImageView imageView3 = doviewHolder.getThumbnailView();
            croppedBuilder.into(imageView3);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Theme 0 selects one layout, and 1 or any other theme value selects the other.
        final Lazy preferencesDelegate = this.preferences$delegate;
        final KProperty preferencesProperty = propertyDelegates[0];
        final PreferenceSettings settings = (PreferenceSettings) preferencesDelegate.getValue();
        final int n2 = settings.getTheme();
        if (n2 != 0) {
            if (n2 != 1) {
                final View view2 = layoutInflater.inflate(2131427409, viewGroup, false);
                return this.new DocumentViewHolder(view2);
            } else {
                final View view2 = layoutInflater.inflate(2131427409, viewGroup, false);
                return this.new DocumentViewHolder(view2);
            }
        } else {
            final View view2 = layoutInflater.inflate(2131427410, viewGroup, false);
            return this.new DocumentViewHolder(view2);
        }
    }

    /**
     * Only stores the listener and sets up the Lazy; no preference is read until the first holder
     * is made.
     */
    public DocumentAdapter2(DocumentActionListener listener) {
        this.listener = listener;
        Lazy preferences$delegate = LazyKt.lazy(SharedPrefsFactory.INSTANCE);
        this.preferences$delegate = preferences$delegate;
    }

    public static final DocumentActionListener access$getListener(DocumentAdapter2 adapter) {
        return adapter.listener;
    }

    /**
     * Reflection handle for the "preferences" property, filled once by the static block below.
     */
    static final KProperty[] propertyDelegates;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl preferencesReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(DocumentAdapter2.class), "preferences",
                "getPreferences()Lcom/prilavio/micromind/utilities/PreferenceSettings;");
        Reflection.property1(preferencesReference);
        properties[0] = preferencesReference;
        propertyDelegates = properties;
    }

    /**
     * Keeps the root view and three child views found by ResourceIds. Both the click and the
     * long-click handler go on the root, so the whole row reacts.
     */
    public final class DocumentViewHolder extends RecyclerView.ViewHolder {
        private final View rootView;
        private final TextView titleView;
        private final TextView updateView;
        private final ImageView thumbnailView;

        public DocumentViewHolder(View view) {
            super(view);
            this.rootView = view;
            final TextView titleView = (TextView) view.findViewById(ResourceIds.folder_doc_title);
            this.titleView = titleView;
            final TextView updateView = (TextView) view.findViewById(ResourceIds.folder_doc_update);
            this.updateView = updateView;
            final ImageView thumbnailView = (ImageView) view.findViewById(ResourceIds.folder_doc_img);
            this.thumbnailView = thumbnailView;
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    DocumentActionListener listener = DocumentAdapter2.this.listener;
                    // The position is read at click time, not at creation, because the holder is
                    // reused for different rows as the list scrolls.
                    int n = getAdapterPosition();
                    listener.onItemClick(n);
                }
            };
            rootView.setOnClickListener(onClickListener);
            View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
                @Override
                public final boolean onLongClick(View view) {
                    DocumentActionListener listener = DocumentAdapter2.this.listener;
                    int n = getAdapterPosition();
                    listener.onItemMore(view, n);
                    // Returning true consumes the long press, so Android does not also fire the
                    // click listener for the same gesture.
                    return true;
                }
            };
            rootView.setOnLongClickListener(longClickListener);
        }

        public final ImageView getThumbnailView() {
            return thumbnailView;
        }

        public final TextView getTitleView() {
            return titleView;
        }

        public final TextView getUpdateView() {
            return updateView;
        }
    }


    /**
     * Row callbacks: onItemClick for a tap, and onItemMore for a long press, which also receives
     * the pressed view.
     */
    public interface DocumentActionListener {
        void onItemClick(int position);

        void onItemMore(View view, int position);
    }
}
