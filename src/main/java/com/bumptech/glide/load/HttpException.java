/*
 * Signals a failed HTTP request as an IOException with a null cause; the int constructor uses the
 * status code only to build the message.
 */
package com.bumptech.glide.load;

import com.prilavio.micromind.viewmodel.PathBuilder;

import java.io.IOException;

/**
 * 自定义HTTP异常
 */
public final class HttpException extends IOException {

  private static final long serialVersionUID = 1L;

  public HttpException(final String message) {
    super(message, null);
  }

  public HttpException(int responseCode) {
    super(PathBuilder.concat("Http request failed with status code: ", responseCode), null);
  }

  // 状态码不会被保存
  public HttpException(String message, int statusCode) {
    super(message, null);
  }
}
