/*
 * Offers a daily drawing that the user gets by shaking the phone, then downloads and opens it. On
 * start it reuses the drawing from the saved state or AppPrefs if it is recent enough; otherwise
 * it asks the server for a new one. Accelerometer events reach onSensorChanged, which turns a fast
 * enough change in the readings into a sound, a vibration and a new fetch. The shakeEnabled flag
 * gates this: fetching and downloading clear it, showOpenState and an enabled download button set
 * it, and scheduleShake re-arms it after a result. Without an accelerometer, the shake text
 * becomes a tap target that fetches instead.
 */
package com.melreza.minicad.ui;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melreza.minicad.PathConstants;
import com.melreza.minicad.api.ApiClient;
import com.melreza.minicad.pojo.Drawing;
import com.melreza.minicad.pojo.DwgDownload;
import com.melreza.minicad.ui.base.ReceiverBaseActivity;
import com.melreza.minicad.utils.AppPrefs;
import com.melreza.minicad.utils.FileUtils;
import com.oda_cad2.R;

import java.io.File;

public class DailyDrawingActivity extends ReceiverBaseActivity implements SensorEventListener, View.OnClickListener {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.file_name)
    TextView fileName;
    @BindView(R.id.file_size)
    TextView fileSize;
    @BindView(R.id.download)
    Button download;
    @BindView(R.id.open_picture)
    Button openPicture;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.shake)
    TextView shake;

    /**
     * Current drawing; null until one is loaded, and set back to null when the cached one is too
     * old. It is saved in the instance state as a Serializable.
     */
    DwgDownload drawing;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Vibrator vibrator;
    /**
     * Time of the last sampled reading and the start of the interval used in the speed formula. It
     * starts at 0, so the first event sees an interval as long as the whole epoch and a speed near
     * zero.
     */
    private long lastShakeTime;
    /**
     * Previous reading on each axis. The starting value of 0 only affects the first sample, which
     * the huge first interval already damps.
     */
    private float lastX;
    private float lastY;
    private float lastZ;
    SoundPool soundPool;
    boolean shakeEnabled = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daily_drawing;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new DailyDrawingFinishListener(this));

        initSensorsAndSound();
        ApiClient.setProgressListener(new DailyDrawingProgressCallback(this));
    }

    @Override
    protected boolean handleSavedState(Bundle savedInstanceState) {
        // This override inflates and binds the layout itself, so the views exist before the saved
        // visibility flags are applied to them.
        setContentView(getLayoutId());
        ButterKnife.bind(this);

        if (savedInstanceState != null) {
            // Restoring the drawing before initView lets initSensorsAndSound find it and skip both
            // AppPrefs and a new fetch when it is still fresh. Every path through
            // initSensorsAndSound then sets the three views' visibility again.
            drawing = (DwgDownload) savedInstanceState.getSerializable("dwg");
            // The defaults match a fresh screen: download button shown, open button and progress
            // bar hidden.
            download.setVisibility(savedInstanceState.getBoolean("download_show", true) ? View.VISIBLE : View.GONE);
            openPicture.setVisibility(savedInstanceState.getBoolean("open_picture_show", false) ? View.VISIBLE : View.GONE);
            progressBar.setVisibility(savedInstanceState.getBoolean("progress_bar_show", false) ? View.VISIBLE : View.GONE);
        }

        initView();
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("dwg", drawing);
        // Visibility is stored as three booleans under the keys that handleSavedState reads back.
        outState.putBoolean("download_show", download.getVisibility() == View.VISIBLE);
        outState.putBoolean("open_picture_show", openPicture.getVisibility() == View.VISIBLE);
        outState.putBoolean("progress_bar_show", progressBar.getVisibility() == View.VISIBLE);
    }

    private void initSensorsAndSound() {
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Up to 10 sounds may play at once on the system stream.
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        soundPool.load(this, R.raw.shake_sound_male, 1);
        soundPool.load(this, R.raw.shake_match, 2);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        // With no accelerometer, tapping the shake text replaces shaking: this activity becomes
        // its click listener, and onClick maps that id to fetchDrawing.
        if (sensorManager == null || accelerometer == null) {
            shake.setOnClickListener(this);
            shake.setText(R.string.shake_pic2);
        }

        // AppPrefs is read only when nothing came from the saved state.
        if (drawing == null) {
            drawing = AppPrefs.getDwgDownload(activityContext);
        }

        // a cached drawing is only reused for 12 hours
        if (drawing == null || System.currentTimeMillis() - drawing.getTime() > 12 * 60 * 60 * 1000) {
            // The limit is 12 * 60 * 60 * 1000 = 43,200,000 ms. Clearing drawing first means
            // scheduleShake treats the screen as having no drawing while the new one loads.
            drawing = null;
            fetchDrawing();
        } else {
            showFileInfo();
            File file = new File(PathConstants.DWG_DIR, drawing.getName());
            // A fresh drawing whose file is already on disk goes straight to the open state;
            // otherwise the download button is enabled.
            if (file.isFile() && file.exists()) {
                showOpenState();
            } else {
                setDownloadEnabled(true);
            }
        }
    }

    @OnClick({R.id.download, R.id.open_picture})
    @Override
    public void onClick(View view) {
        // The shake case is reached only when initSensorsAndSound made this activity the shake
        // text's listener, since the binding attaches listeners to the two buttons alone.
        switch (view.getId()) {
            case R.id.download:
                startDownload();
                break;
            case R.id.open_picture:
                openDrawing();
                break;
            case R.id.shake:
                fetchDrawing();
                break;
        }
    }

    private void openDrawing() {
        FileUtils.openDrawing(this, new Drawing(new File(PathConstants.DWG_DIR, drawing.getName())));
    }

    private void startDownload() {
        showDownloadingState();
        // This uses the code of the current drawing, so drawing must be set before the download
        // button is tapped.
        ApiClient.getInstance().downloadDrawing(drawing.getCode())
                .enqueue(new DailyDrawingDownloadCallback(this));
    }

    /**
     * Besides showing the download button, this copies its enabled flag into shakeEnabled, so a
     * disabled button also blocks shakes.
     */
    void setDownloadEnabled(boolean enable) {
        shakeEnabled = enable;
        download.setEnabled(enable);
        download.setVisibility(View.VISIBLE);
        openPicture.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    private void showDownloadingState() {
        shakeEnabled = false;
        download.setVisibility(View.GONE);
        openPicture.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    final void showOpenState() {
        shakeEnabled = true;
        download.setVisibility(View.GONE);
        openPicture.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    public void fetchDrawing() {
        // Disabling first greys out the download button and blocks further shakes while the
        // request is pending.
        setDownloadEnabled(false);
        ApiClient.getInstance().getDailyDrawing().enqueue(new DailyDrawingInfoCallback(this));
    }

    final void showFileInfo() {
        fileName.setText(drawing.getName());
        fileSize.setText(String.format(getString(R.string.file_size), drawing.getSize()));
    }

    private Handler handler = new Handler();

    /**
     * Re-arms shake after a result. Without an accelerometer it does nothing; with no drawing it
     * re-arms at once; otherwise it re-arms after 1500 ms through PlaySoundRunnable.
     */
    final void scheduleShake() {
        if (sensorManager == null || accelerometer == null) {
            return;
        }
        if (drawing == null) {
            shakeEnabled = true;
        } else {
            handler.postDelayed(new PlaySoundRunnable(this), 1500);
        }
    }

    private void onShakeDetected() {
        // The flag is cleared before anything else, so sensor events that keep arriving during the
        // same shake cannot start a second fetch. Sound 1 then plays at full left and right
        // volume, priority 0, with no loop and at normal rate.
        shakeEnabled = false;
        soundPool.play(1, 1, 1, 0, 0, 1);
        if (vibrator != null) {
            vibrator.vibrate(300);
        }
        fetchDrawing();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long now = System.currentTimeMillis();

        // sample at most every 50 ms
        long timeInterval = now - lastShakeTime;
        // Events closer together than 50 ms are dropped without updating lastShakeTime, so each
        // measured interval spans at least 50 ms.
        if (timeInterval < 50) {
            return;
        }

        lastShakeTime = now;

        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];

        float dx = x - lastX;
        float dy = y - lastY;
        float dz = z - lastZ;

        lastX = x;
        lastY = y;
        lastZ = z;

        // Speed is the size of the change in the reading per ms, times 100. For example, a change
        // of (15, 20, 0) over 50 ms gives sqrt(225 + 400) = 25, and 25 / 50 * 100 = 50, which
        // reaches the threshold of 45. A change of (3, 4, 0) gives 10 and is ignored.
        double speed = Math.sqrt(dx * dx + dy * dy + dz * dz) / timeInterval * 100;

        if (speed >= 45 && shakeEnabled) {
            onShakeDetected();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listening happens only while the activity is resumed; onPause unregisters, so no shake
        // fires while the screen is hidden.
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        ApiClient.setProgressListener(null);
        // Frees the loaded sound samples; the progress listener, built with this activity, is
        // cleared first.
        soundPool.release();
        super.onDestroy();
    }
}
