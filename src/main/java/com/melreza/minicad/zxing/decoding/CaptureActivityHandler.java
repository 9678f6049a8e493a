/*
 * Runs a ping-pong between two handlers. The UI-side handler asks CameraManager for one preview
 * frame addressed to DecodeHandler, which runs on its own HandlerThread, decodes with a
 * MultiFormatReader and replies DECODE_SUCCEEDED or DECODE_FAILED. The state field gates each
 * step: PREVIEW while frames circulate, SUCCESS after a hit, and DONE after quit.
 */
package com.melreza.minicad.zxing.decoding;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.melreza.minicad.ui.ScanQrCodeActivity;
import com.melreza.minicad.zxing.camera.CameraManager;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Vector;

/**
 * Runs on the UI thread: feeds preview frames to a decode thread and hands each decoded Result to
 * the activity. After a result no more frames are decoded until restartPreview.
 */
public final class CaptureActivityHandler extends Handler {

    /**
     * Message codes shared by both handlers. DECODE goes to the decode thread; the other two come
     * back.
     */
    private static final int DECODE = 1;
    private static final int DECODE_SUCCEEDED = 2;
    private static final int DECODE_FAILED = 3;

    /**
     * PREVIEW means a frame request is outstanding, SUCCESS means idle after a result (also the
     * start value), and DONE means shut down for good.
     */
    private enum State {PREVIEW, SUCCESS, DONE}

    private final ScanQrCodeActivity activity;
    private final HandlerThread decodeThread;
    private final Handler decodeHandler;
    private State state;

    public CaptureActivityHandler(ScanQrCodeActivity activity, Vector<BarcodeFormat> decodeFormats,
                                  String characterSet) {
        this.activity = activity;
        // An EnumMap keyed by hint type, the form that MultiFormatReader.setHints takes.
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // No formats given means QR codes.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats == null || decodeFormats.isEmpty()
                ? EnumSet.of(BarcodeFormat.QR_CODE) : decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        // One reader, configured once, is used only on the decode thread.
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        // A dedicated thread keeps decoding off the UI thread; its looper serves DecodeHandler.
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new DecodeHandler(decodeThread.getLooper(), reader, this);

        // Starting in SUCCESS lets restartPreview move to PREVIEW and send the first frame request
        // along the same path a later restart uses.
        state = State.SUCCESS;
        // startPreview does nothing unless openCamera has already run, so the camera must be open
        // before this handler is built.
        CameraManager.get().startPreview();
        restartPreview();
    }

    @Override
    public void handleMessage(Message message) {
        // Only frames decoded while previewing count.
        if (state != State.PREVIEW) return;
        // A success stops the loop. A failure asks for exactly one new frame, so at most one frame
        // is in flight.
        if (message.what == DECODE_SUCCEEDED) {
            state = State.SUCCESS;
            // The second argument of handleDecode is always null from here.
            activity.handleDecode((Result) message.obj, null);
        } else if (message.what == DECODE_FAILED) {
            // Nothing found in this frame: decode the next one.
            CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
        }
    }

    public void quit() {
        // Set first, so replies still queued or arriving during shutdown are ignored by
        // handleMessage.
        state = State.DONE;
        CameraManager.get().stopPreview();
        // Quitting ends the looper and discards any DECODE message still queued for it.
        decodeThread.quit();
        try {
            // Waits at most 500 ms for a decode in progress to finish; an interrupt just ends the
            // wait.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // continue
        }
        // Removes replies that a late decode may have posted, so none is handled after quit.
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }

    public void restartPreview() {
        // The SUCCESS check keeps a single request loop running and makes calls after quit do
        // nothing.
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            CameraManager.get().requestPreviewFrame(decodeHandler, DECODE);
            activity.drawViewfinder();
        }
    }

    /**
     * Decodes one YUV preview frame on the decode thread and reports to the UI handler.
     */
    private static final class DecodeHandler extends Handler {
        private final MultiFormatReader reader;
        private final Handler target;

        DecodeHandler(Looper looper, MultiFormatReader reader, Handler target) {
            super(looper);
            this.reader = reader;
            this.target = target;
        }

        @Override
        public void handleMessage(Message message) {
            // Any other message code is ignored.
            if (message.what != DECODE) return;
            byte[] data = (byte[]) message.obj;
            int width = message.arg1;
            int height = message.arg2;
            // The whole frame is searched; a QR code is found at any rotation.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0,
                    width, height, false);
            // Width and height are the preview size from arg1 and arg2, and the false flag leaves
            // the image unmirrored. decodeWithState reuses the hints set once in the constructor
            // instead of passing them per frame.
            try {
                Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
                target.obtainMessage(DECODE_SUCCEEDED, result).sendToTarget();
            } catch (ReaderException e) {
                // Only a ReaderException (nothing found, or a checksum or format error) counts as
                // a miss. Other exceptions propagate on the decode thread.
                target.sendEmptyMessage(DECODE_FAILED);
            } finally {
                // reset clears the reader's per-decode state on success and failure alike, so the
                // next frame starts fresh.
                reader.reset();
            }
        }
    }
}
