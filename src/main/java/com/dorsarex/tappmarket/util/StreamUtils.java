/*
 * Reads an input stream to its end and decodes the collected bytes as a string in the named
 * charset.
 */
package com.dorsarex.tappmarket.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

class StreamUtils {
    static String readString(InputStream input, String charsetName) throws IOException {
        return new String(readBytes(input), charsetName);
    }

    private static byte[] readBytes(InputStream input) throws IOException {
        final ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int size;

        // read returns -1 only at the end of the stream; only the first size bytes of the buffer
        // are valid on each pass. The stream is left open for the caller to close.
        while ((size = input.read(buffer)) != -1) {
            output.write(buffer, 0, size);
        }

        return output.toByteArray();
    }
}
