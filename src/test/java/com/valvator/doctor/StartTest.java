/*
 * Covers start-up and sign-in under Robolectric: the terms dialogs on the splash screen, SMS-code
 * login with its checks and server errors, and a push notification without a message code. It also
 * covers a new doctor's registration through the hospital, department and title pickers, and the
 * login screen that opens when the IM signature expires after a profile form. Six of the eight
 * tests begin with Backend.reset and queue answers by request path with Backend.answer before the
 * screen asks. Doctor.login and Doctor.signIn carry a test through the consent and login steps.
 */
package com.valvator.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.SearchView;
import android.view.View;

import com.tencent.imsdk.TIMManager;
import com.valvator.doctor.chart.model.UserInfo;
import com.valvator.doctor.receiver.AliPushReceiver;
import com.valvator.doctor.utils.AppSharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void consentAndSmsLoginLandOnTheWorkTab() throws Exception {
        MainActivity main = Doctor.login();

        // After the default login, USERINFO holds the session token, HOSSEL is yes, and the work
        // tab shows the doctor's name.
        assertTrue(AppSharedPreferences.getString("USERINFO", "").contains("tok-local-1"));
        assertEquals("yes", AppSharedPreferences.getString("HOSSEL", ""));
        assertEquals(0, App.getDoctorCategory());
        assertEquals("张医生", Doctor.text(main, R.id.work_name));
    }

    @Test
    public void aNotificationWithoutAMessageCodeOpensTheMainScreen() throws Exception {
        MainActivity main = Doctor.login();
        // An empty message code with empty extras sends the tap through the splash screen, which
        // then opens MainActivity.
        new AliPushReceiver().onNotificationOpened(main, "通知", "", "{}");
        SpnishActivity spnish = Doctor.next(main);

        assertTrue(Doctor.next(spnish) instanceof MainActivity);
    }

    @Test
    public void backLeavesTheTermsOnTheScreen() throws Exception {
        Backend.reset();
        Doctor.providers();
        SpnishActivity spnish = Robolectric.buildActivity(SpnishActivity.class).setup().get();
        Dialog remind = ((DialogFragment) spnish.getSupportFragmentManager().findFragmentByTag("remind")).getDialog();
        // Back on the terms dialog does not dismiss it. The looper is idled first so that any
        // dismissal would already have happened.
        remind.onBackPressed();
        Doctor.idle();

        assertTrue(remind.isShowing());
    }

    @Test
    public void refusingTheTermsTwiceClosesTheApp() throws Exception {
        Backend.reset();
        SpnishActivity spnish = Robolectric.buildActivity(SpnishActivity.class).setup().get();
        Doctor.click(Doctor.dialog(spnish, "remind"), R.id.tv_cancel);
        // Cancelling the terms brings up a second dialog, and cancelling that one finishes the
        // splash screen with isFirst still at 0.
        Doctor.click(Doctor.dialog(spnish, "secondaryDialog"), R.id.tv_cancel);

        assertTrue(spnish.isFinishing());
        assertEquals(0, AppSharedPreferences.getInt("isFirst", 0));
    }

    @Test
    public void loginChecksThePhoneTheCodeAndTheServerAnswer() throws Exception {
        Backend.reset();
        SpnishActivity spnish = Robolectric.buildActivity(SpnishActivity.class).setup().get();
        Doctor.click(Doctor.dialog(spnish, "remind"), R.id.tv_ensure);
        LoginActivity login = Doctor.next(spnish);

        Doctor.type(login, R.id.login_phone, "12345");
        Doctor.click(login, R.id.login_btn);
        // A five-digit phone number is refused before the code is checked.
        assertEquals("请正确输入电话号码", Doctor.toast());
        Doctor.click(login, R.id.login_clear);
        assertEquals("", Doctor.text(login, R.id.login_phone));

        Doctor.type(login, R.id.login_phone, "13800000001");
        Doctor.click(login, R.id.login_btn);
        // A valid number with no code is refused with its own toast.
        assertEquals("请填写验证码", Doctor.toast());

        Doctor.type(login, R.id.login_code, "0000");
        Backend.answer("api/duser/smsCodeLogin", "{\"code\":201,\"msg\":\"fail\",\"data\":{\"errMsg\":\"验证码错误\"}}");
        Doctor.click(login, R.id.login_btn);
        // With code 201, the toast shows data.errMsg rather than msg.
        assertEquals("验证码错误", Doctor.toast());

        Backend.answer("api/duser/smsCodeLogin", "{\"code\":500,\"msg\":\"服务器繁忙\"}");
        Doctor.click(login, R.id.login_btn);
        // With code 500 and no data, msg is shown. The failed login stores no USERINFO and leaves
        // the login screen open.
        assertEquals("服务器繁忙", Doctor.toast());
        assertEquals("", AppSharedPreferences.getString("USERINFO", ""));
        assertFalse(login.isFinishing());
    }

    @Test
    public void newDoctorChoosesRolePicksHospitalDepartmentAndTitleThenRegisters() throws Exception {
        Backend.reset();
        Backend.answer("api/duser/smsCodeLogin", "{\"data\":{\"token\":\"t2\",\"userId\":\"7\",\"hospitalSel\":1,"
                + "\"doctorCategory\":-1,\"identifier\":\"d7\",\"sig\":\"s7\"}}");
        // The pickers below read these queued answers: stations for the hospital search, getDept
        // for departments, and the dict group for titles.
        Backend.answer("cloud/user/api/station/getStations", "{\"data\":[{\"stationName\":\"示例医院\",\"stationId\":\"31\"}]}");
        Backend.answer("cloud/user/api/station/getDept", "{\"data\":[{\"title\":\"内科\",\"child\":[{\"title\":\"心内科\",\"id\":5}]}]}");
        Backend.answer("cloud/backend/dict/category/value/group", "{\"data\":[{\"display\":\"主治医师\",\"value\":3}]}");
        PosationActivity posation = Doctor.signIn();

        Doctor.click(posation, R.id.position_doctor);
        DoctorActivity form = Doctor.next(posation);
        Doctor.type(form, R.id.doc_info_name, "李四");
        Doctor.click(form, R.id.doc_info_hos);
        HospitalSearchActivity search = Doctor.next(form);
        ((SearchView) search.findViewById(R.id.hospital_search)).setQuery("示例", true);
        // Submitting the query runs the search. The looper is idled so that the result row exists
        // before it is tapped.
        Doctor.idle();
        Doctor.tap(Doctor.row(search.findViewById(R.id.recycler_view), 0));
        assertEquals("示例医院", Doctor.text(form, R.id.doc_info_hos));

        Doctor.click(form, R.id.doc_info_depart);
        DepartSelectActivity depart = Doctor.next(form);
        Doctor.tap(Doctor.row(depart.findViewById(R.id.depart_child), 0));
        assertEquals("心内科", Doctor.text(form, R.id.doc_info_depart));

        Doctor.click(form, R.id.doc_info_pos);
        // The title popup's sure button takes the only listed title, 主治医师.
        Doctor.click(Doctor.popup(), R.id.sure);
        assertEquals("主治医师", Doctor.text(form, R.id.doc_info_pos));

        Doctor.tap(Doctor.withText(form.findViewById(R.id.doc_info_title), "提交"));
        Activity main = Doctor.next(form);
        // Submitting the completed form lands on MainActivity and sets HOSSEL to yes.
        assertTrue(main instanceof MainActivity);
        assertEquals("yes", AppSharedPreferences.getString("HOSSEL", ""));
    }

    @Test
    public void registrationFormChecksNameThenHospital() throws Exception {
        Backend.reset();
        Backend.answer("api/duser/smsCodeLogin", "{\"data\":{\"hospitalSel\":1,\"identifier\":\"d7\",\"sig\":\"s7\"}}");
        PosationActivity posation = Doctor.signIn();
        Doctor.click(posation, R.id.position_doctor);
        DoctorActivity form = Doctor.next(posation);
        View submit = Doctor.withText(form.findViewById(R.id.doc_info_title), "提交");

        Doctor.tap(submit);
        // The name is checked before the hospital: an empty name is refused first, then a name
        // without a hospital.
        assertEquals("输入姓名长度在1-10个字符", Doctor.toast());
        Doctor.type(form, R.id.doc_info_name, "李四");
        Doctor.tap(submit);
        assertEquals("请正确选择医院", Doctor.toast());
    }

    @Test
    public void aSignatureThatExpiresAfterAProfileFormClosedOpensTheLogin() throws Exception {
        Backend.reset();
        UserInfo.getInstance().setId("d7");
        UserInfo.getInstance().setUserSig("s7");
        for (Class<? extends Activity> form : Arrays.asList(DoctorActivity.class, PharmacistActivity.class, SchoolDocInfoActivity.class)) {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(form).setup();
            // navToHome is invoked by reflection on each of the three forms. Each form is then
            // destroyed before the expiry is raised, so the login must open even though that
            // screen is gone.
            form.getMethod("navToHome").invoke(screen.get());
            screen.destroy();
            TIMManager.raiseUserSigExpired();

            assertEquals(form.getSimpleName(), LoginActivity.class.getName(), Doctor.started(screen.get()).getComponent().getClassName());
        }
    }


}
