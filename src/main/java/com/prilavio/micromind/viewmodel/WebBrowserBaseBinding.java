/*
 * Abstract binding that holds a progress bar, a toolbar and a WebView, and offers a static inflate
 * that creates the binding through the default data binding component.
 */
package com.prilavio.micromind.viewmodel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class WebBrowserBaseBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webView;

    protected WebBrowserBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar
        , Toolbar toolbar
        , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @NonNull
    public static WebBrowserBaseBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
         boolean attachToRoot) {
        // The layout is inflated through ViewDataBinding.inflateInternal and the result is cast,
        // so the binding class registered for that layout must extend this type or the cast fails.
        return (WebBrowserBaseBinding) ViewDataBinding.inflateInternal(
            inflater, 2131427402, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
