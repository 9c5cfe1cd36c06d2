/*
 * Turns an encoded API string back into text: decodeApiString builds a key by applying rot13 to a
 * fixed literal, Base64-decodes the input, then XORs each byte with the key bytes, cycling the key
 * with i % key length.
 */
package com.norrarex.lib.app.payment

import org.apache.commons.codec.binary.Base64

class ApiStringDecoder {

    private fun xorDecode(encoded: String, key: String): String {
        val base64Decoded = Base64.decodeBase64(encoded.toByteArray())
        val xorDecoded = xorBytes(base64Decoded, key.toByteArray())
        return String(xorDecoded)
    }

    private fun xorBytes(b1: ByteArray, b2: ByteArray) =
            ByteArray(b1.size) { i -> (b1[i].toInt() xor b2[i % b2.size].toInt()).toByte() }

    fun decodeApiString(apiString: String): String {
        val k0 = "GA66l462m301S8A"
        val k1 = rot13(k0)
        return xorDecode(apiString, k1)
    }

    /**
     * Shifts ASCII letters 13 places within their half of the alphabet, keeping case, so applying
     * it twice restores the input; digits and other characters pass through unchanged.
     */
    fun rot13(s: String): String {
        return s.map {
            when (it) {
                in 'a'..'m', in 'A'..'M' -> it + 13
                in 'n'..'z', in 'N'..'Z' -> it - 13
                else -> it
            }
        }.joinToString("")
    }
}
