/*
 * Holds the navigation arguments for the markdown screen. An instance can only be built through
 * fromBundle, which reads the required tree_model entry into an internal map. getTreeModel reads
 * that entry back, and equals and hashCode are based on it alone.
 */
package com.prilavio.micromind;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.prilavio.micromind.model.TreeModel;
import com.prilavio.micromind.viewmodel.PathBuilder;

import java.io.Serializable;
import java.util.HashMap;

public class MarkdownFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; only tree_model is ever put here.
   */
  private final HashMap arguments = new HashMap();

  private MarkdownFragmentArgs() {
  }

  @NonNull
  public static MarkdownFragmentArgs fromBundle(@NonNull Bundle bundle) {
     MarkdownFragmentArgs args = new MarkdownFragmentArgs();
     // Setting the class loader first lets the bundle unparcel the app's own TreeModel class.
     bundle.setClassLoader(MarkdownFragmentArgs.class.getClassLoader());
     if(bundle.containsKey("tree_model")) {
        TreeModel treeModel;
        // TreeModel is checked at runtime and must be Parcelable or Serializable; otherwise an
        // UnsupportedOperationException is thrown.
        if(Parcelable.class.isAssignableFrom(TreeModel.class) || Serializable.class.isAssignableFrom(TreeModel.class)) {
           treeModel = (TreeModel)bundle.get("tree_model");
        } else {
           throw new UnsupportedOperationException(TreeModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }

        // A null value is rejected with IllegalArgumentException, and so is a missing key below. A
        // returned instance therefore always holds a non-null model.
        if(treeModel != null) {
           args.arguments.put("tree_model", treeModel);
        } else {
           throw new IllegalArgumentException("Argument \"tree_model\" is marked as non-null but was passed a null value.");
        }
     } else {
        throw new IllegalArgumentException("Required argument \"tree_model\" is missing and does not have an android:defaultValue");
     }
     return args;
  }


  @NonNull
  public TreeModel getTreeModel() {
     return (TreeModel)this.arguments.get("tree_model");
  }

  @Override
  public boolean equals(Object object) {
     if(this == object) {
        return true;
     } else if(object != null && this.getClass() == object.getClass()) {
        MarkdownFragmentArgs other = (MarkdownFragmentArgs)object;
        // Two instances are unequal if only one of them has the key. Otherwise their models are
        // compared with equals, and two nulls count as equal.
        return this.arguments.containsKey("tree_model") != other.arguments.containsKey("tree_model")?false:(this.getTreeModel() != null?this.getTreeModel().equals(other.getTreeModel()):other.getTreeModel() == null);
     } else {
        return false;
     }
  }

  @Override
  public int hashCode() {
     // The hash is 31 plus the model's hash, or just 31 when the model is null.
     int result = 31 * 1;
     TreeModel treeModel = this.getTreeModel();
     return result + (treeModel != null?treeModel.hashCode():0);
  }

  @Override
  public String toString() {
     StringBuilder builder = PathBuilder.start("MarkdownFragmentArgs{treeModel=");
     builder.append(this.getTreeModel());
     builder.append("}");
     return builder.toString();
  }
}
