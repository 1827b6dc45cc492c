/*
 * Reads the one required navigation argument, a DocumentBean under the key "document_bean", out of
 * a Bundle and keeps it in a map. The constructor is private, so fromBundle is the only way to
 * build an instance. fromBundle throws if the key is missing, if its value is null, or if
 * DocumentBean is neither Parcelable nor Serializable. A returned instance therefore always holds
 * a non-null bean, which equals, hashCode and toString work on.
 */
package com.prilavio.micromind;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.prilavio.micromind.data.DocumentBean;

import java.io.Serializable;
import java.util.HashMap;

public class ThinkMapEditFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private ThinkMapEditFragmentArgs() {
    }

    @NonNull
    public static ThinkMapEditFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ThinkMapEditFragmentArgs __result = new ThinkMapEditFragmentArgs();
        // Setting the class loader lets the Bundle unparcel the app's DocumentBean class when the
        // value is read.
        bundle.setClassLoader(ThinkMapEditFragmentArgs.class.getClassLoader());
        if(bundle.containsKey("document_bean")) {
            // The type test is on the class, so it gives the same answer on every call.
            if(Parcelable.class.isAssignableFrom(DocumentBean.class) || Serializable.class.isAssignableFrom(DocumentBean.class)) {
                // A value of another type under this key fails the cast with ClassCastException.
                DocumentBean documentBean = (DocumentBean)bundle.get("document_bean");
                if(documentBean == null) {
                    throw new IllegalArgumentException("Argument \"document_bean\" is marked as non-null but was passed a null value.");
                }

                __result.arguments.put("document_bean", documentBean);
            } else {
                throw new UnsupportedOperationException(DocumentBean.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // The argument has no default, so a Bundle without the key is rejected outright.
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
        if(this == object) {
            return true;
        } else {
            if(object != null && this.getClass() == object.getClass()) {
                ThinkMapEditFragmentArgs that = (ThinkMapEditFragmentArgs)object;
                // The key check keeps two instances equal only when both or neither hold a bean.
                if(this.arguments.containsKey("document_bean") != that.arguments.containsKey("document_bean")) {
                    return false;
                }

                if(this.getDocumentBean() != null) {
                    if(!this.getDocumentBean().equals(that.getDocumentBean())) {
                        return false;
                    }
                } else if(that.getDocumentBean() != null) {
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
        // With one field, the result is 31 plus the bean's hash; for example, a bean hash of 5
        // gives 36.
        result = 31 * result + (this.getDocumentBean() != null?this.getDocumentBean().hashCode():0);
        return result;
    }

    @Override
    public String toString() {
        return "ThinkMapEditFragmentArgs{documentBean=" + this.getDocumentBean() + "}";
    }
}
