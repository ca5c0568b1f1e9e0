/*
 * Hands an existing file on disk to the Android print framework as a single document. onLayout
 * only describes the document by name and content type. onWrite copies the file's bytes unchanged
 * into the destination the framework supplies, so the file at filePath must already be in a format
 * the print service accepts.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * TargetApi only silences lint for the API 19 printing classes and does not stop the class from
 * loading on older devices, so callers must check the version first.
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class ReceiptPrintAdapter extends PrintDocumentAdapter {

    private final String documentName;
    private final String filePath;

    public ReceiptPrintAdapter(String name, String path) {
        documentName = name;
        filePath = path;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
            CancellationSignal cancellationSignal, LayoutResultCallback callback,
            Bundle metadata) {
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
        } else {
            final PrintDocumentInfo info = new PrintDocumentInfo
                    .Builder(documentName)
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .build();
            // Passing true reports the layout as changed on each call, so the framework treats the
            // content as updated.
            callback.onLayoutFinished(info, true);
        }
    }

    @Override
    public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor destination,
            CancellationSignal cancellationSignal, WriteResultCallback callback) {
        final InputStream input;
        try {
            input = new FileInputStream(filePath);

            OutputStream output = new FileOutputStream(destination.getFileDescriptor());
            // Copies in 1024-byte chunks until read returns -1 at end of file. A read never
            // returns 0 here, because the buffer is non-empty.
            byte[] buf = new byte[1024];
            int bytesRead;

            try {
                while ((bytesRead = input.read(buf)) > 0) {
                    output.write(buf, 0, bytesRead);
                }
            } finally {
                input.close();
                output.close();
            }

            // Reports all pages as written, whatever pageRanges asked for, since the whole file
            // was copied.
            callback.onWriteFinished(new PageRange[] {
                    PageRange.ALL_PAGES
            });
        } catch (IOException e) {
            e.printStackTrace();
            // An IOException from opening, reading, writing or closing is logged and then reported
            // as a write failure with no message.
            callback.onWriteFailed(null);
        }
    }
}
