/*
 * Gives a settings screen typed, final references to its inflated views: a toolbar, a switch row,
 * account, language, cache, clear, about, feedback, privacy and version rows with their texts,
 * five dividers and a footer. Unlike the document and drawer bindings it declares no bindable
 * variables and no setters, so callers work with the views only through these fields.
 */
package com.prilavio.micromind.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SettingBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final SwitchCompat switchButton;
    @NonNull
    public final TextView summaryText;
    @NonNull
    public final LinearLayout switchRow;
    @NonNull
    public final LinearLayout accountRow;
    @NonNull
    public final TextView accountText;
    @NonNull
    public final TextView accountSummary;
    @NonNull
    public final TextView languageText;
    @NonNull
    public final TextView languageSummary;
    @NonNull
    public final TextView cacheText;
    @NonNull
    public final TextView cacheSummary;
    @NonNull
    public final LinearLayout cacheRow;
    @NonNull
    public final TextView clearText;
    @NonNull
    public final TextView clearSummary;
    @NonNull
    public final TextView aboutText;
    @NonNull
    public final LinearLayout aboutRow;
    @NonNull
    public final LinearLayout feedbackRow;
    @NonNull
    public final TextView feedbackText;
    @NonNull
    public final LinearLayout privacyRow;
    @NonNull
    public final TextView privacyText;
    @NonNull
    public final TextView privacySummary;
    @NonNull
    public final TextView versionText;
    @NonNull
    public final TextView versionSummary;
    @NonNull
    public final LinearLayout versionRow;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final View divider4;
    @NonNull
    public final View divider5;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView footerSummary;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Passes the library's default DataBindingComponent and a fixed layout id to inflateInternal;
     * with attachToRoot false the root only supplies layout parameters. The returned binding is
     * cast to this type, which throws ClassCastException if that layout produces another binding
     * class.
     */
    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return (SettingBinding) ViewDataBinding.inflateInternal(
                inflater,
                2131427392,
                root,
                attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Parameters are positional and many share the TextView or LinearLayout type, so a subclass
     * passing two of them in swapped order still compiles but wires the wrong views to these
     * fields.
     */
    protected SettingBinding(Object bindingComponent, View localRoot, int localFieldCount,
            TextView titleText, SwitchCompat switchButton, TextView summaryText,
            LinearLayout switchRow, LinearLayout accountRow, TextView accountText,
            TextView accountSummary, TextView languageText, TextView languageSummary,
            TextView cacheText, TextView cacheSummary, LinearLayout cacheRow, TextView clearText,
            TextView clearSummary, TextView aboutText, LinearLayout aboutRow,
            LinearLayout feedbackRow, TextView feedbackText, LinearLayout privacyRow,
            TextView privacyText, TextView privacySummary, TextView versionText,
            TextView versionSummary, LinearLayout versionRow, View divider1, View divider2,
            View divider3, View divider4, View divider5, LinearLayout footerLayout,
            TextView footerText, TextView footerSummary, Toolbar toolbar) {
        // localFieldCount tells ViewDataBinding how many observable local fields to track; the
        // assignments below copy each argument into the field of the same name.
        super(bindingComponent, localRoot, localFieldCount);
        this.titleText = titleText;
        this.switchButton = switchButton;
        this.summaryText = summaryText;
        this.switchRow = switchRow;
        this.accountRow = accountRow;
        this.accountText = accountText;
        this.accountSummary = accountSummary;
        this.languageText = languageText;
        this.languageSummary = languageSummary;
        this.cacheText = cacheText;
        this.cacheSummary = cacheSummary;
        this.cacheRow = cacheRow;
        this.clearText = clearText;
        this.clearSummary = clearSummary;
        this.aboutText = aboutText;
        this.aboutRow = aboutRow;
        this.feedbackRow = feedbackRow;
        this.feedbackText = feedbackText;
        this.privacyRow = privacyRow;
        this.privacyText = privacyText;
        this.privacySummary = privacySummary;
        this.versionText = versionText;
        this.versionSummary = versionSummary;
        this.versionRow = versionRow;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.footerSummary = footerSummary;
        this.toolbar = toolbar;
    }

}
