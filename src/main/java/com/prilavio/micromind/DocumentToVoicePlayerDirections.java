/*
 * Navigation action that carries one required DocumentBean under the key "document_bean". The
 * constructor stores it in a private map, and getArguments turns the map into a Bundle. equals,
 * hashCode and toString all build on the fixed action id plus that bean.
 */
package com.prilavio.micromind;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.prilavio.micromind.data.DocumentBean;

import java.io.Serializable;
import java.util.HashMap;

public class DocumentToVoicePlayerDirections implements NavDirections
{
    private final HashMap arguments;
    
    // the second parameter is unused and only marks this constructor
    DocumentToVoicePlayerDirections(final DocumentBean documentBean, final NavArgsTag marker) {
        this.arguments = new HashMap();
        // Because null throws here, every instance that is built holds a non-null bean under
        // "document_bean".
        if (documentBean != null) {
            this.arguments.put("document_bean", documentBean);
            return;
        }
        throw new IllegalArgumentException("Argument \"document_bean\" is marked as non-null but was passed a null value.");
    }
    
    /**
     * Matches only objects of exactly this class, since the getClass comparison excludes
     * subclasses, whose bean is equal or which also has a null bean.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && DocumentToVoicePlayerDirections.class == o.getClass()) {
            final DocumentToVoicePlayerDirections documentToVoicePlayerDirections = (DocumentToVoicePlayerDirections)o;
            // Comparing key presence first keeps an absent key apart from a key mapped to null.
            if (this.arguments.containsKey("document_bean") != documentToVoicePlayerDirections.arguments.containsKey("document_bean")) {
                return false;
            }
            if (this.getDocumentBean() != null) {
                if (this.getDocumentBean().equals(documentToVoicePlayerDirections.getDocumentBean())) {
                    return true;
                }
            }
            else if (documentToVoicePlayerDirections.getDocumentBean() == null) {
                return true;
            }
            return false;
        }
        return false;
    }
    
    @Override
    public int getActionId() {
        // Fixed action id, reused by hashCode and printed by toString.
        return 2131230776;
    }
    
    @Override
    @NonNull
    public Bundle getArguments() {
        final Bundle bundle = new Bundle();
        if (this.arguments.containsKey("document_bean")) {
            final DocumentBean documentBean = (DocumentBean)this.arguments.get("document_bean");
            // Parcelable is chosen when DocumentBean implements it, and Serializable is the
            // fallback. Implementing neither throws UnsupportedOperationException. A null bean
            // always goes through putParcelable.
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
     * Adds the action id to the bean hash using int arithmetic, which wraps on overflow. Example:
     * a bean hash of 0 gives 2131230776 + (0 + 31) * 31 = 2131231737.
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
        return 2131230776 + (hashCode + 31) * 31;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ActionDocumentFragmentToVoicePlayerFragment(actionId=");
        sb.append(2131230776);
        sb.append("){documentBean=");
        sb.append(this.getDocumentBean());
        sb.append("}");
        return sb.toString();
    }
}
