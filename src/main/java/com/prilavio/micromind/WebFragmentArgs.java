/*
 * Holds the web destination's single required "url" argument. Only fromBundle can create an
 * instance. It throws IllegalArgumentException when the key is missing or maps to null, so getUrl
 * always returns a non-null string, and equals, hashCode and toString compare and print that
 * value.
 */
package com.prilavio.micromind;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.prilavio.micromind.viewmodel.PathBuilder;

import java.util.HashMap;

public class WebFragmentArgs implements NavArgs {
   private final HashMap arguments = new HashMap();

   private WebFragmentArgs() {
   }

   @NonNull
   public static WebFragmentArgs fromBundle(@NonNull Bundle bundle) {
      WebFragmentArgs __result = new WebFragmentArgs();
      // The class loader is set first, as in VoicePlayerFragmentArgs, although a String needs no
      // app classes to be read.
      bundle.setClassLoader(WebFragmentArgs.class.getClassLoader());
      if (bundle.containsKey("url")) {
         String url = bundle.getString("url");
         if (url == null) {
            throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
         }

         __result.arguments.put("url", url);
      } else {
         throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
      }

      return __result;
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
            WebFragmentArgs that = (WebFragmentArgs)object;
            // Key presence always matches for built instances, so equality comes down to
            // String.equals on the two urls.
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
   public int hashCode() {
      int result = 1;
      int urlHash;
      if (this.getUrl() != null) {
         urlHash = this.getUrl().hashCode();
      } else {
         urlHash = 0;
      }

      // Unlike HelpAboutToWebDirections, no action id is mixed in; for url "a" (hashCode 97) the
      // result is 31 * 1 + 97 = 128.
      return 31 * result + urlHash;
   }

   @Override
   public String toString() {
      // Appends the url and a closing brace to the builder that PathBuilder.newStringBuilder
      // returns for the prefix.
      StringBuilder builder = PathBuilder.newStringBuilder("WebFragmentArgs{url=").append(this.getUrl());
      return builder.append("}").toString();
   }
}
