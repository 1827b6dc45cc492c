/*
 * A no-argument Kotlin lambda run as the menu item's callback. If the fragment has items, the view
 * model builds and saves a WAV from them using the fragment's text-to-speech object, and reports
 * back to a VoiceDownloadListener. If there are none, a short snackbar offers an action that
 * navigates through NavigateOnClickListener. The exporter is dismissed in both cases.
 */
package com.prilavio.micromind;

import com.prilavio.micromind.utilities.AppUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.google.android.material.snackbar.Snackbar;

final class PlaybackStartBlock extends Lambda implements Function0 {
   @Override
   public Object invoke() {
      if (this.outer.outer.outer.owner.fragment.getHasItems()) {
         this.outer.outer.outer.owner.fragment.getViewModel()
                 .buildWAVAndSave(this.outer.outer.outer.owner.fragment.getTts(),
                 this.outer.outer.outer.owner.fragment.getItems(), new VoiceDownloadListener(this));
      }

      if (!this.outer.outer.outer.owner.fragment.getHasItems()) {
         AppUtilsKt.configureSnackbarText(Snackbar.make(this.outer.outer.outer.owner.host.rootLayout, 2131755075, -1).setAction(2131755362,
                 new NavigateOnClickListener(this)));
      }

      this.outer.outer.outer.owner.fragment.getExporter().dismiss();
      return Unit.INSTANCE;
   }

   PlaybackStartBlock(ConfigureSnackbarBlock owner) {
      super(0);
      this.outer = owner;
   }

   final ConfigureSnackbarBlock outer;
}
