package com.lanvotro.instrument.internal;

import okio.Buffer;
import okio.Okio;

import org.brotli.dec.BrotliInputStream;

/**
 * Brotli decompression utility backed by {@code org.brotli:dec}.
 */
public final class BrotliDecompressor {

    /**
     * Decompress raw brotli bytes.
     *
     * @param compressedBuf the brotli-compressed buffer
     * @return the decompressed data as a {@link Buffer}; on failure, whatever was decoded before it
     */
    public static Buffer decompress(final Buffer compressedBuf) {
        final Buffer out = new Buffer();
        try {
            // The stream reads compressedBuf, which leaves that buffer consumed.
            final BrotliInputStream brotliIn = new BrotliInputStream(compressedBuf.inputStream());
            out.writeAll(Okio.source(brotliIn));
        } catch (Throwable ignored) {
        }
        // Errors are swallowed, so a truncated or corrupt input gives a partial or empty buffer
        // rather than an exception.
        return out;
    }
}
