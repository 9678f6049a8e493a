/*
 * Camera QR scanner that looks up a drawing from a scanned DWG path. onResume opens the camera at
 * once if the preview surface already exists; otherwise it waits for surfaceCreated. initCamera
 * creates a CaptureActivityHandler only after the camera opens. handleDecode receives the result:
 * it beeps and vibrates, checks the text with FileUtils, and passes the file's base name to
 * DrawingApi. onPause quits the handler and closes the camera, so each resume starts both again.
 * onDestroy shuts down the inactivity timer and releases the beep player.
 */
package com.melreza.minicad.ui;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v7.widget.Toolbar;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melreza.minicad.api.DrawingApi;
import com.melreza.minicad.ui.base.ReceiverBaseActivity;
import com.melreza.minicad.utils.FileUtils;
import com.melreza.minicad.zxing.camera.CameraManager;
import com.melreza.minicad.zxing.decoding.CaptureActivityHandler;
import com.melreza.minicad.zxing.decoding.InactivityTimer;
import com.melreza.minicad.zxing.view.ViewfinderView;
import com.oda_cad2.R;

import java.io.IOException;
import java.util.Vector;

public class ScanQrCodeActivity extends ReceiverBaseActivity implements SurfaceHolder.Callback {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Non-null only while the camera is open and decoding. onPause sets it back to null, and
     * restartPreview and getHandler must cope with that.
     */
    private CaptureActivityHandler handler;
    /**
     * True between surfaceCreated and surfaceDestroyed. onResume uses it to choose between opening
     * the camera now and waiting for the surface callback.
     */
    private boolean hasSurface;
    /**
     * Nothing here assigns these two any value but null, so every handler is built with null
     * formats and character set.
     */
    private Vector<com.google.zxing.BarcodeFormat> decodeFormats;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    /**
     * Worked out again on every resume from the ringer mode, and checked again before each beep.
     */
    private boolean playBeep;
    private boolean vibrate;
    private final MediaPlayer.OnCompletionListener beepListener = new RewindOnCompletionListener(this);
    private ViewfinderView viewfinderView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_qrcode;
    }

    @Override
    protected void initView() {
        // Window.setStatusBarColor exists only from API 21 (Lollipop), so older devices keep their
        // default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.BLACK);
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ScanBackClick(this));
        // CameraManager.get() is used later by initCamera and onPause.
        CameraManager.init(this.getApplication());

        viewfinderView = findViewById(R.id.viewfinder_view);
        // Starting at false makes the first onResume register for surface callbacks instead of
        // opening the camera.
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
    }

    @OnClick(R.id.extract)
    public void extractDrawing() {
        startActivity(new Intent(this, ExtractDrawingActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceView surfaceView = findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            this.initCamera(surfaceHolder);
        } else {
            // The activity receives surfaceCreated, which opens the camera once the preview
            // surface exists.
            surfaceHolder.addCallback(this);
            // Camera preview needs SURFACE_TYPE_PUSH_BUFFERS on older Android releases.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        decodeFormats = null;
        characterSet = null;
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // In silent or vibrate-only mode there is no beep.
        // This is checked again on every resume.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        // A player is built only if a beep is allowed and none exists yet, so a player built on an
        // earlier resume is reused as it is.
        initBeepSound();
        // Vibration is switched on again on every resume, whatever the ringer mode.
        vibrate = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null) {
            // Quit the decoding handler before the camera closes. Setting it to null makes the
            // next initCamera build a fresh one.
            handler.quit();
            handler = null;
        }

        CameraManager.get().closeCamera();
    }

    @Override
    protected void onDestroy() {
        // The beep player is released only here, so it survives pause and resume cycles.
        inactivityTimer.shutdown();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    /**
     * Example: the text "files/A12.dwg" becomes the name "A12.dwg" and then the code "A12". A text
     * with no slash is used whole, because lastIndexOf returns -1 and -1 + 1 = 0.
     */
    public void handleDecode(com.google.zxing.Result result, Bitmap barcode) {
        inactivityTimer.onActivity();
        playBeepAndVibrate();
        String qrcodeString = result.getText();


        if (!FileUtils.isDwgFile(qrcodeString)) {
            // Text that FileUtils does not accept as a DWG path shows an error dialog, and its OK
            // button is handled by ScanRetryClick.
            new android.support.v7.app.AlertDialog.Builder(this)
                    .setMessage(R.string.tip_scan_error_qrcode)
                    .setPositiveButton(R.string.ok, new ScanRetryClick(this))
                    .show();
        } else {
            String fileName = qrcodeString.substring(qrcodeString.lastIndexOf("/") + 1);
            searchDrawing(fileName.substring(0, fileName.lastIndexOf(".dwg")));
        }
    }

    /**
     * The drawing code also goes to the callback, so ScanQrCallback has it when the response
     * arrives.
     */
    private void searchDrawing(String dwgCode) {
        DrawingApi.findDrawing(dwgCode, new ScanQrCallback(this, dwgCode));
    }

    /**
     * Does nothing while paused or after the camera failed to open, because handler is null then.
     */
    final void restartPreview() {
        if (handler != null) {
            handler.restartPreview();
        }
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openCamera(surfaceHolder);
        } catch (IOException | RuntimeException e) {
            return;
        }

        // Creates a handler only if none exists, so one open cycle never holds two handlers.
        if (handler == null) {
            handler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Guards against a repeated surfaceCreated, which would otherwise open the camera a second
        // time.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is not closed here; onPause does that. Clearing the flag makes the next
        // onResume wait for the surface again.
        hasSurface = false;
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * May return null while paused or when the camera could not be opened.
     */
    public Handler getHandler() {
        return handler;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    private void initBeepSound() {
        if (playBeep && mediaPlayer == null) {
            // While this screen is in front, the volume keys adjust the music stream that the beep
            // plays on.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);
            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);

            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                // The beep plays at one tenth of full volume on both channels.
                mediaPlayer.setVolume(0.1F, 0.1F);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // If the sound cannot be loaded, mediaPlayer stays null and playBeepAndVibrate
                // skips the beep but still vibrates.
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }

    private void playBeepAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // Vibrates once for 200 ms.
            vibrator.vibrate(200L);
        }

    }
}
