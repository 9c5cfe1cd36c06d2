/*
 * Runs both receipt exporters against a plain Activity. The setup registers a FileProvider by hand
 * so the exporters can build content URIs, then places an order and fetches its detailed
 * transaction. sharedFile reads the chooser intent an exporter started, checks its MIME type and
 * authority, and maps it back to the file under invoices. Each file is named from the retailer
 * name followed by the invoice number and extension, with a slash in the name turned into an
 * underscore.
 */
package com.norrarex.activityfeed.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.FileProvider;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.norrarex.activityfeed.FeedTestBase;
import com.norrarex.activityfeed.R;
import com.norrarex.lib.io.model.yoyo.DetailedTransaction;
import com.norrarex.lib.io.repository.TransactionRepository;
import com.opencsv.CSVReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileReader;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReceiptExportTest extends FeedTestBase {
    private Activity screen;
    private DetailedTransaction transaction;

    @Before
    public void orderAndOpenTheTransaction() throws Exception {
        // FileProvider keeps each authority's roots for the process; each test has its own files dir.
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        // The exporters share through the FileProvider that the manifest declares as <package>.provider, paths from xml/receipt_paths.
        ProviderInfo provider = new ProviderInfo();
        // This authority must match the one the exporters ask for; sharedFile checks every shared
        // URI against it.
        provider.authority = context.getPackageName() + ".provider";
        provider.name = "androidx.core.content.FileProvider";
        provider.packageName = context.getPackageName();
        provider.applicationInfo = context.getApplicationInfo();
        provider.metaData = new Bundle();
        // FileProvider reads its shareable paths from the resource under this meta-data key.
        provider.metaData.putInt("android.support.FILE_PROVIDER_PATHS", R.xml.receipt_paths);
        shadowOf(context.getPackageManager()).addOrUpdateProvider(provider);
        signUp("ann@example.com", "secret-1");
        // blockingLast waits for the stream to complete and keeps its final detail.
        transaction = new TransactionRepository().getTransactionDetail(placeOrder()).blockingLast();
        // A bare Activity is enough, since the exporters are only given it to start the chooser
        // and to reach the external files dir.
        screen = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private File sharedFile(String type) {
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(type, send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // substring(12) drops "application/", which is 12 characters, so "application/csv" gives
        // "csv" and "application/pdf" gives "pdf".
        File file = new File(screen.getExternalFilesDir(null), "invoices/Harbour Coffee" + transaction.getInvoiceNumber() + "." + type.substring(12));
        assertEquals(context.getPackageName() + ".provider", uri.getAuthority());
        // Only the file name at the end of the path is compared, not the provider's root segment.
        assertTrue(uri.getPath().endsWith(file.getName()));
        return file;
    }

    @Test
    public void theReceiptIsExportedAsCsvWithOneRowForTheTransaction() throws Exception {
        new CsvReceiptExporter(transaction, screen).share();

        List<String[]> rows = new CSVReader(new FileReader(sharedFile("application/csv"))).readAll();
        // Two rows: the header and the single transaction.
        assertEquals(2, rows.size());
        // The header must equal the csv_generator_fields array, in the same order.
        assertArrayEquals(context.getResources().getStringArray(R.array.csv_generator_fields), rows.get(0));
        String[] row = rows.get(1);
        assertEquals("Harbour Coffee", row[0]);
        assertEquals(transaction.getInvoiceNumber(), row[3]);
        assertEquals("GB000000000", row[4]);
        // Items are joined with " ," and each name is followed by a part in brackets; the prices
        // in column 6 use the same separator and order.
        assertTrue(row[5], row[5].startsWith("Flat white (") && row[5].contains(" ,Espresso ("));
        assertEquals("£3.40 ,£4.40", row[6]);
        assertEquals("£0.00", row[7]);
    }

    @Test
    public void aRetailerNameWithASlashIsExportedAsCsvInTheInvoicesFolder() throws Exception {
        // The name is set through reflection to put a slash in it.
        java.lang.reflect.Field name = DetailedTransaction.class.getDeclaredField("name");
        name.setAccessible(true);
        name.set(transaction, "Fish/Chips");
        new CsvReceiptExporter(transaction, screen).share();

        // The file name has "_" where the name had "/", while the cell inside the file keeps the
        // slash.
        File file = new File(screen.getExternalFilesDir(null), "invoices/Fish_Chips" + transaction.getInvoiceNumber() + ".csv");
        assertEquals("Fish/Chips", new CSVReader(new FileReader(file)).readAll().get(1)[0]);
    }

    @Test
    public void theReceiptIsExportedAsPdfWithItsItemsAndVat() throws Exception {
        new PdfReceiptGenerator(transaction, screen).share();

        String text = PdfTextExtractor.getTextFromPage(new PdfReader(sharedFile("application/pdf").getPath()), 1);
        assertTrue(text, text.contains("Harbour Coffee"));
        assertTrue(text, text.contains(transaction.getInvoiceNumber()));
        assertTrue(text, text.contains("VAT number: GB000000000"));
        // Each item line reads name, then £0.00, then price, as the text extractor joins the table
        // cells.
        assertTrue(text, text.contains("Flat white £0.00 £3.40"));
        assertTrue(text, text.contains("Espresso £0.00 £4.40"));
    }
}
