/*
 * Builds navigation directions that carry their arguments to the target screen. The static
 * factories wrap a document or an address in direction objects. ActionToWeb stores its address in
 * a map under "url" and copies it into a Bundle when the navigation library asks for arguments.
 * ActionToWeb always reports the same action id, and its equality and hash code depend only on the
 * stored address, so two instances built with the same address are interchangeable.
 */
package com.prilavio.micromind;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.prilavio.micromind.data.DocumentBean;
import com.prilavio.micromind.viewmodel.PathBuilder;

import java.util.HashMap;

/**
目的：为各 Fragment 提供导航动作和参数传递的指令类。
 */
public class DocumentFragmentDirections {

    @NonNull
    public static DocumentToThinkMapEditDirections actionDocumentToThinkMapEdit(@NonNull DocumentBean documentBean) {
        return new DocumentToThinkMapEditDirections(documentBean, null);
    }

    @NonNull
    public static DocumentToVoicePlayerDirections actionDocumentToVoicePlayer(@NonNull DocumentBean documentBean) {
        return new DocumentToVoicePlayerDirections(documentBean, null);
    }

    @NonNull
    public static HelpAboutToWebDirections toWeb(@NonNull String url) {
        return new HelpAboutToWebDirections(url);
    }

    public static class ActionToWeb
            implements NavDirections {
        /**
         * Holds only the "url" entry; it is filled once in the constructor and only read
         * afterwards.
         */
        private final HashMap arguments = new HashMap<>();

        ActionToWeb(@NonNull String url) {
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            } else {
                arguments.put("url", url);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // After construction the key is always present, so the Bundle always carries a "url"
            // string.
            if (this.arguments.containsKey("url")) {
                bundle.putString("url", (String) this.arguments.get("url"));
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.action___backupFragment_to_webFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getUrl() {
            return (String) this.arguments.get("url");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object != null) {
                Class aClass = object.getClass();

                if (ActionToWeb.class == aClass) {
                    ActionToWeb that = (ActionToWeb) object;

                    // Instances match only when both hold or both lack the url key and their
                    // addresses are equal, with two null addresses counting as equal. The action
                    // id needs no check because it is the same for every instance.
                    if (this.arguments.containsKey("url") == that.arguments.containsKey("url")) {
                        if (this.getUrl() != null) {
                            if (!this.getUrl().equals(that.getUrl())) {
                                return false;
                            }
                        } else if (that.getUrl() != null) {
                            return false;
                        }

                        return true;
                    }
                }
            }

            return false;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // The hash is 31 × (31 × 1 + url hash) + action id; a null url contributes 0, so equal
            // instances give equal hashes.
            result = 31 * result + (this.getUrl() != null ? this.getUrl().hashCode() : 0);
            result = 31 * result + R.id.action___backupFragment_to_webFragment;
            return result;
        }

        @Override
        public String toString() {
            return PathBuilder.newJoinedBuilder("ActionBackupFragmentToWebFragment(actionId=",
                    R.id.action___backupFragment_to_webFragment, "){url=").append(this.getUrl()).append("}").toString();
        }
    }
}
