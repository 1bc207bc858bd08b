/*
 * Robolectric tests drive the doctor's income screens end to end. Each test logs in and sets the
 * JSON the backend returns for the income endpoints. It then opens income settlement from the mine
 * tab and clicks through to the month statistics, the ledger, the ID card form and the withdrawal
 * screen. Assertions cover shown text, toasts, intent extras and the requests sent. Both
 * settlement helpers share the static main activity, so the one-argument form only works after the
 * two-argument form has logged in. Their JSON arguments are spliced in verbatim, so strings must
 * arrive already quoted, and extra top-level fields can be appended.
 */
package com.valvator.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvator.doctor.income.CashActivity;
import com.valvator.doctor.income.CashSuccessActivity;
import com.valvator.doctor.income.IdCardActivity;
import com.valvator.doctor.income.IncomeActivity;
import com.valvator.doctor.income.IncomeDetailsActivity;
import com.valvator.doctor.income.IncomeSettlementActivity;
import com.valvator.doctor.income.MyIncomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IncomeTest {

    /**
     * Set by the login helper and reused by the one-argument settlement helper to reopen
     * settlement from the same main screen.
     */
    private static MainActivity main;

    /** Logs in (with this ID card number on the profile) and opens income settlement from the mine tab. */
    private static IncomeSettlementActivity settlement(String idCard, String count) throws Exception {
        main = Doctor.login();
        // idCard goes into the JSON raw, so "null" gives a null field, while an ID number must be
        // passed with its own quotes, as the withdrawal tests do.
        Backend.answer("api/duser/userInfo", "{\"data\":{\"doctorId\":\"2001\",\"userName\":\"张医生\",\"doctorCategory\":0,\"idCard\":" + idCard + "}}");
        // Tab index 4 is the mine tab, which holds the income entry clicked below.
        Doctor.tab(main, 4);
        return settlement(count);
    }

    /** Opens income settlement again from the mine tab, the server now counting this. */
    private static IncomeSettlementActivity settlement(String count) throws Exception {
        // The count text becomes the value of data verbatim; passing null,"code":201,... closes
        // data early and adds code and msg beside it, as the server-error test does.
        Backend.answer("cloud/financial/api/doctor/income/countDetail", "{\"data\":" + count + "}");
        // The reply is set before the click, so it is in place when the opened screen asks for it.
        Doctor.click(main, R.id.mine_income);
        return Doctor.next(main);
    }

    @Test
    public void settlementShowsTotalAndWithdrawable() throws Exception {
        // The expected total is canUseMoney plus freezeMoney plus processingMoney: 120.5 + 30 + 10
        // = 160.5, while only canUseMoney appears in the withdrawable line.
        IncomeSettlementActivity settlement = settlement("null", "{\"canUseMoney\":120.5,\"freezeMoney\":30,\"processingMoney\":10,\"accountStatus\":1,\"orderCount\":0}");

        // The pattern expects the label and its amount as neighbouring |-separated entries in the
        // shown text.
        assertTrue(Doctor.shown(settlement).contains("|总金额（元）|160.5|"));
        assertEquals("当前可提现120.5元", Doctor.text(settlement, R.id.settlement_cash_money));
    }

    @Test
    public void monthIncomeByTypeAndItsList() throws Exception {
        IncomeSettlementActivity settlement = settlement("null", "{\"canUseMoney\":0,\"accountStatus\":1}");
        // Two income types come back: type 1 with its own typeIncomeDes and incomeDes, type 2
        // without them.
        Backend.answer("cloud/financial/api/doctor/income/monthIncomeStatistics", "{\"data\":{\"income\":\"300\",\"rang\":1,\"ratio\":\"20%\","
                + "\"incomeList\":[{\"orderType\":\"图文咨询\",\"count\":\"3单\",\"income\":\"200\",\"type\":1,\"typeIncomeDes\":\"图文收入\",\"incomeDes\":\"本月图文\"},"
                + "{\"orderType\":\"电话咨询\",\"count\":\"1单\",\"income\":\"100\",\"type\":2}]}}");
        // This type list backs the screen opened from the first income row; its single item
        // supplies the +50元 and 流水号T1 checked below.
        Backend.answer("cloud/financial/api/doctor/income/monthIncomeTypeList", "{\"data\":{\"totalIncome\":\"200\",\"list\":["
                + "{\"orderName\":\"图文咨询-小明\",\"businessMoney\":50,\"businessType\":1,\"correlationId\":\"c1\",\"id\":\"9\",\"createdAt\":\"2024-05-01\",\"tradeApplyNo\":\"T1\"}]}}");
        Doctor.click(settlement, R.id.settlement_month_statistics);
        MyIncomeActivity month = Doctor.next(settlement);
        String text = Doctor.shown(month);
        assertTrue(text, text.contains("|本月收入（元）|300|"));
        // With rang 1 the ratio 20% is expected to show with an up arrow in front.
        assertEquals("↑20%", Doctor.text(month, R.id.my_income_per));
        assertTrue(text.contains("图文咨询") && text.contains("电话咨询"));

        // Child 0 of myincome_income is the first type row, 图文咨询, whose typeIncomeDes 图文收入 is
        // expected on the list screen.
        Doctor.tap(((ViewGroup) month.findViewById(R.id.myincome_income)).getChildAt(0));
        IncomeActivity list = Doctor.next(month);
        text = Doctor.shown(list);
        assertTrue(text.contains("图文收入") && text.contains("+50元") && text.contains("流水号T1"));
    }

    @Test
    public void ledgerOfSettledIncomeAndWithdrawals() throws Exception {
        IncomeSettlementActivity settlement = settlement("null", "{\"canUseMoney\":0,\"accountStatus\":1}");
        // businessMoney arrives as a string here and is expected as +30元 in the ledger.
        Backend.answer("cloud/financial/api/doctor/income/incomeList", "{\"data\":[{\"orderName\":\"电话咨询\",\"businessMoney\":\"30\",\"createdAt\":\"2024-05-02\",\"paymentType\":1}]}");
        Backend.answer("cloud/financial/api/doctor/income/withdrawalApplicationList", "{\"data\":[{\"withdrawalApplicationId\":5,\"status\":1,\"statusStr\":\"审核中\",\"applyMoney\":88.0,\"createdDatetimeStr\":\"2024-05-03\"}]}");
        // The right-hand action of the settlement title opens the ledger.
        Doctor.clickRight(settlement.findViewById(R.id.settlement_title));
        IncomeDetailsActivity ledger = Doctor.next(settlement);
        String text = Doctor.shown(ledger);
        assertTrue(text.contains("电话咨询") && text.contains("+30元"));

        // Child 1 of asthma_table switches the ledger to withdrawals, which shows statusStr and
        // applyMoney as 88.0元.
        Doctor.tap(((ViewGroup) ledger.findViewById(R.id.asthma_table)).getChildAt(1));
        text = Doctor.shown(ledger);
        assertTrue(text.contains("审核中") && text.contains("88.0元"));
    }

    @Test
    public void withdrawWithoutIdCardAsksForItFirst() throws Exception {
        // With idCard null, the cash button asks for an ID card instead of opening the withdrawal
        // screen.
        IncomeSettlementActivity settlement = settlement("null", "{\"canUseMoney\":120,\"accountStatus\":1,\"orderCount\":0}");
        Doctor.click(settlement, R.id.settlement_cash);
        String dialog = Doctor.shown(Doctor.dialog());
        Doctor.clickText(Doctor.dialog(), "填写身份证");
        IdCardActivity idCard = Doctor.next(settlement);

        // The two numbers differ only in their last character; the first is expected to be refused
        // with a toast while the form stays open.
        Doctor.type(idCard, R.id.info_name, "110105194912310021");
        Doctor.clickRight(idCard.findViewById(R.id.name_title));
        assertEquals("请正确输入本人身份证号码", Doctor.toast());

        Doctor.type(idCard, R.id.info_name, "11010519491231002X");
        Doctor.clickRight(idCard.findViewById(R.id.name_title));
        // Saving the accepted number finishes the form, so the next cash click goes straight to
        // the withdrawal screen.
        assertTrue(idCard.isFinishing());

        Doctor.click(settlement, R.id.settlement_cash);
        CashActivity cash = Doctor.next(settlement);
        // canUseMoney 120 is handed on as the float extra Money; the default 0 would show if it
        // were absent.
        assertEquals(120f, cash.getIntent().getFloatExtra("Money", 0), 0);
    }

    @Test
    public void withdrawToAuthorizedWechat() throws Exception {
        IncomeSettlementActivity settlement = settlement("\"11010519491231002X\"", "{\"canUseMoney\":120,\"accountStatus\":1,\"orderCount\":0}");
        // Authorization 1 with an openid lets a valid amount reach the success screen.
        Backend.answer("cloud/financial/api/doctor/withdraw/isAuthorized", "{\"data\":{\"authorization\":1,\"openid\":\"o-1\",\"unionid\":\"u-1\"}}");
        Doctor.click(settlement, R.id.settlement_cash);
        CashActivity cash = Doctor.next(settlement);

        // Typing 5. and then deleting the first character leaves only a dot, which must count as
        // no amount entered.
        Doctor.type(cash, R.id.cash_money, "5.");
        ((TextView) cash.findViewById(R.id.cash_money)).getEditableText().delete(0, 1);
        Doctor.click(cash, R.id.cash_submit);
        assertEquals("请输入提现金额", Doctor.toast());

        Doctor.type(cash, R.id.cash_money, "200");
        Doctor.click(cash, R.id.cash_submit);
        // 200 exceeds the 120 available, and the limit is printed in float form as 120.0.
        assertEquals("最多可提现120.0元", Doctor.toast());

        Doctor.type(cash, R.id.cash_money, "50");
        Doctor.click(cash, R.id.cash_submit);
        // A valid amount finishes the withdrawal screen and starts the success screen.
        assertTrue(cash.isFinishing());
        Activity done = Doctor.next(cash);
        assertEquals(CashSuccessActivity.class, done.getClass());
    }

    @Test
    public void eachIncomeTypeOpensItsOwnDetailScreen() throws Exception {
        IncomeSettlementActivity settlement = settlement("null", "{\"canUseMoney\":0,\"accountStatus\":1}");
        // One type row, type 0 全部, is enough to reach the list; the list items below carry the
        // business types under test.
        Backend.answer("cloud/financial/api/doctor/income/monthIncomeStatistics", "{\"data\":{\"income\":\"0\",\"incomeList\":[{\"orderType\":\"全部\",\"type\":0}]}}");
        Backend.answer("cloud/financial/api/doctor/income/monthIncomeTypeList", "{\"data\":{\"list\":["
                + "{\"businessType\":3,\"correlationId\":\"s1\"},{\"businessType\":5,\"correlationId\":\"r1\"},"
                + "{\"businessType\":9,\"correlationId\":\"w1\",\"id\":\"4\"},{\"businessType\":1,\"correlationId\":\"o1\",\"id\":\"6\"}]}}");
        Backend.answer("cloud/financial/api/doctor/income/incomeDetail", "{\"data\":{\"businessType\":5,\"orderName\":\"邀请奖励\",\"tradeApplyNo\":\"T9\","
                + "\"businessMoney\":\"20\",\"businessDescribe\":\"邀请张三\",\"createdAt\":\"2024-05-04\",\"paymentType\":1}}");
        Doctor.click(settlement, R.id.settlement_month_statistics);
        MyIncomeActivity month = Doctor.next(settlement);
        Doctor.tap(((ViewGroup) month.findViewById(R.id.myincome_income)).getChildAt(0));
        IncomeActivity list = Doctor.next(month);

        // Index i holds the screen expected for list row i, whose businessTypes run 3, 5, 9, 1.
        String[] screens = {".income.SignIncomeDetailsActivity", ".income.CashIncomeDetailsActivity",
                ".income.AllIncomeDetailsActivity", ".income.IncomeOrderActivity"};
        for (int i = 0; i < screens.length; i++) {
            // Each row's tap is checked by the short class name of the intent it starts, relative
            // to the app package.
            Doctor.tap(Doctor.row(list.getWindow().getDecorView(), i).findViewById(R.id.item_income_layout));
            assertEquals(screens[i], Doctor.started(list).getComponent().getShortClassName());
        }

        // Row 1 (businessType 5, correlationId r1) is opened for real; only incomeDetail is
        // answered for it.
        Doctor.tap(Doctor.row(list.getWindow().getDecorView(), 1).findViewById(R.id.item_income_layout));
        Activity reward = Doctor.next(list);
        assertEquals("邀请奖励", Doctor.text(reward, R.id.income_type));
        assertTrue(Doctor.shown(reward).contains("|描述|邀请张三|流水号|T9|金额（元）|20|"));
        // The sent log lists query parameters on indented lines after the request, in this order.
        assertTrue(Backend.sent().contains("query correlationId=r1\n  query businessType=5"));
    }

    @Test
    public void withdrawGatesAndServerError() throws Exception {
        // accountStatus 2 turns the cash button into 账户异常 and a freeze dialog, ahead of any ID or
        // amount checks.
        IncomeSettlementActivity settlement = settlement("\"11010519491231002X\"", "{\"canUseMoney\":120,\"accountStatus\":2}");
        assertEquals("账户异常", Doctor.text(settlement, R.id.settlement_cash));
        Doctor.click(settlement, R.id.settlement_cash);
        assertTrue(Doctor.shown(Doctor.dialog()).contains("账户冻结提醒"));

        // Reopened on the same main screen with orderCount 1, one pending withdrawal blocks a new
        // one.
        settlement = settlement("{\"canUseMoney\":120,\"accountStatus\":1,\"orderCount\":1}");
        Doctor.click(settlement, R.id.settlement_cash);
        assertEquals("你已有一笔提现订单审核中", Doctor.toast());

        // The appended code 201 and msg make the settlement count call fail, and its msg is shown
        // as a toast.
        settlement("null,\"code\":201,\"msg\":\"结算服务维护中\"");
        assertEquals("结算服务维护中", Doctor.toast());
    }

    @Test
    public void withdrawAmountRulesAndWechatSignIn() throws Exception {
        IncomeSettlementActivity settlement = settlement("\"11010519491231002X\"", "{\"canUseMoney\":120,\"accountStatus\":1,\"orderCount\":0}");
        Doctor.click(settlement, R.id.settlement_cash);
        CashActivity cash = Doctor.next(settlement);
        // The 120 limit appears in float form, 120.0, as the cash_tax hint.
        assertEquals("本次最多可提现120.0元", ((TextView) cash.findViewById(R.id.cash_tax)).getHint().toString());

        Doctor.click(cash, R.id.cash_submit);
        assertEquals("请输入提现金额", Doctor.toast());
        Doctor.type(cash, R.id.cash_money, "0.5");
        Doctor.click(cash, R.id.cash_submit);
        // An amount under 1 is refused even though it is within the 120 available.
        assertEquals("最低提现1元", Doctor.toast());

        // With isAuthorized not answered, the valid amount leads to a WeChat sign-in, which here
        // reports WeChat as not installed.
        Doctor.type(cash, R.id.cash_money, "50");
        Doctor.click(cash, R.id.cash_submit);
        assertEquals("您还没有安装微信", Doctor.toast());
        // The trailing newline ties the match to the exact withdrawalApplication path; no such
        // request may have been sent.
        assertTrue(!Backend.sent().contains("POST /cloud/financial/api/doctor/withdraw/withdrawalApplication\n"));
    }
}
