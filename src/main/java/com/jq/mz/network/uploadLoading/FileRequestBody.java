/*
 * Decorates another RequestBody so that writing it reports progress: the content type and length
 * come straight from the wrapped body, and writeTo routes the bytes through a counting sink before
 * they reach OkHttp's sink.
 */
package com.jq.mz.network.uploadLoading;

import com.jq.mz.interfaces.ResultResponseListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Wraps a request body and reports the bytes written so far through listener.onLoading(total,
 * progress). The calls come from OkHttp's thread.
 */
public class FileRequestBody extends RequestBody {
    private final RequestBody requestBody;
    private final ResultResponseListener<?> listener;

    public FileRequestBody(RequestBody requestBody, ResultResponseListener<?> listener) {
        this.requestBody = requestBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once before writing; when the wrapped body's length is unknown, RequestBody's
        // default of -1 is what gets passed as total.
        final long total = contentLength();
        Sink counting = new ForwardingSink(sink) {
            private long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // The bytes are forwarded first, so a failing write throws before the count grows
                // and no progress is reported for bytes that were not written.
                super.write(source, byteCount);
                written += byteCount;
                if (listener != null) {
                    listener.onLoading(total, written);
                }
            }
        };
        // The buffer hands bytes to the counting sink in chunks, so progress arrives once per
        // chunk rather than per byte.
        BufferedSink buffered = Okio.buffer(counting);
        requestBody.writeTo(buffered);
        // Without this flush the last buffered bytes would never reach the counting sink, so they
        // would not be sent or counted, and the final callback would fall short of total.
        buffered.flush();
    }
}
