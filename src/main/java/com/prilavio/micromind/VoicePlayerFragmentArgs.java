/*
 * Holds the arguments of the voice player destination: one required DocumentBean under
 * "document_bean". The constructor is private, so instances come only from fromBundle, which
 * validates the bundle. Every instance therefore holds a non-null bean, and equals, hashCode and
 * toString read it through getDocumentBean.
 */
package com.prilavio.micromind;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.prilavio.micromind.data.DocumentBean;
import com.prilavio.micromind.viewmodel.PathBuilder;

import java.io.Serializable;
import java.util.HashMap;

public class VoicePlayerFragmentArgs implements NavArgs {
   private final HashMap arguments = new HashMap();

   private VoicePlayerFragmentArgs() {
   }

   @NonNull
   public static VoicePlayerFragmentArgs fromBundle(@NonNull Bundle bundle) {
      VoicePlayerFragmentArgs __result = new VoicePlayerFragmentArgs();
      // The class loader is set before reading so the bundle can rebuild DocumentBean, an app
      // class, when it is unparcelled.
      bundle.setClassLoader(VoicePlayerFragmentArgs.class.getClassLoader());
      if (bundle.containsKey("document_bean")) {
         // DocumentBean must implement Parcelable or Serializable to travel in a bundle; if it
         // implements neither, UnsupportedOperationException is thrown before any read.
         if (!Parcelable.class.isAssignableFrom(DocumentBean.class) && !Serializable.class.isAssignableFrom(DocumentBean.class)) {
            throw new UnsupportedOperationException(DocumentBean.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
         }

         DocumentBean documentBean = (DocumentBean)bundle.get("document_bean");
         // A key that is present but holds null is an error, and so is a missing key below;
         // neither case falls back to a default.
         if (documentBean == null) {
            throw new IllegalArgumentException("Argument \"document_bean\" is marked as non-null but was passed a null value.");
         }

         __result.arguments.put("document_bean", documentBean);
      } else {
         throw new IllegalArgumentException("Required argument \"document_bean\" is missing and does not have an android:defaultValue");
      }

      return __result;
   }

   @NonNull
   public DocumentBean getDocumentBean() {
      return (DocumentBean)this.arguments.get("document_bean");
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else {
         if (object != null && this.getClass() == object.getClass()) {
            VoicePlayerFragmentArgs that = (VoicePlayerFragmentArgs)object;
            // Both sides always hold the key, so in practice the result depends on
            // DocumentBean.equals.
            if (this.arguments.containsKey("document_bean") != that.arguments.containsKey("document_bean")) {
               return false;
            }

            if (this.getDocumentBean() != null) {
               if (!this.getDocumentBean().equals(that.getDocumentBean())) {
                  return false;
               }
            } else if (that.getDocumentBean() != null) {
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
      int beanHash;
      if (this.getDocumentBean() != null) {
         beanHash = this.getDocumentBean().hashCode();
      } else {
         beanHash = 0;
      }

      // For example, a bean whose hashCode is 5 gives 31 * 1 + 5 = 36.
      return 31 * result + beanHash;
   }

   @Override
   public String toString() {
      // Appends the bean's string form and a closing brace to the builder that
      // PathBuilder.newStringBuilder starts from the prefix.
      StringBuilder builder = PathBuilder.newStringBuilder("VoicePlayerFragmentArgs{documentBean=").append(this.getDocumentBean());
      return builder.append("}").toString();
   }
}
