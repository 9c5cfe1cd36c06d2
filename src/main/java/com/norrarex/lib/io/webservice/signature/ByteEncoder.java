/*
 * Encodes byte arrays as text. toHex gives two lowercase hex digits per byte, and toBase64 maps
 * each 3-byte group to four symbols from the 64-entry table, padding a short final group with '='.
 * Both return an empty string for an empty array.
 */
package com.norrarex.lib.io.webservice.signature;

import java.io.UnsupportedEncodingException;

public class ByteEncoder {
    /**
     * Indexed by a 6-bit value from 0 to 63.
     */
    private static final byte[] alphabet = new byte[]{(byte) 65, (byte) 66, (byte) 67, (byte) 68, (byte) 69, (byte) 70, (byte) 71, (byte) 72, (byte) 73, (byte) 74, (byte) 75, (byte) 76, (byte) 77, (byte) 78, (byte) 79, (byte) 80, (byte) 81, (byte) 82, (byte) 83, (byte) 84, (byte) 85, (byte) 86, (byte) 87, (byte) 88, (byte) 89, (byte) 90, (byte) 97, (byte) 98, (byte) 99, (byte) 100, (byte) 101, (byte) 102, (byte) 103, (byte) 104, (byte) 105, (byte) 106, (byte) 107, (byte) 108, (byte) 109, (byte) 110, (byte) 111, (byte) 112, (byte) 113, (byte) 114, (byte) 115, (byte) 116, (byte) 117, (byte) 118, (byte) 119, (byte) 120, (byte) 121, (byte) 122, (byte) 48, (byte) 49, (byte) 50, (byte) 51, (byte) 52, (byte) 53, (byte) 54, (byte) 55, (byte) 56, (byte) 57, (byte) 43, (byte) 47};

    public static String toHex(byte[] bytes) {
        StringBuilder r = new StringBuilder();
        char[] hexDigits = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        for (byte b : bytes) {
            // The mask keeps the high nibble positive for negative bytes; the byte -1 gives index
            // 15 for both digits, producing "ff", where -1 >> 4 without the mask would give the
            // index -1.
            r.append(hexDigits[(b & 240) >> 4]);
            r.append(hexDigits[b & 15]);
        }
        return r.toString();
    }

    public static String toBase64(byte[] inputArray) {
        int plen;
        // Sized generously: the output is 4 * ceil(n/3) symbols, and only the first j slots become
        // the string; for n = 4 the buffer holds 8 and all 8 are used, and for n = 5 it holds 9
        // and 8 are used.
        byte[] p = new byte[(((inputArray.length + 2) * 4) / 3)];
        // limit covers only the whole 3-byte groups, for example 3 for a 5-byte input, which
        // leaves bytes 3 and 4 for the padding step.
        int limit = inputArray.length - (inputArray.length % 3);
        int j = 0;
        for (int i = 0; i < limit; i += 3) {
            int pColon = j + 1;
            // Each 3-byte group splits into four 6-bit indices: the top 6 bits of the first byte,
            // its low 2 bits with the top 4 of the second, the second's low 4 with the top 2 of
            // the third, and the third's low 6; the & 255 masks make signed bytes unsigned before
            // shifting, so a byte -1 gives index 63 instead of a negative index.
            p[j] = alphabet[(inputArray[i] & 255) >> 2];
            pColon++;
            p[pColon - 1] = alphabet[(((inputArray[i] & 3) << 4) | ((inputArray[i + 1] & 255) >> 4))];
            pColon++;
            p[pColon - 1] = alphabet[(((inputArray[i + 1] & 15) << 2) | ((inputArray[i + 2] & 255) >> 6))];
            // j advances by 4 per group and always points at the next free slot.
            j = pColon + 1;
            p[pColon] = alphabet[inputArray[i + 2] & 63];
        }
        // pad the remaining one or two bytes with '='
        switch (inputArray.length % 3) {
            case 1:
                plen = j + 1;
                p[j] = alphabet[(inputArray[limit] & 255) >> 2];
                plen++;
                p[plen - 1] = alphabet[(inputArray[limit] & 3) << 4];
                plen++;
                p[plen - 1] = (byte) 61;
                j = plen + 1;
                p[plen] = (byte) 61;
                break;
            case 2:
                plen = j + 1;
                p[j] = alphabet[(inputArray[limit] & 255) >> 2];
                plen++;
                p[plen - 1] = alphabet[((inputArray[limit] & 3) << 4) | ((inputArray[limit + 1] & 255) >> 4)];
                plen++;
                p[plen - 1] = alphabet[(inputArray[limit + 1] & 15) << 2];
                j = plen + 1;
                p[plen] = (byte) 61;
                break;
        }
        try {
            // US-ASCII is a charset every Java platform must support, so the catch is not expected
            // to run.
            return new String(p, 0, j, "US-ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
