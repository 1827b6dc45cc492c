/*
 * Display model for one document that reads a DocumentBean once and precomputes the strings a list
 * row shows: two names with the ".microm" suffix, a formatted change time, a size label and the
 * thumbnail path.
 */
package com.prilavio.micromind.viewmodel;

import com.prilavio.micromind.data.DocumentBean;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DocumentItem {
    /**
     * Month, day, hour and minute pattern in the China locale, shared by all instances.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);
    private final String modifiedTime;
    private final String fileName;
    private final String filePath;
    private final String detail;
    private final String sizeText;
    private final DocumentBean bean;

    public final String getModifiedTime() {
        return this.modifiedTime;
    }

    public final String getFileName() {
        return this.fileName;
    }

    public final String getFilePath() {
        return this.filePath;
    }

    public final String getDetail() {
        return this.detail;
    }

    public final String getSizeText() {
        return this.sizeText;
    }

    public final DocumentBean getBean() {
        return this.bean;
    }

    public DocumentItem(DocumentBean bean) {
        super();
        this.bean = bean;
        // fileName comes from the root name and filePath from the custom name; each just gets the
        // suffix appended, so a null name yields "null.microm".
        this.fileName = bean.getRootName() + ".microm";
        this.filePath = bean.getCustomName() + ".microm";
        this.modifiedTime = DATE_FORMAT.format(bean.getChangedTime());
        String size;
        if (bean.getDocumentSize() > 0L) {
            // Bytes are divided by 1024 and rounded half-up to two places, so 1536 gives "1.50KB"
            // and 1000 gives "0.98KB"; a size of zero or less shows the placeholder text instead.
            size = (new BigDecimal((double)bean.getDocumentSize() / (double)1024)).setScale(2, 4) + "KB";
        } else {
            size = "等待更新";
        }

        this.sizeText = size;
        this.detail = bean.getThumbnailPath();
        bean.getSavePath();
    }
}
