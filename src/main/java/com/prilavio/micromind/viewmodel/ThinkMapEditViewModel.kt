/*
 * Holds the editing logic for one mind-map document. It loads the document record and its tree
 * file, changes style fields, saves with a new thumbnail, and exports the map as a PNG or a
 * one-page PDF. Results go back through the small callback interfaces at the end. Loading and
 * reading run on GlobalScope with the IO dispatcher and switch to Main for callbacks, while
 * repository updates run in viewModelScope. Each update builds a new DocumentBean that copies
 * every field and replaces one or two of them, plus the time field that follows createTime.
 */
package com.prilavio.micromind.viewmodel

import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Path
import android.graphics.pdf.PdfDocument
import android.graphics.pdf.PdfDocument.PageInfo
import android.os.Environment
import android.util.TypedValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.prilavio.micromind.AppApplication
import com.prilavio.micromind.R
import com.prilavio.micromind.data.ConfigRepository
import com.prilavio.micromind.data.DocumentBean
import com.prilavio.micromind.data.DocumentRepository
import com.prilavio.micromind.data.FolderBean
import com.prilavio.micromind.data.FolderRepository
import com.prilavio.micromind.model.TreeModel
import com.prilavio.micromind.utilities.PreferenceSettings
import com.prilavio.micromind.utilities.AppUtilsKt.generateUuid
import com.prilavio.micromind.utilities.AppUtilsKt.getWatermarkColorScheme
import com.prilavio.micromind.view.TreeLayouter
import com.prilavio.micromind.view.TreeView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InvalidClassException
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * recordRepository serves folders, settingsRepository serves the config record, and
 * documentRepository serves the document records.
 */
class ThinkMapEditViewModel(
    private val documentRepository: DocumentRepository,
    private val recordRepository: FolderRepository,
    private val settingsRepository: ConfigRepository
) : ViewModel() {

    /**
     * GlobalScope is not tied to viewModelScope, so the lookup keeps running after the view model
     * is cleared. Exactly one of the two callbacks runs, on the main thread.
     */
    fun loadDocument(id: String, listener: DocumentCallback) {
        GlobalScope.launch(Dispatchers.IO) {
            val document = documentRepository.getDocument(id)
            if (document == null) {
                withContext(Dispatchers.Main) {
                    listener.onNoDocument()
                }
            } else {
                withContext(Dispatchers.Main) {
                    listener.onDocumentLoaded(document)
                }
            }
        }
    }

    /**
     * `and` does not short-circuit, so both tests are evaluated. The path must be non-empty and
     * must exist. Otherwise onReadEmpty runs directly.
     */
    fun readMicroMapFile(savePath: String, readListener: ReadCallback) {
        GlobalScope.launch(Dispatchers.IO) {
            if (savePath.isNotEmpty() and File(savePath).exists()) {
                // This flag is set only after the read and cast succeed. Any caught failure
                // therefore leaves it false and reaches the onReadEmpty call after the try, and a
                // successful read skips that call.
                var loaded = false
                try {
                    // The read starts after a 600 ms pause. delay suspends the coroutine rather
                    // than blocking the IO thread.
                    delay(600)
                    val storageHelper = StorageHelper()
                    // Generic types are erased, so the cast only checks the TreeModel class at
                    // runtime. It does not check the element type.
                    @Suppress("UNCHECKED_CAST")
                    val treeModel: TreeModel<String> =
                        storageHelper.readContentFromZip(savePath) as TreeModel<String>
                    loaded = true
                    withContext(Dispatchers.Main) {
                        readListener.onReadDone(treeModel)
                    }
                } catch (e: ClassNotFoundException) {
                    e.printStackTrace()
                } catch (e: InvalidClassException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                } catch (e: IndexOutOfBoundsException) {
                    e.printStackTrace()
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
                if (!loaded) withContext(Dispatchers.Main) { readListener.onReadEmpty() }
            } else {
                withContext(Dispatchers.Main) {
                    readListener.onReadEmpty()
                }
            }
        }
    }

    /**
     * Reports true when getConfig returns a record and false when it returns null. viewModelScope
     * runs on the main dispatcher, so the callback runs there too.
     */
    fun getChangeable(changeableReult: ChangeableCallback) {
        viewModelScope.launch {
            val config = settingsRepository.getConfig()
            changeableReult.onChangeableResult(config != null)
        }
    }

    /**
     * onDeleted is called after deleteDocument returns, in the same coroutine.
     */
    fun deleteDocument(document: DocumentBean, deleteListener: DeleteCallback) {
        viewModelScope.launch {
            documentRepository.deleteDocument(document)
            deleteListener.onDeleted()
        }
    }

    /**
     * The bean passed to the callback is the one that was stored, with the new lineStyle and a
     * fresh time. Callers should replace their own reference with it.
     */
    fun updateLineStyle(document: DocumentBean, newLineStyle: Int, lineStyleListener: LineStyleCallback) {
        viewModelScope.launch {
            val newDocument = DocumentBean(
                document.id,
                document.rootName,
                document.customName,
                document.createTime,
                System.currentTimeMillis(),
                document.documentSize,
                document.savePath,
                document.thumbnailPath,
                document.folderId,
                newLineStyle,
                document.bgStyle
            )
            documentRepository.updateDocument(newDocument)
            lineStyleListener.onResult(newDocument)
        }
    }

    /**
     * Works like updateLineStyle but replaces bgStyle and keeps lineStyle.
     */
    fun updateBgStyle(document: DocumentBean, newBgStyle: Int, bgStyleListener: BgStyleCallback) {
        viewModelScope.launch {
            val newDocument = DocumentBean(
                document.id,
                document.rootName,
                document.customName,
                document.createTime,
                System.currentTimeMillis(),
                document.documentSize,
                document.savePath,
                document.thumbnailPath,
                document.folderId,
                document.lineStyle,
                newBgStyle
            )
            documentRepository.updateDocument(newDocument)
            bgStyleListener.onResult(newDocument)
        }
    }

    /**
     * Records a save: it renames the document from its root node, writes a new thumbnail, reads
     * the size of the .microm file, and refreshes the parent folder's time. The tree itself is not
     * written here; only its root text is used. The root value and the folder must be non-null, or
     * the `!!` throws inside the coroutine.
     */
    fun saveFile(
        bitmap: Bitmap,
        document: DocumentBean,
        treeModel: TreeModel<String>,
        saveCallback: SaveCallback
    ) {
        viewModelScope.launch {
            // Spaces are removed, so the root text "My Plan" becomes the rootName "MyPlan". Empty
            // text falls back to a fixed default name.
            var fileName = treeModel.root.value!!.replace(" ", "")
            if (fileName.isEmpty()) fileName = "新建文件"
            // The existing customName is kept unless it is empty or equals the fixed default root
            // label. In those cases the cleaned root text is used.
            val customName = if (document.customName.isNotEmpty() && document.customName != "中心主题") {
                document.customName
            } else {
                fileName
            }
            // The path depends only on the document id, so every save of one document points at
            // the same file.
            val savePath = Environment.getExternalStorageDirectory().absolutePath +
                    "/MicroMind/data/" + document.id + ".microm"
            // The old thumbnail file is deleted and a new one with a fresh name is written. Its
            // path is stored in the new bean.
            val thumbnailPath = saveThumbnail(bitmap, document)
            // The file length is read 100 ms after the thumbnail is written.
            delay(100)
            val file = File(savePath)
            val newDocument = DocumentBean(
                document.id,
                fileName,
                customName,
                document.createTime,
                System.currentTimeMillis(),
                if (file.exists()) file.length() else 0,
                savePath,
                thumbnailPath,
                document.folderId,
                document.lineStyle,
                document.bgStyle
            )
            documentRepository.updateDocument(newDocument)
            // The folder's time field, the fourth argument, is refreshed so the folder shows the
            // latest save. Its other fields are copied unchanged.
            val folder = recordRepository.getFolder(document.folderId)!!
            val newFolder = FolderBean(
                folder.id,
                folder.name,
                folder.createTime,
                System.currentTimeMillis(),
                folder.canOperator,
                folder.isHidden
            )
            recordRepository.updateFolder(newFolder)
            saveCallback.onDocumentSaved(newDocument)
        }
    }

    /**
     * Runs blocking I/O on the caller's thread. A new UUID name is used each call, so earlier
     * images are never overwritten. Stream errors are not caught here and reach the caller.
     */
    fun saveBitmapToPictures(bitmap: Bitmap): String {
        val storageHelper = StorageHelper()
        storageHelper.createPicturesDirectory()
        val savePath: String = Environment.getExternalStorageDirectory().absolutePath +
                "/Pictures/MicroMind/" + generateUuid() + ".png"
        val file = File(savePath)
        val fout = FileOutputStream(file)
        // PNG is lossless, so Bitmap.compress ignores the quality value 90.
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, fout)
        fout.flush()
        fout.close()
        return savePath
    }

    /**
     * The previous thumbnail is removed only when its path is non-empty and the file exists. The
     * new path is returned even if writing failed, because the IOException is only logged.
     */
    private fun saveThumbnail(bitmap: Bitmap, document: DocumentBean): String {
        val storageHelper = StorageHelper()
        storageHelper.createDataDirectory()
        if (document.thumbnailPath.isNotEmpty() and File(document.thumbnailPath).exists()) {
            val document = File(document.thumbnailPath)
            document.delete()
        }
        val saveThumbnailPath =
            Environment.getExternalStorageDirectory().absolutePath + "/MicroMind/data/" + generateUuid() + ".png"
        val thumbImage = File(saveThumbnailPath)
        try {
            thumbImage.createNewFile()
            val fOut = FileOutputStream(thumbImage)
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fOut)
            fOut.flush()
            fOut.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return saveThumbnailPath
    }

    /**
     * Builds a single PDF page the size of the tree view plus margins. It draws the background, an
     * optional watermark and the tree, then writes the file under /MicroMind/PDF and returns its
     * path. It does blocking work on the caller's thread.
     */
    fun exportToPdf(treeView: TreeView): String {
        val document = PdfDocument()
        val pdfPageWidth = 10f
        val pdfViewWidth = 2f
        val pdfViewHeight = 4f
        val context = AppApplication.getContext()
        val convertValue = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, pdfPageWidth,
            context!!.resources.displayMetrics
        )
        // The margins are measured in units of 10 dp. At density 3 this is 30 px, so a 1000x800
        // view gives a page of 2·30+1000 = 1060 wide and 4·30+800 = 920 high.
        val width = pdfViewWidth * convertValue + treeView.width
        val pageHeight = pdfViewHeight * convertValue + treeView.height
        val pageInfo =
            PageInfo.Builder(width.toInt(), pageHeight.toInt(), 1).create()
        val page = document.startPage(pageInfo)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = treeView.context.resources
            .getColor(R.color.primary_text)
        paint.textSize = 48f
        val canvas = page.canvas
        // Colour schemes 0 to 4 map to fixed background colours. Any other value uses the primary
        // background.
        val bgColor: Int = when (getWatermarkColorScheme()) {
            0 -> context.resources.getColor(R.color.primary_background)
            1 -> context.resources.getColor(R.color.twozero)
            2 -> context.resources.getColor(R.color.twothree)
            3 -> context.resources.getColor(R.color.twofive)
            4 -> context.resources.getColor(R.color.twoseven)
            else -> context.resources.getColor(R.color.primary_background)
        }
        canvas.drawColor(bgColor)
        val preferenceSettings = PreferenceSettings()
        // Tiled style. The canvas is shifted up by twice the larger page side and rotated 30°.
        // Text is then stamped every 250 px across and every 150 px down, and each column is
        // pushed 75 px further down than the one before. With maxfor 1060, i runs 0..4000 and j
        // runs 0..4200, giving 17×29 stamps that cover the rotated page.
        if (preferenceSettings.watermark && preferenceSettings.watermarkStyel == 0) {
            val maxfor = max(pageHeight.toInt(), width.toInt())
            canvas.save()
            canvas.translate(0f, -maxfor * pdfViewWidth)
            canvas.rotate(30f)
            var i = 0
            while (i <= maxfor * 4) {
                var j = 0
                while (j <= maxfor * 4) {
                    canvas.drawText(
                        treeView.context.getString(R.string.watermark),
                        i.toFloat(), j + 75 * (i / 250f), paint
                    )
                    j += 150
                }
                i += 250
            }
            canvas.restore()
        }
        // Badge style. A filled four-sided shape 40 px tall is drawn at the top right, with a
        // slanted left edge, running past the page's right edge. The badge text is drawn on it
        // with its baseline at y=28.
        if (preferenceSettings.watermark && preferenceSettings.watermarkStyel == 1) {
            paint.color = treeView.resources.getColor(R.color.one_zero)
            paint.textSize = 28f
            canvas.save()
            // This x equals the page width, because the tree width plus 2·convertValue is the
            // right edge.
            val position = treeView.width + pdfViewWidth * convertValue
            val textWidth =
                paint.measureText("Design By - " + preferenceSettings.watermarkValue)
            val path = Path()
            path.moveTo(position - textWidth - pdfViewWidth * convertValue, 0f)
            path.lineTo(position + pdfViewWidth * convertValue, 0f)
            path.lineTo(position + pdfViewWidth * convertValue, 40f)
            path.lineTo(position - textWidth - convertValue, 40f)
            canvas.drawPath(path, paint)
            paint.color = treeView.resources.getColor(R.color.primary_inverse)
            canvas.drawText(
                "Design By - " + preferenceSettings.watermarkValue,
                position - textWidth - convertValue / 1.5f, 28f, paint
            )
            canvas.restore()
        }
        // The tree is shifted down by 10 dp when TreeLayouter.isEnabled() returns true and by 20
        // dp otherwise. There is no horizontal shift, so the extra width stays on the right.
        canvas.save()
        val savePath: String?
        //如果当前是深色模式
        val isDarkMode = TreeLayouter.isEnabled()
        val pading: Float = if (isDarkMode) 10f else 20f
        canvas.translate(
            0f, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, pading,
                context.resources.displayMetrics
            )
        )
        treeView.draw(page.canvas)

        // 强制切换深色模式
        TreeLayouter.setEnabled(true)
        canvas.restore()
        // The page must be finished before writeTo, or its drawing is not part of the output.
        document.finishPage(page)
        val storageHelper = StorageHelper()
        storageHelper.createPdfDirectory()
        // The root text is used unchanged as the file name. Exporting a map with the same root
        // text again replaces the earlier PDF, and only a missing model gets a unique UUID name.
        savePath = if (treeView.treeModel != null) {
            val fileName: String = treeView.treeModel!!.root.value!!
            Environment.getExternalStorageDirectory().absolutePath +
                    "/MicroMind/PDF/" + fileName + ".pdf"
        } else {
            Environment.getExternalStorageDirectory().absolutePath +
                    "/MicroMind/PDF/" + generateUuid() + ".pdf"
        }
        val file = File(savePath)
        // Creates /MicroMind/PDF and any missing parents when createPdfDirectory has not already
        // done so.
        if (!file.parentFile.exists()) {
            file.parentFile.mkdirs()
        }
        val fos = FileOutputStream(file)
        document.writeTo(fos)
        fos.flush()
        fos.close()
        return savePath
    }

    interface ChangeableCallback {
        fun onChangeableResult(result: Boolean)
    }

    interface DocumentCallback {
        fun onDocumentLoaded(document: DocumentBean)
        fun onNoDocument()
    }

    /**
     * Each readMicroMapFile call ends in one of these two methods, on the main thread, unless an
     * exception other than the caught ones is thrown.
     */
    interface ReadCallback {
        fun onReadEmpty()
        fun onReadDone(treeModel: TreeModel<String>)
    }

    interface DeleteCallback {
        fun onDeleted()
    }

    /**
     * The parameter is nullable, but this view model always passes the non-null stored bean.
     */
    interface LineStyleCallback {
        fun onResult(newDocument: DocumentBean?)
    }

    interface BgStyleCallback {
        fun onResult(newDocument: DocumentBean?)
    }

    /**
     * Receives the bean holding the new names, size, save path and thumbnail path.
     */
    interface SaveCallback {
        fun onDocumentSaved(newDocument: DocumentBean?)
    }
}
