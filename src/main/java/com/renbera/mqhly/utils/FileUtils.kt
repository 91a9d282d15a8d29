/*
 * Copies bundled assets into the app's private files directory, builds content URIs for sharing
 * files, guesses MIME types from file suffixes and resolves external storage directories. Both
 * copy methods stream through copyFile and close their streams with use, and they print I/O
 * failures instead of throwing them.
 */
package com.renbera.mqhly.utils

import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object FileUtils {
    /**
     * Overwrites any existing file of the same name in filesDir; returns its absolute path, or
     * null when opening or copying fails.
     */
    fun copyAssetsToPrivate(context: Context, assetFileName: String, outFileName: String): String? {
        var res: String? = null
        try {
            val assetFile: InputStream = context.assets.open(assetFileName)
            val outFile = File(context.filesDir, outFileName)
            assetFile.use {
                FileOutputStream(outFile).use { output ->
                    copyFile(assetFile, output)
                    output.flush()
                }
            }
            res = outFile.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return res
    }

    /**
     * Copies only the direct entries listed under the asset folder. One try covers the whole loop,
     * so the first IOException stops every remaining copy.
     */
    fun copyAssetsDirToPrivate(context: Context, assetsDirName: String, outDirName: String) {
        try {
            val am = context.assets
            val files = am.list(assetsDirName)
            val outDir = File(context.filesDir, outDirName)
            if (!outDir.exists()) {
                outDir.mkdirs()
            }
            if (files != null) {
                for (file in files) {
                    val assetFile: InputStream = am.open("$assetsDirName/$file")
                    val outFile = File(outDir, file)
                    assetFile.use {
                        FileOutputStream(outFile).use { output ->
                            copyFile(assetFile, output)
                            output.flush()
                        }
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * The authority is the package name plus .fileprovider and must match a FileProvider the app
     * declares; FileProvider throws IllegalArgumentException for a file outside its configured
     * paths.
     */
    fun getFileUri(context: Context, file: File): Uri {
        return FileProvider.getUriForFile(
            context,
            context.packageName + ".fileprovider",
            file
        )
    }

    fun getMimeType(fileName: String): String {
        // Suffix checks are case-sensitive, so photo.JPG falls through to
        // application/octet-stream.
        return when {
            fileName.endsWith(".txt") -> "text/plain"
            fileName.endsWith(".pdf") -> "application/pdf"
            fileName.endsWith(".doc") || fileName.endsWith(".docx") -> "application/msword"
            fileName.endsWith(".xls") || fileName.endsWith(".xlsx") -> "application/vnd.ms-excel"
            fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") -> "image/jpeg"
            fileName.endsWith(".png") -> "image/png"
            fileName.endsWith(".gif") -> "image/gif"
            fileName.endsWith(".mp3") -> "audio/mpeg"
            fileName.endsWith(".mp4") -> "video/mp4"
            else -> "application/octet-stream"
        }
    }

    /**
     * Copies in 1024-byte chunks until read returns -1, writing only the bytes each read returned;
     * it leaves both streams open for the caller to close.
     */
    private fun copyFile(assetFile: InputStream, output: FileOutputStream) {
        val buffer = ByteArray(1024)
        var read: Int
        while (assetFile.read(buffer).also { read = it } != -1) {
            output.write(buffer, 0, read)
        }
    }

    fun getExternalFilesDir(context: Context, dirName: String): File? {
        return context.getExternalFilesDir(dirName)
    }

    fun getExternalCacheDir(context: Context): File? {
        return context.externalCacheDir
    }

    /**
     * The directory is returned whether or not mkdirs succeeded.
     */
    fun getPublicExternalStorageDir(dirType: String, dirName: String): File {
        val dir = File(Environment.getExternalStoragePublicDirectory(dirType), dirName)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }
}
