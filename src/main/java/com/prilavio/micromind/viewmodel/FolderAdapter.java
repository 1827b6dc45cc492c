/*
 * Renders FolderBean rows as collapsible folder cards in a MultiType list. The card layout and the
 * expand or collapse icon both follow the theme value from PreferenceSettings, which is built
 * lazily on the first getPreferences call and reused by every later create and bind. Each holder
 * wires three gestures to the FolderListener given at construction and passes the row's adapter
 * position with each: a tap on the card, a long press on the card, and a tap on the add icon.
 */
package com.prilavio.micromind.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.prilavio.micromind.R;
import com.prilavio.micromind.ResourceIds;
import com.prilavio.micromind.data.FolderBean;
import com.prilavio.micromind.utilities.PreferenceSettings;
import com.drakeet.multitype.ItemViewBinder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class FolderAdapter extends ItemViewBinder<FolderBean, RecyclerView.ViewHolder> {
    /**
     * Kotlin delegated-property metadata holding one reference that describes preferences; the
     * static initializer fills it once per class load.
     */
    static final KProperty[] $$delegatedProperties;
    private final FolderListener listener;
    /**
     * The lambda runs on the first getValue call, so each adapter instance builds exactly one
     * PreferenceSettings, and only when it is first needed.
     */
    private final Lazy preferences = LazyKt.lazy(() -> new PreferenceSettings());

    static {
        // The array has size 1 to match the single delegated property; index 0 is the slot
        // getPreferences reads.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl preferencesReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(FolderAdapter.class), "preferences",
                "getPreferences()Lcom/prilavio/micromind/utilities/PreferenceSettings;");
        Reflection.property1(preferencesReference);
        properties[0] = preferencesReference;
        $$delegatedProperties = properties;
    }

    public static final FolderListener getListener(FolderAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Returns the same PreferenceSettings instance on every call; the value comes from the Lazy,
     * not from the property reference.
     */
    public final PreferenceSettings getPreferences() {
        Lazy lazy = this.preferences;
        KProperty property = $$delegatedProperties[0];
        return (PreferenceSettings) lazy.getValue();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vh, FolderBean item) {
        FolderAdapter.FolderViewHolder viewHolder = (FolderAdapter.FolderViewHolder) vh;
        FolderBean bean = (FolderBean) item;
        viewHolder.getTitleView().setText(bean.getName());
        // The theme is read on every bind, so a changed setting updates the icon on rebind even
        // for holders inflated under the old theme. Theme values other than 0 and 1 match no case,
        // so no image is loaded and the icon keeps what the view already showed.
        switch (this.getPreferences().getTheme()) {
            case 0:
                // A hidden folder gets the unfold icon and an open one gets the packup icon; the
                // _light variants belong to theme 0.
                if (bean.isHidden()) {
                    // Glide.with(itemView) ties the load to the lifecycle that hosts the view, and
                    // into() replaces any earlier load on the same ImageView, which keeps recycled
                    // holders from showing an old icon.
                    Glide.with(viewHolder.itemView)
                            .load(R.mipmap.unfold_light)
                            .into(viewHolder.getUnfoldIcon());
                } else {
                    Glide.with(viewHolder.itemView)
                            .load(R.mipmap.packup_light)
                            .into(viewHolder.getUnfoldIcon());
                }
                break;
            case 1:
                if (bean.isHidden()) {
                    // Theme 1 uses the same hidden/open rule with the non-light icons.
                    Glide.with(viewHolder.itemView)
                            .load(R.mipmap.unfold)
                            .into(viewHolder.getUnfoldIcon());
                } else {
                    Glide.with(viewHolder.itemView)
                            .load(R.mipmap.packup)
                            .into(viewHolder.getUnfoldIcon());
                }
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup container) {
        // Same theme read as binding: 0 inflates the light card, while 1 and any other value
        // inflate the default card.
        switch (this.getPreferences().getTheme()) {
            case 0:
                return new FolderAdapter.FolderViewHolder(inflater.inflate(R.layout.card_folder_light, container, false));
            case 1:
                return new FolderAdapter.FolderViewHolder(inflater.inflate(R.layout.card_folder, container, false));
            default:
                return new FolderAdapter.FolderViewHolder(inflater.inflate(R.layout.card_folder, container, false));
        }
    }

    /**
     * The listener is stored as given and used by every holder this adapter creates.
     */
    public FolderAdapter(FolderListener listener) {
        this.listener = listener;
    }

    public interface FolderListener {
        void onItemMoved(int position);

        void onItemMore(View view, int position);

        void onItemClick(int position);
    }

    /**
     * Inner class so the click handlers can reach the owning adapter's listener through
     * FolderAdapter.this.
     */
    public final class FolderViewHolder extends RecyclerView.ViewHolder {
        private final View rootView;
        private final TextView titleView;
        private final ImageView unfoldIcon;
        private final ImageView addIcon;

        public final ImageView getUnfoldIcon() {
            return this.unfoldIcon;
        }

        public final TextView getTitleView() {
            return this.titleView;
        }

        /**
         * All three views are found by ResourceIds ids, so both folder card layouts must declare
         * all three.
         */
        public FolderViewHolder(final View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.titleView = (TextView) this.rootView.findViewById(ResourceIds.folder_title);
            this.unfoldIcon = (ImageView) this.rootView.findViewById(ResourceIds.folder_unfold);
            this.addIcon = (ImageView) this.rootView.findViewById(ResourceIds.folder_doc_add);
            // Click (open or close the folder), long click (menu) and the add icon go to the listener.
            this.rootView.setOnClickListener(new View.OnClickListener() {
                /**
                 * Called when a view has been clicked.
                 *
                 * @param v The view that was clicked.
                 */
                @Override
                public final void onClick(View v) {
                    FolderAdapter.FolderListener folderListener = FolderAdapter.getListener(FolderAdapter.this);
                    // The position is read at event time because the holder moves between rows; it
                    // can be NO_POSITION (-1) during data changes.
                    int position = FolderViewHolder.this.getAdapterPosition();
                    folderListener.onItemMoved(position);
                }
            });
            this.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                /**
                 * Called when a view has been clicked and held.
                 *
                 * @param v The view that was clicked and held.
                 */
                @Override
                public final boolean onLongClick(View v) {
                    FolderAdapter.FolderListener folderListener = FolderAdapter.getListener(FolderAdapter.this);
                    int position = FolderViewHolder.this.getAdapterPosition();
                    // This is the only callback that also receives the pressed view, here the
                    // card's root view.
                    folderListener.onItemMore(v, position);
                    // Returning true consumes the long press, so lifting the finger afterwards
                    // does not also fire the card's tap handler.
                    return true;
                }
            });
            // The add icon has its own click listener, so a tap on it is consumed there and
            // reaches onItemClick instead of the card's onItemMoved.
            this.addIcon.setOnClickListener(new View.OnClickListener() {
                /**
                 * Called when a view has been clicked.
                 *
                 * @param v The view that was clicked.
                 */
                @Override
                public final void onClick(View v) {
                    FolderAdapter.FolderListener folderListener = FolderAdapter.getListener(FolderAdapter.this);
                    int position = FolderViewHolder.this.getAdapterPosition();
                    folderListener.onItemClick(position);
                }
            });
        }
    }
}
