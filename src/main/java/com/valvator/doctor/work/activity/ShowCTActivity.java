/*
 * Plays a series of CT image slices as a flip-book and lets the user step through them. On start
 * it reads a JSON string held under "ct" in WeakDataHolder, parses it into series items for a
 * horizontal list, and loads the first series. download() gathers that series' image URLs and
 * looks for stored copies with FileUtil.getAllFiles; it then either plays them or fetches them one
 * by one, with the listener's completed() enqueuing each next file. Playback runs on an Rx
 * interval that moves the image and the seek bar, and pause() must stop it before any manual seek,
 * step or series switch. While isDown is true, list taps and the player controls are ignored.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.ImageLoader;
import com.google.gson.Gson;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener3;
import com.liulishuo.okdownload.DownloadTask;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.Service3dFileInfoResp;
import com.valvator.doctor.patients.BigImageScanActivity;
import com.valvator.doctor.utils.Constant;
import com.valvator.doctor.utils.FileUtil;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.utils.WeakDataHolder;
import com.valvator.doctor.widght.CustomSeekBar;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.work.adapter.CtListAdapter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ShowCTActivity extends CommonActivity {
    @BindView(R.id.title_layout)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.iv_image)
    ImageView imageView;
    @BindView(R.id.seekBar)
    CustomSeekBar seekBar;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Task for the single file being fetched; it is replaced for every file and cancelled in
     * onDestroy.
     */
    private DownloadTask mDownloadTask;
    /**
     * Per-series folder set by initCTDir; it is used both to look for stored frames and as the
     * download target.
     */
    private String download_dir = "";
    /**
     * Index into urls of the file now downloading; after each completion it also equals the number
     * of finished files shown as the item's progress.
     */
    private int tag = 0;
    /**
     * Encoded image URLs of the current series, in frame order; download() refills it for each
     * series.
     */
    private final List<String> urls = new ArrayList<>();
    /**
     * Local frames in playback order; the seek bar progress indexes this list, with files.size()
     * meaning playback has finished.
     */
    private final List<File> files = new ArrayList<>();
    /**
     * Decoded copies of urls handed to the full-screen viewer; they are rebuilt on every tap.
     */
    private final ArrayList<String> filePaths = new ArrayList<>();
    private CtListAdapter adapter;
    /**
     * Series parsed from the JSON; downloadPosition selects the one being shown or fetched.
     */
    private final List<Service3dFileInfoResp.AttachsBean.ChildsBean> items = new ArrayList<>();
    private int downloadPosition = 0;
    /**
     * True from the start of a fetch until the last file completes or resetDownloadState runs.
     */
    private boolean isDown = false;
    private boolean isPlay = false;
    /**
     * Playback subscription, kept apart from compositeDisposable so pause() can stop playback
     * alone.
     */
    private io.reactivex.disposables.Disposable disposable;

    @Override
    protected int getContentView() {
        return R.layout.activity_ct;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        String name = getIntent().getStringExtra("name");
        if (!StringUtil.isEmpty(name)) {
            // Title is the text before the first dot, e.g. "chest.zip" becomes "chest"; a name
            // with no dot is used whole.
            titleBarLayout.setTitle(name.split("\\.")[0]);
        }
        titleBarLayout.setLeftImage(R.mipmap.ic_back_w, view -> finish());
        adapter = new CtListAdapter(ShowCTActivity.this, items, position -> {
            // Switching series mid-download is refused, because tag, urls and files all belong to
            // the series being fetched.
            if (isDown) {
                return;
            }
            pause();
            downloadPosition = position;
            download();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(ShowCTActivity.this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        // The thumb stays disabled until startPlay has frames to seek through.
        seekBar.setThumbEnable(false);
        seekBar.setOnProgressChangedListener((seekBar, fromUser, isFinal) -> {
            // Progress changes that were not made by the user are ignored here.
            if (fromUser) {
                pause();
                // This handler reads the progress as 0-based, so progress 3 shows files.get(3). The
                // end value files.size() shows the last frame, as playback does when it ends.
                int pos = Math.min(seekBar.getProgress(), files.size() - 1);
                // With no frames, pos is -1 and nothing is loaded.
                if (pos >= 0 && pos < files.size()) {
                    // A bitmap that has been recycled is never handed to the new load; only a live
                    // drawable is.
                    if (imageView.getDrawable() instanceof BitmapDrawable) {
                        if (((BitmapDrawable) imageView.getDrawable()).getBitmap().isRecycled()) {
                            ImageLoader.with(ShowCTActivity.this).load(files.get(pos)).dontAnimate().into(imageView);
                        } else {
                            ImageLoader.with(ShowCTActivity.this).load(files.get(pos)).dontAnimate().placeholder(imageView.getDrawable()).into(imageView);
                        }
                    } else {
                        ImageLoader.with(ShowCTActivity.this).load(files.get(pos)).dontAnimate().into(imageView);
                    }
                }
            }
        });
        // The held string is read on an io thread and parsed on the main thread, since the result
        // updates the adapter. An empty string loads nothing, and a missing child list still
        // refreshes the empty list.
        compositeDisposable.add(Observable.just("")
                .map(s -> (String) WeakDataHolder.getInstance().getData("ct"))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(str -> {
                    if (!StringUtil.isEmpty(str)) {
                        Service3dFileInfoResp.AttachsBean attachsBean = new Gson().fromJson(str, Service3dFileInfoResp.AttachsBean.class);
                        if (attachsBean != null && attachsBean.getChilds() != null) {
                            items.addAll(attachsBean.getChilds());
                        }
                        adapter.notifyDataSetChanged();
                        // The first series loads automatically; later series load only on tap.
                        if (items.size() > 0) {
                            downloadPosition = 0;
                            download();
                        }
                    }
                }));
        // A tap opens the full-screen viewer on the decoded URLs of the current series, starting
        // at the seek bar position.
        imageView.setOnClickListener(v -> {
            filePaths.clear();
            if (urls.size() > 0) {
                for (String url : urls) {
                    try {
                        filePaths.add(URLDecoder.decode(url, "UTF-8"));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                BigImageScanActivity.Start(ShowCTActivity.this, filePaths, seekBar.getProgress());
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void download() {
        // Each series starts at frame 0, which startPlay then reads as its starting point.
        seekBar.setProgress(0);
        String name = items.get(downloadPosition).getFileName();
        urls.clear();
        for (Service3dFileInfoResp.AttachsBean.CtImageBean imageBean : items.get(downloadPosition).getChilds()) {
            urls.add(imageBean.getUrl());
        }
        // A series with no URLs goes no further.
        if (urls.size() > 0) {
            try {
                // Playback is stopped first so a running interval cannot replace the preview with
                // an old frame.
                pause();
                // The first slice is shown straight from its URL while stored frames are looked
                // up.
                ImageLoader.with(this).load(URLDecoder.decode(urls.get(0), "UTF-8")).dontAnimate().into(imageView);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            initCTDir(name);
            showLoadingMsg("");
            // The file lookup runs on an io thread behind a loading indicator, and the result is
            // handled on the main thread.
            compositeDisposable.add(Observable.just("")
                    .map(s -> FileUtil.getAllFiles(urls, download_dir))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(list -> {
                        hideLoadingMsg();
                        files.clear();
                        // Stored frames are used only when every URL has one; if 40 of 42 are
                        // found, all are dropped and the fetch restarts at index 0 for all 42.
                        if (list.size() > 0 && list.size() == urls.size()) {
                            files.addAll(list);
                            if (files.size() > 0) {
                                startPlay();
                            }
                        } else {
                            // Download mode: thumb off, counter at 0, item marked downloading with
                            // progress 0.
                            seekBar.setThumbEnable(false);
                            tag = 0;
                            isDown = true;
                            items.get(downloadPosition).setDownload(true);
                            items.get(downloadPosition).setProgress(0);
                            adapter.notifyDataSetChanged();
                            startDownload();
                        }
                    }));
        }
    }

    private void startDownload() {
        try {
            // The decoded URL's last path segment becomes the local name, e.g.
            // ".../s1/img%20001.jpg" is saved as "img 001.jpg".
            String url = URLDecoder.decode(urls.get(tag), "UTF-8");
            String[] arr = url.split("/");
            String name = arr[arr.length - 1];
            // One connection per file, with progress callbacks at most every 300 ms; files are
            // fetched strictly one after another.
            mDownloadTask = new DownloadTask.Builder(url, download_dir, name)
                    .setMinIntervalMillisCallbackProcess(300)
                    .setConnectionCount(1)
                    .build();
            mDownloadTask.enqueue(listener);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "下载失败，请重试", Toast.LENGTH_SHORT).show();
            resetDownloadState();
        }
    }

    private void resetDownloadState() {
        // Only the flags are cleared; frames already fetched stay in files.
        isDown = false;
        items.get(downloadPosition).setDownload(false);
        adapter.notifyDataSetChanged();
    }

    /**
     * Only completed() and error() change state; canceled() does nothing, so the cancel in
     * onDestroy leaves the fields alone.
     */
    private final com.liulishuo.okdownload.DownloadListener listener = new DownloadListener3() {
        @Override
        protected void started(@NonNull DownloadTask task) {
            Log.e("TAG", "任务开始");
        }

        @Override
        public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {

        }

        @Override
        public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {
        }

        @Override
        protected void completed(@NonNull DownloadTask task) {
            if (task.getFile() != null && task.getFile().exists()) {
                // Files are appended in download order, so files[i] matches urls[i].
                files.add(task.getFile());
                tag++;
                // After the third file, tag is 3 and the item shows 3 of its frames done.
                items.get(downloadPosition).setProgress(tag);
                adapter.notifyDataSetChanged();
                // Once the count reaches the URL count the series is complete and the controls
                // unlock.
                if (tag >= urls.size()) {
                    items.get(downloadPosition).setDownload(false);
                    adapter.notifyDataSetChanged();
                    isDown = false;
                    if (files.size() == urls.size()) {
                        if (files.size() > 0) {
                            startPlay();
                        }
                    } else {
                        SystemToast.makeTextShow("文件下载错误");
                    }
                } else {
                    // The next file is enqueued only after the previous one is written.
                    startDownload();
                }
            } else {
                // A completed task with no file on disk is treated as a failure and stops the
                // chain.
                SystemToast.makeTextShow("文件下载错误");
                resetDownloadState();
            }
        }

        @Override
        protected void canceled(@NonNull DownloadTask task) {
        }

        @Override
        protected void error(@NonNull DownloadTask task, @NonNull Exception e) {
            // The chain stops at the failed file; the user must tap the series again to restart
            // it.
            SystemToast.makeTextShow("文件下载错误");
            resetDownloadState();
        }

        @Override
        public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
        }

        @Override
        protected void warn(@NonNull DownloadTask task) {
        }
    };

    private void initCTDir(String name) {
        //存储文件的路径
        download_dir = Constant.DOWNLOAD_PATH + "/ct/" + name;
        File file = new File(download_dir);
        if (!file.exists()) {
            // The result of mkdirs is not checked.
            file.mkdirs();
        }
    }

    /**
     * Opens the viewer with the given file name as its title; the series data itself must already
     * be held under "ct".
     */
    public static void start(Context context, String name) {
        Intent intent = new Intent(context, ShowCTActivity.class);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_play, R.id.lin_next, R.id.lin_pro})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_play:
                // None of the three controls respond while a series is downloading.
                if (isDown) {
                    return;
                }
                if (isPlay) {
                    if (disposable != null) {
                        disposable.dispose();
                    }
                    isPlay = false;
                    ivPlay.setImageResource(R.mipmap.ic_play_pause);
                } else {
                    if (files.size() > 0) {
                        // Progress equals files.size() only after playback reached the end, so
                        // play starts again from frame 0.
                        if (seekBar.getProgress() == files.size()) {
                            seekBar.setProgress(0);
                        }
                        startPlay();
                    }
                }
                break;
            case R.id.lin_pro:
                if (isDown) {
                    return;
                }
                pause();
                // At the end marker files.size(), previous shows the last frame (index
                // files.size() - 1).
                int pos1 = seekBar.getProgress() - 1;
                // Previous frame: the target index must lie between 0 and files.size() - 1.
                if (pos1 >= 0 && pos1 < files.size()) {
                    seekBar.setProgress(pos1);
                    if (imageView.getDrawable() instanceof BitmapDrawable) {
                        if (((BitmapDrawable) imageView.getDrawable()).getBitmap().isRecycled()) {
                            ImageLoader.with(this).load(files.get(pos1)).dontAnimate().into(imageView);
                        } else {
                            ImageLoader.with(this).load(files.get(pos1)).dontAnimate().placeholder(imageView.getDrawable()).into(imageView);
                        }
                    } else {
                        ImageLoader.with(this).load(files.get(pos1)).dontAnimate().into(imageView);
                    }
                }
                break;
            case R.id.lin_next:
                if (isDown) {
                    return;
                }
                pause();
                int pos2 = seekBar.getProgress() + 1;
                // At the last frame or at the end marker, pos2 is past the list and next does
                // nothing.
                if (pos2 > 0 && pos2 < files.size()) {
                    seekBar.setProgress(pos2);
                    if (imageView.getDrawable() instanceof BitmapDrawable) {
                        if (((BitmapDrawable) imageView.getDrawable()).getBitmap().isRecycled()) {
                            ImageLoader.with(this).load(files.get(pos2)).dontAnimate().into(imageView);
                        } else {
                            ImageLoader.with(this).load(files.get(pos2)).dontAnimate().placeholder(imageView.getDrawable()).into(imageView);
                        }
                    } else {
                        ImageLoader.with(this).load(files.get(pos2)).dontAnimate().into(imageView);
                    }
                }
                break;

        }
    }

    private void pause() {
        // Can be called when nothing is playing; it only disposes the old subscription again.
        if (isPlay) {
            isPlay = false;
            ivPlay.setImageResource(R.mipmap.ic_play_pause);
        }
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private void startPlay() {
        isPlay = true;
        ivPlay.setImageResource(R.mipmap.ic_play_image);
        seekBar.setThumbEnable(true);
        // Max is files.size(), one above the last index, so the end of playback can be marked
        // apart from the last frame.
        seekBar.setMaxProgress(files.size());
        // The start frame is read once; each tick adds its count from 0, so resuming at 10 shows
        // frames 10, 11, 12 and so on, about 16 frames per second at 63 ms a tick.
        int cur = seekBar.getProgress();
        disposable = Observable.interval(63L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(time -> {
                    int index = time.intValue();
                    if (cur > 0) {
                        index += cur;
                    }
                    if (index < files.size()) {
                        if (files.size() > 0) {
                            File file = files.get(index);
                            if (imageView.getDrawable() instanceof BitmapDrawable) {
                                if (((BitmapDrawable) imageView.getDrawable()).getBitmap().isRecycled()) {
                                    ImageLoader.with(ShowCTActivity.this).load(file).dontAnimate().into(imageView);
                                } else {
                                    ImageLoader.with(ShowCTActivity.this).load(file).dontAnimate().placeholder(imageView.getDrawable()).into(imageView);
                                }
                            } else {
                                ImageLoader.with(ShowCTActivity.this).load(file).dontAnimate().into(imageView);
                            }
                            seekBar.setProgress(index);
                        }
                    } else {
                        // Past the end, the last frame stays shown, progress is set to the end
                        // marker and pause() disposes this interval.
                        if (files.size() > 0) {
                            File file = files.get(files.size() - 1);
                            if (imageView.getDrawable() instanceof BitmapDrawable) {
                                if (((BitmapDrawable) imageView.getDrawable()).getBitmap().isRecycled()) {
                                    ImageLoader.with(ShowCTActivity.this).load(file).dontAnimate().into(imageView);
                                } else {
                                    ImageLoader.with(ShowCTActivity.this).load(file).dontAnimate().placeholder(imageView.getDrawable()).into(imageView);
                                }
                            }
                            seekBar.setProgress(files.size());
                            pause();
                        }
                    }
                });
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling triggers canceled(), which changes nothing, so no further file is enqueued
        // after exit.
        if (mDownloadTask != null) {
            mDownloadTask.cancel();
        }
        if (disposable != null) {
            disposable.dispose();
        }
        // The lists are emptied so a late callback finds no frames to show.
        if (urls != null) {
            urls.clear();
        }
        files.clear();
        items.clear();
        filePaths.clear();
    }
}
