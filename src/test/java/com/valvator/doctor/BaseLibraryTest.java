/*
 * Each test signs in with the server's answers set for that test, drives a screen, and checks the
 * rows shown, the requests the server logged, toasts, or whether the screen finished.
 */
package com.valvator.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valvator.doctor.home.HomeMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The base library's rules that every screen rests on: paging of the lists and token expiry. */
@RunWith(RobolectricTestRunner.class)
public class BaseLibraryTest {

    /**
     * Builds a page envelope of count rows numbered from from; conversations(15, 1) gives one row
     * with convId c15.
     */
    private static String conversations(int from, int count) {
        StringBuilder rows = new StringBuilder();
        for (int i = from; i < from + count; i++) {
            rows.append(i > from ? "," : "").append("{\"convType\":\"chat\",\"convId\":\"c").append(i)
                    .append("\",\"userName\":\"医生").append(i).append("\",\"userIdentifier\":\"d").append(i).append("\"}");
        }
        return "{\"data\":[" + rows + "]}";
    }

    private static RecyclerView conversationList(String firstPage) throws Exception {
        // Tab 0's message entry opens the conversation list, whose first page is the one given.
        MainActivity main = Doctor.login("cloud/msg/api/conversation/newConvList", firstPage);
        Doctor.click(Doctor.tab(main, 0), R.id.home_msg);
        HomeMessageActivity list = Doctor.next(main);
        return list.findViewById(R.id.recycler_view);
    }

    @Test
    public void aFullPageOffersTheNextAndAShortPageEndsTheList() throws Exception {
        // Fifteen rows make a full page, so position 15 holds the footer.
        RecyclerView rows = conversationList(conversations(0, 15));
        TextView footer = (TextView) Doctor.row(rows, 15);
        assertEquals("加载更多", footer.getText().toString());

        Backend.answer("cloud/msg/api/conversation/newConvList", conversations(15, 1));
        // Tapping the footer asks for page 2, and the one-row answer is appended, giving 16 items.
        Doctor.tap(footer);
        assertTrue(Doctor.sent("newConvList").contains("pageNo=2"));
        assertEquals(16, rows.getAdapter().getItemCount());
    }

    @Test
    public void aFailedPageKeepsTheRowsAndShowsTheError() throws Exception {
        RecyclerView rows = conversationList(conversations(0, 15));
        // The next page gets an error envelope; its msg becomes the toast and the fifteen loaded
        // rows stay.
        Backend.answer("cloud/msg/api/conversation/newConvList", "{\"code\":500,\"msg\":\"网络繁忙\"}");
        Doctor.tap(Doctor.row(rows, 15));

        assertEquals("网络繁忙", Doctor.toast());
        assertEquals(15, rows.getAdapter().getItemCount());
    }

    @Test
    public void anExpiredTokenClosesTheOpenScreens() throws Exception {
        MainActivity main = Doctor.login();
        // Code 401 from the user info request that tab 4 makes must finish the main screen.
        Backend.answer("api/duser/userInfo", "{\"code\":401,\"msg\":\"登录已过期\"}");
        Doctor.tab(main, 4);

        assertTrue(main.isFinishing());
    }
}
