/*
 * Navigation action that carries one required DocumentBean under the key "document_bean". The
 * constructor stores the bean in a private map, and getArguments packs it into a Bundle for the
 * navigation library. equals, hashCode and toString each combine the fixed action id with that
 * bean.
 */
package com.prilavio.micromind;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.prilavio.micromind.data.DocumentBean;

import java.io.Serializable;
import java.util.HashMap;

public class DocumentToThinkMapEditDirections implements NavDirections
{
    private final HashMap arguments;
    
    // the second parameter is unused and only marks this constructor
    DocumentToThinkMapEditDirections(final DocumentBean documentBean, final NavArgsTag marker) {
        this.arguments = new HashMap();
        // Null is rejected before the constructor returns, so every constructed instance holds a
        // non-null bean under "document_bean".
        if (documentBean != null) {
            this.arguments.put("document_bean", documentBean);
            return;
        }
        throw new IllegalArgumentException("Argument \"document_bean\" is marked as non-null but was passed a null value.");
    }
    
    /**
     * Equal only to another object of exactly this class, since getClass is compared and
     * subclasses are excluded, whose bean is equal or which also has a null bean.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && DocumentToThinkMapEditDirections.class == o.getClass()) {
            final DocumentToThinkMapEditDirections documentToThinkMapEditDirections = (DocumentToThinkMapEditDirections)o;
            // Key presence is compared first, so an absent key and a key mapped to null are told
            // apart.
            if (this.arguments.containsKey("document_bean") != documentToThinkMapEditDirections.arguments.containsKey("document_bean")) {
                return false;
            }
            if (this.getDocumentBean() != null) {
                if (this.getDocumentBean().equals(documentToThinkMapEditDirections.getDocumentBean())) {
                    return true;
                }
            }
            else if (documentToThinkMapEditDirections.getDocumentBean() == null) {
                return true;
            }
            return false;
        }
        return false;
    }
    
    @Override
    public int getActionId() {
        // Fixed action id; hashCode mixes in the same value and toString prints it.
        return 2131230775;
    }
    
    @Override
    @NonNull
    public Bundle getArguments() {
        final Bundle bundle = new Bundle();
        if (this.arguments.containsKey("document_bean")) {
            final DocumentBean documentBean = (DocumentBean)this.arguments.get("document_bean");
            // Parcelable is used when DocumentBean implements it, and Serializable otherwise. A
            // type that implements neither makes getArguments throw UnsupportedOperationException.
            // A null bean is always written with putParcelable.
            if (Parcelable.class.isAssignableFrom(DocumentBean.class) || documentBean == null) {
                bundle.putParcelable("document_bean", (Parcelable)Parcelable.class.cast(documentBean));
            }
            else {
                if (!Serializable.class.isAssignableFrom(DocumentBean.class)) {
                    throw new UnsupportedOperationException(DocumentBean.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("document_bean", (Serializable)Serializable.class.cast(documentBean));
            }
        }
        return bundle;
    }
    
    @NonNull
    public DocumentBean getDocumentBean() {
        return (DocumentBean)this.arguments.get("document_bean");
    }
    
    /**
     * Combines the bean hash with the action id using int arithmetic, which wraps on overflow.
     * Example: a bean hash of 0 gives 2131230775 + (0 + 31) * 31 = 2131231736.
     */
    @Override
    public int hashCode() {
        int hashCode;
        if (this.getDocumentBean() != null) {
            hashCode = this.getDocumentBean().hashCode();
        }
        else {
            hashCode = 0;
        }
        return 2131230775 + (hashCode + 31) * 31;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ActionDocumentFragmentToThinkMapEditFragment(actionId=");
        sb.append(2131230775);
        sb.append("){documentBean=");
        sb.append(this.getDocumentBean());
        sb.append("}");
        return sb.toString();
    }
}
