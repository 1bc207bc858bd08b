/*
 * Shows a PDF named and located by intent extras, keeping it under DOWNLOAD_PATH/pdf. If a file
 * with that name is already stored it is shown at once; otherwise it is downloaded and then shown
 * from completed(). On API levels above 21, showPdfFile renders every page to a screen-wide bitmap
 * on an io thread and passes the list to a zoomable recycler view; on lower levels the file goes
 * to an outside viewer. The renderer and its file descriptor are shared by the render thread and
 * onDestroy, which both hold the activity's lock and check destroyed so that closing and rendering
 * never overlap.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.widget.Toast;

import butterknife.BindView;

import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener3;
import com.liulishuo.okdownload.DownloadTask;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.utils.Constant;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;
import com.valvator.doctor.widght.ZoomRecyclerView;
import com.valvator.doctor.work.adapter.MyPdfAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ShowPdfActivity extends CommonActivity {
    @BindView(R.id.title_layout)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.recyclerView)
    ZoomRecyclerView recyclerView;
    /**
     * Opened on the render thread and closed in onDestroy, always under the activity's lock.
     */
    private ParcelFileDescriptor parcelFileDescriptor;
    private PdfRenderer pdfRenderer;
    private String fileName;
    private String fileUrl;
    private MyPdfAdapter adapter;
    /**
     * Backing list of the adapter; it is filled only on the main thread.
     */
    private List<Bitmap> bitmaps = new ArrayList<>();
    private String download_dir = "";
    private DownloadTask mDownloadTask;
    /**
     * Set under the lock in onDestroy; the render loop checks it under the same lock before every
     * page.
     */
    private boolean destroyed;

    @Override
    protected int getContentView() {
        return R.layout.activity_pdf;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        fileName = getIntent().getStringExtra("fileName");
        fileUrl = getIntent().getStringExtra("fileUrl");
        // The fileName extra must be present; the title is the part before the first dot.
        titleBarLayout.setTitle(fileName.split("\\.")[0]);
        titleBarLayout.setLeftImage(R.mipmap.ic_back_w, view -> finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyPdfAdapter(this, bitmaps);
        recyclerView.setAdapter(adapter);
        recyclerView.setEnableScale(true);
        initPdfDir();
        // An existing file with the same name is shown as is, with no new download. A download
        // that is cancelled or fails deletes its partial file, so only complete files remain.
        File file = new File(download_dir + "/" + fileName);
        if (file.exists()) {
            showPdfFile(file);
        } else {
            startDownloadPdf(fileName, fileUrl);
        }
    }

    private void startDownloadPdf(String fileName, String fileUrl) {
        try {
            // One connection, with progress callbacks at most every 200 ms; the file is saved
            // under the given name so init finds it next time.
            mDownloadTask = new DownloadTask.Builder(fileUrl, download_dir, fileName)
                    .setMinIntervalMillisCallbackProcess(200)
                    .setConnectionCount(1)
                    .build();
            mDownloadTask.enqueue(listener);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "下载失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    com.liulishuo.okdownload.DownloadListener listener = new DownloadListener3() {
        @Override
        protected void started(@NonNull DownloadTask task) {
            Log.e("TAG", "任务开始");
        }

        @Override
        public void connected(@NonNull DownloadTask task, int blockCount, long currentOffset, long totalLength) {
            Log.e("TAG", "connected: currentOffset = " + currentOffset + "totalLength = " + totalLength);
            // The loading indicator appears on connect and is hidden by completed, canceled or
            // error.
            showLoadingMsg("");
        }

        @Override
        public void progress(@NonNull DownloadTask task, long currentOffset, long totalLength) {

        }

        @Override
        protected void completed(@NonNull DownloadTask task) {
            Log.e("TAG", "任务下载完成");
            hideLoadingMsg();
            if (task.getFile() != null && task.getFile().exists()) {
                showPdfFile(task.getFile());
            } else {
                SystemToast.makeTextShow("文件下载错误");
            }
        }

        @Override
        protected void canceled(@NonNull DownloadTask task) {
            hideLoadingMsg();
            if (task.getFile() != null) {
                // The partial file is deleted so init will not later mistake it for a complete
                // PDF.
                task.getFile().delete();
            }
        }

        @Override
        protected void error(@NonNull DownloadTask task, @NonNull Exception e) {
            hideLoadingMsg();
            if (task.getFile() != null) {
                task.getFile().delete();
            }
            SystemToast.makeTextShow("文件下载错误");
        }

        @Override
        public void retry(@NonNull DownloadTask task, @NonNull ResumeFailedCause cause) {
        }

        @Override
        protected void warn(@NonNull DownloadTask task) {
        }
    };

    private void initPdfDir() {
        //存储文件的路径
        download_dir = Constant.DOWNLOAD_PATH + "/pdf";
        File file = new File(download_dir);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    private void showPdfFile(File file) {
        // The list is cleared first so showing a file twice does not repeat its pages.
        bitmaps.clear();
        if (file.exists()) {
            // Only API 22 and above render in-app; API 21 itself also uses the outside viewer.
            if (Build.VERSION.SDK_INT > 21) {
                compositeDisposable.add(Observable.just(file)
                        .map(pdfFile -> {
                            List<Bitmap> list = new ArrayList<>();
                            try {
                                int pageCount;
                                // Opening inside the lock keeps onDestroy from closing a
                                // half-opened renderer; a destroyed activity yields no pages.
                                synchronized (ShowPdfActivity.this) {
                                    if (destroyed) {
                                        return list;
                                    }
                                    parcelFileDescriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
                                    pdfRenderer = new PdfRenderer(parcelFileDescriptor);
                                    pageCount = pdfRenderer.getPageCount();
                                }
                                for (int i = 0; i < pageCount; i++) {
                                    // Each page is opened, rendered and closed under the lock, so
                                    // onDestroy waits for the current page to finish.
                                    synchronized (ShowPdfActivity.this) {
                                        if (destroyed) {
                                            break;
                                        }
                                        PdfRenderer.Page page = pdfRenderer.openPage(i);
                                        list.add(renderPage(page));
                                    }
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                            return list;
                        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                        .subscribe(bitmapList -> {
                            // An empty result leaves the list blank with no message.
                            if (bitmapList != null && bitmapList.size() > 0) {
                                bitmaps.addAll(bitmapList);
                                adapter.notifyDataSetChanged();
                            }
                        }));
            } else {
                openPDFInNative(this, file);
            }
        }
    }

    @RequiresApi(api = 21)
    private Bitmap renderPage(PdfRenderer.Page page) {
        // Pages are scaled to screen width with their aspect kept: a 612×792 page on a 1080-pixel
        // screen has factor about 1.765 and height 1397, about 6 MB at 4 bytes a pixel.
        float scaleFactor = getWindowManager().getDefaultDisplay().getWidth() / (float) page.getWidth();
        Bitmap bitmap = Bitmap.createBitmap(getWindowManager().getDefaultDisplay().getWidth(), (int) (page.getHeight() * scaleFactor), Bitmap.Config.ARGB_8888);
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        // The page must be closed before the next one can be opened.
        page.close();
        return bitmap;
    }

    public void openPDFInNative(Context cont, File file) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // A plain file URI is handed to whatever app handles "application/pdf"; NEW_TASK lets
            // this run from any Context.
            Uri fileUrl = Uri.fromFile(file);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(fileUrl, "application/pdf");

            cont.startActivity(intent);
        } catch (Exception e) {
            SystemToast.makeTextShow("未找到手机里适合查看PDF的软件");
        }
    }

    public static void start(Context context, String fileName, String fileUrl) {
        Intent intent = new Intent(context, ShowPdfActivity.class);
        intent.putExtra("fileName", fileName);
        intent.putExtra("fileUrl", fileUrl);
        context.startActivity(intent);
    }

    @RequiresApi(api = 21)
    @Override
    protected void onDestroy() {
        try {
            synchronized (this) {
                // The flag is set first so a render waiting for the lock stops instead of opening
                // another page.
                destroyed = true;
                if (pdfRenderer != null) {
                    pdfRenderer.close();
                }
                if (parcelFileDescriptor != null) {
                    parcelFileDescriptor.close();
                }
            }
            if (mDownloadTask != null) {
                // Cancelling an unfinished download runs canceled(), which deletes its partial
                // file.
                mDownloadTask.cancel();
            }
        } catch (IOException | IllegalStateException e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
}
