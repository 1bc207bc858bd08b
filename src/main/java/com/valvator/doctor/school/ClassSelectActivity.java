/*
 * Lets the user pick a class. It loads the school's classes through MailListPresenter, marks the
 * class whose id came in the CLASSID extra, and on a tap posts a ClassEvent with the chosen class
 * and closes. The choice travels over EventBus, and the shown code never calls setResult. The
 * presenter observes this activity's lifecycle and calls back into the MailListView methods, of
 * which only getSchoolClass and errorClass act here.
 */
package com.valvator.doctor.school;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.MailChildResp;
import com.valvator.doctor.bean.MailGroupResp;
import com.valvator.doctor.event.ClassEvent;
import com.valvator.doctor.presenter.MailListPresenter;
import com.valvator.doctor.presenter.MailListView;
import com.valvator.doctor.school.adapter.ClassSelectAdapter;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ClassSelectActivity extends CommonActivity implements MailListView{

    @BindView(R.id.common_recycle_title)
    TitleBarLayout commonRecycleTitle;
    @BindView(R.id.common_recycle)
    RecyclerView commonRecycle;
    List<MailGroupResp> list = new ArrayList<>();
    ClassSelectAdapter adapter = null;
    MailListPresenter presenter;

    private static final String CLASSID = "CLASSID";
    /**
     * The default is -1 when the extra is absent; then only a class with id -1 would be marked.
     */
    private int classId = -1;

    @Override
    protected void init(Bundle savedInstanceState) {
        commonRecycleTitle.setTitle("选择班级");
        commonRecycleTitle.setLeftImage(R.mipmap.ic_back, view -> finish());
        classId = getIntent().getIntExtra(CLASSID, -1);

        adapter = new ClassSelectAdapter(this, list);
        commonRecycle.setLayoutManager(new LinearLayoutManager
            (this));
        commonRecycle.setAdapter(adapter);


        presenter = new MailListPresenter(this);
        // Observing the lifecycle ties the presenter to this activity. The request is made only
        // after the adapter exists because the result updates it.
        getLifecycle().addObserver(presenter);
        presenter.getSchoolClass();
        adapter.setOnItemClickListener((v, holder, data, position) -> {
            // The guard ignores taps while the list is empty; otherwise the class at the tapped
            // position is sent and the screen closes.
            if (list != null && list.size() > 0) {
                EventBus.getDefault().post(new ClassEvent(list.get(position)));
                finish();
            }
        });
    }

    /**
     * classId is the currently chosen class, used only to mark it in the list; requestCode is
     * passed on to startActivityForResult.
     */
    public static void start(Activity activity, int classId, int requestCode) {
        Intent intent = new Intent(activity, ClassSelectActivity.class);
        intent.putExtra(CLASSID, classId);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_common_recycler;
    }

    /**
     * These MailListView callbacks are left empty because this screen uses only the class list and
     * its error message.
     */
    @Override
    public void showLoading(String content) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void error(String content) {
    }

    @Override
    public void errorInfo(String content) {

    }

    @Override
    public void getSchoolClass(BBDPageListEntity<MailGroupResp> mailGroupResp) {
        // New classes are appended, then the first one whose id equals classId gets setLoad(true)
        // and the scan stops. For example, classes 4, 7 and 9 with classId 7 mark only the second.
        list.addAll(mailGroupResp.getData());
        if (list != null && list.size() > 0) {
            for (int i =0;i <mailGroupResp.getData().size();i++){
                if (list.get(i).getId() == classId ){
                    list.get(i).setLoad(true);
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getStudentInfo(BBDPageListEntity<MailChildResp> mailChildResp) {

    }

    @Override
    public void setPresenter(MailListView presenter) {

    }

    @Override
    public void deleteStudent(Object o) {

    }

    @Override
    public void errorClass(String msg) {
        SystemToast.makeTextShow(msg);
    }
}
