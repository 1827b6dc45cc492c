/*
 * Navigates from the markdown fragment to a fixed navigation ID on every click.
 */
package com.prilavio.micromind;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

final class MarkdownNavigateClickListener implements View.OnClickListener {
  final MarkdownFragment fragment;

  @Override
  public final void onClick(View view) {
     // findNavController throws IllegalStateException when the fragment is not inside a navigation
     // host. The exception is printed, and the click then has no effect.
     try {
        FragmentKt.findNavController(this.fragment).navigate(2131230782);
     } catch (IllegalStateException e) {
        e.printStackTrace();
     }

  }

  MarkdownNavigateClickListener(MarkdownFragment fragment) {
     this.fragment = fragment;
  }


}
