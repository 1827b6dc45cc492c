/*
 * Result contract: each implementer exposes its Status through a single getter method.
 */
package com.google.android.gms.common.api;

/**
 请求结果
 */
public interface O0000Oo0 {
    Status O00000o();
}
