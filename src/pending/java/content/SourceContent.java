/*
 * An OkHttp request body whose behaviour is chosen by kind. Kind 0 streams a byte channel produced
 * by a supplier kept in contentInfo, with payload as an optional Long length. Kind 1 sends a file,
 * and kind 2 writes its payload through the sink's r method. Kind 3, and any other value,
 * delegates to a wrapped RequestBody.
 */
package content;

import app.util.SupportKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import io.ktor.utils.io.jvm.javaio.e_2;
import io.ktor.utils.io.jvm.javaio.BlockingKt;
import io.ktor.utils.io.ByteReadChannel;

import java.io.File;

import kk.BufferedSink;
import kk.b_2;
import kk.j_2;

import alarm.ServiceProvider;

import qf.n_2;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import kotlin.io.CloseableKt;

public final class SourceContent extends RequestBody {
    /**
     * For kinds 1 to 3 this is the media type; for kind 0 it is the object invoked to obtain the
     * byte channel.
     */
    public final Object contentInfo;
    public final Object payload;
    public final int kind;

    public SourceContent(Object payload, MediaType mediaType, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.contentInfo = mediaType;
    }

    public SourceContent(Long l, ServiceProvider serviceProvider) {
        this.kind = 0;
        this.payload = l;
        this.contentInfo = serviceProvider;
    }

    @Override
    public long contentLength() {
        // For kind 0, new SourceContent(null, provider).contentLength() gives -1, which OkHttp
        // treats as an unknown length.
        switch (this.kind) {
            case 0:
                Long l = (Long) this.payload;
                if (l != null) {
                    return l.longValue();
                }
                return -1L;
            case 1:
                return ((File) this.payload).length();
            case 2:
                return ((j_2) this.payload).e();
            default:
                return ((RequestBody) this.payload).contentLength();
        }
    }

    @Override
    public MediaType contentType() {
        switch (this.kind) {
            case 0:
                // Kind 0 has no media type, because contentInfo holds the channel supplier
                // instead.
                return null;
            case 1:
                return (MediaType) this.contentInfo;
            case 2:
                return (MediaType) this.contentInfo;
            default:
                return (MediaType) this.contentInfo;
        }
    }

    @Override
    public boolean isOneShot() {
        switch (this.kind) {
            case 0:
                // Kind 0 is marked one-shot, so OkHttp will not write it twice; other kinds keep
                // the RequestBody default.
                return true;
            default:
                return super.isOneShot();
        }
    }

    @Override
    public void writeTo(BufferedSink sink) {
        switch (this.kind) {
            case 0: {
                // A new channel is obtained from the supplier on each write, then read as a
                // blocking input stream.
                ByteReadChannel channel = (ByteReadChannel) ((Function0) this.contentInfo).invoke();
                n_2 ignored = e_2.a;
                Intrinsics.checkNotNullParameter(channel, "<this>");
                b_2 source = SupportKt.openStreamSource(BlockingKt.toInputStream(channel, null));
                // The source is closed after copying; a write failure is passed to closeFinally
                // and rethrown.
                try {
                    sink.A(source);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(source, th);
                    }
                }
                CloseableKt.closeFinally(source, null);
                return;
            }
            case 1: {
                b_2 asSource = SupportKt.openFileSource((File) this.payload);
                try {
                    sink.A(asSource);
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        CloseableKt.closeFinally(asSource, th);
                    }
                }
                CloseableKt.closeFinally(asSource, null);
                return;
            }
            case 2:
                sink.r((j_2) this.payload);
                return;
            // Kind 3 and any unknown kind delegate writing to the wrapped body.
            default:
                ((RequestBody) this.payload).writeTo(sink);
                return;
        }
    }

    /**
     * Wraps another body: length and content come from body, while the media type is replaced by
     * mediaType.
     */
    public SourceContent(RequestBody body, MediaType mediaType) {
        this.kind = 3;
        this.payload = body;
        this.contentInfo = mediaType;
    }
}
