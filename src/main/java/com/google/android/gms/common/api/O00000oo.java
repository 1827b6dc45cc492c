/*
 * Failure callback taking a non-null AccountInfo; the client builder's last argument.
 */
package com.google.android.gms.common.api;

import androidx.annotation.NonNull;

import com.prilavio.micromind.viewmodel.AccountInfo;

/**
 事件失败接口
 */
public interface O00000oo {
    void O000000o(@NonNull AccountInfo info);
}
