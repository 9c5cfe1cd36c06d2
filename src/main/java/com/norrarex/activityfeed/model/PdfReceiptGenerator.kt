/*
 * Renders one transaction as a PDF receipt with iText and opens the share sheet for it. share()
 * attaches a PdfWriter to a file chosen by API level, then opens the Document. It adds centred
 * header paragraphs, a three-column item table and a logo, and closes the document before building
 * a FileProvider URI for the same path. The table is filled cell by cell through createCell and
 * createDividerCell, with blank cells padding each row to three columns. Divider cells draw their
 * dashed bottom edge through DashedBorderEvent, which extends CellBorderEvent. Any exception in
 * share() closes the document, is logged, and ends without sharing.
 */
package com.norrarex.activityfeed.model

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.itextpdf.text.Document
import com.itextpdf.text.Element
import com.itextpdf.text.Font
import com.itextpdf.text.Image
import com.itextpdf.text.Phrase
import com.itextpdf.text.Rectangle
import com.itextpdf.text.pdf.PdfContentByte
import com.itextpdf.text.pdf.PdfPCell
import com.itextpdf.text.pdf.PdfPCellEvent
import com.itextpdf.text.pdf.PdfPTable
import com.itextpdf.text.pdf.PdfWriter
import com.norrarex.activityfeed.R
import com.norrarex.lib.io.model.yoyo.DetailedTransaction
import com.norrarex.norrarex.FeatureFlags
import com.norrarex.norrarex.app.AppConfig
import com.norrarex.norrarex.utils.MixpanelUtils
import com.norrarex.norrarex.utils.formatCurrency
import com.norrarex.norrarex.utils.context.getFullDateTimeFormat

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.TimeZone

class PdfReceiptGenerator(private val transaction: DetailedTransaction, private val context: Context) {

    /**
     * These two fonts are shared by every paragraph and table cell: 18 pt bold for the title and
     * 14 pt regular for everything else.
     */
    private val titleFont = Font(Font.FontFamily.HELVETICA, 18f, Font.BOLD)
    private val bodyFont = Font(Font.FontFamily.HELVETICA, 14f, Font.NORMAL)
    /**
     * Read once at construction; it decides whether VAT amounts, the VAT column header and the VAT
     * registration line appear.
     */
    private val vatEnabled: Boolean = FeatureFlags.current().showVAT

    fun share() {
        val document = Document()
        try {
            var receiptFilePath: String? = null

            val name: String

            // The invoice number is appended only when it is non-empty, so a name "Cafe" with
            // invoice "7" gives "Cafe7.pdf" and with no invoice gives "Cafe.pdf". Separators are
            // replaced so the name stays a single file.
            if(!transaction.invoiceNumber.isNullOrEmpty()) {
                name = "${transaction.name?.trim()}${transaction.invoiceNumber}.pdf".replace(File.separatorChar, '_')
            } else {
                name = "${transaction.name?.trim()}.pdf".replace(File.separatorChar, '_')
            }
            // Below API R the PDF goes in the external cache dir, and the share step must read
            // from the same folder.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                val folder = context.externalCacheDir
                // The writer must be registered with the document before open(), or iText has
                // nowhere to write the pages.
                PdfWriter.getInstance(document, FileOutputStream(File(folder, name)))
            } else {
                val rootDir: File? = context.getExternalFilesDir(null)
                receiptFilePath = rootDir?.path + "/invoices"

                val invoiceFolder = File(receiptFilePath)
                if (!invoiceFolder.exists()) {
                    invoiceFolder.mkdirs()
                }

                val receiptFile = File(receiptFilePath, name)
                receiptFile.createNewFile()
                // Passing false truncates any earlier receipt with the same name instead of
                // appending to it.
                PdfWriter.getInstance(document, FileOutputStream(receiptFile, false))
            }
            document.open()

            // Each header paragraph is added only when its field has text, so blank fields leave
            // no empty centred lines.
            if (!transaction.name.isNullOrBlank()) {
                val title = com.itextpdf.text.Paragraph(transaction.name, titleFont)
                title.alignment = Element.ALIGN_CENTER
                document.add(title)
            }

            if (!transaction.address.isNullOrBlank()) {
                val centredBodyText = com.itextpdf.text.Paragraph(transaction.address, bodyFont)
                centredBodyText.alignment = Element.ALIGN_CENTER
                document.add(centredBodyText)
            }

            if (transaction.createdAt != null) {
                val transTimezone = TimeZone.getTimeZone(transaction.timezone)
                val transactionDate =
                    getFullDateTimeFormat(timeZone = transTimezone).format(transaction.createdAt)
                val date = com.itextpdf.text.Paragraph(transactionDate, bodyFont)
                date.alignment = Element.ALIGN_CENTER
                document.add(date)
            }

            if (!transaction.invoiceNumber.isNullOrBlank()) {
                // The invoice number is inserted into a formatted string resource, not printed on
                // its own.
                val invoiceNumberText = context.getString(R.string.pdf_generator_invoice_number, transaction.invoiceNumber)
                val invoiceNumber = com.itextpdf.text.Paragraph(invoiceNumberText, bodyFont)
                invoiceNumber.alignment = Element.ALIGN_CENTER
                document.add(invoiceNumber)
            }

            // The VAT registration line needs both a non-blank number and the VAT flag; either
            // alone shows nothing.
            if (!transaction.vatRegistrationNumber.isNullOrBlank() && vatEnabled) {
                val vatRegistrationNumberText = context.getString(R.string.pdf_generator_vat_number, transaction.vatRegistrationNumber)
                val vatRegistrationNumber = com.itextpdf.text.Paragraph(vatRegistrationNumberText, bodyFont)
                vatRegistrationNumber.alignment = Element.ALIGN_CENTER
                document.add(vatRegistrationNumber)
            }

            // PdfPTable fills cells row by row, so every logical row must add exactly three cells;
            // one missing or extra cell shifts every later cell into the wrong column.
            val trans: PdfPTable = PdfPTable(3)
            // The table takes 75% of the page width, with 50 pt of space above and below it.
            trans.widthPercentage = 75f
            trans.spacingAfter = 50f
            trans.spacingBefore = 50f

            val itemHeader: String = context.resources.getString(R.string.item_text)
            trans.addCell(createCell(itemHeader, Element.ALIGN_LEFT))

            if(vatEnabled) {
                val vatHeader: String = context.resources.getString(R.string.vat_abbr_label)
                trans.addCell(createCell(vatHeader, Element.ALIGN_RIGHT))
            } else {
                // An empty header cell keeps the middle column in place when VAT is hidden.
                trans.addCell(createCell("", Element.ALIGN_RIGHT))
            }

            val costHeader: String = context.resources.getString(R.string.value_text)
            trans.addCell(createCell(costHeader, Element.ALIGN_RIGHT))

            for (item in transaction.items) {
                // The !! throws on a null description, and the catch at the end of share() turns
                // that into a logged error with nothing shared.
                trans.addCell(createCell(item.description!!, Element.ALIGN_LEFT))
                if(vatEnabled) {
                    trans.addCell(
                        createCell(
                            formatCurrency(transaction.currency, item.itemTax.toDouble()),
                            Element.ALIGN_RIGHT
                        )
                    )
                } else {
                    trans.addCell(createCell("", Element.ALIGN_RIGHT))
                }

                trans.addCell(
                    createCell(
                        formatCurrency(transaction.currency, item.totalToPay.toDouble()),
                        Element.ALIGN_RIGHT
                    )
                )
            }

            // Three divider cells form one row, drawing a dashed rule across the full table width
            // between the items and the totals.
            trans.addCell(createDividerCell())
            trans.addCell(createDividerCell())
            trans.addCell(createDividerCell())

            // The discount row appears only for a positive discount, and it is followed by a row
            // of three empty cells that acts as vertical spacing.
            if (transaction.discount > 0) {
                val discountText: String = context.resources.getString(R.string.detailed_transaction_discount_text)
                trans.addCell(createCell(discountText, Element.ALIGN_LEFT))
                trans.addCell(createCell("", Element.ALIGN_RIGHT))


                trans.addCell(
                    createCell(
                        formatCurrency(transaction.currency, transaction.discount.toDouble()),
                        Element.ALIGN_RIGHT
                    )
                )

                trans.addCell(createCell("", Element.ALIGN_LEFT))
                trans.addCell(createCell("", Element.ALIGN_RIGHT))
                trans.addCell(createCell("", Element.ALIGN_RIGHT))
            }

            // The VAT total row needs both a positive total tax and the VAT flag.
            if (transaction.totalTax > 0 && vatEnabled) {
                val totalVATText: String = context.resources.getString(R.string.vat_abbr_label)
                trans.addCell(createCell(totalVATText, Element.ALIGN_LEFT))
                trans.addCell(createCell("", Element.ALIGN_RIGHT))

                trans.addCell(
                    createCell(
                        formatCurrency(transaction.currency, transaction.totalTax.toDouble()),
                        Element.ALIGN_RIGHT
                    )
                )
            }

            // The total row is always present, whatever the discount and VAT settings.
            val totalText: String = context.resources.getString(R.string.detailed_transaction_total_text)
            trans.addCell(createCell(totalText, Element.ALIGN_LEFT))
            trans.addCell(createCell("", Element.ALIGN_RIGHT))
            trans.addCell(
                createCell(
                    formatCurrency(transaction.currency, transaction.amount.toDouble()),
                    Element.ALIGN_RIGHT
                )
            )

            document.add(trans)

            val drawable = ContextCompat.getDrawable(context, R.drawable.ic_powered_receipt)
            // The cast assumes the resource decodes to a BitmapDrawable; any other drawable type
            // throws here and ends in the catch below.
            val bitmap = (drawable as BitmapDrawable).bitmap
            val stream = ByteArrayOutputStream()
            // PNG is lossless, so the quality value of 100 has no effect; the bytes are only a
            // carrier to hand the bitmap to iText.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            val image: Image = Image.getInstance(stream.toByteArray(), true)

            image.alignment = Element.ALIGN_CENTER

            // scaleToFit keeps the aspect ratio while fitting inside the given box in points, so
            // the logo is at most 150 by 150 in one configuration and 87 by 47 otherwise.
            if (AppConfig.current().isNewNCA) {
                image.scaleToFit(150f, 150f)
            } else {
                image.scaleToFit(87f, 47f)
            }

            document.add(image)

            // close() writes the last page and closes the file stream, so it must run before the
            // file is shared.
            document.close()

            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "application/pdf"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Receipt")
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.applicationContext.packageName + ".provider", File(context.externalCacheDir, name)))
            } else {
                // This rebuilds the same invoices path the PDF was written to above.
                val pdfPath: String? = receiptFilePath ?: ""

                val lastFile = File(pdfPath + "/" + name)
                if (!lastFile.exists()) {
                    lastFile.mkdir()
                }
                // The authority must match a FileProvider declared as the package name plus
                // ".provider".
                val uri = FileProvider.getUriForFile(context, context.applicationContext.packageName + ".provider", lastFile)
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            }
            context.startActivity(
                Intent.createChooser(shareIntent, context.resources.getString(R.string.send_intent_title))
            )
        } catch (e: Exception) {
            // runCatching stops a second failure while closing a half-written document from
            // escaping. The original error message is logged under "PDF ERROR".
            runCatching { document.close() }
            MixpanelUtils.log("PDF ERROR", e.message.toString())
        }


    }

    /**
     * Every table cell is borderless, with 20 pt of top padding to space the rows, and uses the
     * body font.
     */
    private fun createCell(text: String, align: Int): PdfPCell {
        val cell = PdfPCell(Phrase(text, bodyFont))
        cell.horizontalAlignment = align
        cell.border = Rectangle.NO_BORDER
        cell.paddingTop = 20f
        return cell
    }

    private fun createDividerCell(): PdfPCell {
        // The newline gives the cell one line of height, so the dashed bottom edge sits below an
        // otherwise empty cell.
        val cell = PdfPCell(Phrase("" + "\n", bodyFont))
        cell.paddingTop = 7f
        cell.border = Rectangle.NO_BORDER
        cell.cellEvent = DashedBorderEvent(Rectangle.BOTTOM)
        return cell
    }

    /**
     * This draws chosen cell edges with a custom stroke. borders is a bitmask using iText's
     * Rectangle values: 1 top, 2 bottom, 4 left, 8 right. A value of 2 draws only the bottom edge.
     */
    abstract inner class CellBorderEvent(private var borders: Int) : PdfPCellEvent {

        override fun cellLayout(cell: PdfPCell, position: Rectangle, canvases: Array<PdfContentByte>) {
            // Drawing goes on the line canvas, the layer iText uses for table borders.
            val pcb = canvases[PdfPTable.LINECANVAS]
            // saveState and restoreState keep the dash pattern set by applyStyle from leaking into
            // later drawing on the same canvas.
            pcb.saveState()

            applyStyle(pcb)

            // Each bit is tested on its own, so several edges can be added to one path; a mask of
            // 3 draws both top and bottom.
            if (1 == borders.and(1)) { // top
                pcb.moveTo(position.getRight(), position.getTop())
                pcb.lineTo(position.getLeft(), position.getTop())
            }

            if (2 == borders.and(2)) { // bottom
                pcb.moveTo(position.getRight(), position.getBottom())
                pcb.lineTo(position.getLeft(), position.getBottom())
            }

            if (8 == borders.and(8)) { // right
                pcb.moveTo(position.getRight(), position.getTop())
                pcb.lineTo(position.getRight(), position.getBottom())
            }

            if (4 == borders.and(4)) { // left
                pcb.moveTo(position.getLeft(), position.getTop())
                pcb.lineTo(position.getLeft(), position.getBottom())
            }

            // One stroke draws all the segments gathered above with the style applied earlier.
            pcb.stroke()

            pcb.restoreState()
        }

        /**
         * This is called before any segment is added, so subclasses set the line style for every
         * edge drawn in this cell.
         */
        abstract fun applyStyle(pcb: PdfContentByte)
    }

    inner class DashedBorderEvent(borders: Int) : CellBorderEvent(borders) {

        override fun applyStyle(pcb: PdfContentByte) {
            // The dash pattern is 3 units drawn, then 3 units skipped.
            pcb.setLineDash(3f, 3f)
        }
    }
}
