/*
 * Exports on-screen content to external storage and returns the absolute path of each new file.
 * savePdf renders a ScrollView's full content onto one PDF page, and saveBitmap writes a Bitmap as
 * PNG. The view model also exposes the config LiveData taken from its repository at construction.
 * Checked I/O exceptions reach the caller undeclared through sneakyThrow.
 */
package com.prilavio.micromind.viewmodel;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfDocument;
import android.os.Environment;
import android.view.View;
import android.widget.ScrollView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.prilavio.micromind.data.ConfigBean;
import com.prilavio.micromind.data.ConfigRepository;
import com.prilavio.micromind.utilities.AppUtilsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public final class PdfExportViewModel extends ViewModel {
    private final LiveData<List<ConfigBean>> documents;
    private final ConfigRepository documentRepository;

    public final LiveData<List<ConfigBean>> getDocuments() {
        return this.documents;
    }

    /**
     * Must run after layout, because an unmeasured view reports zero width and zero child heights.
     * The page is as wide as the ScrollView and as tall as all its children together, so content
     * scrolled off screen is included.
     */
    public final String savePdf(ScrollView scrollView, String pdName) {
        PdfDocument document = new PdfDocument();
        try {
            int totalHeight = 0;
            int i = 0;
            for(int childCount = scrollView.getChildCount(); i < childCount; ++i) {
                View child = scrollView.getChildAt(i);
                totalHeight += child.getHeight();
            }

            PdfDocument.PageInfo pageInfo = (new PdfDocument.PageInfo.Builder(scrollView.getWidth(), totalHeight, 1)).create();
            PdfDocument.Page page = document.startPage(pageInfo);
            // Draws the entire view onto the page canvas; the page has to be finished before
            // writeTo can write the document.
            scrollView.draw(page.getCanvas());
            document.finishPage(page);
            StorageHelper storageHelper = new StorageHelper();
            storageHelper.createPdfDirectory();
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/MicroMind/PDF/";
            String filePath;
            // An empty name falls back to a generated UUID, giving ".../MicroMind/PDF/<uuid>.pdf";
            // FileOutputStream overwrites a file that already has the name.
            if (pdName.length() > 0) {
                filePath = path + pdName + ".pdf";
            } else {
                filePath = path + AppUtilsKt.generateUuid() + ".pdf";
            }

            File targetFile = new File(filePath);
            FileOutputStream outputStream = new FileOutputStream(targetFile);
            document.writeTo(outputStream);
            // A failed write skips closing the stream.
            outputStream.flush();
            outputStream.close();
            return filePath;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        } finally {
            // Closing in finally frees the PdfDocument's resources whether or not the write
            // succeeded.
            document.close();
        }
    }

    public final String saveBitmap(Bitmap bitmap) {
        try {
            StorageHelper storageHelper = new StorageHelper();
            storageHelper.createPicturesDirectory();
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures/MicroMind/";
            String filePath = path + AppUtilsKt.generateUuid() + ".png";
            File targetFile = new File(filePath);
            FileOutputStream outputStream = new FileOutputStream(targetFile);
            // PNG is lossless, so the quality value 90 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
            outputStream.flush();
            outputStream.close();
            return filePath;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public PdfExportViewModel(ConfigRepository documentRepository) {
        super();
        this.documentRepository = documentRepository;
        // The LiveData is fetched once here, and getDocuments returns that same object each time.
        this.documents = this.documentRepository.getConfigsLiveData();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
