package com.bumptech.glide.load;

/**
 * An enumeration of formats to use when decoding {@link android.graphics.Bitmap}s.
 *
 * <p>This enum chooses whether {@link android.graphics.Bitmap.Config#ARGB_8888} or {@link
 * android.graphics.Bitmap.Config#RGB_565} is preferred.</p>
 */
public enum DecodeFormat {

  /**
   * Indicates Bitmaps should use {@link android.graphics.Bitmap.Config#ARGB_8888} when possible.
   * This is the {@link #DEFAULT} value.
   */
  PREFER_ARGB_8888,

  /**
   * Indicates Bitmaps should use {@link android.graphics.Bitmap.Config#RGB_565} when possible, which
   * does not store transparency.
   */
  PREFER_RGB_565;

  /**
   * Default value in case none is selected.
   */
  public static final DecodeFormat DEFAULT = PREFER_ARGB_8888;
}
