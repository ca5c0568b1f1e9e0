/*
 * Registered as a Robolectric shadow of PrintManager, it keeps the name and document adapter of
 * the last print call in static fields. printedDocument then drives that adapter through layout
 * and write into a file, as the spooler would. The fields persist across tests until the next
 * print replaces them, so printedDocument needs a print call first; otherwise the adapter is null.
 */
package com.dorsarex.tappmarket.testing;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintJob;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Stands in for the system print spooler, which Robolectric lacks: keeps the job that the app
 * hands to PrintManager and runs its document adapter into a file, as the spooler does.
 */
@Implements(className = "android.print.PrintManager")
public class PrintSpooler {
    /**
     * Static, so a test reads the job without holding the PrintManager the app used; only the
     * latest job is kept.
     */
    private static String jobName;
    private static PrintDocumentAdapter adapter;

    @Implementation
    protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
        jobName = printJobName;
        adapter = documentAdapter;
        return null;
    }

    public static String jobName() {
        return jobName;
    }

    /** Lays out and writes the last job's document; fails unless the adapter finishes both. */
    public static byte[] printedDocument(File file) throws IOException {
        // Set by the two callbacks: index 0 for layout and index 1 for write.
        boolean[] finished = new boolean[2];
        // A null old attribute set marks this as the first layout; the extras are also null.
        adapter.onLayout(null, new PrintAttributes.Builder().build(), new CancellationSignal(),
                new PrintDocumentAdapter.LayoutResultCallback() {
                    @Override
                    public void onLayoutFinished(PrintDocumentInfo info, boolean changed) {
                        finished[0] = true;
                    }
                }, null);
        // The adapter closes the stream it writes, and with it the descriptor.
        adapter.onWrite(new PageRange[] {PageRange.ALL_PAGES}, ParcelFileDescriptor.open(file,
                ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_WRITE_ONLY), new CancellationSignal(),
                new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        finished[1] = true;
                    }
                });
        // The check runs right after the calls, so an adapter that finishes later, on another
        // thread, fails here.
        if (!finished[0] || !finished[1]) {
            throw new AssertionError("the print job did not finish its layout and write");
        }
        // Reads the file only after the write has finished, so it holds the whole document.
        return Files.readAllBytes(file.toPath());
    }
}
