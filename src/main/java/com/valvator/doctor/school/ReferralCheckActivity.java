/*
 * Lets the user pick a class and then a student in it, and opens the referral info screen for that
 * student. Each resume asks the presenter for the class list, and the callback selects the first
 * class. Selecting a class marks it checked, remembers its index in nowPosation and asks the
 * presenter for that class's students. The student callback turns them into labels, and clicking a
 * label passes that student as JSON to the next screen. The loading overlay shown before each
 * request is hidden in whichever success or error callback answers it.
 */
package com.valvator.doctor.school;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.MailChildResp;
import com.valvator.doctor.bean.MailGroupResp;
import com.valvator.doctor.presenter.MailListPresenter;
import com.valvator.doctor.presenter.MailListView;
import com.valvator.doctor.school.adapter.ReferralCheckAdpter;
import com.valvator.doctor.widght.LabelsView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

public class ReferralCheckActivity extends CommonActivity implements MailListView {
    @BindView(R.id.referral_title)
    TitleBarLayout referralTitle;
    @BindView(R.id.referral_class_recycle)
    RecyclerView referralClassRecycle;
    @BindView(R.id.referral_student_recycle)
    LabelsView labelsView;
    /**
     * Registered as a lifecycle observer in init; all class and student requests go through it,
     * and results come back through the MailListView callbacks below.
     */
    MailListPresenter presenter;
    /**
     * The same list object is handed to the adapter, so it is cleared and refilled in place rather
     * than replaced; a new list would leave the adapter showing stale rows.
     */
    List<MailGroupResp> classList = new ArrayList<MailGroupResp>();
    /**
     * Kept in the same order as the labels array, so a label's click position is also its index
     * here.
     */
    List<MailChildResp> studentList = new ArrayList<MailChildResp>();
    ReferralCheckAdpter classAdpter;
    String[] labels;
    /**
     * Index into classList of the checked class, or -1 when none is selected yet; the label click
     * handler relies on it to find the class name.
     */
    int nowPosation = -1;

    @Override
    protected int getContentView() {
        return R.layout.activity_referral_check;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        referralTitle.setTitle("选择转诊人");
        referralTitle.setLeftImage(R.mipmap.ic_back, v -> finish());
        referralTitle.setRightText("新增", v -> StudentAddActivity.start(ReferralCheckActivity.this, null, null,1));
        classAdpter = new ReferralCheckAdpter(this, classList);
        // Clicks are ignored while the class list is empty, so setClassPosation never indexes an
        // empty list.
        classAdpter.setOnItemClickListener((v, viewHolder, item, pos) -> {
            if (classList != null && classList.size() > 0)
                setClassPosation(pos);
        });
        referralClassRecycle.setLayoutManager(new LinearLayoutManager(this));
        referralClassRecycle.setAdapter(classAdpter);
        labelsView.setOnLabelClickListener((v, data, position) -> {
            // Needs both students and a selected class; with nowPosation at -1 the classList
            // lookup below would fail.
            if (studentList.size() > 0 && nowPosation != -1) {
                // Copies the selected class's name onto the student object so it travels with the
                // JSON to the info screen.
                studentList.get(position).setClassName(classList.get(nowPosation).getClassName());
                ReferralInfoActivity.start(ReferralCheckActivity.this, new Gson().toJson(studentList.get(position)));
            }
        });
        presenter = new MailListPresenter(this);
        getLifecycle().addObserver(presenter);

    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoadingMsg("");
        // Clearing the selection means the setClassPosation(0) that follows the reload always
        // differs from nowPosation and fetches students again; if it stayed at 0 the reload would
        // only hide the overlay and the student labels would not refresh.
        nowPosation = -1;
        presenter.getSchoolClass();
    }

    @Override
    public void getSchoolClass(BBDPageListEntity<MailGroupResp> list) {
        classList.clear();
        // The classes are fresh objects, so no checked flag from an earlier load carries over.
        classList.addAll(list.getData());
        classAdpter.notifyDataSetChanged();
        // An empty result has no class to select, so the overlay is hidden here; otherwise
        // setClassPosation keeps it up until the students arrive.
        if (classList != null && classList.size() > 0)
            setClassPosation(0);
        else
            hideLoadingMsg();
    }

    @Override
    public void getStudentInfo(BBDPageListEntity<MailChildResp> list) {
        studentList.clear();
        studentList.addAll(list.getData());
        if (studentList.size() > 0) {
            // Builds one label per student in list order, e.g. three students give a three-element
            // array with label 0 naming studentList.get(0).
            labels = new String[studentList.size()];
            for (int i = 0; i < studentList.size(); i++) {
                labels[i] = studentList.get(i).getStudentName();
            }
        } else {
            labels = new String[0];
        }
        labelsView.setLabels(labels);
        hideLoadingMsg();
    }

    /**
     * Class and student load failures only hide the overlay; unlike error, they show no toast.
     */
    @Override
    public void errorClass(String msg) {
        hideLoadingMsg();
    }

    @Override
    public void errorInfo(String msg) {
        hideLoadingMsg();
    }

    @Override
    public void deleteStudent(Object resp) {

    }

    @Override
    public void error(String error) {
        hideLoadingMsg();
        SystemToast.makeTextShow(error);
    }

    @Override
    public void setPresenter(MailListView mailListView) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Moves the checked mark from the old class to the new one and loads its students. Choosing
     * the already selected class makes no request and just hides the overlay again; e.g. with
     * nowPosation 2 and a tap on 0, item 2 is unchecked, item 0 is checked and its id is
     * requested.
     */
    private void setClassPosation(int posation) {
        showLoadingMsg("");
        if (nowPosation != posation) {
            if (nowPosation != -1)
                classList.get(nowPosation).setCheck(false);
            classList.get(posation).setCheck(true);
            nowPosation = posation;
            presenter.getStudentInfo(classList.get(posation).getId());
        } else
            hideLoadingMsg();
        // Runs in both branches, so the list redraws its checked states after every selection.
        classAdpter.notifyDataSetChanged();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, ReferralCheckActivity.class);
        context.startActivity(intent);
    }
}
