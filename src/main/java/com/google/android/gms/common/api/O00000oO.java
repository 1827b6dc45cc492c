/*
 * Callback taken by the client builder: one optional-Bundle event, one int-reason event.
 */
package com.google.android.gms.common.api;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 事件派遣接口
 */
public interface O00000oO {
    void O00000o0(@Nullable Bundle bundle);

    void O000000o(int reason);
}
