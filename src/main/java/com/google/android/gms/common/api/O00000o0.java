/*
 * Exception that reports, for each queried API key, the AccountInfo it got. getMessage builds one
 * "name: result" part per entry, in the ArrayMap's iteration order, and joins the parts with "; ".
 * It uses the "None" prefix when no entry's isSuccess is true, and the "Some" prefix otherwise. An
 * empty map yields only the "None" prefix.
 */
package com.google.android.gms.common.api;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.prilavio.micromind.viewmodel.AccountInfo;
import com.prilavio.micromind.viewmodel.PathBuilder;
import com.google.android.gms.common.api.internal.O000O0OO;

import java.util.ArrayList;
import java.util.List;

public class O00000o0 extends Exception {
    private final ArrayMap<O000O0OO<?>, AccountInfo> O00000o;

    public O00000o0(ArrayMap<O000O0OO<?>, AccountInfo> statusMap) { this.O00000o = statusMap;
    }

    @Override // java.lang.Throwable
    public String getMessage() {
        List<String> parts = new ArrayList<>();
        boolean allUnavailable = true;
        for (O000O0OO<?> apiKey : this.O00000o.keySet()) {
            // Each key must map to a non-null value, since isSuccess is called without a null
            // check.
            AccountInfo result = this.O00000o.get(apiKey);
            if (result.isSuccess()) {
                allUnavailable = false;
            }
            String apiName = apiKey.O000000o();
            String resultText = String.valueOf(result);
            parts.add(new StringBuilder(PathBuilder.lengthPlus(apiName, 2) + resultText.length()).append(apiName).append(": ").append(resultText).toString());
        }
        String prefix = String.valueOf(allUnavailable ? "None of the queried APIs are available. " : "Some of the queried APIs are unavailable. ");
        String joined = String.valueOf(TextUtils.join("; ", parts));
        return joined.length() != 0 ? prefix.concat(joined) : prefix;
    }
}
