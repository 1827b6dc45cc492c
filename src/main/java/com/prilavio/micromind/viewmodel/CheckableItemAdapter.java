/*
 * Binds SettingCheckboxBean rows into a RecyclerView through the MultiType ItemViewBinder
 * contract; each row has an icon, a title, a hint and a check box. onCreateViewHolder inflates one
 * of two layouts according to layoutType, and CheckableViewHolder looks up its four views once and
 * attaches a row click handler. onBindViewHolder copies a bean into those views and loads the icon
 * through Glide. A click flips the box and puts a new bean with that state into the adapter's item
 * list. When the row title equals one of two string resources, the flag is also written through
 * the lazily built PreferenceSettings and a short toast is shown.
 */
package com.prilavio.micromind.viewmodel;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import com.drakeet.multitype.ItemViewBinder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.prilavio.micromind.R;
import com.prilavio.micromind.data.SettingCheckboxBean;
import com.prilavio.micromind.utilities.PreferenceSettings;

public final class CheckableItemAdapter extends ItemViewBinder<SettingCheckboxBean, RecyclerView.ViewHolder> {
    /**
     * Lazy holder for PreferenceSettings, filled by CheckListPrefsFactory on the first
     * getPreferences call, so no settings object exists until something asks for it.
     */
    private final Lazy preferences$delegate;
    /**
     * Kotlin property reference for "preferences", built once in the static block below and kept
     * in slot 0.
     */
    static final KProperty[] propertyDelegates;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl preferencesReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CheckableItemAdapter.class), "preferences",
                "getPreferences()Lcom/prilavio/micromind/utilities/SharedPreferencesUtils;");
        Reflection.property1(preferencesReference);
        properties[0] = preferencesReference;
        propertyDelegates = properties;
    }

    /**
     * Fixed for the adapter's life: 0 selects one row layout, and 1 or any other value selects the
     * other.
     */
    private final int layoutType;

    /**
     * Every view is set from the bean on each bind, including the check state, so a recycled
     * holder shows nothing left over from its previous row.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, SettingCheckboxBean obj) {
        CheckableViewHolder ckviewHolder = (CheckableViewHolder) viewHolder;
        SettingCheckboxBean checkboxItem = (SettingCheckboxBean) obj;

        ckviewHolder.getTitleView().setText(checkboxItem.getTitle());
        ckviewHolder.getSubtitleView().setText(checkboxItem.getHint());

        View ckItem = ckviewHolder.itemView;
        // Boxing the int pic to Integer selects Glide's load(Integer) overload, which loads the
        // value as an Android resource id.
        RequestBuilder iconBuilder = Glide.with(ckItem).load(Integer.valueOf(checkboxItem.getPic()));
        ImageView iconView = ckviewHolder.getIconView();
        iconBuilder.into(iconView);
        // The check state comes from the bean, which the click handler replaces at each toggle, so
        // a row that scrolls away and back keeps its toggled value.
        ckviewHolder.getCheckBox().setChecked(checkboxItem.isChecked());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Two branches inflate the same layout, so only n == 0 changes the result; for example, n
        // = 2 gives the same row as n = 1. attachToRoot is false because RecyclerView adds the
        // view itself.
        int n = this.layoutType;
        if (n != 0) {
            if (n != 1) {
                View ckView = layoutInflater.inflate(2131427430, viewGroup, false);
                return this.new CheckableViewHolder(ckView);
            } else {
                View ckView = layoutInflater.inflate(2131427430, viewGroup, false);
                return this.new CheckableViewHolder(ckView);
            }
        } else {
            View ckView = layoutInflater.inflate(2131427431, viewGroup, false);
            return this.new CheckableViewHolder(ckView);
        }
    }

    public CheckableItemAdapter(int n) {
        this.layoutType = n;
        // The lazy initializer runs only on the first getValue call, not here in the constructor.
        this.preferences$delegate = LazyKt.lazy(CheckListPrefsFactory.INSTANCE);
    }

    /**
     * The first call creates the settings through the lazy delegate, and every later call returns
     * that same object.
     */
    public final PreferenceSettings getPreferences() {
        Lazy preferencesDelegate = this.preferences$delegate;
        KProperty preferencesProperty = CheckableItemAdapter.propertyDelegates[0];
        return (PreferenceSettings) preferencesDelegate.getValue();
    }

    /**
     * Caches the row's four child views, found by id once per holder, so binds avoid repeated
     * lookups. The click handler is installed on the whole row view.
     */
    public final class CheckableViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iconView;
        private final TextView titleView;
        private final TextView subtitleView;
        private final CheckBox checkBox;

        public CheckableViewHolder(View view) {
            super(view);
            final ImageView iconView = (ImageView) view.findViewById(R.id.setting_checkbox_icon);
            this.iconView = iconView;
            final TextView titleView = (TextView) view.findViewById(R.id.setting_checkbox_title);
            this.titleView = titleView;
            final TextView subTitleView = (TextView) view.findViewById(R.id.setting_checkbox_sub_title);
            this.subtitleView = subTitleView;
            final CheckBox checkBox = (CheckBox) view.findViewById(R.id.setting_checkbox);
            this.checkBox = checkBox;

            // Toggles the box, then stores and announces the setting that matches the row title
            class Clicker implements View.OnClickListener {
                @Override
                public final void onClick(View view) {
                    // Both the box and the row can be tapped, so the state is flipped by hand:
                    // checked holds the old value, and !checked is the new one.
                    final boolean checked = CheckableViewHolder.this.getCheckBox().isChecked();
                    CheckableViewHolder.this.getCheckBox().setChecked(!checked);
                    // The row's bean takes the new state too, so a later bind shows it.
                    final int position = CheckableViewHolder.this.getAdapterPosition();
                    // A new bean goes in at the same index, carrying over pic, title and hint with
                    // the flag set to !checked. The position from getAdapterPosition indexes the
                    // adapter's own item list.
                    final SettingCheckboxBean bean = (SettingCheckboxBean) CheckableItemAdapter.this.getAdapterItems().get(position);
                    CheckableItemAdapter.this.getAdapterItems().set(position, new SettingCheckboxBean(bean.getPic(), bean.getTitle(), bean.getHint(), !checked));
                    final TextView textView = CheckableViewHolder.this.getTitleView();
                    final CharSequence charSequence = textView.getText();
                    final TextView textView2 = CheckableViewHolder.this.getTitleView();
                    final Resources res = textView2.getResources();
                    // Rows are told apart only by their displayed title: the enter setting is
                    // saved only when the TextView text equals this string resource under a
                    // null-safe equals.
                    final String s = res.getString(2131755172);
                    final boolean b = Intrinsics.areEqual(charSequence, s);
                    if (b) {
                        // The box was already flipped above, so the stored flag is the new state.
                        CheckableItemAdapter.this.getPreferences().setEnterEnable(CheckableViewHolder.this.getCheckBox().isChecked());
                        boolean enabled = CheckableViewHolder.this.getCheckBox().isChecked();
                        Context context;
                        int info;
                        // One message is shown for on and another for off; both toasts use the
                        // check box's context.
                        if (enabled) {
                            context = CheckableViewHolder.this.getCheckBox().getContext();
                            info = 2131755173;
                        } else {
                            context = CheckableViewHolder.this.getCheckBox().getContext();
                            info = 2131755170;
                        }
                        // 0 is Toast.LENGTH_SHORT.
                        int duration = 0;
                        Toast.makeText(context, info, duration).show();
                    }

                    // This is a second, independent test rather than an else branch: when the
                    // title matches this other resource, the same save-then-toast steps apply to
                    // the real-dark setting.
                    CharSequence charSequence2 = CheckableViewHolder.this.getTitleView().getText();
                    TextView textView3 = CheckableViewHolder.this.getTitleView();
                    Resources res2 = textView3.getResources();
                    String s1 = res2.getString(2131755303);
                    boolean b2 = Intrinsics.areEqual(charSequence2, s1);
                    if (b2) {
                        CheckableItemAdapter.this.getPreferences().setRealDarkEnable(CheckableViewHolder.this.getCheckBox().isChecked());
                        boolean enabled2 = CheckableViewHolder.this.getCheckBox().isChecked();
                        Context context2;
                        int info2;
                        if (enabled2) {
                            context2 = CheckableViewHolder.this.getCheckBox().getContext();
                            // Same on/off message choice as above, for the real-dark setting.
                            info2 = 2131755302;
                        } else {
                            context2 = CheckableViewHolder.this.getCheckBox().getContext();
                            info2 = 2131755300;
                        }
                        int duration = 0;
                        Toast.makeText(context2, info2, duration).show();
                    }
                }
            }
            Clicker clicker = new Clicker();
            // The listener is registered on the whole row view rather than on the CheckBox.
            view.setOnClickListener(clicker);
        }

        public final CheckBox getCheckBox() {
            return checkBox;
        }

        public final TextView getSubtitleView() {
            return subtitleView;
        }

        public final TextView getTitleView() {
            return titleView;
        }

        public final ImageView getIconView() {
            return iconView;
        }
    }

}
