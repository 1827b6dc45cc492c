/*
 * Serves a voice player screen. It exposes the repository's config list as LiveData, loads a
 * stored tree model from a zip file path, and joins voice items into one text that the platform
 * TextToSpeech engine writes to a WAV file. Both loaders do their file work on an IO coroutine and
 * report back on the main thread. They cast the callback to TreeLoadListener or
 * VoiceDownloadListener, so callers must pass an object implementing the matching listener.
 */
package com.prilavio.micromind.viewmodel

import android.os.Bundle
import android.os.Environment
import android.speech.tts.TextToSpeech
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.prilavio.micromind.VoiceDownloadListener
import com.prilavio.micromind.VoicePlayerFragment.TreeLoadListener
import com.prilavio.micromind.data.ConfigBean
import com.prilavio.micromind.data.ConfigRepository
import com.prilavio.micromind.model.TreeModel
import com.prilavio.micromind.model.VoiceModel
import com.prilavio.micromind.utilities.AppUtilsKt.generateUuid
import java.io.File
import java.io.IOException
import java.io.InvalidClassException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VoicePlayerViewModel(private val repository: ConfigRepository) : ViewModel() {

    val items: LiveData<List<ConfigBean>> = repository.configsLiveData

    fun getTreeModel(path: String, callback: TreeCallback) {
        if(path.isEmpty()) (callback as TreeLoadListener).onTreeMissing()
        else {
            GlobalScope.launch(Dispatchers.IO) {
                val isReady = path.isNotEmpty() and File(path).exists()
                if (isReady) {
                    // Set only after the read and cast succeed, so any of the caught exceptions
                    // leaves it false and the tree is reported missing below.
                    var loaded = false
                    try {
                        val model = StorageHelper().readContentFromZip(path) as TreeModel<String>
                        loaded = true
                        withContext(Dispatchers.Main) {
                            (callback as TreeLoadListener).onTreeLoaded(model)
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
                    if (!loaded) withContext(Dispatchers.Main) { (callback as TreeLoadListener).onTreeMissing() }
                } else withContext(Dispatchers.Main) { (callback as TreeLoadListener).onTreeMissing() }
            }
        }
    }

    fun buildWAVAndSave(
        speech: TextToSpeech,
        list: ArrayList<VoiceModel>,
        callback: WavCallback
    ) {
        val sb = StringBuilder()
        // Each item adds preConnectWord, item and lowConnectWord, then two ideographic full stops
        // as a separator.
        list.forEach { voiceModel ->
            sb.append(voiceModel.preConnectWord)
            sb.append(voiceModel.item)
            sb.append(voiceModel.lowConnectWord)
            sb.append("。。")
        }
        // Over-long text is rejected with -1 before any file work; for example, 100 items of 41
        // characters each make 4100 characters, which fails this check.
        if (sb.length > 4000) {
            (callback as VoiceDownloadListener).onResult(-1)
            return
        }

        GlobalScope.launch(Dispatchers.IO) {
            speech.stop()
            val text = sb.toString()
            StorageHelper().createWavDirectory()
            // The WAV file is named after the first item's text, and an empty list falls back to a
            // generated UUID.
            val fileName = if (list.size > 0) list[0].item else generateUuid()
            val file = File(Environment.getExternalStorageDirectory().path + "/MicroMind/WAV/" + fileName + ".wav")
            val extras = Bundle()
            extras.putString("utteranceId", text)
            val uuid = generateUuid()
            // Announced before queueing: the fragment then knows which utterance's onDone ends the export.
            withContext(Dispatchers.Main) { (callback as VoiceDownloadListener).onReady(file.absolutePath, uuid) }
            val result = speech.synthesizeToFile(text, extras, file, uuid)
            // A queued request reports nothing here; only a non-SUCCESS return sends 0.
            if (result != TextToSpeech.SUCCESS) {
                withContext(Dispatchers.Main) { (callback as VoiceDownloadListener).onResult(0) }
            }
        }
    }

    /**
     * Both interfaces have no members and act only as markers that the methods cast to concrete
     * listeners.
     */
    interface TreeCallback

    interface WavCallback
}
