/*
 * Reads an input stream to its end into a byte array in 1 KB chunks, then closes both streams.
 */
package com.ch.base.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamTool {
    public static byte[] readInputStream(InputStream inputStream) throws IOException {
        int len = 0;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        // read returns -1 only at the end of the stream, and len may be shorter than the buffer.
        while ( (len = inputStream.read(buffer)) != -1){
            outputStream.write(buffer, 0, len);
        }
        byte[] result = outputStream.toByteArray();
        outputStream.close();
        inputStream.close();
        return result;
    }
}
