package com.norrarex.norrarex.utils

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import java.util.EnumMap

/**
 * This class should convert a text String to QR code Bitmap using ZXing library.
 */
class QrCodeGenerator(
    text: String?,
    private var size: Int,
    hints: MutableMap<EncodeHintType, Any>
) {
    private var text: String? = null
    private var originalText: String? = null
    /**
     * Declaration order matters. text and originalText must be initialised before this line, or
     * their null initialisers would run after setContents and wipe the text.
     */
    private var hasText: Boolean = setContents(text)
    private var hints: MutableMap<EncodeHintType, Any>? = hints

    /**
     * Encode text to QR code Bitmap.
     * @return Generated Bitmap
     * @throws WriterException Encode exception
     */
    @Throws(WriterException::class)
    fun render(): Bitmap? {
        // do not create empty image
        if (!hasText) {
            return null
        }

        // Instantiate hints object if needed
        var hints = this.hints
        if (hints == null) {
            hints = EnumMap(EncodeHintType::class.java)
        }

        // If not already defined by hints object,
        // determine whether or not special encoding is needed
        val charset = hints[EncodeHintType.CHARACTER_SET] as String? ?: detectEncoding(text!!)
        charset?.let { hints[EncodeHintType.CHARACTER_SET] = it }

        // Render our QR code
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, this.size, this.size, hints)
        val width = matrix.width
        val height = matrix.height

        // Populate pixels
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (matrix.get(x, y)) blackColor else whiteColor
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)

        return bitmap
    }

    /**
     * Sets contents and encoding for which the QRCode will be rendered.
     * @param text String data to be encoded
     * @return false if input is null or empty
     */
    private fun setContents(text: String?): Boolean {
        this.text = text
        originalText = this.text

        // Null and "" both give false, so render() returns null instead of an empty image.
        return this.text != null && this.text!!.isNotEmpty()
    }

    companion object {
        private var whiteColor = Color.WHITE
        private var blackColor = Color.BLACK

        private fun detectEncoding(str: CharSequence): String? {
            val strLength = str.length
            for (i in 0 until strLength) {
                // Only characters above Latin-1 force UTF-8. "café" (é is 0xE9) keeps the default
                // encoding, while "€" (0x20AC) switches to UTF-8.
                if (str[i].toInt() > 0xFF) {
                    return "UTF-8"
                }
            }
            return null
        }
    }
}
