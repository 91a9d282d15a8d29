/*
 * Tests DateUtils, FileUtils and DisplayUtils under Robolectric at xhdpi. The date test changes
 * the JVM default zone. restoreZone puts back the zone captured when the test instance was built,
 * so later tests see the usual zone. The asset tests write files under the app's filesDir.
 */
package com.renbera.mqhly.utils

import android.text.InputType
import android.widget.EditText
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi")
class UtilsTest {

    /**
     * A getter, so each use fetches the application Robolectric made for the current test.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Captured when the instance is built, before any test changes the zone.
     */
    private val defaultZone = TimeZone.getDefault()

    @After
    fun restoreZone() {
        TimeZone.setDefault(defaultZone)
    }

    @Test
    fun timeConversionRollsOverAtEachUnit() {
        // Cases sit on each unit boundary. 0 gives an empty string, and units with zero count are
        // dropped: 3601 is 1时1秒 with no minutes part, and 7200 is just 2时.
        val seconds = listOf(0, 59, 60, 61, 3599, 3600, 3601, 3660, 3661, 7200)
        assertEquals(
            listOf("", "59秒", "1分", "1分1秒", "59分59秒", "1时", "1时1秒", "1时1分", "1时1分1秒", "2时"),
            seconds.map { DateUtils.timeConversion(it) }
        )
    }

    @Test
    fun progress2TimePadsAndAddsHours() {
        // Minutes and seconds are always two digits. From 3600 an hours field is added, so 3599 is
        // 59:59 and 3600 is 01:00:00.
        assertEquals(
            listOf("00:05", "02:05", "10:00", "59:59", "01:00:00", "01:02:05", "10:00:00"),
            listOf(5, 125, 600, 3599, 3600, 3725, 36000).map { DateUtils.progress2Time(it) }
        )
    }

    @Test
    fun dateConversionsFollowTheDeviceZone() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        // In UTC the formatted time equals the input's clock time, and dealDateFormatReverse turns
        // that output back into the input string.
        assertEquals("2023-07-06 09:17:03", DateUtils.dealWithTDateToYMDHMS("2023-07-06T09:17:03.000+0000"))
        assertEquals("2023-07-06T09:17:03.000+0000", DateUtils.dealDateFormatReverse("2023-07-06 09:17:03"))
        // The .123 milliseconds are dropped, so the result ends in 23000 and counts whole seconds.
        assertEquals(1688635023000L, DateUtils.dealDateLong("2023-07-06T09:17:03.123+0000"))
        assertEquals("2023-07-06 09:17", DateUtils.long2HHMM(1688635023000L))
        // Epoch millis of 0 gives an empty string rather than a month.
        assertEquals("", DateUtils.long2Month(0L))
        assertEquals("07-06", DateUtils.dealDateMD("2023-07-06"))
        assertEquals("星期四", DateUtils.getDayOfWeek(1688635023000L))

        // Tokyo is UTC+9, so 09:17 becomes 18:17. 20:00 UTC on the 6th is already the 7th there,
        // and 1688673600000 is that same instant, a Thursday in UTC but a Friday in Tokyo.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))
        assertEquals("2023-07-06 18:17:03", DateUtils.dealDateFormat("2023-07-06T09:17:03.000+0000"))
        assertEquals("2023-07-07", DateUtils.dealWithTDateToYMD("2023-07-06T20:00:00.000+0000"))
        assertEquals("星期五", DateUtils.getDayOfWeek(1688673600000L))
    }

    @Test
    fun assetsCopyIntoPrivateStorage() {
        val asset = "images/android-logo-mask.png"
        // Copies one asset into filesDir under the new name and returns its absolute path. A
        // missing asset yields null.
        val path = FileUtils.copyAssetsToPrivate(context, asset, "logo.png")
        assertEquals(File(context.filesDir, "logo.png").absolutePath, path)
        assertArrayEquals(context.assets.open(asset).readBytes(), File(path!!).readBytes())
        assertNull(FileUtils.copyAssetsToPrivate(context, "no/such/asset", "none.png"))

        // The directory copy keeps file names, so the copied folder lists the same names as the
        // asset folder.
        FileUtils.copyAssetsDirToPrivate(context, "images", "copied")
        val names = context.assets.list("images")!!.sorted()
        // Keeps the next equality check from passing on an empty folder.
        assertTrue(names.isNotEmpty())
        assertEquals(names, File(context.filesDir, "copied").list()!!.sorted())
    }

    @Test
    fun fileUrisComeFromTheDeclaredProvider() {
        // filesDir maps to the files path segment and cacheDir to cache, both under the app's
        // fileprovider authority.
        assertEquals(
            "content://com.renbera.mqhly.fileprovider/files/books/a.pdf",
            FileUtils.getFileUri(context, File(context.filesDir, "books/a.pdf")).toString()
        )
        assertEquals(
            "content://com.renbera.mqhly.fileprovider/cache/b.png",
            FileUtils.getFileUri(context, File(context.cacheDir, "b.png")).toString()
        )
    }

    @Test
    fun mimeTypesGoBySuffix() {
        // Lookup is by suffix and is case-sensitive: .docx maps to application/msword, while
        // upper-case .JPG falls back to application/octet-stream.
        assertEquals(
            listOf("text/plain", "application/msword", "image/jpeg", "video/mp4", "application/octet-stream"),
            listOf("a.txt", "b.docx", "c.jpeg", "d.mp4", "e.JPG").map { FileUtils.getMimeType(it) }
        )
    }

    @Test
    fun displayHelpers() {
        // At xhdpi the density is 2, so 16dp is 32px.
        assertEquals(32f, DisplayUtils.dp2px(context, 16f))

        val field = EditText(context)
        // The soft keyboard no longer opens on focus, but the field is still a text editor of
        // class TYPE_CLASS_TEXT.
        DisplayUtils.setSoftInputMethod(field)
        assertFalse(field.showSoftInputOnFocus)
        assertEquals(InputType.TYPE_CLASS_TEXT, field.inputType and InputType.TYPE_MASK_CLASS)
        assertTrue(field.onCheckIsTextEditor())
    }
}
