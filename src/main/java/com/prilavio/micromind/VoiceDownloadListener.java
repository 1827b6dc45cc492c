/*
 * Receives the view model's WAV callbacks for a PlaybackStartBlock and writes the outcome to the
 * host and fragment reached through that block's owner chain. onReady makes the host editable and
 * stores the saved file path and title text on the fragment.
 */
package com.prilavio.micromind;

import com.prilavio.micromind.utilities.AppUtilsKt;
import com.prilavio.micromind.viewmodel.VoicePlayerViewModel;
import com.google.android.material.snackbar.Snackbar;

public final class VoiceDownloadListener implements VoicePlayerViewModel.WavCallback {
   VoiceDownloadListener(PlaybackStartBlock owner) {
      this.outer = owner;
   }

   public void onReady(String filepath, String doneText) {
      this.outer.outer.outer.outer.owner.host.setEditable(true);
      this.outer.outer.outer.outer.owner.fragment.setFilePath(filepath);
      this.outer.outer.outer.outer.owner.fragment.setLastTitle(doneText);
   }

   public void onResult(int state) {
      this.outer.outer.outer.outer.owner.host.setEditable(false);
      // Editing is turned off first. States 0 and -1 each then show their own short snackbar
      // message, and any other state shows nothing.
      switch(state) {
      case 0:
         AppUtilsKt.configureSnackbarText(Snackbar.make(this.outer.outer.outer.outer.owner.host.rootLayout, 2131755086, -1));
         return;
      case -1:
         AppUtilsKt.configureSnackbarText(Snackbar.make(this.outer.outer.outer.outer.owner.host.rootLayout, 2131755087, -1));
      default:
      }
   }

   final PlaybackStartBlock outer;
}
