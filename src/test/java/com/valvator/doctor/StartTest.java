package com.valvator.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valvator.doctor.utils.AppSharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void consentAndSmsLoginLandOnTheWorkTab() throws Exception {
        MainActivity main = Doctor.login();

        assertTrue(AppSharedPreferences.getString("USERINFO", "").contains("tok-local-1"));
        assertEquals(0, App.getDoctorCategory());
        assertTrue(main.findViewById(R.id.work_title) != null);
        assertTrue(!main.isFinishing());
    }
}
