/*
 * Holds a Markdown string. When into is called, Markwon parses the string and sets the styled
 * result on the given TextView, and a new Markwon instance is created from the view's context on
 * each call.
 */
package com.prilavio.micromind.viewmodel;

import android.widget.TextView;

import io.noties.markwon.Markwon;

/**
 * Renders Markdown text into a TextView; the rendering is Markwon's.
 */
public final class MarkdownRenderer {
    private final String markdown;

    private MarkdownRenderer(String markdown) {
        this.markdown = markdown;
    }

    public static MarkdownRenderer fromMarkdown(String markdown) {
        return new MarkdownRenderer(markdown);
    }

    public final void into(TextView textView) {
        Markwon.create(textView.getContext()).setMarkdown(textView, this.markdown);
    }
}
