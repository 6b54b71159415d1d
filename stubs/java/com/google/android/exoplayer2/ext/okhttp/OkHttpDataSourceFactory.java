// Stand-in for ExoPlayer's extension-okhttp OkHttpDataSourceFactory (extension-okhttp is not served): an
// HttpDataSource.Factory of ExoPlayer 2.14.2 whose data sources load over an OkHttp Call.Factory.
package com.google.android.exoplayer2.ext.okhttp;

import android.net.Uri;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Builds data sources that load over the given OkHttp Call.Factory and attaches the given
 * listener, if any, to each one. open() sends one request with headers layered in this order: the
 * factory's defaults, then the source's own, then the spec's, then User-Agent, Range and
 * Accept-Encoding. It throws InvalidResponseCodeException for any code outside 200 to 299, and on
 * a 200 answer it skips ahead to the spec's position. read() then counts down to the spec's
 * length, or to the response's content length when the spec gives none, and treats an early end of
 * the stream as an error only when that length is known. close() ends the transfer and releases
 * the response body.
 */
public final class OkHttpDataSourceFactory extends HttpDataSource.BaseFactory {
    private final Call.Factory callFactory;
    private final String userAgent;
    private final TransferListener listener;

    public OkHttpDataSourceFactory(Call.Factory callFactory, String userAgent, TransferListener listener) {
        this.callFactory = callFactory;
        this.userAgent = userAgent;
        this.listener = listener;
    }

    @Override
    protected HttpDataSource createDataSourceInternal(HttpDataSource.RequestProperties defaultRequestProperties) {
        OkHttpSource source = new OkHttpSource(callFactory, userAgent, defaultRequestProperties);
        if (listener != null) {
            source.addTransferListener(listener);
        }
        return source;
    }

    /** One HTTP load: a request with the default, the spec's and its own headers and a Range for the spec's part. */
    private static final class OkHttpSource extends BaseDataSource implements HttpDataSource {
        private final Call.Factory callFactory;
        private final String userAgent;
        private final RequestProperties defaultRequestProperties;
        private final RequestProperties requestProperties = new RequestProperties();

        private DataSpec dataSpec;
        private Response response;
        private InputStream stream;
        private long bytesRemaining;
        private boolean opened;

        OkHttpSource(Call.Factory callFactory, String userAgent, RequestProperties defaultRequestProperties) {
            super(true);
            this.callFactory = callFactory;
            this.userAgent = userAgent;
            this.defaultRequestProperties = defaultRequestProperties;
        }

        @Override
        public long open(DataSpec dataSpec) throws HttpDataSourceException {
            this.dataSpec = dataSpec;
            bytesRemaining = 0;
            transferInitializing(dataSpec);

            Request.Builder request = new Request.Builder().url(dataSpec.uri.toString());
            for (Map.Entry<String, String> header : defaultRequestProperties.getSnapshot().entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
            for (Map.Entry<String, String> header : requestProperties.getSnapshot().entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
            for (Map.Entry<String, String> header : dataSpec.httpRequestHeaders.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
            if (userAgent != null) {
                request.header("User-Agent", userAgent);
            }
            if (dataSpec.position != 0 || dataSpec.length != C.LENGTH_UNSET) {
                String end = dataSpec.length == C.LENGTH_UNSET ? "" : String.valueOf(dataSpec.position + dataSpec.length - 1);
                request.header("Range", "bytes=" + dataSpec.position + "-" + end);
            }
            if (!dataSpec.isFlagSet(DataSpec.FLAG_ALLOW_GZIP)) {
                request.header("Accept-Encoding", "identity");
            }
            byte[] body = dataSpec.httpBody;
            if (body == null && dataSpec.httpMethod == DataSpec.HTTP_METHOD_POST) {
                body = new byte[0];
            }
            request.method(dataSpec.getHttpMethodString(), body == null ? null : RequestBody.create(null, body));

            try {
                response = callFactory.newCall(request.build()).execute();
            } catch (IOException e) {
                throw new HttpDataSourceException("Unable to connect", e, dataSpec, HttpDataSourceException.TYPE_OPEN);
            }
            int code = response.code();
            if (code < 200 || code > 299) {
                Map<String, List<String>> headers = response.headers().toMultimap();
                String message = response.message();
                byte[] errorBody;
                try {
                    errorBody = response.body().bytes();
                } catch (IOException e) {
                    errorBody = new byte[0];
                }
                closeResponse();
                throw new InvalidResponseCodeException(code, message, headers, dataSpec, errorBody);
            }

            stream = response.body().byteStream();
            // A 200 answer to a request for a later part holds the whole resource: the bytes before it are skipped.
            long skip = code == 200 ? dataSpec.position : 0;
            if (dataSpec.length != C.LENGTH_UNSET) {
                bytesRemaining = dataSpec.length;
            } else {
                long contentLength = response.body().contentLength();
                bytesRemaining = contentLength == -1 ? C.LENGTH_UNSET : contentLength - skip;
            }
            opened = true;
            transferStarted(dataSpec);

            try {
                while (skip > 0) {
                    long skipped = stream.skip(skip);
                    if (skipped <= 0) {
                        if (stream.read() == -1) {
                            throw new DataSourceException(DataSourceException.POSITION_OUT_OF_RANGE);
                        }
                        skipped = 1;
                    }
                    skip -= skipped;
                }
            } catch (IOException e) {
                closeResponse();
                throw new HttpDataSourceException(e, dataSpec, HttpDataSourceException.TYPE_OPEN);
            }
            return bytesRemaining;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) throws HttpDataSourceException {
            if (length == 0) {
                return 0;
            }
            if (bytesRemaining != C.LENGTH_UNSET) {
                if (bytesRemaining == 0) {
                    return C.RESULT_END_OF_INPUT;
                }
                length = (int) Math.min(length, bytesRemaining);
            }
            int read;
            try {
                read = stream.read(buffer, offset, length);
            } catch (IOException e) {
                throw new HttpDataSourceException(e, dataSpec, HttpDataSourceException.TYPE_READ);
            }
            if (read == -1) {
                if (bytesRemaining != C.LENGTH_UNSET) {
                    throw new HttpDataSourceException(new EOFException(), dataSpec, HttpDataSourceException.TYPE_READ);
                }
                return C.RESULT_END_OF_INPUT;
            }
            if (bytesRemaining != C.LENGTH_UNSET) {
                bytesRemaining -= read;
            }
            bytesTransferred(read);
            return read;
        }

        @Override
        public void close() {
            if (opened) {
                opened = false;
                transferEnded();
            }
            closeResponse();
        }

        private void closeResponse() {
            if (response != null && response.body() != null) {
                response.body().close();
            }
            response = null;
            stream = null;
        }

        @Override
        public Uri getUri() {
            return response == null ? null : Uri.parse(response.request().url().toString());
        }

        @Override
        public int getResponseCode() {
            return response == null ? -1 : response.code();
        }

        @Override
        public Map<String, List<String>> getResponseHeaders() {
            return response == null ? Collections.emptyMap() : response.headers().toMultimap();
        }

        @Override
        public void setRequestProperty(String name, String value) {
            requestProperties.set(name, value);
        }

        @Override
        public void clearRequestProperty(String name) {
            requestProperties.remove(name);
        }

        @Override
        public void clearAllRequestProperties() {
            requestProperties.clear();
        }
    }
}
