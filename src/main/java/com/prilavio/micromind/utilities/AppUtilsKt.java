/*
 * Collects static helpers for the UI layer: a version label, a hex MD5 digest, a confirmation
 * dialog, Snackbar styling, random UUIDs, and two ways of rendering a View into a Bitmap. Both
 * capture methods fill the background with a colour chosen by one of the static scheme fields.
 * Each then draws the view through a translated canvas and afterwards calls
 * TreeLayouter.setEnabled(true), so whatever state a caller set before the capture is reset.
 * captureWatermarked also reads PreferenceSettings to overlay a tiled or corner watermark.
 * captureCompressedBitmap JPEG-encodes its result and decodes it again with a computed sample
 * size.
 */
package com.prilavio.micromind.utilities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.navigation.ui.R;

import com.prilavio.micromind.AppApplication;
import com.prilavio.micromind.view.TreeLayouter;
import kotlin.text.Charsets;
import com.prilavio.micromind.viewmodel.ConfirmCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;
import kotlin.ranges.IntRange;
import com.prilavio.micromind.viewmodel.PathBuilder;
import com.google.android.material.snackbar.Snackbar;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public final class AppUtilsKt {
    /**
     * Scheme index for the background of captureCompressedBitmap: values 0 to 4 pick colour
     * resources, and any other value falls back to the same colour as 0. Nothing here reads it
     * except that method, and it is written only through setCaptureColorScheme.
     */
    private static int captureColorScheme = 0;
    private static int dialogColorScheme = 0;
    /**
     * Same 0 to 4 mapping as captureColorScheme, but applied to the background in
     * captureWatermarked.
     */
    private static int watermarkColorScheme = 0;

    public static final int getWatermarkColorScheme() {
        return watermarkColorScheme;
    }

    public static final void setWatermarkColorScheme(int i) {
        watermarkColorScheme = i;
    }

    public static final int getDialogColorScheme() {
        return dialogColorScheme;
    }

    public static final void setDialogColorScheme(int i) {
        dialogColorScheme = i;
    }

    public static final void setCaptureColorScheme(int i) {
        captureColorScheme = i;
    }

    /**
     * Builds the label by appending the installed versionName of this app's own package to a
     * prefix string resource. Each null context throws a NullPointerException. Checked exceptions
     * such as NameNotFoundException are caught as Throwable and passed to rethrow, which throws
     * them unchanged, so no throws clause is needed.
     */
    public static final String getVersionText() {
        try {
            Context it = AppApplication.AppContextProvider.getContext();
            if (it == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Resources resources = it.getResources();
            StringBuilder builder = PathBuilder.of(resources.getString(2131755063));
            Context packageContext = AppApplication.AppContextProvider.getContext();
            if (packageContext == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            PackageManager packageManager = packageContext.getPackageManager();
            Context nameContext = AppApplication.AppContextProvider.getContext();
            if (nameContext == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            // Flags 0 asks PackageManager for basic package info only, which already carries
            // versionName.
            return builder.append(packageManager.getPackageInfo(nameContext.getPackageName(), 0).versionName).toString();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Hashes the UTF-8 bytes of str and writes each of the 16 digest bytes as two lowercase hex
     * digits, giving a 32-character string. It returns an empty string only when no MD5 provider
     * exists. A null str fails at getBytes.
     */
    public static final String md5(String str) {
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            instance.update(str.getBytes(Charsets.UTF_8));
            byte[] digest = instance.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 255 turns a negative byte such as -1 into 255, so toHexString
                // yields "ff" rather than a sign-extended "ffffffff".
                String hexString = Integer.toHexString(b & 255);
                // Left-pads single-digit values: 10 gives "a", which becomes "0a", so every byte
                // stays two characters wide.
                while (hexString.length() < 2) {
                    hexString = "0" + hexString;
                }
                sb.append(hexString);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Shows a themed dialog with a fixed title and the message from messageId. The positive button
     * calls confirmCallback.onConfirm and the negative button calls cancel. Because
     * setCancelable(false) ignores back presses and outside taps, the user leaves the dialog
     * through one of the two buttons, and each fires its callback.
     */
    public static final void showConfirmDialog(Context context, @StringRes int messageId, ConfirmCallback confirmCallback) {
        new AlertDialog.Builder(context, 2131820749).setTitle(2131755283).setPositiveButton(2131755090, new DialogInterface.OnClickListener() {

            @Override
            public final void onClick(DialogInterface dialog, int which) {
                confirmCallback.onConfirm();
            }
        }).setNegativeButton(2131755093, new DialogInterface.OnClickListener() {

            @Override
            public final void onClick(DialogInterface dialog, int which) {
                confirmCallback.cancel();
            }
        }).setCancelable(false).setMessage(messageId).show();
    }

    /**
     * Renders view into a new RGB_565 bitmap that is 2×padding wider and 4×padding taller than the
     * view. It fills the background by watermarkColorScheme, may draw a watermark picked by
     * PreferenceSettings, then draws the view shifted down. RGB_565 has no alpha, so transparent
     * parts of the view show the fill colour.
     */
    public static final Bitmap captureWatermarked(View view) {
        int color;
        Context context = AppApplication.AppContextProvider.getContext();
        if (context == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 10dp becomes 30px on a density-3 screen. For
        // example, a 1000×800 view with that padding yields a 1060×920 bitmap.
        float padding = TypedValue.applyDimension(1, 10.0f, context.getResources().getDisplayMetrics());
        Bitmap bitmap = Bitmap.createBitmap((int) (((float) view.getWidth()) + (2.0f * padding)), (int) (((float) view.getHeight()) + (4.0f * padding)), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        Context colorContext = AppApplication.AppContextProvider.getContext();
        if (colorContext == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // Case 0 and default use the same colour resource, so out-of-range scheme values look like
        // scheme 0.
        switch (watermarkColorScheme) {
            case 0:
                color = colorContext.getResources().getColor(2131034309);
                break;
            case 1:
                color = colorContext.getResources().getColor(2131034146);
                break;
            case 2:
                color = colorContext.getResources().getColor(2131034148);
                break;
            case 3:
                color = colorContext.getResources().getColor(2131034150);
                break;
            case 4:
                color = colorContext.getResources().getColor(2131034152);
                break;
            default:
                color = colorContext.getResources().getColor(2131034309);
                break;
        }
        canvas.drawColor(color);
        PreferenceSettings preferenceSettings = new PreferenceSettings();
        // Style 0 tiles the watermark string resource diagonally across the whole bitmap.
        if (preferenceSettings.getWatermark() && preferenceSettings.getWatermarkStyel() == 0) {
            // Flag 1 is Paint.ANTI_ALIAS_FLAG.
            Paint paint = new Paint(1);
            paint.setColor(view.getContext().getResources().getColor(2131034304));
            paint.setTextSize(48.0f);
            int bitmapWidth = (int) (((float) view.getWidth()) + (2.0f * padding));
            int bitmapHeight = (int) (((float) view.getHeight()) + (4.0f * padding));
            // With the 1060×920 example, extent is 1060 and the grid span below is 4240.
            int extent = Math.max(bitmapWidth, bitmapHeight);
            canvas.save();
            // The upward shift of 2×extent and the 4×extent span make the rotated grid far larger
            // than the bitmap. Any text landing outside the bitmap is simply clipped.
            canvas.translate(0.0f, -((float) extent) * 2.0f);
            canvas.rotate(30.0f);
            int span = extent * 4;
            // 旋转后按网格平铺水印文字，每列纵向错开
            IntProgression columns = RangesKt.step(new IntRange(0, span), 250);
            // Columns run at x = 0, 250, 500 and so on, up to the last multiple of 250 not above
            // span; rows step by 150 the same way.
            int first = columns.getFirst();
            int last = columns.getLast();
            int columnStep = columns.getStep();
            // These loops follow Kotlin progression iteration. The range is checked once for
            // emptiness, then advanced until the exact last element is reached, so first == last
            // ends the loop without overshooting.
            if (columnStep >= 0 ? first <= last : first >= last) {
                while (true) {
                    IntProgression rows = RangesKt.step(new IntRange(0, span), 150);
                    int rowFirst = rows.getFirst();
                    int rowLast = rows.getLast();
                    int rowStep = rows.getStep();
                    if (rowStep >= 0 ? rowFirst <= rowLast : rowFirst >= rowLast) {
                        while (true) {
                            // Each column's rows are pushed down 75 pixels per column index. For
                            // example, the column at x=250 draws at y=75, 225, 375 and so on,
                            // which makes the tiling diagonal.
                            canvas.drawText(view.getContext().getString(2131755371), (float) first, ((float) rowFirst) + (((float) (first / 250)) * 75.0f), paint);
                            if (rowFirst == rowLast) {
                                break;
                            }
                            rowFirst += rowStep;
                        }
                    }
                    if (first == last) {
                        break;
                    }
                    first += columnStep;
                }
            }
            // Restoring undoes the translate and rotate, so neither the corner label nor the view
            // itself is drawn rotated.
            canvas.restore();
        }
        // Style 1 draws "Design By - " plus the configured value on a filled strip at the
        // top-right corner.
        if (preferenceSettings.getWatermark() && preferenceSettings.getWatermarkStyel() == 1) {
            Paint labelPaint = new Paint(1);
            labelPaint.setColor(view.getContext().getResources().getColor(2131034306));
            labelPaint.setTextSize(28.0f);
            canvas.save();
            float width = ((float) view.getWidth()) + (2.0f * padding);
            // The text is measured first so the strip and text can be right-aligned against the
            // bitmap width.
            float measureText = labelPaint.measureText(PathBuilder.of("Design By - ").append(preferenceSettings.getWatermarkValue()).toString());
            Path path = new Path();
            // The filled path is a 40px band from just left of the text to past the right edge.
            // Its left side slants because the top starts 2×padding left of the text and the
            // bottom only padding left. Filling closes the shape implicitly.
            path.moveTo((width - measureText) - (2.0f * padding), 0.0f);
            path.lineTo(width + (2.0f * padding), 0.0f);
            path.lineTo(width + (2.0f * padding), 40.0f);
            path.lineTo((width - measureText) - padding, 40.0f);
            canvas.drawPath(path, labelPaint);
            // The paint is recoloured so the text stands out against the strip just drawn.
            labelPaint.setColor(view.getContext().getResources().getColor(2131034308));
            // A baseline at y=28 with 28px text keeps the glyphs inside the 40px strip.
            canvas.drawText(PathBuilder.of("Design By - ").append(preferenceSettings.getWatermarkValue()).toString(), (width - measureText) - (padding / 1.5f), 28.0f, labelPaint);
            canvas.restore();
        }
        canvas.save();
        // The view is not shifted horizontally, so all the extra width is on the right. The 20dp
        // offset equals 2×padding and centres the view in the extra height; the 10dp offset leaves
        // more room below.
        if (TreeLayouter.isEnabled()) {
            Context offsetContext = AppApplication.AppContextProvider.getContext();
            if (offsetContext == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            canvas.translate(0.0f, TypedValue.applyDimension(1, 10.0f, offsetContext.getResources().getDisplayMetrics()));
        } else {
            Context offsetContext = AppApplication.AppContextProvider.getContext();
            if (offsetContext == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            canvas.translate(0.0f, TypedValue.applyDimension(1, 20.0f, offsetContext.getResources().getDisplayMetrics()));
        }
        view.draw(canvas);
        // Resets the flag after every capture, so a disabled state set for one capture does not
        // carry over to the next.
        TreeLayouter.setEnabled(true);
        canvas.restore();
        return bitmap;
    }

    /**
     * Draws view on a canvas 1.4 times as wide as the view's longer side and as tall as that side,
     * scaled down for large views. It then round-trips the image through JPEG and decodes it with
     * an inSampleSize chosen from the encoded size. The background comes from captureColorScheme.
     */
    public static final Bitmap captureCompressedBitmap(View view) {
        Bitmap bitmap;
        Canvas canvas;
        int color;
        float offsetX;
        float offsetY;
        // The branch depends on the longer side; a square view takes the tall branch.
        if (view.getWidth() > view.getHeight()) {
            float scale;
            // The longer side sets the scale: 528 or less gives 1.0, 529 to 5000 gives 0.5, and
            // larger sizes follow the note below.
            if (view.getWidth() <= 528) {
                scale = 1.0f;
            } else if (view.getWidth() > 5000) {
                // Widths 5001..10000 scale 0.3, 10001..15000 scale 0.1, above 15000 scale 0.08;
                // the final 0.5 branch can never be reached here.
                scale = view.getWidth() <= 10000 ? 0.3f : view.getWidth() <= 15000 ? 0.1f : view.getWidth() > 15000 ? 0.08f : 0.5f;
            } else {
                scale = 0.5f;
            }
            // For example, width 2000 gives scale 0.5 and a 1400×1000 bitmap.
            Bitmap wideBitmap = Bitmap.createBitmap((int) ((((double) view.getWidth()) * 1.4d) * ((double) scale)), (int) (view.getWidth() * scale), Bitmap.Config.RGB_565);
            Canvas wideCanvas = new Canvas(wideBitmap);
            Context colorContext = AppApplication.AppContextProvider.getContext();
            if (colorContext == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            switch (captureColorScheme) {
                case 0:
                    color = colorContext.getResources().getColor(2131034309);
                    break;
                case 1:
                    color = colorContext.getResources().getColor(2131034146);
                    break;
                case 2:
                    color = colorContext.getResources().getColor(2131034148);
                    break;
                case 3:
                    color = colorContext.getResources().getColor(2131034150);
                    break;
                case 4:
                    color = colorContext.getResources().getColor(2131034152);
                    break;
                default:
                    color = colorContext.getResources().getColor(2131034309);
                    break;
            }
            wideCanvas.drawColor(color);
            wideCanvas.save();
            // Scaling comes before the later translate, so the offsets below are in unscaled view
            // pixels.
            wideCanvas.scale(scale, scale);
            if (!TreeLayouter.isEnabled()) {
                // The margin is the horizontal slack per side, 0.2×width; a width of 1000 gives
                // 200, less 10dp.
                float margin = ((((float) view.getWidth()) * 1.4f) - ((float) view.getWidth())) / 2;
                Context dimenContext = AppApplication.AppContextProvider.getContext();
                if (dimenContext == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                offsetX = margin - TypedValue.applyDimension(1, 10.0f, dimenContext.getResources().getDisplayMetrics());
                // Centres the shorter height in a square of side width; a 1000×600 view gives
                // offsetY 200.
                offsetY = (view.getWidth() - view.getHeight()) / 2.0f;
            } else {
                float margin = ((((float) view.getWidth()) * 1.4f) - ((float) view.getWidth())) / 2;
                Context dimenContext = AppApplication.AppContextProvider.getContext();
                if (dimenContext == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                offsetX = margin - TypedValue.applyDimension(1, 10.0f, dimenContext.getResources().getDisplayMetrics());
                float centerY = (view.getWidth() - view.getHeight()) / 2.0f;
                Context insetContext = AppApplication.AppContextProvider.getContext();
                if (insetContext == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // With TreeLayouter enabled, the view moves a further 10dp up.
                offsetY = centerY - TypedValue.applyDimension(1, 10.0f, insetContext.getResources().getDisplayMetrics());
            }
            bitmap = wideBitmap;
            canvas = wideCanvas;
        } else {
            float scale;
            if (view.getHeight() <= 528) {
                scale = 1.0f;
            } else if (view.getHeight() > 5000) {
                scale = view.getHeight() <= 10000 ? 0.3f : view.getHeight() <= 15000 ? 0.1f : view.getHeight() > 15000 ? 0.08f : 0.5f;
            } else {
                scale = 0.5f;
            }
            Bitmap tallBitmap = Bitmap.createBitmap((int) ((((double) view.getHeight()) * 1.4d) * ((double) scale)), (int) (view.getHeight() * scale), Bitmap.Config.RGB_565);
            Canvas tallCanvas = new Canvas(tallBitmap);
            Context colorContext = AppApplication.AppContextProvider.getContext();
            if (colorContext == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            switch (captureColorScheme) {
                case 0:
                    color = colorContext.getResources().getColor(2131034309);
                    break;
                case 1:
                    color = colorContext.getResources().getColor(2131034146);
                    break;
                case 2:
                    color = colorContext.getResources().getColor(2131034148);
                    break;
                case 3:
                    color = colorContext.getResources().getColor(2131034150);
                    break;
                case 4:
                    color = colorContext.getResources().getColor(2131034152);
                    break;
                default:
                    color = colorContext.getResources().getColor(2131034309);
                    break;
            }
            tallCanvas.drawColor(color);
            tallCanvas.save();
            tallCanvas.scale(scale, scale);
            if (!TreeLayouter.isEnabled()) {
                // In the tall case the margin is based on height; a 600×1000 view gives
                // (1400-600)/2 = 400 before the 10dp is taken off.
                float margin = ((((float) view.getHeight()) * 1.4f) - ((float) view.getWidth())) / 2;
                Context dimenContext = AppApplication.AppContextProvider.getContext();
                if (dimenContext == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                offsetX = margin - TypedValue.applyDimension(1, 10.0f, dimenContext.getResources().getDisplayMetrics());
                offsetY = -(view.getHeight() - view.getHeight()) / 2.0f;
            } else {
                float margin = ((((float) view.getHeight()) * 1.4f) - ((float) view.getWidth())) / 2;
                Context dimenContext = AppApplication.AppContextProvider.getContext();
                if (dimenContext == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                offsetX = margin - TypedValue.applyDimension(1, 10.0f, dimenContext.getResources().getDisplayMetrics());
                float centerY = -(view.getHeight() - view.getHeight()) / 2.0f;
                Context insetContext = AppApplication.AppContextProvider.getContext();
                if (insetContext == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                offsetY = centerY - TypedValue.applyDimension(1, 10.0f, insetContext.getResources().getDisplayMetrics());
            }
            bitmap = tallBitmap;
            canvas = tallCanvas;
        }
        canvas.translate(offsetX, offsetY);
        view.draw(canvas);
        canvas.restore();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The first encode uses quality 100. If the result exceeds 512 KiB (integer KiB), reset
        // discards it and a single re-encode at quality 80 follows, whatever that size turns out
        // to be.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        if (byteArrayOutputStream.toByteArray().length / 1024 > 512) {
            byteArrayOutputStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
        }
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeStream(byteArrayInputStream, null, options);
        options.inJustDecodeBounds = false;
        // 按总像素与最短边估算采样率：不超过 8 时取 2 的幂，否则向上取 8 的倍数
        int minSampleSize = (int) Math.ceil(Math.sqrt((((double) options.outWidth) * ((double) options.outHeight)) / 323713.0d));
        // The pixel-count bound and the shorter side over 481 are compared, and the larger wins.
        // For 1400×1000: the bound is ceil(sqrt(4.32)) = 3 and the side ratio is min(2, 2) = 2, so
        // the result is 3, rounded to 4, which decodes to about 350×250.
        int sampleSize = (int) Math.min(Math.floor(((double) options.outWidth) / 481.0d), Math.floor(((double) options.outHeight) / 481.0d));
        if (sampleSize < minSampleSize) {
            sampleSize = minSampleSize;
        }
        if (sampleSize <= 8) {
            int powerOfTwo = 1;
            while (powerOfTwo < sampleSize) {
                powerOfTwo <<= 1;
            }
            sampleSize = powerOfTwo;
        } else {
            // Values above 8 round up to a multiple of 8; for example, 9 becomes 16 and 17 becomes
            // 24.
            sampleSize = ((sampleSize + 7) / 8) * 8;
        }
        options.inSampleSize = sampleSize;
        // A fresh stream is needed because the bounds decode already read byteArrayInputStream.
        Bitmap compressed = BitmapFactory.decodeStream(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()), null, options);
        // If the decode fails, it returns null and a NullPointerException is thrown here.
        if (compressed == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        TreeLayouter.setEnabled(true);
        return compressed;
    }

    /**
     * Forces the snackbar text onto one end-ellipsized line with fixed text and background colour
     * resources, then shows the snackbar.
     */
    public static final void styleSnackbar(Snackbar snackbar) {
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setSingleLine(true);
        textView.setTextColor(snackbar.getView().getContext().getResources().getColor(2131034155));
        textView.setEllipsize(TextUtils.TruncateAt.END);
        snackbar.getView().setBackgroundColor(snackbar.getView().getContext().getResources().getColor(2131034308));
        snackbar.show();
    }

    /**
     * Same single-line, end-ellipsized text as styleSnackbar, but keeps the default colours.
     */
    public static final void configureSnackbarText(Snackbar snackbar) {
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        snackbar.show();
    }

    /**
     * Returns a random (version 4) UUID in the 36-character hyphenated form.
     */
    public static final String generateUuid() {
        String uuid = UUID.randomUUID().toString();
        return uuid;
    }

    /**
     * The unchecked cast to T is erased, so the original Throwable is thrown unwrapped and the
     * RuntimeException return is never produced. This lets callers write throw rethrow(th) for
     * checked exceptions.
     */
    private static final <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
