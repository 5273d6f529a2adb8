/*
 * Copies one stream to another in 1024-byte chunks until read reports no more data, then closes
 * both streams, including when a read or write throws.
 */
package com.zalvaza.free.a;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {

    static void copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[1024];
        try {
            while (true) {
                int bytesRead = input.read(buffer);
                if (bytesRead <= 0) {
                    break;
                }
                output.write(buffer, 0, bytesRead);
            }
        } finally {
            input.close();
            output.close();
        }
    }
}
