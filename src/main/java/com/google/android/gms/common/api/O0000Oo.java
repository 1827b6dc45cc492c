/*
 * Callback receiving one non-null result of a type implementing O0000Oo0.
 */
package com.google.android.gms.common.api;

import androidx.annotation.NonNull;

/**
 * 结果回调接口
 */
public interface O0000Oo<R extends O0000Oo0> {
    void O000000o(@NonNull R result);
}
