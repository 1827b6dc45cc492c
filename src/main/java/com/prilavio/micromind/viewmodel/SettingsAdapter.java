/*
 * Binds SettingItemBean items to setting rows in a multitype RecyclerView list, filling a title, a
 * hint line and an icon, and passes a tapped row's adapter position to the SettingItemListener
 * given at construction. The constructor's viewType picks which of two row layouts is inflated.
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
import com.prilavio.micromind.R;
import com.prilavio.micromind.data.SettingItemBean;

public final class SettingsAdapter extends ItemViewBinder<SettingItemBean, RecyclerView.ViewHolder> {

    private final SettingItemListener handler;
    /**
     * 0 selects the first row layout; any other value selects the second.
     */
    private final int viewType;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, SettingItemBean obj) {
        SettingHolder settingHolder = (SettingHolder) holder;
        SettingItemBean settingItemBean = (SettingItemBean) obj;
        settingHolder.getTitle().setText(settingItemBean.getTitle());
        settingHolder.getSubtitle().setText(settingItemBean.getHint());
        // Boxing getPic to Integer makes Glide treat it as a resource id and load it into the
        // icon, with the request tied to the row view's lifecycle.
        Glide.with(settingHolder.itemView).load(Integer.valueOf(settingItemBean.getPic())).into(settingHolder.getIcon());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int i = this.viewType;
        if (i == 0) {
            return new SettingHolder(layoutInflater.inflate(2131427433, viewGroup, false));
        }
        if (i != 1) {
            return new SettingHolder(layoutInflater.inflate(2131427432, viewGroup, false));
        }
        return new SettingHolder(layoutInflater.inflate(2131427432, viewGroup, false));
    }

    public final class SettingHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;
        private final TextView title;
        private final TextView subtitle;

        public SettingHolder(View view) {
            super(view);
            this.icon = (ImageView) view.findViewById(R.id.setting_image);
            this.title = (TextView) view.findViewById(R.id.setting_title);
            this.subtitle = (TextView) view.findViewById(R.id.setting_subtitle);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The position can be RecyclerView.NO_POSITION (-1) during removal or pending
                    // adapter updates; it reaches the handler as is.
                    SettingsAdapter.getHandler(SettingsAdapter.this).onItemClick(SettingHolder.this.getAdapterPosition());
                }
            });
        }

        public final TextView getSubtitle() {
            return this.subtitle;
        }

        public final ImageView getIcon() {
            return this.icon;
        }

        public final TextView getTitle() {
            return this.title;
        }
    }

    public SettingsAdapter(SettingItemListener settingItemListener, int i) {
        this.handler = settingItemListener;
        this.viewType = i;
    }

    /**
     * Static accessor that the holder's click handler uses to reach the handler field.
     */
    public static final SettingItemListener getHandler(SettingsAdapter adapter) {
        return adapter.handler;
    }
}
