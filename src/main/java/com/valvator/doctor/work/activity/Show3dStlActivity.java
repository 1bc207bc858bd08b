/*
 * Shows the 3D models and CT image series of one order, with STL downloads, model colouring and
 * frame playback kept in one screen. init reads the intent extras and asks Service3DStlPresenter
 * for the file list and the colour palette. service3dList puts a synthetic "全部" entry at index 0
 * and downloads the STL files one by one; once the chain ends, initModel decodes and draws every
 * checked model, caching each decoded model by its local path. The title row and the colour panel
 * edit one entry's visibility, colour and transparency, redraw all models and save the change
 * through the presenter. The compare popup picks a CT series, which is read from local files or
 * downloaded image by image and then played on a timer tied to the vertical seek bar.
 */
package com.valvator.doctor.work.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import ch.ielse.view.SwitchView;

import com.quamevik.baselibrary.ImageLoader;
import com.quamevik.baselibrary.util.DensityUtil;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.widget.LoadingDialog;
import com.dyman.easyshow3d.ModelFactory;
import com.dyman.easyshow3d.bean.ModelObject;
import com.dyman.easyshow3d.view.ShowModelView;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener3;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.ColorBean;
import com.valvator.doctor.bean.Service3dFileResp;
import com.valvator.doctor.patients.BigImageScanActivity;
import com.valvator.doctor.presenter.Service3DStlPresenter;
import com.valvator.doctor.presenter.Service3DStlView;
import com.valvator.doctor.seekbar.OnRangeChangedListener;
import com.valvator.doctor.seekbar.RangeSeekBar;
import com.valvator.doctor.seekbar.VerticalRangeSeekBar;
import com.valvator.doctor.utils.Constant;
import com.valvator.doctor.utils.FileUtil;
import com.valvator.doctor.utils.StatusBarUtil;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.work.adapter.CTFileNameAdapter;
import com.valvator.doctor.work.adapter.ColorAdapter;
import com.valvator.doctor.work.adapter.Title3dAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zyyoona7.popup.EasyPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class Show3dStlActivity extends CommonActivity implements Service3DStlView {
    @BindView(R.id.showModelView)
    ShowModelView showModelView;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.iv_image)
    ImageView imageView;
    @BindView(R.id.v_seekbar)
    VerticalRangeSeekBar seekBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.lin_up)
    LinearLayout btnUp;
    @BindView(R.id.lin_down)
    LinearLayout btnDown;
    @BindView(R.id.lin_left)
    LinearLayout btnLeft;
    @BindView(R.id.lin_right)
    LinearLayout btnRight;
    @BindView(R.id.lin_progress)
    LinearLayout linProgress;
    @BindView(R.id.switchBtn)
    SwitchView switchView;
    @BindView(R.id.lin_color)
    LinearLayout linColor;
    @BindView(R.id.recycler)
    RecyclerView recyclerViewColor;
    @BindView(R.id.lin_diff)
    LinearLayout linDiff;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lin_page_top)
    LinearLayout linPageTop;
    @BindView(R.id.lin_layout_ct)
    RelativeLayout linLayoutCt;
    @BindView(R.id.tv_close)
    TextView tvClose;


    /**
     * Id sent with each saved colour change so the presenter can tell which file is being edited.
     */
    private int attachFileId;
    private Service3DStlPresenter stlPresenter;
    private LoadingDialog toastDialog;
    private Title3dAdapter adapter;
    private String download_stl_dir = "";
    private String download_ct_dir = "";
    /**
     * Index in list of the STL file being downloaded; it starts at 1 because index 0 is the
     * synthetic "全部" entry, which has no file.
     */
    private int stlTag = 1;
    /**
     * Index in urls of the CT image being downloaded; download resets it to 0 before each series.
     */
    private int ctTag = 0;
    private final List<Service3dFileResp.ChildBean> list = new ArrayList<>();
    private final List<Service3dFileResp.Ct.CtImageBean> ctLists = new ArrayList<>();
    /**
     * Decoded models keyed by local file path, so a redraw re-adds cached models and only decodes
     * files not seen before.
     */
    private final HashMap<String, ModelObject> objectHashMap = new HashMap<>();
    /**
     * Countdown cursor that loadModel walks from the last list index down to 1, not a byte size.
     */
    private int fileSize = 0;
    /**
     * True while the STL chain runs; the title row and the compare button are refused until
     * downloadNextStl clears it.
     */
    private boolean isDownStl = false;

    private final List<String> colorList = new ArrayList<>();
    /**
     * Adapter position of the entry being edited; it is one above that entry's index on the
     * server, because of the "全部" row.
     */
    private int childPosition;
    private Service3dFileResp.ChildBean childBean;         // 保存对应上一次的选项颜色和透明度等状态信息
    private ColorAdapter colorAdapter;
    private Disposable clickDisposable;

    private final List<Service3dFileResp.Ct.Childs> fileChilds = new ArrayList<>();
    private final List<File> files = new ArrayList<>();
    private final ArrayList<String> filePaths = new ArrayList<>();
    private Disposable disposable;
    private final List<String> urls = new ArrayList<>();
    private int stlTotalLength;
    private int ctTotalLength;
    private DownloadTask mDownloadStlTask;
    private DownloadTask mDownloadCtTask;
    private boolean isShowCt = false;
    private EasyPopup contrastPopWindow;
    private LinearLayout lin_close;
    private final List<ColorBean> colorBeans = new ArrayList<>();

    /**
     * The four transparency steps a repeated tap on the selected colour cycles through.
     */
    private final List<Double> transList = Arrays.asList(1.0, 0.75, 0.5, 0.25);
    private int transIndex = 0;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void init(Bundle savedInstanceState) {
        // These extras are the ones put in by start; orderId selects the file list and
        // attachFileId is sent with colour saves.
        attachFileId = getIntent().getIntExtra("attachFileId", 0);
        int orderId = getIntent().getIntExtra("orderId", 0);
        String name = getIntent().getStringExtra("name");
        // Drops everything from the first dot onward, so a name of "heart.model.stl" shows
        // "heart".
        tvTitle.setText(name.split("\\.")[0]);

        initSTLDir();
        stlPresenter = new Service3DStlPresenter(this);
        getLifecycle().addObserver(stlPresenter);
        showLoadingMsg("");
        // The list reply arrives in service3dList and the palette reply in service3dColor; both
        // hide the loading message shown just before.
        stlPresenter.getService3dStlList(orderId);
        stlPresenter.getService3DColor();

        adapter = new Title3dAdapter(this, list, position -> {
            // Selection is blocked while STL files download, because the redraw reads download
            // paths that are still being filled in.
            if (isDownStl) {
                SystemToast.makeTextShow("正在下载文件");
                return;
            }

            // Position 0 is the "全部" row: its checked state is flipped and copied to every entry,
            // and then all models are redrawn.
            if (position == 0) {
                boolean isChecked = list.get(0).isCheck();
                for (Service3dFileResp.ChildBean bean : list) {
                    bean.setCheck(!isChecked);
                }
                adapter.notifyDataSetChanged();
                showModelView.clearModels();
                initModel();
            } else {
                // Any other row opens the colour panel for that entry and keeps it in childBean,
                // so later switch and colour events change this entry.
                childPosition = position;
                childBean = list.get(position);
                switchView.setOpened(childBean.isCheck());

                // Starts the transparency cycle at the step matching the entry's saved value, so
                // the next tap on its colour moves to the following step.
                transIndex = transList.indexOf(childBean.getTransparency());
                if (colorList.size() > 0) {
                    colorBeans.clear();
                    for (String color : colorList) {
                        ColorBean bean = new ColorBean();
                        bean.setColor(color);
                        bean.setTransparency(childBean.getTransparency());

                        // Marks the palette colour equal to the entry's stored colour, so the
                        // panel opens with its current colour selected.
                        if (!StringUtil.isEmpty(childBean.getColor()) && childBean.getColor().equals(color)) {
                            bean.setMatch(true);
                        }
                        colorBeans.add(bean);
                    }
                }

                colorAdapter.notifyDataSetChanged();
                // If the panel is already shown, only its contents are refreshed and the slide-in
                // animation is not restarted.
                if (linColor.getVisibility() == View.VISIBLE) {
                    return;
                }
                linColor.setVisibility(View.VISIBLE);
                // Slides the panel 72 dp to the right over 300 ms; the close button runs the same
                // move back.
                ObjectAnimator animator = ObjectAnimator.ofFloat(linColor, "TranslationX", 0f, DensityUtil.dp2px(72f));
                animator.setDuration(300);
                animator.start();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);

        seekBar.setEnabled(false);
        seekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Only drags by the user load a frame; the calls made by startPlay to setProgress
                // are filtered out here.
                if (isFromUser) {
                    pause();        // 拖动进度时停止循环播放
                    // The seek value runs from 1 to files.size(), so subtracting 1 gives the frame
                    // index: a value of 5 shows files.get(4).
                    int progress = (int) (seekBar.getLeftSeekBar().getProgress() - 1.0f);
                    if (progress >= 0 && progress < files.size()) {
                        // Passes the shown frame as placeholder unless its bitmap has been
                        // recycled, since Android cannot draw a recycled bitmap.
                        if (imageView.getDrawable() instanceof BitmapDrawable) {
                            if (((BitmapDrawable) imageView.getDrawable()).getBitmap().isRecycled()) {
                                ImageLoader.with(Show3dStlActivity.this).load(files.get(progress)).dontAnimate().into(imageView);
                            } else {
                                ImageLoader.with(Show3dStlActivity.this).load(files.get(progress)).dontAnimate().placeholder(imageView.getDrawable()).into(imageView);
                            }
                        } else {
                            ImageLoader.with(Show3dStlActivity.this).load(files.get(progress)).dontAnimate().into(imageView);
                        }
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

        // 物体上下左右移动·帧的移动速度
        btnUp.setOnTouchListener(onTouchListener);
        // All four arrows share one touch listener, which stops the repeating rotation that
        // longClick starts.
        btnDown.setOnTouchListener(onTouchListener);
        btnLeft.setOnTouchListener(onTouchListener);
        btnRight.setOnTouchListener(onTouchListener);

        // The rotate arrows stay hidden until the STL chain has finished and the models are drawn.
        setBtnVisible(false);

        switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // Turning on the switch checks childBean, and checks the "全部" row too if every
                // other entry is now checked; all models are then redrawn.
                switchView.setOpened(true);
                childBean.setCheck(true);
                boolean isCheckAll = true;
                for (Service3dFileResp.ChildBean bean : list) {
                    // The "全部" row itself is skipped by name, so its own state does not decide the
                    // result.
                    if (!bean.isCheck() && !bean.getFileName().equals("全部")) {
                        isCheckAll = false;
                        break;
                    }
                }
                // Row 0 is the "全部" entry built in service3dList.
                list.get(0).setCheck(isCheckAll);
                adapter.notifyDataSetChanged();

                showModelView.clearModels();
                initModel();
            }

            @Override
            public void toggleToOff(SwitchView view) {
                // Turning an entry off also clears the "全部" row, because not every entry is
                // visible any more.
                switchView.setOpened(false);
                childBean.setCheck(false);
                list.get(0).setCheck(false);
                adapter.notifyDataSetChanged();

                showModelView.clearModels();
                initModel();
            }
        });


        recyclerViewColor.setLayoutManager(new LinearLayoutManager(this));
        colorAdapter = new ColorAdapter(this, colorBeans, bean -> {
            // A tap on another colour moves the mark to it and keeps the current transparency
            // step.
            if (!bean.isMatch()) {
                for (ColorBean colorBean : colorBeans) {
                    colorBean.setMatch(false);
                }
                bean.setMatch(true);
            } else {
                // A tap on the colour that is already marked moves to the next transparency step:
                // 1.0, 0.75, 0.5, 0.25, then back to 1.0.
                transIndex++;
                if (transIndex > 3) {
                    transIndex = 0;
                }
            }

            // Every palette item shows the same transparency, so the whole panel previews the
            // current step.
            for (ColorBean colorBean : colorBeans) {
                colorBean.setTransparency(transList.get(transIndex));
            }

            colorAdapter.notifyDataSetChanged();

            // The entry gets the new values before initModel runs, so the redraw uses them.
            childBean.setTransparency(transList.get(transIndex));
            childBean.setColor(bean.getColor());

            adapter.notifyDataSetChanged();
            showModelView.clearModels();
            initModel();

            showLoadingMsg("");
            // The save is sent right after the local redraw; saveColor only hides the loading
            // message when the presenter replies.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("attachFileId", attachFileId);
            // Converts the adapter position to the server index by taking away the "全部" row:
            // position 3 is saved as index 2.
            hashMap.put("index", childPosition - 1);
            hashMap.put("color", childBean.getColor());
            hashMap.put("transparency", childBean.getTransparency());
            stlPresenter.saveEditColor(hashMap, childBean);
        });
        recyclerViewColor.setAdapter(colorAdapter);

        tvClose.setOnClickListener(v -> {
            // Reverses the slide-in over 250 ms and hides the panel only when the animation ends,
            // so it stays visible while it moves.
            ObjectAnimator animator = ObjectAnimator.ofFloat(linColor, "TranslationX", DensityUtil.dp2px(72f), 0F);
            animator.setDuration(250);

            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    linColor.setVisibility(View.GONE);
                }
            });
            animator.start();
        });

        imageView.setOnClickListener(v -> {
            // filePaths is rebuilt from urls on each tap, with every url decoded as UTF-8; a url
            // that fails to decode is left out of the list.
            filePaths.clear();
            if (urls.size() > 0) {
                for (String url : urls) {
                    try {
                        filePaths.add(URLDecoder.decode(url, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                // Opens the full-screen viewer on the frame now shown, turning the 1-based seek
                // value into a 0-based index.
                BigImageScanActivity.Start(Show3dStlActivity.this, filePaths, (int) seekBar.getLeftSeekBar().getProgress() - 1);
            }
        });
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Makes the status bar transparent and gives linPageTop to StatusBarUtil as the action bar
        // view.
        StatusBarUtil.from(this)
                .setTransparentStatusbar(true)
                .setActionbarView(linPageTop)
                .process();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_stl;
    }

    @Override
    public void error(String errorMessage) {
        // Presenter failures close the loading message and show the server or network message as a
        // toast.
        hideLoadingMsg();
        SystemToast.makeTextShow(errorMessage);
    }

    @Override
    public void showLoading(String loadMessage) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setPresenter(Service3DStlView presenter) {

    }

    @Override
    public void setStateBarColor(Activity activity) {

    }

    private void setBtnVisible(boolean isShow) {
        // One flag sets all four rotate arrows, so they show and hide together.
        btnUp.setVisibility(isShow ? View.VISIBLE : View.GONE);
        btnDown.setVisibility(isShow ? View.VISIBLE : View.GONE);
        btnLeft.setVisibility(isShow ? View.VISIBLE : View.GONE);
        btnRight.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void initSTLDir() {
        // STL files of every order go into one shared folder under the app download path.
        download_stl_dir = Constant.DOWNLOAD_PATH + "/stl";
        File file_stl = new File(download_stl_dir);
        if (!file_stl.exists()) {
            file_stl.mkdirs();
        }
    }

    private void initCTDir(String foldName) {
        // Each CT series gets its own folder named after the series, which download then hands to
        // FileUtil.getAllFiles to look for files already saved.
        download_ct_dir = Constant.DOWNLOAD_PATH + "/ct/" + foldName;
        File file_ct = new File(download_ct_dir);
        if (!file_ct.exists()) {
            file_ct.mkdirs();
        }
    }

    /**
     * description 功  能：开始下载
     */
    private void startDownloadStl(String fileName, String fileUrl) {
        try {
            // The file is saved as fileName + ".stl" in the STL folder. On an exception a toast is
            // shown and the chain moves on to the next file.
            mDownloadStlTask = new DownloadTask.Builder(fileUrl, download_stl_dir, fileName + ".stl")
                    .setMinIntervalMillisCallbackProcess(300)
                    .setConnectionCount(1)
                    .build();
            // enqueue runs in the background and reports to downloadStlListener, whose completed
            // and error callbacks call downloadNextStl, so only one STL file downloads at a time.
            // The builder above sets a single connection and at least 300 ms between progress
            // callbacks.
            mDownloadStlTask.enqueue(downloadStlListener);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "下载失败，请重试", Toast.LENGTH_SHORT).show();
            downloadNextStl();
        }
    }

    /**
     * Moves on to the next STL file, or shows the models once the last one is done.
     */
    private void downloadNextStl() {
        // A failed file still advances the index, so one bad file does not stop the files after
        // it.
        stlTag++;
        if (stlTag < list.size()) {
            startDownloadStl(list.get(stlTag).getFileName(), list.get(stlTag).getFileUrl());
        } else {
            // Clearing the flag here lets the title row and the compare button work again.
            isDownStl = false;
            progress.setProgress(100);
            // The bar is set to 100 and hidden 150 ms later, when the arrows appear and the models
            // are drawn.
            linProgress.postDelayed(() -> {
                linProgress.setVisibility(View.GONE);
                setBtnVisible(true);
                initModel();
            }, 150);
        }
    }

    /**
     * description 功  能：初始化模型
     */
    private void initModel() {
        // Starts the countdown at the last entry; loadModel then walks down to index 1, leaving
        // out the "全部" row.
        fileSize = list.size() - 1;
        // Every caller clears the view first, so this draws the whole checked set again.
        loadModel(list.get(fileSize));
    }

    /**
     * description 功  能：计算下载进度
     */
    private int getProgress(int nowSize, boolean isStl) {
        // Returns the overall percentage: the sizes of the finished files plus the current offset,
        // divided by the total of all sizes in the series.
        int length = 0;
        double totalLength;
        if (isStl) {
            // STL files count from index 1, so every entry from 1 up to stlTag - 1 is finished.
            for (int i = 1; i < stlTag; i++) {
                length += list.get(i).getFileSize();
            }
            totalLength = 1.0 * stlTotalLength;
        } else {
            // CT images count from index 0, so every entry below ctTag is finished.
            for (int i = 0; i < ctTag; i++) {
                length += ctLists.get(i).getFileSize();
            }
            totalLength = 1.0 * ctTotalLength;
        }

        // The caller has already divided the byte offset by 1024 before passing it in as nowSize.
        length += nowSize;

        int p = 0;
        // An empty or zero total returns 0 instead of dividing by zero. Example: finished sizes
        // 200 and 300, nowSize 100 and a total of 1000 give (600 / 1000) * 100 = 60.
        if (totalLength > 0) {
            double progress = 1.0 * length;
            p = (int) ((progress / totalLength) * 100);
        }
        return p;
    }

    /**
     * description 功  能：加载模型
     */
    private void loadModel(Service3dFileResp.ChildBean file) {
        // Entries that are unchecked, or that have no local file because their download failed,
        // are skipped; the walk goes on to the next lower index.
        if (!file.isCheck() || StringUtil.isEmpty(file.getDownloadPath())) {
            fileSize--;
            // Indexes 1 and up are models; when the cursor drops below 1 the walk is over and the
            // loading message is hidden.
            if (fileSize >= 1) {
                loadModel(list.get(fileSize));
            } else {
                hideLoadingMsg();
            }
            return;
        }
        // Color.parseColor throws on a string it cannot read, so every checked entry needs a valid
        // colour. The channels are taken from the packed int: "#FF8000" gives red 255, green 128,
        // blue 0.
        int colorInt = Color.parseColor(file.getColor());
        float red = (colorInt & 0xff0000) >> 16;
        float green = (colorInt & 0x00ff00) >> 8;
        float blue = (colorInt & 0x0000ff);
        // Channels are scaled to the 0 to 1 range. Alpha 1 is kept as is and any other step is
        // divided by 1.4, so 0.5 becomes about 0.357.
        final float[] modelColor = {(float) (red / 255.0), (float) (green / 255.0), (float) (blue / 255.0), (float) (file.getTransparency() == 1 ? file.getTransparency() : (file.getTransparency() / 1.4))};

        // A cached model is added at once with the new colour, and the walk goes on without
        // decoding the file again.
        if (objectHashMap.get(file.getDownloadPath()) != null) {
            showModelView.addModel(objectHashMap.get(file.getDownloadPath()), modelColor);

            fileSize--;
            if (fileSize >= 1) {
                loadModel(list.get(fileSize));
            } else {
                hideLoadingMsg();
            }
            return;
        }
        // Decoding is asynchronous, so the walk goes on inside loadedFinish and the loading
        // message stays up until the last model is done.
        showLoadingMsg("");

        ModelFactory.decodeModel(Show3dStlActivity.this, file.getDownloadPath(), new com.dyman.easyshow3d.imp.ModelLoaderListener() {
            @Override
            public void loadedFinish(ModelObject model) {
                if (model != null) {
                    // Caches the decoded model under its path before drawing it, so later colour
                    // or visibility changes reuse it.
                    objectHashMap.put(file.getDownloadPath(), model);
                    showModelView.addModel(model, modelColor);

                    fileSize--;
                    if (fileSize >= 1) {
                        loadModel(list.get(fileSize));
                    } else {
                        hideLoadingMsg();
                    }
                }
            }

            @Override
            public void loadBegin() {

            }

            @Override
            public void loadedUpdate(float progress) {
            }

            // A cancelled or failed decode stops the walk here, so models at lower indexes are not
            // drawn in that pass.
            @Override
            public void loaderCancel() {
                SystemToast.makeTextShow("已取消");
                hideLoadingMsg();
            }

            @Override
            public void loaderFailure() {
                SystemToast.makeTextShow("模型解析失败");
                hideLoadingMsg();
            }
        });
    }

    /**
     * Starts the screen with the three extras that init reads back.
     */
    public static void start(Context context, int attachFileId, String name, int orderId) {
        Intent intent = new Intent(context, Show3dStlActivity.class);
        intent.putExtra("attachFileId", attachFileId);
        intent.putExtra("name", name);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Both download tasks are cancelled and both timers disposed, so no callback touches the
        // views after the screen is gone.
        if (mDownloadStlTask != null) {
            mDownloadStlTask.cancel();
        }
        objectHashMap.clear();

        if (mDownloadCtTask != null) {
            mDownloadCtTask.cancel();
        }

        if (disposable != null) {
            disposable.dispose();
        }

        if (clickDisposable != null) {
            clickDisposable.dispose();
        }

        urls.clear();
        files.clear();
        filePaths.clear();
    }

    @Override
    public void service3dList(Service3dFileResp fileResp) {
        // Replies with no STL children leave list as it is and start no download.
        hideLoadingMsg();
        if (fileResp.getStl() != null && fileResp.getStl().getChilds() != null && fileResp.getStl().getChilds().size() > 0) {
            list.clear();
            // A synthetic first entry named "全部" drives the select-all row; it has no URL and
            // every loop over files starts at index 1.
            Service3dFileResp.ChildBean bean = new Service3dFileResp.ChildBean();
            bean.setFileName("全部");
            list.add(bean);
            list.addAll(fileResp.getStl().getChilds());
            adapter.notifyDataSetChanged();

            // The download starts only if at least one real file follows the "全部" entry.
            if (list.size() > 1) {
                linProgress.setVisibility(View.VISIBLE);
                // The total used by getProgress is the sum of every entry's file size.
                for (Service3dFileResp.ChildBean child : list) {
                    stlTotalLength += child.getFileSize();
                }
                progress.setMax(100);
                progress.setProgress(0);
                tvProgress.setText("下载中(0%)");
                isDownStl = true;
                // stlTag is still 1 here, so the chain starts at the first real file.
                startDownloadStl(list.get(stlTag).getFileName(), list.get(stlTag).getFileUrl());
            }
        }

        if (fileResp.getCt() != null && fileResp.getCt().getChilds() != null && fileResp.getCt().getChilds().size() > 0) {
            // CT series are added to fileChilds for the compare popup; the compare button is shown
            // only when at least one series exists.
            fileChilds.addAll(fileResp.getCt().getChilds());
            linDiff.setVisibility(View.VISIBLE);
        } else {
            linDiff.setVisibility(View.GONE);
        }
    }

    @Override
    public void service3dColor(BBDPageListEntity<String> colorList) {
        hideLoadingMsg();
        // The palette is replaced as a whole; a null reply leaves it empty, and the title row then
        // builds no colour items.
        this.colorList.clear();
        if (colorList != null && colorList.getData() != null) {
            this.colorList.addAll(colorList.getData());
        }
    }

    @Override
    public void saveColor(Service3dFileResp.ChildBean bean) {
        // The entry was already changed and redrawn locally before the save, so the reply only
        // needs to hide the loading message.
        hideLoadingMsg();
    }

    /**
     * description 功  能：文件下载
     */
    private void download(Service3dFileResp.Ct.Childs managerBean) {
        // Puts the seek bar back on the first frame, so startPlay begins a new series from its
        // start.
        seekBar.setProgress(1.0f);

        String folder = managerBean.getFileName();
        urls.clear();
        ctLists.clear();
        // ctLists and urls are filled in the same order, so ctTag indexes both of them.
        ctLists.addAll(managerBean.getChilds());
        ctTotalLength = 0;
        for (Service3dFileResp.Ct.CtImageBean childBean : ctLists) {
            urls.add(childBean.getUrl());
            ctTotalLength += childBean.getFileSize();
        }

        // A series with no images stops here, without a folder, a file check or a download.
        if (urls.size() > 0) {
            try {
                pause();
                // Stops any playback of the previous series and shows the first image straight
                // from its decoded URL while local files are checked.
                ImageLoader.with(this).load(URLDecoder.decode(urls.get(0), "UTF-8")).dontAnimate().into(imageView);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            initCTDir(folder);

            showLoadingMsg("");
            // FileUtil.getAllFiles runs on the io scheduler and the result is handled on the main
            // thread.
            compositeDisposable.add(Observable.just("").map(s -> FileUtil.getAllFiles(urls, download_ct_dir)).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe((Consumer<List>) files -> {
                        hideLoadingMsg();
                        this.files.clear();
                        // Local files are used only when one exists for each URL; otherwise the
                        // whole series is downloaded again from the first image.
                        if (files.size() > 0 && files.size() == urls.size()) {
                            this.files.addAll(files);
                            if (this.files.size() > 0) {
                                startPlay();
                            }
                        } else {
                            // The progress dialog is created once and reused, and it cannot be
                            // cancelled, so it stays until the chain ends or fails.
                            if (toastDialog == null) {
                                toastDialog = new LoadingDialog(this);
                                toastDialog.setShowTitle(true);
                                toastDialog.setCancelable(false);
                            }
                            toastDialog.show();
                            toastDialog.getWindow().setBackgroundDrawableResource(R.drawable.bg_12_line);
                            seekBar.setEnabled(false);

                            // Files are cleared above, and downloadCTListener adds each new file
                            // in URL order, starting from index 0.
                            ctTag = 0;
                            toastDialog.setTitle("下载中(0%)");
                            startDownloadCT();
                        }
                    })
            );
        }
    }

    /**
     * description 功  能：开始下载
     */
    private void startDownloadCT() {
        try {
            // The URL is decoded before use, and its last path segment becomes the file name:
            // ".../series/img001.jpg" is saved as "img001.jpg".
            String ctUrl = URLDecoder.decode(urls.get(ctTag), "UTF-8");
            String[] split = ctUrl.split("/");
            String filename = split[split.length - 1];
            mDownloadCtTask = new DownloadTask.Builder(ctUrl, download_ct_dir, filename)
                    .setMinIntervalMillisCallbackProcess(200)
                    .setConnectionCount(1)
                    .build();
            mDownloadCtTask.enqueue(downloadCTListener);
        } catch (Exception e) {
            e.printStackTrace();
            // A failed start only closes the dialog; the remaining images of the series are not
            // requested.
            Toast.makeText(getApplicationContext(), "下载失败，请重试", Toast.LENGTH_SHORT).show();
            if (toastDialog != null) {
                toastDialog.dismiss();
            }
        }
    }


    /**
     * Shared by the four arrows: lifting the finger or a cancelled gesture stops the repeating
     * rotation that longClick started.
     */
    private final View.OnTouchListener onTouchListener = (v, event) -> {
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (clickDisposable != null && !clickDisposable.isDisposed()) {
                clickDisposable.dispose();
            }
        }
        // Returning false leaves the event unconsumed, so the click and long-click handlers still
        // fire.
        return false;
    };

    private final DownloadListener downloadStlListener = new DownloadListener3() {
        @Override
        protected void started(@NonNull DownloadTask task) {

        }

        @Override
        public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {

        }

        @Override
        public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
            // The byte offset is divided by 1024 before getProgress adds it to the summed file
            // sizes.
            int currentOffsetInt = (int) (currentOffset / 1024);
            progress.setProgress(getProgress(currentOffsetInt, true));
            tvProgress.setText(String.format("下载中(%s%%)", getProgress(currentOffsetInt, true)));
        }

        @Override
        protected void completed(@NonNull DownloadTask task) {
            // A missing file is reported but the chain still moves on; the entry gets no path, and
            // loadModel skips it.
            if (task.getFile() == null || !task.getFile().exists()) {
                SystemToast.makeTextShow("文件下载错误");
                downloadNextStl();
                return;
            }
            // Records where the file was saved; loadModel reads this path and uses it as the cache
            // key.
            list.get(stlTag).setDownloadPath(task.getFile().getPath());
            downloadNextStl();
        }

        @Override
        protected void canceled(@NonNull DownloadTask task) {

        }

        @Override
        protected void error(@NonNull DownloadTask task, @NonNull Exception e) {
            // Errors are reported and the chain moves on, so the models that did download are
            // still shown.
            SystemToast.makeTextShow("文件下载错误");
            downloadNextStl();
        }

        @Override
        protected void warn(@NonNull DownloadTask task) {

        }

        @Override
        public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {

        }
    };

    private final DownloadListener downloadCTListener = new DownloadListener3() {
        @Override
        protected void started(@NonNull DownloadTask task) {

        }

        @Override
        public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {

        }

        @Override
        public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
            // The title is updated only while the dialog is showing, so a late callback after
            // dismiss changes nothing.
            int currentOffsetInt = (int) (currentOffset / 1024);
            if (toastDialog != null && toastDialog.isShowing()) {
                toastDialog.setTitle(String.format("下载中(%s%%)", getProgress(currentOffsetInt, false)));
            }
        }

        @Override
        protected void completed(@NonNull DownloadTask task) {
            // A missing file ends the series: the dialog is closed and no further images are
            // requested.
            if (task.getFile() == null || !task.getFile().exists()) {
                SystemToast.makeTextShow("文件下载错误");
                if (toastDialog != null) {
                    toastDialog.dismiss();
                }
                return;
            }
            // Files are added in download order, which is URL order, so files.get(i) matches
            // urls.get(i).
            files.add(task.getFile());
            ctTag++;
            // Each completed image starts the next one, so only one CT image downloads at a time.
            if (ctTag < urls.size()) {
                startDownloadCT();
            } else {
                if (toastDialog != null) {
                    toastDialog.dismiss();
                }
                // Playback starts only when every URL has a file; otherwise an error is shown.
                if (files.size() == urls.size()) {
                    if (files.size() > 0) {
                        startPlay();
                    }
                } else {
                    SystemToast.makeTextShow("文件下载错误");
                }
            }
        }

        @Override
        protected void canceled(@NonNull DownloadTask task) {

        }

        @Override
        protected void error(@NonNull DownloadTask task, @NonNull Exception e) {
            SystemToast.makeTextShow("文件下载错误");
            if (toastDialog != null) {
                toastDialog.dismiss();
            }
        }

        @Override
        protected void warn(@NonNull DownloadTask task) {

        }

        @Override
        public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {

        }
    };

    /**
     * 通知3d下方框显示隐藏
     */
    private void notify3DTitleShow() {
        // The CT panel follows isShowCt, and the popup closes after any choice.
        linLayoutCt.setVisibility(isShowCt ? View.VISIBLE : View.GONE);
        if (contrastPopWindow != null) {
            contrastPopWindow.dismiss();
        }
    }

    @OnClick({R.id.lin_up, R.id.lin_down, R.id.lin_left, R.id.lin_right, R.id.lin_back, R.id.lin_diff})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_up:
                showModelView.rotateUp();
                break;
            case R.id.lin_down:
                showModelView.rotateDown();
                break;
            case R.id.lin_left:
                showModelView.rotateLeft();
                break;
            case R.id.lin_right:
                showModelView.rotateRight();
                break;
            case R.id.lin_diff:
                if (isDownStl) {
                    SystemToast.makeTextShow("正在下载文件");
                    return;
                }

                // The popup and its list are built when none exists yet, and again on later opens
                // once lin_close has been found in the layout.
                if (contrastPopWindow == null || lin_close != null) {
                    contrastPopWindow = EasyPopup.create()
                            .setContentView(this, R.layout.layout_contrast_popwindow)
                            .setFocusAndOutsideEnable(true)
                            .apply();

                    // lin_close holds the popup's close button, which is shown only while a CT
                    // series is open.
                    lin_close = contrastPopWindow.findViewById(R.id.lin_close);

                    TextView btn_close = contrastPopWindow.findViewById(R.id.tv_close);
                    // Closing stops playback, hides the CT panel and cancels a CT download in
                    // progress; files already saved stay on disk.
                    btn_close.setOnClickListener(v -> {
                        pause();
                        isShowCt = false;
                        notify3DTitleShow();
                        if (mDownloadCtTask != null) {
                            mDownloadCtTask.cancel();
                        }
                    });

                    RecyclerView ctRecyclerView = contrastPopWindow.findViewById(R.id.recyclerView);
                    ctRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                    RecyclerView.ItemDecoration dividerItemDecoration = new HorizontalDividerItemDecoration.Builder(this)
                            .color(getResources().getColor(R.color.black_divider))
                            .sizeResId(R.dimen.spacing_divider)
                            .build();
                    ctRecyclerView.addItemDecoration(dividerItemDecoration);
                    // Picking a series shows the CT panel and loads that series through download.
                    ctRecyclerView.setAdapter(new CTFileNameAdapter(this, fileChilds, bean -> {
                        isShowCt = true;
                        notify3DTitleShow();
                        download(bean);
                    }));
                }

                if (lin_close != null) {
                    lin_close.setVisibility(isShowCt ? View.VISIBLE : View.GONE);
                }
                // Opens the popup anchored to the top bar, with the placement and offsets given
                // here.
                contrastPopWindow.showAtAnchorView(linPageTop, 2, 4, -24, 16);
                break;
            case R.id.lin_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * A long press starts a rotation that repeats every 90 ms on the main thread until
     * onTouchListener disposes it on release.
     */
    @OnLongClick({R.id.lin_up, R.id.lin_down, R.id.lin_left, R.id.lin_right})
    public boolean longClick(View view) {
        switch (view.getId()) {
            case R.id.lin_up:
                clickDisposable = Observable.interval(90L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe((Consumer<Long>) aLong -> showModelView.rotateUp());
                break;
            case R.id.lin_down:
                clickDisposable = Observable.interval(90L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe((Consumer<Long>) aLong -> showModelView.rotateDown());
                break;
            case R.id.lin_left:
                clickDisposable = Observable.interval(90L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe((Consumer<Long>) aLong -> showModelView.rotateLeft());
                break;
            case R.id.lin_right:
                clickDisposable = Observable.interval(90L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe((Consumer<Long>) aLong -> showModelView.rotateRight());
                break;
            default:
                break;
        }
        // Returning true consumes the long press, so no extra single-step click follows it.
        return true;
    }

    // 开始播放
    private void startPlay() {
        // The seek bar stays disabled until a series has all its files; the range 1 to
        // files.size() is one step per frame.
        seekBar.setEnabled(true);
        seekBar.setRange(1f, files.size());

        // Captured once, so playback resumes from the current seek value. For example, with the
        // seek at 10, ticks 0, 1, 2 show files 9, 10, 11.
        int progress = (int) seekBar.getLeftSeekBar().getProgress();
        // A tick every 63 ms shows the next frame; pause disposes this timer.
        disposable = Observable.interval(63L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<Long>) aLong -> {
                    int index = aLong.intValue();
                    // A seek value of 0 is treated like 1, so playback starts at the first frame.
                    if (progress > 0) {
                        index += progress - 1;
                    }
                    // Example: 20 files and a start value of 15 reach index 19, the last frame, at
                    // tick 5.
                    if (index < files.size()) {
                        if (files.size() > 0) {
                            File file = files.get(index);
                            // The current frame is used as placeholder unless its bitmap has been
                            // recycled, the same rule the seek listener uses.
                            if (imageView.getDrawable() instanceof BitmapDrawable) {
                                if (((BitmapDrawable) imageView.getDrawable()).getBitmap().isRecycled()) {
                                    ImageLoader.with(Show3dStlActivity.this).load(file).dontAnimate().into(imageView);
                                } else {
                                    ImageLoader.with(Show3dStlActivity.this).load(file).dontAnimate().placeholder(imageView.getDrawable()).into(imageView);
                                }
                            } else {
                                ImageLoader.with(Show3dStlActivity.this).load(file).dontAnimate().into(imageView);
                            }
                            // The seek value is 1-based, one above the frame index.
                            seekBar.setProgress(index + 1);
                        }
                    } else if (files.size() > 0) {
                        // Once the index passes the end, the last frame is shown, the seek value
                        // is set to files.size() and the timer is stopped.
                        File file = files.get(files.size() - 1);
                        if (imageView.getDrawable() instanceof BitmapDrawable) {
                            if (((BitmapDrawable) imageView.getDrawable()).getBitmap().isRecycled()) {
                                ImageLoader.with(Show3dStlActivity.this).load(file).dontAnimate().into(imageView);
                            } else {
                                ImageLoader.with(Show3dStlActivity.this).load(file).dontAnimate().placeholder(imageView.getDrawable()).into(imageView);
                            }
                        }
                        seekBar.setProgress(files.size());

                        pause();
                    }
                });
    }

    // 暂停翻页·循环播放
    private void pause() {
        // Disposing the playback timer stops the frame updates; it is safe to call with no timer
        // started, because of the null check.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
