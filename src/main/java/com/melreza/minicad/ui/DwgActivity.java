/*
 * Opens a CAD drawing file in a rendering view and handles gestures, the layer and layout pickers,
 * a draggable range arrow, sharing, and an upload-then-download conversion flow. initView resolves
 * the file path from the "file" extra or the intent's data URI, records the file in the local
 * database, then starts a load thread and a progress thread. Work for the renderer is queued
 * through mView.queueEvent, while dialogs and gesture handlers call cadmini directly. Gesture
 * state persists across onTouchEvent calls, and the conversion flow shares remoteName,
 * remoteExists, downloadRequested and three Call fields with callbacks built around this activity.
 */
package com.melreza.minicad.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melreza.minicad.MyApp;
import com.melreza.minicad.PathConstants;
import com.melreza.minicad.api.ApiClient;
import com.melreza.minicad.api.DrawingApi;
import com.melreza.minicad.pojo.Drawing;
import com.melreza.minicad.pojo.DrawingDao;
import com.melreza.minicad.ui.base.ReceiverBaseActivity;
import com.melreza.minicad.ui.dialog.DownLoadDialog;
import com.melreza.minicad.ui.dialog.DownloadProgressDialog;
import com.melreza.minicad.ui.dialog.ListDialog;
import com.melreza.minicad.utils.DatabaseManager;
import com.melreza.minicad.utils.DeviceUtils;
import com.melreza.minicad.utils.FastClickUtil;
import com.melreza.minicad.utils.FileShareUtils;
import com.melreza.minicad.utils.FileUtils;
import com.melreza.minicad.utils.PasswordCipher;
import com.melreza.minicad.utils.UsageStats;
import com.melreza.minicad.widget.TasksCompletedView;
import com.oda_cad.data.OdaLayerItem;
import com.oda_cad.views.ViewRender;
import com.oda_cad2.R;
import com.opendesign.android.cadmini;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

public class DwgActivity extends ReceiverBaseActivity implements View.OnTouchListener
{
    /**
     * 绘图区域
     */
    @BindView(R.id.dwg_view)
    ViewRender mView;

    /**
     * 缩放按钮
     */
    @BindView(R.id.range)
    TextView range;

    /**
     * 缩放箭头
     */
    @BindView(R.id.range_arrow)
    ImageView rangeArrow;

    /**
     * 底部工具条
     */
    @BindView(R.id.bottom)
    LinearLayout bottom;

    /**
     * 工具条
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * 加载进度条
     */
    @BindView(R.id.progress_bar)
    TasksCompletedView progressBar;
    @BindView(R.id.progressBar1)
    View progressBar2;
    /**
     * 加载提示文字
     */
    @BindView(R.id.opening)
    View progressTitle;

    /**
     * Created with this activity; what it does with messages lives in DwgOpenHandler.
     */
    Handler handler = new DwgOpenHandler(this);
    String filePath;//文件打开路径
    DownLoadDialog downloadDialog;
    DownloadProgressDialog loadingDialog = null;
    /**
     * Cancelled whenever a conversion starts and on the final back press.
     */
    Call downloadCall;
    private SharedPreferences prefs;
    private boolean isVip = false;
    private boolean isLoggedIn = false;
    /**
     * remoteExists and downloadRequested are read in uploadFile to choose between uploading again,
     * reopening a remote file, or downloading it.
     */
    boolean remoteExists = false;
    boolean downloadRequested = false;
    /**
     * Set to a fresh random UUID before each upload; the same value names the uploaded file and is
     * later passed to openDelayed or downloadFile.
     */
    String remoteName;

    private Call uploadCall;
    Call openCall;

    /**
     * 为true时由onTouchEvent处理平移、缩放和旋转
     */
    boolean orbitMode;

    /**
     * 节点：没任何操作
     */
    private final int TOUCH_NONE = 0;
    /**
     * 节点：单点触摸
     */
    private final int TOUCH_ONE = 1;
    /**
     * 节点：两点触摸【缩放】
     */
    private final int TOUCH_TWO = 2;
    /**
     * 节点：双击后拖动【旋转】
     */
    private final int TOUCH_OTHERS = 3;
    /**
     * Holds one of the TOUCH_ constants; it returns to TOUCH_NONE whenever a pointer lifts.
     */
    private int touchMode = TOUCH_NONE;
    private PointF lastTouchPoint = new PointF();
    private PointF midPoint = new PointF();
    /**
     * Starts at 1.0 and is overwritten on every second-finger press, before any pinch uses it as a
     * divisor.
     */
    private float lastPinchDistance = 1.0f;
    private float lastAngle = 0.0f;
    private float touchCoords[] = null;
    /**
     * -1 means no pending tap, so the next press cannot count as the second tap of a double tap.
     */
    private long lastTapTime = -1;

    /**
     * 底部工具条状态
     */
    boolean bottomBarVisible = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dwg2;
    }

    /**
     * Every button first hides the bottom bar. All but the range button also cancel the range box
     * before acting, while the range button toggles the box.
     */
    @OnClick({R.id.range, R.id.drawing, R.id.layer, R.id.layout})
    public void onClick(View view) {
        toggleBottomBar(false);
        switch (view.getId()) {
            case R.id.layout:
                resetRange();
                showLayoutDialog();
                break;
            case R.id.drawing:
                resetRange();
                showDrawing();
                break;
            case R.id.layer:
                resetRange();
                showLayerDialog();
                break;
            case R.id.range:
                toggleRangeMode();
                break;
        }
    }

    private void showDrawing() {
        // Zoom-to-extents goes through the view's event queue rather than being called on the UI
        // thread.
        mView.queueEvent(new Runnable() {
            @Override
            public void run() {
                cadmini.viewZoomExtents();
            }
        });
    }

    private void reloadDrawing() {
        mView.queueEvent(new Runnable() {
            @Override
            public void run() {
                cadmini.viewRegen();
            }
        });
    }

    private void showLayerDialog() {
        ArrayList<OdaLayerItem> layers = new ArrayList<>();
        // The list is filled synchronously from cadmini before the dialog is built.
        cadmini.getLayer(layers);
        new ListDialog.ListDialogBuilder(this, 1000)
                .setup()
                .setItems(layers)
                .setCallback(new LayerListCallback(this))
                .show();
    }

    private void showLayoutDialog() {
        ArrayList<String> layouts = new ArrayList<>();
        // getLayouts fills the list and returns an index, which is handed to the callback together
        // with the dialog.
        final int activeIndex = cadmini.getLayouts(layouts);
        new ListDialog.ListDialogBuilder(this, 2000)
                .setup()
                .setItems(layouts)
                .setCallback(new LayoutListCallback(this, activeIndex))
                .show();
    }

    private void toggleRangeMode() {
        //矩形框已启用
        if (rangeArrow.getVisibility() == View.VISIBLE) {
            resetRange();
        }
        //矩形框未启用，显示矩形框
        else {
            // The renderer is told the full screen size before the box appears.
            cadmini.viewConfigurationChanged(false, DeviceUtils.getScreenWidth(),
                    DeviceUtils.getScreenHeight());

            range.setText(R.string.dwg_range_cancel);
            rangeArrow.setVisibility(View.VISIBLE);
            if (null == arrowParams) {
                arrowParams = new FrameLayout.LayoutParams(arrowSize, arrowSize);
            }

            // The arrow starts at screen centre. For example, on a 1080x1920 screen the margins
            // are 540 and 960, and the right and bottom margins are 720 and 1140, since arrowSize
            // is 180.
            marginX = DeviceUtils.getScreenWidth() / 2f;
            marginY = DeviceUtils.getScreenHeight() / 2f;
            arrowParams.setMargins((int) marginX, (int) marginY, (int) marginX + arrowSize,
                    (int) marginY + arrowSize);
            rangeArrow.setLayoutParams(arrowParams);

            mView.queueEvent(new ViewRangeRunnable(DwgActivity.this));

        }
    }

    /**
     * Restores the button label, hides the arrow and queues the renderer reset; most actions call
     * this first, so none of them run with the box still active.
     */
    private void resetRange() {
        range.setText(R.string.dwg_range);
        rangeArrow.setVisibility(View.GONE);
        mView.queueEvent(new ResetViewRangeRunnable(DwgActivity.this));
    }

    private void shareFile() {
        FileShareUtils.share(this, new File(filePath));
        toggleBottomBar(false);
    }

    /**
     * Runs only when a network is available. FastClickUtil, keyed by the title, drops rapid
     * repeats. A missing mobile number becomes "". An empty encrypt result aborts the report, and
     * the reply goes to NoopRequestCallback.
     */
    final void reportDrawing() {
        if (DeviceUtils.isNetworkAvailable()) {
            String title = getTitle().toString();//图纸名称
            if (FastClickUtil.isFastClick(title)) return;
            String phone = MyApp.getInstance().getCurrentUser().getMobile();//登录号码
            if (null == phone) phone = "";
            String md5 = PasswordCipher.encrypt("xx", title);
            if (TextUtils.isEmpty(md5)) return;
            Call call = ApiClient.getInstance().reportDrawing(md5, phone, DeviceUtils.getVersionName(),
                    DeviceUtils.getDeviceUuid(), 3);
            call.enqueue(new NoopRequestCallback(this));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) this.finish();
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.share:
                resetRange();
                shareFile();
                break;
            case R.id.refresh:
                resetRange();
                reloadDrawing();
                break;
            case R.id.converted:
                resetRange();
                // Conversion requires login and then VIP. Otherwise the login or VIP screen opens
                // and false is returned without calling super.
                if (isLoggedIn) {
                    if (isVip) {
                        // Clearing loadingDialog makes uploadFile create and show a fresh progress
                        // dialog.
                        loadingDialog = null;
                        uploadFile();
                    } else {
                        startActivity(new Intent(this, OpenVIPActivity.class));
                        return false;
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                    return false;
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCommonAction(String action, Context context, Intent intent) {
        // These broadcasts only ever raise the flags, so a login or VIP purchase made elsewhere
        // takes effect without reopening this screen.
        if (action.equals("login_success"))
            isLoggedIn = true;
        if (action.equals("vip_success"))
            isVip = true;
    }

    private void uploadFile() {
        // A download still in flight is cancelled before any new attempt.
        if (null != downloadCall) downloadCall.cancel();
        // If a download was already requested for a known remoteName, the download starts again
        // directly with a new dialog, and no upload happens.
        if (downloadRequested && !TextUtils.isEmpty(remoteName)) {//已下载过
            downloadDialog = null;
            downloadCall = null;
            downloadFile(remoteName);
        } else {//未下载
            // The progress dialog is created only once per attempt; onOptionsItemSelected clears
            // it beforehand.
            if (loadingDialog == null) {
                loadingDialog = new DownloadProgressDialog(this);
                loadingDialog.show();
            }
            if (remoteExists && !TextUtils.isEmpty(remoteName)) {
                if (null != openCall) openCall = null;
                openDelayed(remoteName);
            } else {
                // The local file is sent as multipart part "message", together with a second
                // form-data body holding "hello".
                File file = new File(filePath);
                RequestBody requestFile = RequestBody.create(
                        MediaType.parse("multipart/form-data"),
                        file);
                MultipartBody.Part body =
                        MultipartBody.Part.createFormData("message", file.getName(), requestFile);
                RequestBody description =
                        RequestBody.create(
                                MediaType.parse("multipart/form-data"), "hello");

                // A new UUID is generated for every upload, and the request URL asks for the file
                // to be stored as that UUID plus ".dwg".
                remoteName = generateUuid();
                String url =
                        ApiClient.BASE_URL + "upload_sharefile.php?message=abc.dwg&clientfile=" +
                                remoteName + ".dwg";
                uploadCall = ApiClient.getInstance().uploadShareFile(url, body, description);
                // The response goes to DwgUploadCallback, which receives this activity.
                uploadCall.enqueue(new DwgUploadCallback(this));
            }
        }
    }

    void openDelayed(String remoteName) {
        // A Handler created with no arguments binds to the calling thread's Looper, so this must
        // be called from a thread that has one; the open task runs 1500 ms later.
        new Handler().postDelayed(new DwgOpenTask(this, remoteName), 1500);
    }

    void downloadFile(String remoteName) {
        // The dialog is created at once, and the download task is posted 1000 ms later on the
        // calling thread's Looper.
        downloadDialog = new DownLoadDialog(this);
        new Handler().postDelayed(new DwgDownloadTask(this, remoteName), 1000);
    }

    private String generateUuid() {
        return UUID.randomUUID().toString();
    }

    @Override
    protected void initData() {
        // Registered through a static setter on ApiClient, with a listener built around this
        // activity.
        ApiClient.setProgressListener(new DwgProgressListener(this));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The arrow is positioned in screen pixels, so a rotation cancels range mode; the bar is
        // hidden as well.
        resetRange();
        toggleBottomBar(false);
    }

    /**
     * Copies the URI's content in 1 KB chunks into DWG_DIR and returns the new path. It returns
     * null if the stream cannot be opened or a read or write fails, and a failed copy deletes the
     * partial file.
     */
    private static String copyUriToFile(Context context, Uri uri, String fileName) {
        String path = null;
        InputStream is = null;
        try {
            is = context.getContentResolver().openInputStream(uri);
            if (is != null) {
                File dwgDir = new File(PathConstants.DWG_DIR);
                if (!dwgDir.exists()) dwgDir.mkdirs();

                // getName keeps only the last path segment, so "a/b/plan.dwg" becomes "plan.dwg"
                // and the copy stays inside DWG_DIR.
                String name = fileName == null ? null : new File(fileName).getName();
                String target = PathConstants.DWG_DIR + name;
                OutputStream output = new FileOutputStream(target);
                byte[] buffer = new byte[1024];
                int size = 0;
                try {
                    while ((size = is.read(buffer, 0, 1024)) != -1) {
                        output.write(buffer, 0, size);
                    }
                    output.close();
                    is.close();
                    path = target;
                } catch (IOException e) {
                    FileUtils.closeQuietly(output, is);
                    new File(target).delete();
                    e.printStackTrace();
                }
            }
        } catch (FileNotFoundException e) {
            FileUtils.closeQuietly(is);
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Resolves a URI to a filesystem path. A null or "file" scheme uses the URI path directly. A
     * "content" scheme tries the "_data" column, then a "/root"-prefixed URI path, then a copy
     * named by "_display_name". Any other scheme yields null.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        String path = null;
        if (uri != null) {
            String scheme = uri.getScheme();
            if (scheme == null) path = uri.getPath();
            else if (ContentResolver.SCHEME_FILE.equals(scheme))
                path = uri.getPath();
            else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int index = cursor.getColumnIndex("_data");
                        if (index > -1) path = cursor.getString(index);
                        if (path == null) {
                            path = uri.getPath();
                            // "/root" is five characters long, so "/root/sdcard/a.dwg" becomes
                            // "/sdcard/a.dwg"; any other URI path is discarded here.
                            if (path.startsWith("/root")) path = path.substring(5);
                            else path = null;
                        }
                        if (path == null) {
                            index = cursor.getColumnIndex("_display_name");
                            if (index > -1) path = copyUriToFile(context, uri, cursor.getString(index));
                        }
                    }
                    cursor.close();
                }
            }
        }
        if (path != null) {
            // If "//" appears after the first character, everything up to and including it is
            // dropped. For example, "/x//storage/a.dwg" becomes "storage/a.dwg"; a leading "//" at
            // index 0 is kept.
            int i = path.indexOf("//");
            if (i > 0) {
                path = path.substring(i + 2);
            }
        }
        return path;
    }

    /**
     * Records the opened file in the local database. A file already stored under the same path is
     * reused, so the final save updates that row instead of adding a duplicate. The "all_file"
     * broadcast goes out only for new files, while "recent_open" goes out on every open.
     */
    private void openDrawing(File file) {
        Drawing drawing = new Drawing(file);
        //保存所有文件到本地库
        if (null == drawing.getId()) {
            // The manager is initialised with the application before its session is queried.
            DatabaseManager.getInstance().init(getApplication());
            //在数据库中查询该文件
            Drawing stored = DatabaseManager.getInstance().getDaoSession().getDrawingDao()
                    .queryBuilder().where(DrawingDao.Properties.Path.eq(drawing.getPath())
            ).unique();
            //数据库无该文件，存储该选择的文件
            if (null == stored) {
                FileUtils.addDrawing(drawing);
                Intent intent = new Intent("com.melreza.minicad.action.file_update");
                intent.putExtra("type", "all_file");
                sendBroadcast(intent);
            } else {
                drawing = stored;
            }
        }
        // The open time is set on whichever record was chosen, the stored one or the new one.
        drawing.setOpenTime(new Date());
        Intent intent = new Intent("com.melreza.minicad.action.file_update");
        intent.putExtra("type", "recent_open");
        sendBroadcast(intent);
        //覆盖原先的存储
        DatabaseManager.getInstance().getDaoSession().getDrawingDao().save(drawing);
    }

    /**
     * 初始化布局
     */
    @Override
    protected void initView() {
        DeviceUtils.init(getApplication());
        UsageStats.resetActiveTime();

        // Prevent screen from going off.
        Window window = getWindow();
        // The screen stays on and the window is full screen while the drawing is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        prefs = getSharedPreferences("mini_cad",
                Context.MODE_PRIVATE);
        // Both flags start from saved preferences and can only be raised later by onCommonAction.
        isLoggedIn = prefs.getBoolean("is_login", false);
        isVip = prefs.getBoolean("is_vip", false);
        // The arrow gets its own listener, onTouch, which consumes every event, so dragging it
        // never reaches onTouchEvent.
        rangeArrow.setOnTouchListener(this);
        mView.setRenderListener(new DwgRenderListener(this));
        //【1】先尝试从意图附加参数中获取文件路径
        filePath = getIntent().getStringExtra("file");
        //【2】未获取到，尝试从意图数据中获取文件路径
        if (null == filePath) {
            // A launch is reported only when no "file" extra was supplied.
            DrawingApi.reportLaunch(System.currentTimeMillis(), DeviceUtils.getWifiMacAddress(),
                    DeviceUtils.getVersionCode(), new DwgEmptyCallback(this));
            Uri uri = getIntent().getData();
            if (null != uri) filePath = getPathFromUri(DwgActivity.this, uri);
            Log.e("time", "2");
        }
        if (null != filePath && FileUtils.isValidFile(filePath)) {
            File file = new File(filePath);
            try {
                // The canonical form resolves ".." and symbolic links, so the database lookup by
                // path matches however the file was reached; if this fails, the original file is
                // kept.
                file = file.getCanonicalFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            //保存最近浏览
            openDrawing(file);
            //显示文件名
            String title = file.getName();
            // The match is case-sensitive: "plan.dwg" becomes "plan", while "plan.DWG" stays
            // whole.
            if (null != title && title.endsWith(".dwg"))
                title = title.substring(0, title.length() - 4);
            setTitle(title);
            // Loading and the progress display run on two separate background threads that start
            // together.
            new Thread(new DwgLoadTask(this, file)).start();
            new Thread(new ProgressSimulator(this)).start();
        } else {
            // An unusable path shows a dialog whose OK button is handled by FinishOnClickListener.
            new AlertDialog.Builder(activityContext)
                    .setTitle(R.string.tip)
                    .setMessage(R.string.file_open_fail)
                    .setPositiveButton(android.R.string.ok, new FinishOnClickListener(this))
                    .show();
        }
    }

    /**
     * 创建工具条
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_dwg, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * On pause.
     * 暂停
     */
    @Override
    protected void onPause() {
        super.onPause();
        // The render view is paused and resumed together with the activity.
        mView.onPause();
    }

    /**
     * On resume.
     * 恢复
     */
    @Override
    protected void onResume() {
        Log.e("time", "3");
        super.onResume();
        mView.onResume();
    }

    /**
     * 关闭图形系统
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cadmini is closed after super.onDestroy, then usage is reported to ExitCallback.
        cadmini.close();
        UsageStats.reportWithCallback(new ExitCallback(this));
        downloadDialog = null;
        loadingDialog = null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Outside orbit mode, touches fall through to the default handling.
        if (!orbitMode) {
            return super.onTouchEvent(event);
        }
        boolean handledHere = true;
        final int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // Every new press clears any range selection in the renderer.
                cadmini.viewRange(-1, -1);
                long tapTime = System.currentTimeMillis();
                lastTouchPoint.set(event.getX(), event.getY());
                // A second press within 250 ms of a one-finger press, starting from idle, switches
                // to rotation if the view can rotate. Resetting lastTapTime then stops a third tap
                // from chaining into another double tap.
                if (tapTime - lastTapTime < 250 && touchMode == TOUCH_NONE && cadmini.viewCanRotate()) {
                    touchMode = TOUCH_OTHERS;
                    lastTapTime = -1;
                } else {
                    touchMode = TOUCH_ONE;
                    lastTapTime = tapTime;
                }
                // reset for new set of events
                touchCoords = null;
            }
            break;
            case MotionEvent.ACTION_UP: /* Final pointer was lifted */
            case MotionEvent.ACTION_POINTER_UP: {
                // A one-finger press and lift within 250 ms counts as a tap, which shows the bar
                // if it is hidden or hides it if it is shown.
                if (touchMode == TOUCH_ONE && System.currentTimeMillis() - lastTapTime < 250) {
                    //toggle menu
                    toggleBottomBar(true);
                }
                touchMode = TOUCH_NONE;
                touchCoords = null;
            }
            break;
            case MotionEvent.ACTION_POINTER_DOWN: {
                lastPinchDistance = pinchDistance(event);
                // Pinch mode starts only when the fingers are more than 10 px apart, which keeps
                // later scale ratios from dividing by a near-zero distance.
                if (lastPinchDistance > 10.0f) {
                    midpoint(midPoint, event);
                    touchMode = TOUCH_TWO;
                }
                touchCoords = new float[4];
                touchCoords[0] = event.getX(0);
                touchCoords[1] = event.getX(1);
                touchCoords[2] = event.getY(0);
                touchCoords[3] = event.getY(1);
                lastAngle = touchAngle(event);
            }
            break;
            case MotionEvent.ACTION_MOVE: {
                if (touchMode == TOUCH_ONE) {
                    float x = event.getX() - lastTouchPoint.x;
                    float y = event.getY() - lastTouchPoint.y;
                    mView.queueEvent(new DollyTask(this, x, y));
                    // Advancing lastTouchPoint by the delta makes it equal the current position,
                    // so each move pans only by the distance since the previous event.
                    lastTouchPoint.x += x;
                    lastTouchPoint.y += y;
                } else if (touchMode == TOUCH_OTHERS) {
                    toggleBottomBar(false);
                    float x = event.getX() - lastTouchPoint.x;
                    float y = event.getY() - lastTouchPoint.y;

                    DisplayMetrics dm = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(dm);
                    float density = dm.density;
                    // Pixels are converted to dp, halved and taken as degrees. For example, 60 px
                    // at density 3 gives 20 dp, then 10 degrees, then about 0.1745 rad.
                    cadmini.viewOrbit((float) Math.toRadians(x / density / 2), (float) Math.toRadians(y / density / 2));

                    lastTouchPoint.x += x;
                    lastTouchPoint.y += y;
                } else if (touchMode == TOUCH_TWO) {
                    toggleBottomBar(false);
                    float scale = pinchDistance(event);
                    if (scale > 10) {
                        // The scale is the ratio to the previous distance. For example, fingers
                        // moving from 200 px to 300 px apart give viewScale(1.5), and the ratios
                        // compound across moves.
                        cadmini.viewScale(scale / lastPinchDistance);
                        lastPinchDistance = scale;
                    }
                }
            }
            break;
            default:
                break;
        }
        // Return true for all events
        return handledHere;
    }

    /**
     * Straight-line distance between pointers 0 and 1; for example, (0,0) and (30,40) give 50.
     */
    private float pinchDistance(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) java.lang.Math.sqrt(x * x + y * y);
    }

    private void midpoint(PointF p, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        p.set(x / 2, y / 2);
    }

    /**
     * The angle, in degrees between -180 and 180, of the line from pointer 1 to pointer 0.
     */
    private float touchAngle(MotionEvent event) {
        double dx = event.getX(0) - event.getX(1);
        double dy = event.getY(0) - event.getY(1);
        return (float) java.lang.Math.toDegrees(java.lang.Math.atan2(dy, dx));
    }

    /**
     * A visible bar is always hidden, whatever go is; the bar is shown only when it is hidden and
     * go is true. The toolbar becomes the action bar the first time the bar is shown.
     */
    private void toggleBottomBar(boolean go) {
        if (bottomBarVisible) {
            bottomBarVisible = false;
            bottom.setVisibility(View.GONE);
            if (null != getSupportActionBar()) getSupportActionBar().hide();
        } else if (go) {
            if (null == getSupportActionBar()) {
                setSupportActionBar(toolbar);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            getSupportActionBar().show();
            bottom.setVisibility(View.VISIBLE);
            bottomBarVisible = true;
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press only hides the bar. Otherwise, every call in flight is cancelled
        // before the default back handling.
        if (bottomBarVisible) toggleBottomBar(false);
        else{
            if(null!=downloadCall) downloadCall.cancel();
            if(null!=uploadCall) uploadCall.cancel();
            if(null!=openCall) openCall.cancel();
            super.onBackPressed();
        }
    }

    private void dragRangeArrow(MotionEvent event) {
        //变更缩放框的位置
        if (null == arrowParams) arrowParams = new FrameLayout.LayoutParams(arrowSize, arrowSize);
        //限制重绘频率为100毫秒/次,且未移动超过9像素不绘制
        if (System.currentTimeMillis() - lastMoveTime > 100 && (Math.abs((int) (event.getRawX() - lastRawX)) >= moveThresholdPx || Math.abs((int) (event.getRawY() - lastRawY)) >= moveThresholdPx)) {
            lastMoveTime = System.currentTimeMillis();
            lastRawX = event.getRawX();
            lastRawY = event.getRawY();

            // The arrow's bottom-right corner sits 30 px past the finger. For example, a finger at
            // (500,800) gives margins (350,650) and right and bottom margins of 530 and 830.
            marginX = event.getRawX() - arrowSize + arrowOffset;
            marginY = event.getRawY() - arrowSize + arrowOffset;
            arrowParams.setMargins((int) marginX, (int) marginY, (int) marginX + arrowSize, (int) marginY + arrowSize);

            rangeArrow.setLayoutParams(arrowParams);

            //矩形框逻辑
            mView.queueEvent(new ViewRangeTask(this));
        }
    }

    float lastRawX, lastRawY;//手指坐标绝对位置
    float marginX, marginY;//箭头的margin
    /**
     * A fixed 180 px size, not scaled by screen density.
     */
    private final int arrowSize = 180;//箭头图标大小
    private final int arrowOffset = 30;
    private final int arrowLimit = 100;
    private final int moveThresholdPx = 9;//移动触发阈值
    private long lastMoveTime = -1;//最后完成重绘的时间
    private FrameLayout.LayoutParams arrowParams = null;
    private boolean touchDown = false;

    /**
     * Returns true for every event, so the arrow keeps the whole gesture; only moves do any work.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                touchDown = true;
                break;
            case MotionEvent.ACTION_MOVE:
                dragRangeArrow(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                touchDown = false;
                break;
            default:
                break;
        }
        return true;
    }
}
