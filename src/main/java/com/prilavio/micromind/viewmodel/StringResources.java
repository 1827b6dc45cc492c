package com.prilavio.micromind.viewmodel;

import com.prilavio.micromind.R;

/**
 * The Play services string ids the library code names; they are the app's own resources here.
 */
public final class StringResources {
    /**
     * Bound to the app's R.string id, so the value follows the app's resource build.
     */
    public static final int common_google_play_services_unknown_issue = R.string.common_google_play_services_unknown_issue;

    private StringResources() {
    }
}
