/*
 * Binds ThemeBottomItemBean items to rows for a multitype RecyclerView list, showing each item's
 * name, name color and picture, and reports a tapped row's adapter position to the
 * ItemClickListener2 given at construction.
 */
package com.prilavio.micromind.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;

import com.prilavio.micromind.R;
import com.prilavio.micromind.data.ThemeBottomItemBean;

public final class IconListAdapter extends ItemViewBinder<ThemeBottomItemBean, RecyclerView.ViewHolder> {
    private final ItemClickListener2 listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, ThemeBottomItemBean obj) {
        IconListHolder iconListHolder = (IconListHolder) holder;
        ThemeBottomItemBean themeBottomItemBean = (ThemeBottomItemBean) obj;
        iconListHolder.getTitle().setText(themeBottomItemBean.getName());
        // getNameColor must return a color resource id; Resources.getColor resolves it and throws
        // Resources.NotFoundException for an id that does not exist.
        iconListHolder.getTitle().setTextColor(iconListHolder.getTitle().getResources().getColor(themeBottomItemBean.getNameColor()));
        iconListHolder.getIcon().setImageResource(themeBottomItemBean.getPic());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new IconListHolder(layoutInflater.inflate(2131427437, viewGroup, false));
    }

    public final class IconListHolder extends RecyclerView.ViewHolder {
        private final ImageView icon;
        private final TextView title;

        public IconListHolder(View view) {
            super(view);
            this.icon = (ImageView) view.findViewById(R.id.theme_icon);
            this.title = (TextView) view.findViewById(R.id.theme_icon_name);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is
                    // being removed or adapter updates are pending, and that value is passed on
                    // unchanged.
                    IconListAdapter.getListener(IconListAdapter.this).onItemClick(IconListHolder.this.getAdapterPosition());
                }
            });
        }

        public final ImageView getIcon() {
            return this.icon;
        }

        public final TextView getTitle() {
            return this.title;
        }
    }

    public IconListAdapter(ItemClickListener2 itemClickListener2) {
        this.listener = itemClickListener2;
    }

    /**
     * Static accessor that the inner holder's click handler uses to reach the listener.
     */
    public static final ItemClickListener2 getListener(IconListAdapter adapter) {
        return adapter.listener;
    }
}
