/*
 * Reads the device's phone contacts and normalises each number to E.164, using the network country
 * as the default region. Each number is paired with its SHA-256 hex digest and display name.
 * partitionContacts then splits those contacts by whether the hash starts with any given token. On
 * API 23 and later, an empty list comes back unless READ_CONTACTS is granted. JvmName exposes
 * these functions to Java as static methods of ContactHasher.
 */
@file:JvmName("ContactHasher")

package com.norrarex.lib.app.payment


import com.norrarex.lib.SessionManager
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Build
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat
import com.norrarex.lib.io.model.yoyo.Contact
import com.norrarex.lib.io.model.yoyo.data.DataContacts
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.util.Locale
import org.apache.commons.codec.binary.Hex

fun readHashedContacts(): List<Contact> {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
        ContextCompat.checkSelfPermission(SessionManager.context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
        return emptyList()
    }

    // Entries are keyed by normalised number, so the same number under several contacts collapses
    // to one entry, and the last name read wins.
    val phoneContacts = HashMap<String, String>()
    val contactsList = ArrayList<Contact>()
    val cursor: Cursor? = SessionManager.context.contentResolver.query(
        Phone.CONTENT_URI,
        null,
        null,
        null,
        null
    )

    val phoneUtil = PhoneNumberUtil.getInstance()
    val telMgr = SessionManager.context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    // The ISO country code is uppercased to serve as the default region for numbers written
    // without a country prefix.
    val regionCode = telMgr.networkCountryIso.uppercase(Locale.getDefault())

    cursor?.let {
        while (cursor.moveToNext()){
            try{
                val name = cursor.getString(cursor.getColumnIndex(Phone.DISPLAY_NAME))
                val tmpPhone = cursor.getString(cursor.getColumnIndex(Phone.NUMBER))
                // Brackets, whitespace and hyphens are stripped before parsing, so differently
                // written forms of one number normalise to the same E.164 key.
                val phone = phoneUtil.format(
                    phoneUtil.parse(
                    tmpPhone.replace("[()\\s-]+".toRegex(), ""),
                    regionCode),
                    PhoneNumberFormat.E164)
                phoneContacts[phone] = name
            }catch (e: Exception){
                // Entries whose number cannot be read or parsed are skipped.
            }
        }

        // The UTF-8 bytes of the E.164 string are hashed, and the 32-byte digest is hex-encoded as
        // 64 lowercase characters.
        phoneContacts.forEach { phone ->
            val hash = String(
                    Hex.encodeHex(
                        MessageDigest.getInstance("SHA-256")
                                .digest(phone.key.toByteArray(StandardCharsets.UTF_8))
                    )
                )
            contactsList.add(Contact(phone.key, hash, phone.value))
        }
        cursor.close()
    }

    return contactsList
}

fun partitionContacts(tokens:List<String>, hashedContacts: List<Contact>): DataContacts {
    val firstSixChars = ArrayList<Contact>()
    val rest = ArrayList<Contact>()

    for(contact in hashedContacts) {
        // Any token that prefixes the hash selects the first list; an empty token list sends every
        // contact to the rest.
        if (tokens.any { contact.hashedPhone.startsWith(it) }) {
            firstSixChars.add(contact)
        } else {
            rest.add(contact)
        }
    }

    return DataContacts(firstSixChars, rest)
}
