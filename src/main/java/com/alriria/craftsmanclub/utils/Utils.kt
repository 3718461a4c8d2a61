/*
 * Static helpers for an Android app: date formatting and parsing, building the sort and filter
 * arrays sent with search requests, screen and popup measurements, keyed email validation codes,
 * and copying a stream into a file. Everything lives in the companion object, so callers use it as
 * Utils.method() without creating an instance. The two email validation methods share getSecret,
 * bytesToHex and HmacSHA256, so both sides get the same key within the same minute.
 */
package com.alriria.craftsmanclub.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.lifecycle.MutableLiveData

import com.alriria.craftsmanclub.R
import com.alriria.craftsmanclub.model.ArrayFilterConditions
import com.alriria.craftsmanclub.model.FilterConditions
import com.alriria.craftsmanclub.model.FilterSelection
import com.alriria.craftsmanclub.model.OrderColumn
import com.alriria.craftsmanclub.model.SearchFilter
import com.alriria.craftsmanclub.model.StringFilterCondition

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.sin

class Utils {
    companion object {
        /**
         * Shared by the default date formatter and by convertDateToUTCSeconds, so dates written by
         * one can be read back by the other.
         */
        private const val purchaseDatePattern: String = "MM/dd/yyyy"

        /***
         * Convert Date from Long to Local Date format
         *
         * dateLong: UTC time
         * locale: Locale of the current device
         */
        fun convertUTCtoLocalDate(dateLong: Long, locale: Locale? = Locale.US): String {

            // For a zone west of UTC the instant is moved forward by the offset, so formatting in
            // the default zone shows the UTC wall-clock date; for example an offset of -5 hours
            // adds 18000000 ms. Zones with zero or positive offsets are formatted unchanged.
            val calendar = Calendar.getInstance(TimeZone.getDefault())
            calendar.time = Date(dateLong)
            val timeZoneOffset = calendar.timeZone.getOffset(dateLong)
            if (timeZoneOffset < 0) {
                calendar.time = Date(dateLong + timeZoneOffset * -1)
            }
            return SimpleDateFormat(purchaseDatePattern, locale).format(calendar.time)
        }

        /***
         * Convert Date from Long to Local Date format

         * dateLong: UTC time
         * pattern: pattern of the output date
         * locale: Locale of the current device
         */
        fun convertUTCtoLocalDate(
            dateLong: Long,
            pattern: String,
            locale: Locale? = Locale.US
        ): String {

            // Same shift as the overload above, but with a pattern chosen by the caller.
            val calendar = Calendar.getInstance(TimeZone.getDefault())
            calendar.time = Date(dateLong)
            val timeZoneOffset = calendar.timeZone.getOffset(dateLong)
            if (timeZoneOffset < 0) {
                calendar.time = Date(dateLong + timeZoneOffset * -1)
            }
            return SimpleDateFormat(pattern, locale).format(calendar.time)
        }

        /**
         * Http request createSortBy variables
         */
        fun createSortBy(sortBy: SearchFilter.SortByOptions, isDefault: Boolean): Array<OrderColumn>? {
            // Always returns exactly one column; isDefault wins over sortBy and forces
            // newest-created first.
            val filters = ArrayList<OrderColumn>()
            //Add Sorting
            if (isDefault) {
                filters.add(OrderColumn("thing.createdAt", "desc"))
            } else {
                when (sortBy) {
                    SearchFilter.SortByOptions.CREATED_DATE -> filters.add(OrderColumn("thing.createdAt", "desc"))
                    SearchFilter.SortByOptions.NAME -> filters.add(OrderColumn("thing.displayName", "asc"))
                    SearchFilter.SortByOptions.LAST_SEEN -> filters.add(OrderColumn("lastSeenAt", "desc"))
                    SearchFilter.SortByOptions.INV_NUMBER -> filters.add(OrderColumn("thing.toolNumber", "asc"))
                    SearchFilter.SortByOptions.MANUFACTURER -> filters.add(OrderColumn("manufacturer", "asc"))
                }
            }
            return filters.toTypedArray()
        }

        fun createFilterCondition(filterType: FilterSelection): Array<FilterConditions?> {
            // Each criterion is added only when it is set: null or empty category and location
            // lists are skipped, so an empty selection gives an empty array.
            val filters = ArrayList<FilterConditions?>()
            //Add Filters
            if (filterType.category?.isNotEmpty() == true)
                filters.add(ArrayFilterConditions("belongs.categoryId", filterType.category!!.toTypedArray()))
            if (filterType.location?.isNotEmpty() == true)
                filters.add(ArrayFilterConditions("located.locationId", filterType.location!!.toTypedArray()))
            if (filterType.isPoweredUp != null){

                    // The boolean is sent as the string "1" or "0" in a string condition, not as a
                    // boolean.
                    val  extractValue= if (filterType.isPoweredUp!!){
                        "1"
                    }else{
                        "0"
                    }
                    filters.add(StringFilterCondition("isPoweredUp", extractValue))

            }
            return filters.toTypedArray()
        }

        fun getSize(activity: Activity): Point {
            // Real metrics include system bars. If display is null the metrics stay zero and the
            // result is Point(0, 0).
            val size = DisplayMetrics()
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                activity.display?.getRealMetrics(size)
            }else{
                @Suppress("DEPRECATION")
                activity.windowManager?.defaultDisplay?.getRealMetrics(size)
            }
            return Point(size.widthPixels, size.heightPixels)
        }

        fun dpToPx(resources: Resources, dp: Int): Int {
            val scale: Float = resources.displayMetrics.density
            // Adding 0.5 before truncation rounds to nearest: 10 dp at density 2.625 gives 26.25 +
            // 0.5 = 26.75, so 26 px.
            return (dp * scale + 0.5f).toInt()
        }

        fun showBubbleDialog(view: View, container: View) {
            val inflater =
                view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            val popupView = inflater.inflate(R.layout.layout_popup_bubble, null)

            val popupWindow = PopupWindow();
            popupWindow.contentView = popupView
            popupWindow.width = ViewGroup.LayoutParams.WRAP_CONTENT
            popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Not touchable but focusable and outside-touchable, so the bubble takes no taps
            // itself and is dismissed by a touch outside it.
            popupWindow.isTouchable = false;
            popupWindow.isFocusable = true;
            popupWindow.isOutsideTouchable = true;


            val location = IntArray(2)
            view.getLocationOnScreen(location)
            // Pinned to the container's top-right corner; the y offset lifts it above the anchor
            // by 3.2 anchor heights, e.g. an anchor at y 800 with height 50 gives 800 - 160 = 640.
            popupWindow.showAtLocation(
                container,
                Gravity.TOP or Gravity.END,
                0,
                location[1] - (view.measuredHeight * 3.2).toInt()
            );
        }

        fun getStatusBarHeight(resources: Resources): Int {
            // getIdentifier returns 0 when the platform has no such dimen, and
            // getDimensionPixelSize then throws Resources.NotFoundException.
            val resourceId: Int = resources.getIdentifier(
                "status_bar_height",
                "dimen",
                "android"
            )
            return resources.getDimensionPixelSize(resourceId)

        }

        private fun bytesToHex(bytes: ByteArray): String {
            val HEX_ARRAY = "0123456789abcdef".toCharArray()
            // Each byte becomes two lowercase hex digits, high nibble first, so a 32-byte HMAC
            // yields 64 characters; masking with 0xFF keeps negative bytes in the 0..255 range.
            val hexChars = CharArray(bytes.size * 2)
            for (j in bytes.indices) {
                val v: Int = bytes[j].toInt() and 0xFF
                hexChars[j * 2] = HEX_ARRAY[v ushr 4]
                hexChars[j * 2 + 1] = HEX_ARRAY[v and 0x0F]
            }
            return String(hexChars)
        }

        @Throws(Exception::class)
        fun HmacSHA256(key: ByteArray, data: String): ByteArray? {
            val algorithm = "HmacSHA256"
            val mac = Mac.getInstance(algorithm)
            mac.init(SecretKeySpec(key, algorithm))
            // The string is encoded with Kotlin's default UTF-8 charset before signing.
            return mac.doFinal(data.toByteArray())
        }

        @Throws(Exception::class)
        fun HmacSHA256(key: ByteArray, data: ByteArray): ByteArray? {
            val algorithm = "HmacSHA256"
            val mac = Mac.getInstance(algorithm)
            mac.init(SecretKeySpec(key, algorithm))
            return mac.doFinal(data)
        }

        // Time-based secret derived from the minute of the given epoch second
        private fun getSecret(epochSecond: Long): ByteArray {
            // The minute index comes from integer division, so every second within one minute
            // gives the same key. It is scaled, passed through sine, made non-negative, floored,
            // truncated to Int and written as hex.
            val stringToDigest: String =
                Integer.toHexString(abs(floor(sin(floor((epochSecond / 60).toDouble()) * 1000000000))).toInt())
            // Integer.toHexString already yields lowercase, so the lowercase call does not change
            // the digits.
            return stringToDigest.lowercase(Locale.getDefault()).toByteArray(charset = Charsets.UTF_8)
        }

        fun getEmailValidationResponse(date: Date, email: String): String {

            var response = ""
            try {
                // Uses the minute secret as the HMAC key and the email as data, the reverse of
                // getEmailValidationRequest; any exception is swallowed and the empty string is
                // returned.
                val key = getSecret(date.time / 1000)
                // A null HMAC falls back to one zero byte, giving "00".
                response = bytesToHex(HmacSHA256(key, email) ?: byteArrayOf(0))
            } catch (e: Exception) {
            }

            return response
        }

        fun getEmailValidationRequest(date: Date, email: String): String {
            // Here the email's UTF-8 bytes are the key and the secret is the data, and exceptions
            // propagate to the caller.
            val secret = getSecret(date.time / 1000)
            val key: ByteArray = email.toByteArray(Charsets.UTF_8)
            return bytesToHex(HmacSHA256(key, secret) ?: byteArrayOf(0))
        }

        fun convertDateToUTCSeconds(dateString: String, locale: Locale? = Locale.US): Long {
            // Parsing uses the default time zone, so the result is local midnight of that day in
            // seconds; unparseable text throws ParseException and a null result maps to 0.
            val builtFormatter = SimpleDateFormat(purchaseDatePattern, locale)
            val date = builtFormatter.parse(dateString)
            return date?.time?.div(1000) ?: 0
        }

        fun addTimeToDate(date: Date, hours: Int? = null, minutes: Int? = null, seconds: Int? = null): Date {
            // A GMT calendar keeps added hours exact across local daylight-saving changes;
            // negative values subtract, and null arguments are skipped.
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
            calendar.time = date
            hours?.let { calendar.add(Calendar.HOUR_OF_DAY, it) }
            minutes?.let { calendar.add(Calendar.MINUTE, it) }
            seconds?.let { calendar.add(Calendar.SECOND, it) }
            return calendar.time
        }

        fun encodeStringToUTF8(string: String?): String {
            return if (string == null) {
                ""
            } else {
                // Form URL encoding, so spaces become "+" rather than "%20".
                URLEncoder.encode(string, "UTF-8")
            }
        }

        fun getCurrentRaffleTimeDifference(
            raffleUTCStartDate: Long,
            locale: Locale? = Locale.US
        ): String {
            val startDate = Date(raffleUTCStartDate)

            val endDate = Date()
            // Days, hours and minutes are peeled off in turn; for a difference of 90061 the result
            // is "1d 1h 1min ". Units that are zero are left out, so a difference under 60 gives
            // an empty string.
            var difference: Long = (endDate.time / 1000) - startDate.time
            val builder = StringBuffer("")
            var daysDifference: Long = difference / (24 * 60 * 60)
            if (daysDifference >= 1) {
                builder.append(String.format("%01dd ", daysDifference))
                difference -= daysDifference * 24 * 60 * 60
            }

            daysDifference = difference / (60 * 60)
            if (daysDifference >= 1) {
                builder.append(String.format("%01dh ", daysDifference))
                difference -= daysDifference * 60 * 60
            }

            daysDifference = difference / (60)
            if (daysDifference >= 1) {
                builder.append(String.format("%01dmin ", daysDifference))
            }
            return builder.toString()
        }

        @Throws(IOException::class)
        fun writeToFile(
            file: File,
            inputStream: InputStream,
            operationListener: MutableLiveData<Boolean>?
        ) {
            // The output file is created or truncated before copying, and closed even if reading
            // or writing fails. The input stream is not closed here, so the caller still owns it.
            val fos: OutputStream = FileOutputStream(file)
            try {
                val b = ByteArray(4096)
                var read: Int
                do {
                    read = inputStream.read(b)
                    // read returns -1 at end of stream; otherwise only the bytes actually read are
                    // written from the 4096-byte buffer.
                    if (read != -1) fos.write(b, 0, read)
                } while (read != -1)
                fos.flush()
            } finally {
                fos.close()
            }
            // Reached only when the copy succeeds, since an IOException skips it. postValue allows
            // the call from a background thread.
            operationListener?.postValue(true)
        }

    }

}
