/*
 * Hides the edit fragment's bottom bar when an animation ends; start, repeat and cancel events are
 * ignored.
 */
package com.prilavio.micromind;

import android.animation.Animator;

public final class ThinkMapHideAnimatorListener implements Animator.AnimatorListener {
   @Override
   public void onAnimationRepeat(Animator animator) {
   }

   @Override
   public void onAnimationCancel(Animator animator) {
   }

   @Override
   public void onAnimationStart(Animator animator) {
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      // 4 is View.INVISIBLE, so the bar keeps its layout space. A cancelled animator also calls
      // onAnimationEnd, so the bar is hidden then too.
      this.fragment.getBinding().bottomBar.setVisibility(4);
   }

   ThinkMapHideAnimatorListener(ThinkMapEditFragment fragment) {
      this.fragment = fragment;
   }

   final ThinkMapEditFragment fragment;
}
