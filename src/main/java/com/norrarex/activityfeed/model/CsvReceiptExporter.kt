/*
 * Builds a two-row CSV receipt for one transaction and opens the system share sheet for it.
 * share() picks a storage folder by API level and writes a header row chosen by the VAT feature
 * flag. It then writes one data row in which every item's description and amount are folded into
 * single cells, and closes the writer. Finally it wraps the same file path in a FileProvider URI
 * for an ACTION_SEND chooser. The file name built at the start is reused at the end to find the
 * file again, so both steps must build the same path.
 */
package com.norrarex.activityfeed.model

import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.content.FileProvider

import com.opencsv.CSVWriter
import com.norrarex.activityfeed.R
import com.norrarex.lib.io.model.yoyo.DetailedTransaction
import com.norrarex.norrarex.FeatureFlags
import com.norrarex.norrarex.utils.formatCurrency
import com.norrarex.norrarex.utils.context.getFullDateTimeFormat

import java.io.File
import java.io.FileWriter
import java.util.TimeZone

class CsvReceiptExporter(private val transaction: DetailedTransaction, private val context : Context) {

    /**
     * Read once at construction; it picks the header, the number of columns and the item text
     * format, so a flag change after the exporter is built has no effect on share().
     */
    private val vatEnabled: Boolean = FeatureFlags.current().showVAT

    fun share() {
        var receiptFilePath: String? = null
        // Separators in the merchant name are replaced so the name cannot point into a subfolder:
        // a name of "A/B" with invoice "42" becomes "A_B42.csv".
        val name = "${transaction.name?.trim()}${transaction.invoiceNumber ?: ""}.csv".replace(File.separatorChar, '_')
        val csvWriter: CSVWriter
        // Below API R the file goes in the external cache dir, and the share step at the end must
        // build the URI from that same folder.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val folder = context.externalCacheDir
            csvWriter = CSVWriter(FileWriter(File(folder, name)))
        } else {
            val rootDir: File? = context.getExternalFilesDir(null)
            // From API R on, receipts go in an "invoices" folder under the app's external files
            // dir; the path is kept for the share step.
            receiptFilePath = rootDir?.path + "/invoices"

            val invoiceFolder = File(receiptFilePath)
            if (!invoiceFolder.exists()) {
                invoiceFolder.mkdirs()
            }

            val receiptFile = File(receiptFilePath, name)
            // FileWriter truncates by default, so an existing receipt with the same name is
            // overwritten.
            receiptFile.createNewFile()
            csvWriter = CSVWriter(FileWriter(receiptFile))
        }
        val allData = arrayListOf<Array<String>>()

        // The data row built below must list its values in the same order as the header resource
        // chosen here.
        val header = if(vatEnabled) {
            context.resources.getStringArray(R.array.csv_generator_fields)
        } else {
            context.resources.getStringArray(R.array.csv_generator_fields_no_vat)
        }
        allData.add(header)

        var description = ""
        var totalPay = ""

        // Items are joined with " ," separators, so descriptions "Tea" and "Cake" with VAT off
        // give "Tea ,Cake ,". The trailing separator is cut further down.
        for (i in transaction.items) {
            if(vatEnabled) {
                description += "${i.description} (" +
                        "${context.resources.getString(R.string.vat_abbr_label)} " +
                        "${formatCurrency(transaction.currency, i.itemTax.toDouble())}) "
                description += " ,"
            } else {
                description += "${i.description}"
                description += " ,"
            }

            // Amounts are appended in the same order as descriptions, so the nth description pairs
            // with the nth amount.
            totalPay += formatCurrency(transaction.currency, i.totalToPay.toDouble())
            totalPay += " ,"
        }

        val discount = formatCurrency(transaction.currency, transaction.discount.toDouble())
        val totalVat = if(vatEnabled) {
            formatCurrency(transaction.currency, transaction.totalTax.toDouble())
        } else {
            ""
        }
        // With VAT on, this column carries the VAT registration number, or an empty string when it
        // is null.
        val orderNumber = if(vatEnabled) {
            transaction.vatRegistrationNumber ?: ""
        } else {
            ""
        }

        val date: String

        // The date is formatted in the transaction's own time zone; an unknown zone id makes
        // TimeZone.getTimeZone fall back to GMT.
        if (transaction.createdAt != null) {
            val transTimezone = TimeZone.getTimeZone(transaction.timezone)
            date = getFullDateTimeFormat(timeZone = transTimezone)
                .format(transaction.createdAt)
        } else {
            date = ""
        }
        val itemDescription: String

        // This drops the final two characters, the trailing " ,", so "Tea ,Cake ," becomes "Tea
        // ,Cake". With no items, the string is empty and the cell stays blank.
        if (description.length >= 2)
            itemDescription = description.substring(0, description.length - 2)
        else
            itemDescription = ""

        val itemValues: String

        if (totalPay.length >= 2)
            itemValues = totalPay.substring(0, totalPay.length - 2)
        else
            itemValues = ""

        val line = if(vatEnabled) {
            arrayOf<String>(
                transaction.name ?: "",
                transaction.address ?: "",
                date,
                transaction.invoiceNumber ?: "",
                orderNumber,
                itemDescription,
                itemValues,
                discount,
                totalVat,
                formatCurrency(transaction.currency, transaction.amount.toDouble())
            )
        } else {
            arrayOf<String>(
                transaction.name ?: "",
                transaction.address ?: "",
                date,
                transaction.invoiceNumber ?: "",
                itemDescription,
                itemValues,
                discount,
                formatCurrency(transaction.currency, transaction.amount.toDouble())
            )
        }

        allData.add(line)
        // close() flushes the writer, so the file is complete before another app reads it through
        // the share intent.
        csvWriter.writeAll(allData)
        csvWriter.close()

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "application/csv"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Receipts")
        // Lets the receiving app read the content URI without any storage permission of its own.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // The authority is the package name plus ".provider", and it must match a FileProvider
            // declared with that authority.
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.applicationContext.packageName + ".provider", File(context.externalCacheDir, name)))
        } else {

            // This rebuilds the same invoices path the CSV was written to above.
            val receiptPath: String? = receiptFilePath ?: ""

            val lastFile = File(receiptPath + "/" + name)
            if (!lastFile.exists()) {
                lastFile.mkdir()
            }
            val uri = FileProvider.getUriForFile(context, context.applicationContext.packageName + ".provider", lastFile)
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        }
        // Wrapping the intent in a chooser shows the app picker on every share instead of a
        // remembered default.
        context.startActivity(
            Intent.createChooser(shareIntent, context.resources.getString(R.string.send_intent_title))
        )

    }
}
