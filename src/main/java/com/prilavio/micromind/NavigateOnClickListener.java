/*
 * Click listener that navigates the fragment, reached through the PlaybackStartBlock owner chain,
 * to a fixed destination id.
 */
package com.prilavio.micromind;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

final class NavigateOnClickListener implements View.OnClickListener {
   NavigateOnClickListener(PlaybackStartBlock owner) {
      this.outer = owner;
   }

   @Override
   public final void onClick(View view) {
      // findNavController throws IllegalStateException when the fragment has no NavController; the
      // trace is printed and the click does nothing.
      try {
         FragmentKt.findNavController(this.outer.outer.outer.outer.owner.fragment).navigate(2131230805);
      } catch (IllegalStateException e) {
         e.printStackTrace();
      }

   }

   final PlaybackStartBlock outer;
}
