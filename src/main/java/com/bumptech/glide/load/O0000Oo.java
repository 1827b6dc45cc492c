package com.bumptech.glide.load;

/**
 * Color spaces that can be requested for decoded bitmaps.
 */
public enum O0000Oo {
  /**
   * Display P3 covers a wider gamut than sRGB.
   */
  SRGB,

  DISPLAY_P3,
  ;

}
