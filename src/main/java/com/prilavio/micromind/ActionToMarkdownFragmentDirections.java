/*
 * Carries a navigation action, identified by a fixed id, together with one required TreeModel
 * argument held in a map under the key "tree_model". The constructor rejects null, so after
 * construction the map holds a non-null model. getArguments copies the map into a Bundle, choosing
 * Parcelable or Serializable storage from TreeModel's type. equals and hashCode both compare the
 * stored model, and hashCode also mixes in the action id.
 */
package com.prilavio.micromind;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.prilavio.micromind.model.TreeModel;

import java.io.Serializable;
import java.util.HashMap;

public class ActionToMarkdownFragmentDirections implements NavDirections {
    /**
     * Raw map from argument name to value; within this class only the "tree_model" key is ever
     * written, and only by the constructor.
     */
    private final HashMap arguments;

    // marker is not used; it only takes part in the constructor's signature
    ActionToMarkdownFragmentDirections(TreeModel treeModel, EmptyHolder marker) {
        this.arguments = new HashMap();
        if(treeModel == null) {
            // Failing here means getTreeModel can never return null for an object that was built.
            throw new IllegalArgumentException("Argument \"tree_model\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("tree_model", treeModel);
        }
    }

    @NonNull
    public TreeModel getTreeModel() {
        return (TreeModel)this.arguments.get("tree_model");
    }

    @Override
    public boolean equals(Object object) {
        if(this == object) {
            return true;
        } else {
            if(object != null && this.getClass() == object.getClass()) {
                ActionToMarkdownFragmentDirections that = (ActionToMarkdownFragmentDirections)object;
                // The constructor always stores the key, so both sides normally have it; the check
                // still keeps the comparison symmetric if either side lacks it.
                if(this.arguments.containsKey("tree_model") != that.arguments.containsKey("tree_model")) {
                    return false;
                }

                if(this.getTreeModel() != null) {
                    if(!this.getTreeModel().equals(that.getTreeModel())) {
                        return false;
                    }
                } else if(that.getTreeModel() != null) {
                    return false;
                }

                return true;
            }

            return false;
        }
    }

    @Override
    public int getActionId() {
        // The same fixed id is returned on every call, and it also feeds hashCode.
        return 2131230802;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if(this.arguments.containsKey("tree_model")) {
            TreeModel treeModel = (TreeModel)this.arguments.get("tree_model");
            // The Parcelable test is on the class, not the instance: a Parcelable TreeModel, or a
            // null value, goes through putParcelable; otherwise the class must be Serializable or
            // this throws.
            if(!Parcelable.class.isAssignableFrom(TreeModel.class) && treeModel != null) {
                if(Serializable.class.isAssignableFrom(TreeModel.class)) {
                    __result.putSerializable("tree_model", (Serializable)Serializable.class.cast(treeModel));
                } else {
                    throw new UnsupportedOperationException(TreeModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                __result.putParcelable("tree_model", (Parcelable)Parcelable.class.cast(treeModel));
            }
        }

        return __result;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Standard 31-multiplier combine: a model hash of 0 gives 31 here, and the next line
        // yields 961 plus the action id.
        result = 31 * result + (this.getTreeModel() != null?this.getTreeModel().hashCode():0);
        result = 31 * result + this.getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionThinkMapEditFragmentToMarkdowmFragment(actionId=" + this.getActionId() + "){treeModel=" + this.getTreeModel() + "}";
    }
}
