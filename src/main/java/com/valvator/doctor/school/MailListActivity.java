/*
 * Shows an address book with classes as groups and students as children in an ExpandableListView.
 * init wires the adapter to the shared list, creates MailListPresenter as a lifecycle observer and
 * asks it for the classes. Students are loaded lazily: expanding a group that is not yet loaded
 * requests that group's students, and getStudentInfo appends them and marks the group loaded.
 * Deleting goes through a popup placed at the last touch point, then the presenter, then
 * deleteStudent, which removes the child at the stored indices. A StudentEditEvent clears the list
 * and reloads the classes.
 */
package com.valvator.doctor.school;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.MailChildResp;
import com.valvator.doctor.bean.MailGroupResp;
import com.valvator.doctor.event.StudentEditEvent;
import com.valvator.doctor.presenter.MailListPresenter;
import com.valvator.doctor.presenter.MailListView;
import com.valvator.doctor.school.adapter.MailListAdpter;
import com.valvator.doctor.widght.QPopuWindow;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MailListActivity extends CommonActivity implements MailListView {
    @BindView(R.id.mail_list_title)
    TitleBarLayout mailListTitle;
    @BindView(R.id.mail_list_expand)
    ExpandableListView mailListExpand;
    MailListAdpter adpter = null;
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged instead of being replaced.
     */
    List<MailGroupResp> list = new ArrayList<>();
    /**
     * groupPos and childPos stay -1 until a delete popup is opened; they then name the student
     * that the popup acts on.
     */
    private int groupPos = -1;
    private int childPos = -1;
    /**
     * rawX and rawY are refreshed on every touch so the popup opens where the finger last was.
     */
    private int rawY;
    private int rawX;
    /**
     * Index of the group whose students were last requested; getStudentInfo adds the response to
     * this group.
     */
    private int nowPosation;
    MailListPresenter presenter;

    @Override
    protected int getContentView() {
        return R.layout.activity_mail_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mailListTitle.setTitle("通讯录");
        mailListTitle.setLeftImage(R.mipmap.ic_back, view -> finish());
        mailListTitle.setRightText("新增", view -> {
            StudentAddActivity.start(this, null, null, 1);
        });
        adpter = new MailListAdpter(this, list);
        mailListExpand.setAdapter(adpter);
        adpter.setListenner(new MailListAdpter.IMailListenner() {
            @Override
            public void del(View view, int groupPosition, int childPosition) {
                // Stored in fields because the popup click runs later and deleteStudent needs the
                // same indices after the reply.
                groupPos = groupPosition;
                childPos = childPosition;
                QPopuWindow.getInstance(MailListActivity.this).builder.bindView(view, childPosition)
                        .setPopupItemList(new String[]{"删除"})
                        .setPointers(rawX, rawY)
                        .setOnPopuListItemClickListener((inView, position, id) -> {
                            // Guards against the initial -1 values, which would make list.get
                            // throw.
                            if (groupPos >= 0 && childPos >= 0) {
                                // The loading dialog is hidden by deleteStudent on success or by
                                // an error callback.
                                showLoadingMsg("");
                                presenter.deleteStudent(list.get(groupPos).getChildRespList().get(childPos).getStudentId());
                            }
                        })
                        .show();
            }

            @Override
            public void itemClick(int groupPosition, int childPosition) {
                // The child is passed as JSON; the parent is a copy with only id, class name and
                // station id, so its student list is not serialized with it.
                String child = new Gson().toJson(list.get(groupPosition).getChildRespList().get(childPosition));
                MailGroupResp resp = new MailGroupResp();
                resp.setId(list.get(groupPosition).getId());
                resp.setClassName(list.get(groupPosition).getClassName());
                resp.setStationId(list.get(groupPosition).getStationId());
                String parent = new Gson().toJson(resp);
                StudentInfoActivity.start(MailListActivity.this, child, parent);
            }
        });
        presenter = new MailListPresenter(this);
        getLifecycle().addObserver(presenter);
        presenter.getSchoolClass();
        mailListExpand.setOnGroupExpandListener(groupPosition -> {
            // isLoad is set only after a successful load, so a failed request is tried again on
            // the next expand, while a loaded group is not fetched twice.
            if (!list.get(groupPosition).isLoad()) {
                showLoadingMsg("加载中。。。", false);
                nowPosation = groupPosition;
                presenter.getStudentInfo(list.get(groupPosition)
                        .getId());
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Recorded before super so listeners run during this dispatch already see the current
        // coordinates.
        rawX = (int) event.getRawX();
        rawY = (int) event.getRawY();
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void setPresenter(MailListView presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void error(String error) {
        hideLoadingMsg();
        SystemToast.makeTextShow(error);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MailListActivity.class));
    }

    @Override
    public void getSchoolClass(BBDPageListEntity<MailGroupResp> mailGroupResp) {
        // Appends to the list; editEventBus clears it first, so a reload does not show the classes
        // twice.
        list.addAll(mailGroupResp.getData());
        adpter.notifyDataSetChanged();
    }

    @Override
    public void getStudentInfo(BBDPageListEntity<MailChildResp> mailChildResp) {
        // The group's child list must already exist, since the students are added straight into
        // it.
        list.get(nowPosation).setLoad(true);
        list.get(nowPosation).getChildRespList().addAll(mailChildResp.getData());
        adpter.notifyDataSetChanged();
        hideLoadingMsg();
    }

    @Override
    public void deleteStudent(Object o) {
        hideLoadingMsg();
        // remove is called with an int, so it removes by index: childPos 2 drops the third student
        // of group groupPos.
        list.get(groupPos).getChildRespList().remove(childPos);
        adpter.notifyDataSetChanged();
    }

    @Override
    public void errorClass(String error) {
        hideLoadingMsg();
        SystemToast.makeTextShow(error);
    }

    @Override
    public void errorInfo(String error) {
        SystemToast.makeTextShow(error);
        hideLoadingMsg();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editEventBus(StudentEditEvent event) {
        // Clearing drops every group with its loaded flag, so students are fetched again when
        // groups are expanded after the reload.
        list.clear();
        adpter.notifyDataSetChanged();
        presenter.getSchoolClass();
    }
}
