/*
 * Complaint form with a reason chosen from a bottom selector and up to three picture attachments
 * chosen through EasyPhotos. The files list always ends with the "default_image" entry, so its
 * size minus one is the number of real pictures; picked paths go in front of that entry.
 * Submitting checks for a reason and at least one picture, then commitData posts the signed
 * request and closes the screen on success.
 */
package com.valvator.doctor.chart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.huantansheng.easyphotos.EasyPhotos;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.chart.adapter.ImageAdapter;
import com.valvator.doctor.net.NewAppService;
import com.valvator.doctor.utils.GlideEngine;
import com.valvator.doctor.utils.SignUtils;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.widght.BottomSelector;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ComplaintActivity extends CommonActivity {

    @BindView(R.id.common_title)
    TitleBarLayout commonTitle;
    @BindView(R.id.lin_reason)
    LinearLayout linReason;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    private BottomSelector useSelector;

    /**
     * Index of the chosen reason in types, or -1 before any choice; passed to the selector so it
     * can mark the current pick.
     */
    private int usePosition = -1;
    private final List<String> types = new ArrayList<>();
    /**
     * Image entries shown by the adapter, ending with the "default_image" entry added in init.
     */
    private final List<String> files = new ArrayList<>();
    private ImageAdapter adapter;


    @Override
    protected int getContentView() {
        return R.layout.activity_complaint;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        commonTitle.setTitle("投诉");
        commonTitle.setLeftImage(R.mipmap.ic_back_w, v -> finish());
        commonTitle.setRightText("提交", v -> {
            if (StringUtil.isEmpty(tvReason.getText().toString())) {
                SystemToast.makeTextShow("请选择投诉原因");
                return;
            }

            // A size below 2 means only the "default_image" entry is present, so no picture has
            // been picked yet.
            if(files.size()<2){
                SystemToast.makeTextShow("请添加图片证据");
                return;
            }
            commitData();
        });
        types.add("对方传播谣言信息");
        types.add("对方传播黄赌毒信息");
        types.add("对方存在欺诈骗钱行为");
        linReason.setOnClickListener(view ->
        {
            // The selector is built on the first tap and then reused, so its callback is set only
            // once.
            if (useSelector == null) {
                useSelector = new BottomSelector(this, types, "");
                useSelector.setCallBcak((string, position) -> {
                    tvReason.setText(string);
                    usePosition = position;
                });
            }
            useSelector.show(usePosition);
        });

        // Added before any picture, so it stays last: later picks are inserted at index 0.
        files.add("default_image");
        adapter = new ImageAdapter(this, files, new ImageAdapter.OnClickListener() {
            @Override
            public void chooseImage() {
                // The limit counts the "default_image" entry. With it alone, size 1 gives max 3;
                // with two pictures, size 3 gives max 1; at size 4 the three slots are full.
                if (files.size() < 4) {
                    int max = 4 - files.size();
                    choicePhoto(max);
                } else {
                    SystemToast.makeTextShow("最多添加3张图片");
                }
            }

            @Override
            public void onDelete(String file) {

                // Removes every entry equal to the given path, so duplicate paths all go at once.
                // The list is then refilled in place because the adapter holds this same instance.
                List<String> streamFiles = Stream.of(files).filter(s -> !s.equals(file)).collect(Collectors.toList());
                files.clear();
                files.addAll(streamFiles);
                adapter.notifyDataSetChanged();
                // Subtracting one leaves out the "default_image" entry; for example, two pictures
                // give size 3 and show "2/3".
                tvNumber.setText(String.format("%s/3", files.size() - 1));
            }
        });

        GridLayoutManager layout = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(layout);
        recyclerView.setAdapter(adapter);
    }

    private void commitData() {
        // The timestamp and the signature built from it are sent together with the request.
        long time = SignUtils.getTimeTemps();
        String sign = SignUtils.getSignStr(time);

        HashMap<String, Object> values = new HashMap<>();
        values.put("reason", tvReason.getText().toString());

        NewAppService.getInstance().report(sign, time, values).subscribe(new ApiSubscriber<Object>() {
            @Override
            protected void onResultError(ApiException ex) {
                // On failure the screen stays open with the error shown, so the user can submit
                // again.
                SystemToast.makeTextShow(ex.getDisplayMessage());
            }

            @Override
            public void onNext(Object result) {
                SystemToast.makeTextShow("您的投诉已收到，我们将尽快核对处理");
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored with no message.
        if (resultCode == Activity.RESULT_OK) {
            // 100 is the request code used in choicePhoto, so results from any other request are
            // rejected here.
            if (data == null || requestCode != 100) {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
                return;
            }

            ArrayList<String> resultPaths = data.getStringArrayListExtra("keyOfEasyPhotosResultPaths");
            // Inserting at index 0 keeps the "default_image" entry last.
            files.addAll(0, resultPaths);
            adapter.notifyDataSetChanged();
            tvNumber.setText(String.format("%s/3", files.size() - 1));
        }
    }


    private void choicePhoto(int max) {
        // count caps how many pictures the album returns, which keeps the total at three at most.
        EasyPhotos.createAlbum(this, true, GlideEngine.getInstance())
                .setFileProviderAuthority("com.valvator.doctor.fileprovider")
                .setCount(max)
                .start(100);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, ComplaintActivity.class);
        context.startActivity(starter);

    }
}
