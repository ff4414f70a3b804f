// Stand-in for the RTMP client's event handler: passes events to the listener on the main thread.
package com.github.faucamp.simplertmp;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.SocketException;

public class RtmpHandler {

    public interface RtmpListener {
        void onRtmpConnecting(String msg);

        void onRtmpConnected(String msg);

        void onRtmpVideoStreaming();

        void onRtmpAudioStreaming();

        void onRtmpStopped();

        void onRtmpDisconnected();

        void onRtmpVideoFpsChanged(double fps);

        void onRtmpVideoBitrateChanged(double bitrate);

        void onRtmpAudioBitrateChanged(double bitrate);

        void onRtmpSocketException(SocketException e);

        void onRtmpIOException(IOException e);

        void onRtmpIllegalArgumentException(IllegalArgumentException e);

        void onRtmpIllegalStateException(IllegalStateException e);
    }

    /**
     * The listener is held by a plain strong reference here, while the library's RtmpHandler is
     * itself a Handler and keeps its listener through a WeakReference.
     */
    private final RtmpListener listener;

    public RtmpHandler(RtmpListener listener) {
        this.listener = listener;
    }

    public void notifyRtmpIOException(final IOException e) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onRtmpIOException(e));
    }
}
