/*
 * Describes one navigation action carrying a single required "url" argument. The value lives in a
 * map under the key "url". getArguments copies it into a Bundle, and equals, hashCode and toString
 * all read it through getUrl.
 */
package com.prilavio.micromind;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.prilavio.micromind.viewmodel.PathBuilder;

import java.util.HashMap;

public class HelpAboutToWebDirections implements NavDirections {
   private final HashMap arguments = new HashMap();

   /**
    * Only code in this package can build it, and a null url is rejected here, so getUrl on a
    * constructed instance returns a non-null string.
    */
   HelpAboutToWebDirections(String url) {
      if (url == null) {
         throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      } else {
         this.arguments.put("url", url);
      }
   }

   @NonNull
   public String getUrl() {
      return (String)this.arguments.get("url");
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else {
         if (object != null && this.getClass() == object.getClass()) {
            HelpAboutToWebDirections that = (HelpAboutToWebDirections)object;
            // Key presence is compared first; constructed instances always hold "url", so equality
            // rests on the string comparison below.
            if (this.arguments.containsKey("url") != that.arguments.containsKey("url")) {
               return false;
            }

            if (this.getUrl() != null) {
               if (!this.getUrl().equals(that.getUrl())) {
                  return false;
               }
            } else if (that.getUrl() != null) {
               return false;
            }

            return true;
         }

         return false;
      }
   }

   @Override
   public int getActionId() {
      return 2131230779;
   }

   @Override
   @NonNull
   public Bundle getArguments() {
      // A new Bundle is built on each call, so changes to it never reach this object's map.
      Bundle bundle = new Bundle();
      if (this.arguments.containsKey("url")) {
         bundle.putString("url", (String)this.arguments.get("url"));
      }

      return bundle;
   }

   @Override
   public int hashCode() {
      int result = 31;
      int urlHash;
      if (this.getUrl() != null) {
         urlHash = this.getUrl().hashCode();
      } else {
         urlHash = 0;
      }

      // Folds in the action id; for url "a" (hashCode 97) this gives 31 * (31 + 97) + 2131230779 =
      // 2131234747.
      return 31 * (result + urlHash) + 2131230779;
   }

   @Override
   public String toString() {
      StringBuilder builder = PathBuilder.joinToBuilder("ActionHelpAboutFragmentToWebFragment(actionId=",
              2131230779, "){url=").append(this.getUrl());
      return builder.append("}").toString();
   }
}
