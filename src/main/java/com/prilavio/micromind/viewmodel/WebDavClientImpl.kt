/*
 * Speaks WebDAV over one OkHttpClient, and every request is built by request, which adds the
 * basic-auth header once setCredentials has run. Every call except the HEAD in exists goes through
 * execute, which throws IOException on a non-success status. openStream leaves its response open
 * for the caller, and list parses the PROPFIND reply into BackupFile name and size pairs.
 */
package com.prilavio.micromind.viewmodel

import android.util.Xml
import okhttp3.Credentials
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.xmlpull.v1.XmlPullParser
import java.io.IOException
import java.io.InputStream
import java.net.URLDecoder

/** WebDAV over OkHttp: HEAD, DELETE, MKCOL, GET, PUT and PROPFIND (Depth 1) with basic auth. */
class WebDavClientImpl : WebDavClient {
    private val client = OkHttpClient()
    /**
     * Stays null until setCredentials runs, and while it is null requests carry no Authorization
     * header.
     */
    private var credentials: String? = null

    fun setCredentials(account: String?, password: String?) {
        // A null account or password is sent as an empty string, so auth is still attached.
        credentials = Credentials.basic(account ?: "", password ?: "")
    }

    private fun request(url: String): Request.Builder {
        val builder = Request.Builder().url(url)
        credentials?.let { builder.header("Authorization", it) }
        return builder
    }

    /**
     * A failed response is closed before the throw, so callers only ever receive a successful
     * response, which they must close themselves.
     */
    private fun execute(request: Request): Response {
        val response = client.newCall(request).execute()
        if (!response.isSuccessful) {
            response.close()
            throw IOException("${request.method} ${request.url}: ${response.code}")
        }
        return response
    }

    /**
     * Calls the client directly rather than execute so that a 404 can mean absent, while any other
     * failure still throws.
     */
    fun exists(url: String): Boolean {
        client.newCall(request(url).head().build()).execute().use {
            if (it.code == 404) return false
            if (!it.isSuccessful) throw IOException("HEAD $url: ${it.code}")
            return true
        }
    }

    fun delete(url: String) = execute(request(url).delete().build()).close()

    fun createDirectory(url: String) = execute(request(url).method("MKCOL", null).build()).close()

    /**
     * The response stays open until the caller closes the returned stream.
     */
    fun openStream(url: String): InputStream = execute(request(url).get().build()).body!!.byteStream()

    fun upload(url: String, data: ByteArray) = execute(request(url).put(data.toRequestBody()).build()).close()

    fun list(url: String): List<BackupFile> {
        val body = "<?xml version=\"1.0\"?><propfind xmlns=\"DAV:\"><prop><getcontentlength/></prop></propfind>"
        // Depth 1 asks for the collection and its direct members, so the result also holds an
        // entry for url itself.
        val response = execute(request(url).header("Depth", "1")
            .method("PROPFIND", body.toRequestBody("application/xml; charset=utf-8".toMediaType())).build())
        val files = ArrayList<BackupFile>()
        response.use {
            val parser = Xml.newPullParser()
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true)
            parser.setInput(it.body!!.byteStream(), null)
            var href = ""
            var size: Long? = null
            var text = ""
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlPullParser.TEXT -> text += parser.text
                    XmlPullParser.START_TAG -> text = ""
                    XmlPullParser.END_TAG -> when (parser.name) {
                        "href" -> href = text.trim()
                        "getcontentlength" -> size = text.trim().toLongOrNull()
                        "response" -> {
                            // Keeps the last path segment, decoded: "/dav/backups/My%20Map.zip/"
                            // gives "My Map.zip". An entry with no readable getcontentlength gets
                            // a null size, which is reset before the next response.
                            val name = URLDecoder.decode(href.trimEnd('/').substringAfterLast('/'), "UTF-8")
                            files.add(BackupFile(name, size))
                            size = null
                        }
                    }
                }
            }
        }
        return files
    }
}
