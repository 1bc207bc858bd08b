/*
 * Walks the prescribing flows under Robolectric. A doctor opens a phone consultation from the work
 * list, writes and signs a prescription, picks diagnoses and drugs, orders inspection items, and
 * views or revokes past prescriptions; a pharmacist reviews pending ones. Each test builds the
 * server answers as a flat list of path then JSON, logs in with them through Doctor.login, and
 * taps through screens with Doctor.next. It then checks shown text lines, toasts, and what
 * Doctor.sent recorded for an endpoint. phoneOrder, pharmacist and review append a test's extra
 * pairs after their defaults, while open, diagnose and dose chain the screens a prescription
 * needs.
 */
package com.valvator.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvator.doctor.widght.PrescriptionDialog;
import com.valvator.doctor.work.activity.DiagnosticResultsActivity;
import com.valvator.doctor.work.activity.PharmacistPrescriptionDetailsActivity;
import com.valvator.doctor.work.activity.PrescriptionActivity;
import com.valvator.doctor.work.activity.PrescriptionCheckActivity;
import com.valvator.doctor.work.activity.PrescriptionDetailsActivity;
import com.valvator.doctor.work.activity.PrescriptionMediacalAddActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Prescribing and pharmacist review with signing; the prescription draft store. */
@RunWith(RobolectricTestRunner.class)
public class PrescribingTest {
    /**
     * Work menu with codes 11 (在线处方) and 14 (审方); tests find the tiles by those names.
     */
    private static final String MENU = "{\"data\":[{\"title\":\"处方\",\"menuList\":[{\"code\":11,\"name\":\"在线处方\"},{\"code\":14,\"name\":\"审方\"}]}]}";
    /**
     * One drug line: price 12.5 times qty 2 gives the ￥25.0 fee. Stock 10 covers qty 2. Tests
     * derive variants by replacing text in this string, such as a lower stock or added bigImgUrls.
     */
    private static final String DRUG = "{\"name\":\"布洛芬混悬液\",\"price\":12.5,\"stock\":10,\"config\":{\"itemId\":\"d1\",\"spec\":\"100ml\",\"days\":3,\"dose\":5,"
            + "\"doseUnit\":\"ml\",\"unit\":\"瓶\",\"qty\":2,\"frequencyName\":\"每日三次\",\"usageName\":\"口服\"}}";
    /**
     * Usage lists keyed 145 (frequency) and 144 (route), and maxDay 7. A 9-day course is refused
     * because of maxDay 7.
     */
    private static final String TYPES = "{\"data\":{\"145\":[{\"code\":\"tid\",\"name\":\"每日三次\",\"note\":\"3\"}],\"144\":[{\"code\":\"po\",\"name\":\"口服\"}],\"maxDay\":7}}";
    /**
     * Two prescriptions with total 2. p1 is pending (checkedStatus 0, recipeType 1); p2 has
     * isDeleted 1 and checkedStatus 1. The doctor's list shows them as 待审方 and 已撤销, and the
     * pharmacist's screen shows p2 as 已审方.
     */
    private static final String LIST = "{\"data\":{\"total\":\"2\",\"records\":["
            + "{\"id\":\"p1\",\"recipeId\":\"rc1\",\"patientName\":\"小明\",\"doctorName\":\"张医生\",\"allDiseaseName\":\"急性上呼吸道感染\",\"checkedStatus\":0,\"recipeType\":1},"
            + "{\"id\":\"p2\",\"recipeId\":\"rc2\",\"patientName\":\"小红\",\"doctorName\":\"张医生\",\"allDiseaseName\":\"湿疹\",\"checkedStatus\":1,\"isDeleted\":1}]}}";
    /**
     * A prescription's detail. Its reg block carries registerId reg-9, which a pharmacist's
     * approval sends back.
     */
    private static final String RECIPE = "{\"data\":{\"serviceCode\":\"orderIm\",\"remarks\":\"饭后服用\","
            + "\"recipe\":{\"recipeType\":1,\"allDiseaseName\":\"急性上呼吸道感染\",\"checkedStatus\":0,\"isDeleted\":0},"
            + "\"reg\":{\"outpatientNum\":\"MZ001\",\"patientName\":\"小明\",\"sex\":1,\"age\":\"5岁\",\"registerId\":\"reg-9\"},"
            + "\"detailList\":[{\"itemName\":\"布洛芬混悬液\",\"qty\":\"2\",\"unit\":\"瓶\"}]}}";

    // --- write and e-sign an online prescription ---

    @Test
    public void writeAndSignAPrescription() throws Exception {
        // The recipe answer carries a uniqueId for the signing that follows submit.
        Activity presc = open(phoneOrder("[" + DRUG + "]", "cloud/order/api/prescription/recipe", "{\"data\":{\"uniqueId\":\"u-77\"}}"));
        String shown = Doctor.line(presc);
        // Patient line from pinfo: sex 1 shows as 男 and weight 18 as 18kg, while the two
        // histories, given no data, show 无.
        assertTrue(shown.contains("姓名|小明|性别|男|年龄|5岁|体重|18kg|既往史|无|过敏史|无|"));
        // 12.5 per bottle times 2 bottles gives 25.0.
        assertTrue(shown.contains("处方费用|￥25.0|"));
        ViewGroup drug = (ViewGroup) Doctor.row(presc, R.id.prescription_medical, 0);
        assertTrue(Doctor.line(drug).startsWith("布洛芬混悬液|规格|"));
        // The drug row must end with the dashed divider view.
        assertEquals(R.id.view_dash_line, drug.getChildAt(drug.getChildCount() - 1).getId());
        Rect seen = new Rect();
        // The whole row must be on screen: its visible rectangle is exactly as tall as the row, so
        // no part is clipped.
        assertTrue(drug.getGlobalVisibleRect(seen) && seen.height() == drug.getHeight());

        diagnose(presc, "急性上呼吸道感染");
        Doctor.click(presc, R.id.prescription_submit);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog lists the diagnosis, then the drug with spec per unit and 2瓶.
        assertTrue(Doctor.line(confirm.getWindow().getDecorView()).startsWith("急性上呼吸道感染||布洛芬混悬液|规格100ml/瓶|数量：2瓶|"));
        Doctor.click(confirm.getWindow().getDecorView(), R.id.positive);

        String recipe = Doctor.sent("cloud/order/api/prescription/recipe");
        // orderId 301 comes from the phone order in phoneOrder.
        assertTrue(recipe.contains("form orderId=301"));
        assertTrue(recipe.contains("\"diseaseName\":\"急性上呼吸道感染\""));
        assertTrue(recipe.contains("\"itemId\":\"d1\""));
        assertTrue(presc.isFinishing());
    }

    /** 说明书 of the second drug opens that drug's pictures on its first. */
    @Test
    public void aDrugsInstructionsOpenOnTheirFirstPicture() throws Exception {
        // Only the second drug gets a picture list, inserted after its stock field.
        String second = DRUG.replace("\"stock\":10,", "\"stock\":10,\"bigImgUrls\":[\"http://127.0.0.1:1/s.png\"],");
        Activity presc = open(phoneOrder("[" + DRUG + "," + second + "]"));
        Doctor.click(Doctor.row(presc, R.id.prescription_medical, 1), R.id.item_prescription_book);
        // The viewer starts at index 0 of the tapped drug's own list; the -1 default would show
        // the extra missing.
        assertEquals(0, shadowOf(presc).getNextStartedActivity().getIntExtra("position", -1));
    }

    /** The draft is kept in the greenDAO store under the order id, and signing drops it. */
    @Test
    public void draftIsKeptPerOrderAndDroppedOnceSigned() throws Exception {
        Activity detail = phoneOrder("[" + DRUG + "]", "cloud/order/api/prescription/recipe", "{\"data\":{\"uniqueId\":\"u-78\"}}");
        Activity presc = open(detail);
        diagnose(presc, "急性上呼吸道感染");
        // The title bar's first child is tapped; the dialog it brings offers 保存处方, which saves the
        // draft and closes the screen.
        Doctor.tap(((ViewGroup) presc.findViewById(R.id.prescription_title)).getChildAt(0));
        Doctor.clickText(Doctor.dialog(), "保存处方");
        assertTrue(presc.isFinishing());

        // Opening the same order again restores the saved diagnosis.
        Activity again = open(detail);
        assertTrue(Doctor.line(again).contains("急性上呼吸道感染"));
        Doctor.click(again, R.id.prescription_submit);
        Doctor.click(Doctor.dialog(), R.id.positive);
        assertTrue(again.isFinishing());

        // After signing, a fresh open of the order shows no diagnosis, so the draft is gone.
        assertFalse(Doctor.line(open(detail)).contains("急性上呼吸道感染"));
    }

    @Test
    public void diagnosisSearchRefusesUncommonDiseasesAndAllowsTwo() throws Exception {
        // diseaseList returns one disease that is neither common nor chronic, and a common one.
        // Later pairs replace phoneOrder's empty default.
        Activity presc = open(phoneOrder("[]", "cloud/order/api/prescription/diseaseList", "{\"data\":{\"records\":["
                + "{\"name\":\"罕见病\",\"code\":\"X1\",\"isChronic\":0,\"isCommon\":0},{\"name\":\"湿疹\",\"code\":\"L30\",\"isChronic\":0,\"isCommon\":1}]}}"));
        Doctor.clickText(presc.getWindow().getDecorView(), "添加诊断");
        Activity search = Doctor.next(presc);
        Doctor.type(search, R.id.diagnostic_results_edit, "疹");
        // The sleep lets the delayed search after typing come due, so Doctor.idle then runs it.
        Thread.sleep(600);
        Doctor.idle();
        Doctor.clickRow(search.getWindow().getDecorView(), "罕见病");
        // isCommon 0 with isChronic 0 is refused with a dialog, and the search screen stays.
        assertTrue(Doctor.line(Doctor.dialog()).contains("不能在线上进行此类非常见病非慢性病的诊疗"));
        assertFalse(search.isFinishing());

        Doctor.clickRow(search.getWindow().getDecorView(), "湿疹");
        assertTrue(search.isFinishing());
        // Robolectric does not deliver a finished activity's result on its own, so the search
        // screen's result code and intent are handed to presc by hand.
        shadowOf(presc).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        Doctor.idle();
        assertTrue(Doctor.line(presc).contains("诊断一: |湿疹|"));

        diagnose(presc, "急性上呼吸道感染", false);
        assertTrue(Doctor.line(presc).contains("诊断二: |急性上呼吸道感染|"));
        // With two diagnoses the add button starts nothing, so two is the most allowed.
        Doctor.click(presc, R.id.prescription_secondary_add);
        assertNull(shadowOf(presc).getNextStartedActivity());
    }

    /** Editing the main diagnosis keeps it first, on the screen and in the prescription sent. */
    @Test
    public void editingTheMainDiagnosisKeepsItFirst() throws Exception {
        Activity presc = open(phoneOrder("[" + DRUG + "]", "cloud/order/api/prescription/recipe", "{\"data\":{\"uniqueId\":\"u-79\"}}"));
        diagnose(presc, "急性上呼吸道感染");
        diagnose(presc, "湿疹", false);
        // The edit button on row 0 of the secondary list edits the main diagnosis.
        Doctor.tap(Doctor.row(presc, R.id.prescription_secondary_diagnosis, 0).findViewById(R.id.item_prescription_diagnosis_edit));
        Activity search = Doctor.next(presc);
        Doctor.type(search, R.id.diagnostic_results_edit, "急性支气管炎");
        Doctor.clickText(search.getWindow().getDecorView(), "提交");
        // The edited text replaces the main diagnosis in place; 湿疹 stays second.
        assertTrue(Doctor.line(presc).contains("诊断一: |急性支气管炎|"));
        assertTrue(Doctor.line(presc).contains("诊断二: |湿疹|"));

        Doctor.click(presc, R.id.prescription_submit);
        Doctor.click(Doctor.dialog(), R.id.positive);
        String recipe = Doctor.sent("cloud/order/api/prescription/recipe");
        int main = recipe.indexOf("\"diseaseName\":\"急性支气管炎\"");
        // The main diagnosis must come before 湿疹 in the JSON sent with the recipe.
        assertTrue(main >= 0 && main < recipe.indexOf("\"diseaseName\":\"湿疹\""));
    }

    /** A drug is edited and saved though its usage lists did not load. */
    @Test
    public void aDrugIsSavedWhenItsUsageListsFailToLoad() throws Exception {
        // typeLost fails with code 201, so the dosage screen has no usage lists, yet saving must
        // still close it.
        Activity presc = open(phoneOrder("[" + DRUG + "]", "cloud/order/api/prescription/typeLost", "{\"code\":201,\"msg\":\"服务繁忙\"}"));
        Doctor.tap(Doctor.row(presc, R.id.prescription_medical, 0).findViewById(R.id.item_prescription_edit));
        Activity edit = Doctor.next(presc);
        Doctor.idle();
        Doctor.click(edit, R.id.prescription_medical_add);
        assertTrue(edit.isFinishing());
        // The saved row keeps the drug's own spec 100ml.
        assertTrue(Doctor.line(presc).contains("布洛芬混悬液|规格|100ml|"));
    }

    @Test
    public void submitNeedsDiagnosisAndStockAndTakesFiveDrugsAtMost() throws Exception {
        // Stock 1 against qty 2 marks the first drug as short.
        String over = DRUG.replace("\"stock\":10", "\"stock\":1");
        // Five drugs fill the list.
        Activity presc = open(phoneOrder("[" + over + "," + DRUG + "," + DRUG + "," + DRUG + "," + DRUG + "]"));
        Doctor.click(presc, R.id.prescription_medical_add);
        // A sixth is refused with a toast.
        assertEquals("处方最多可添加5种药品", Doctor.toast());

        // The first submit happens without any diagnosis; the diagnosis is added only afterwards.
        Doctor.click(presc, R.id.prescription_submit);
        diagnose(presc, "急性上呼吸道感染");
        Doctor.click(presc, R.id.prescription_submit);
        // Even with a diagnosis, the short stock keeps the confirm dialog from opening.
        assertFalse(ShadowDialog.getLatestDialog() instanceof PrescriptionDialog);
        // The row shows the shortage and what is left, 仅剩1瓶, and dose 5 from the config as 5.0ml.
        assertTrue(Doctor.line(presc).contains("布洛芬混悬液（库存不足）|规格|100ml|用法|口服，每日三次，一次5.0ml|备注|数量|2瓶（仅剩1瓶）|"));
    }

    @Test
    public void aServerErrorOnSubmitKeepsTheScreen() throws Exception {
        // The recipe answer fails with code 201; its msg is toasted and the screen stays.
        Activity presc = open(phoneOrder("[" + DRUG + "]", "cloud/order/api/prescription/recipe", "{\"code\":201,\"msg\":\"订单已结束\"}"));
        diagnose(presc, "急性上呼吸道感染");
        Doctor.click(presc, R.id.prescription_submit);
        Doctor.click(Doctor.dialog(), R.id.positive);
        assertEquals("订单已结束", Doctor.toast());
        assertFalse(presc.isFinishing());
    }

    // --- drug search and selection ---

    @Test
    public void searchAndAddADrug() throws Exception {
        // Categories, the drug search, the usage lists and a total of 1 bottle are all answered
        // for the whole add flow.
        Activity presc = open(phoneOrder("[]",
                "cloud/order/api/prescription/diseaseCategory", "{\"data\":{\"records\":[{\"categoryName\":\"解热镇痛\",\"id\":7}]}}",
                "cloud/order/api/prescription/accList", "{\"data\":{\"records\":[{\"id\":\"d1\",\"name\":\"布洛芬混悬液\",\"spec\":\"100ml\",\"specUnit\":\"瓶\","
                        + "\"specDoseUnit\":\"ml\",\"price\":12.5,\"stock\":10,\"specDose\":100,\"specDispUseRatio\":1}]}}",
                "cloud/order/api/prescription/typeLost", TYPES,
                "cloud/order/api/prescription/accTotal", "{\"data\":{\"qty\":1,\"unit\":\"瓶\"}}"));
        Doctor.clickText(presc.getWindow().getDecorView(), "添加药品");
        Activity select = Doctor.next(presc);
        assertTrue(Doctor.line(select).contains("全部|解热镇痛|"));
        Doctor.type(select, R.id.drugs_search_search, "布洛芬");
        ((TextView) select.findViewById(R.id.drugs_search_search)).onEditorAction(3);
        Activity search = Doctor.next(select);
        // The typed keyword goes out as query str.
        assertTrue(Doctor.sent("cloud/order/api/prescription/accList").contains("query str=布洛芬"));
        assertTrue(Doctor.line(search).contains("规格：100ml/瓶|价格：￥12.5|布洛芬混悬液|"));

        Doctor.clickRow(search.getWindow().getDecorView(), "布洛芬混悬液");
        Activity add = Doctor.next(search);
        // Picking a drug closes both picker screens and opens the dosage screen.
        assertTrue(select.isFinishing() && search.isFinishing());
        dose(add, "5", "3");
        // qty 1 from accTotal is shown as the total.
        assertEquals("1", Doctor.text(add, R.id.prescription_medical_total));
        Doctor.click(add, R.id.prescription_medical_add);

        assertTrue(add.isFinishing());
        // Dose typed as 5 shows as 5ml, and 1 bottle at 12.5 costs ￥12.5.
        assertTrue(Doctor.line(presc).contains("布洛芬混悬液|规格|100ml|用法|口服，每日三次，一次5ml|备注|数量|1瓶|￥12.5|"));
    }

    @Test
    public void drugPickerRefusesAddedNarcoticAndOutOfStockDrugs() throws Exception {
        // d1 is already on the prescription, d2 carries narcoticHempLabeling 1, and d3 has stock
        // 0.
        Activity presc = open(phoneOrder("[" + DRUG + "]", "cloud/order/api/prescription/accList", "{\"data\":{\"records\":["
                + "{\"id\":\"d1\",\"name\":\"布洛芬混悬液\",\"stock\":10},{\"id\":\"d2\",\"name\":\"吗啡片\",\"stock\":10,\"narcoticHempLabeling\":1},"
                + "{\"id\":\"d3\",\"name\":\"头孢克洛\",\"stock\":0}]}}"));
        Doctor.click(presc, R.id.prescription_medical_add);
        Activity select = Doctor.next(presc);
        Doctor.type(select, R.id.drugs_search_search, "药");
        ((TextView) select.findViewById(R.id.drugs_search_search)).onEditorAction(3);
        Activity search = Doctor.next(select);

        Doctor.clickRow(search.getWindow().getDecorView(), "布洛芬混悬液");
        assertTrue(Doctor.line(Doctor.dialog()).contains("你已经添加该药品"));
        Doctor.clickRow(search.getWindow().getDecorView(), "吗啡片");
        assertTrue(Doctor.line(Doctor.dialog()).contains("不能在线上开局麻、精类药品处方"));
        // A drug with zero stock is listed with 补货中 appended, and picking it starts nothing.
        Doctor.clickRow(search.getWindow().getDecorView(), "头孢克洛（补货中）");
        assertNull(shadowOf(search).getNextStartedActivity());
        assertFalse(search.isFinishing());
    }

    @Test
    public void dosageFormChecksFieldsDaysAndStock() throws Exception {
        Activity presc = open(phoneOrder("[]",
                "cloud/order/api/prescription/accList", "{\"data\":{\"records\":[{\"id\":\"d1\",\"name\":\"布洛芬混悬液\",\"stock\":10}]}}",
                "cloud/order/api/prescription/typeLost", TYPES,
                "cloud/order/api/prescription/accTotal", "{\"data\":{\"qty\":20,\"unit\":\"瓶\"}}"));
        Doctor.clickText(presc.getWindow().getDecorView(), "添加药品");
        Activity select = Doctor.next(presc);
        Doctor.type(select, R.id.drugs_search_search, "布洛芬");
        ((TextView) select.findViewById(R.id.drugs_search_search)).onEditorAction(3);
        Activity search = Doctor.next(select);
        Doctor.clickRow(search.getWindow().getDecorView(), "布洛芬混悬液");
        Activity add = Doctor.next(search);
        assertTrue(add instanceof PrescriptionMediacalAddActivity);

        // Saving with no dose is refused first.
        Doctor.click(add, R.id.prescription_medical_add);
        assertEquals("你还没有输入药品剂量", Doctor.toast());
        // 9 days is over maxDay 7 from TYPES.
        dose(add, "5", "9");
        Doctor.click(add, R.id.prescription_medical_add);
        assertEquals("使用天数最长7天", Doctor.toast());
        Doctor.type(add, R.id.prescription_medical_day, "7");
        Doctor.click(add, R.id.prescription_medical_add);
        // With 7 days the form passes, but the total of 20 exceeds the stock of 10.
        assertEquals("药品库存不足，仅剩10瓶", Doctor.toast());
        assertFalse(add.isFinishing());
    }

    // --- view or revoke my prescriptions ---

    @Test
    public void viewAndRevokeMyPrescription() throws Exception {
        // isDeleteRecipe status 1 lets the revoke go ahead.
        MainActivity main = Doctor.login("cloud/backend/operationalentityservice/doctorMenu", MENU, "cloud/order/api/prescription/list", LIST,
                "cloud/order/api/prescription/recipeInfo", RECIPE, "cloud/order/api/prescription/isDeleteRecipe", "{\"data\":{\"status\":1}}");
        Doctor.clickText(main, "在线处方", R.id.item_work_type_layout);
        Activity list = Doctor.next(main);
        // The doctor's list asks only for the doctor's own prescriptions.
        assertTrue(Doctor.sent("cloud/order/api/prescription/list").contains("query isMyPrescription=1"));
        assertTrue(Doctor.line(list).contains("小明|急性上呼吸道感染|待审方|"));
        assertTrue(Doctor.line(list).contains("小红|湿疹|已撤销|"));

        Doctor.clickText(list, "小明", R.id.item_my_prescription_layout);
        Activity detail = Doctor.next(list);
        assertTrue(detail instanceof PrescriptionDetailsActivity);
        assertTrue(Doctor.line(detail).contains("门诊号|MZ001|诊断|急性上呼吸道感染|姓名|小明|"));
        Doctor.clickText(detail.getWindow().getDecorView(), "撤销处方");
        Doctor.clickText(Doctor.dialog(), "确定");

        // The revoke sends the row's id p1, not recipeId rc1.
        assertTrue(Doctor.sent("cloud/order/api/prescription/deleteRecipe").contains("query recipeId=p1"));
        assertEquals("删除处方成功", Doctor.toast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void revokeRefusedByTheServerOffersCustomerService() throws Exception {
        MainActivity main = Doctor.login("cloud/backend/operationalentityservice/doctorMenu", MENU, "cloud/order/api/prescription/list", LIST,
                "cloud/order/api/prescription/recipeInfo", RECIPE,
                "cloud/order/api/prescription/isDeleteRecipe", "{\"data\":{\"status\":2,\"msg\":\"药品已发出\"}}");
        Doctor.clickText(main, "在线处方", R.id.item_work_type_layout);
        Activity list = Doctor.next(main);
        Doctor.clickText(list, "小明", R.id.item_my_prescription_layout);
        Activity detail = Doctor.next(list);
        Doctor.clickText(detail.getWindow().getDecorView(), "撤销处方");

        // Status 2 shows a dialog with the server's msg and a 联系客服 button. deleteRecipe is never
        // called; Doctor.sent returns an empty string for it.
        assertEquals("撤销失败|药品已发出|联系客服|确定|", Doctor.line(Doctor.dialog()));
        assertTrue(Doctor.sent("cloud/order/api/prescription/deleteRecipe").isEmpty());
    }

    // --- order an inspection or lab item for a consultation ---

    /** A running consultation's chat, +, 检查单, and the items found for 常规. */
    private static Activity inspection() throws Exception {
        // One orderIm consultation, order 302 for child 502, with accList giving two items whose
        // names contain 常规.
        MainActivity main = Doctor.login("cloud/neworder/app/dorder/docBusinessOrder", "{\"data\":{\"size\":\"1\",\"orderList\":[{\"servicesCode\":\"orderIm\","
                        + "\"orderId\":302,\"childName\":\"小红\",\"childId\":502,\"childIdentifier\":\"child502\",\"status\":2}]}}",
                "cloud/order/api/prescription/accList", "{\"data\":{\"records\":[{\"id\":\"i1\",\"name\":\"血常规\"},{\"id\":\"i2\",\"name\":\"尿常规\"}]}}",
                "cloud/neworder/orderim/overplus", "{\"data\":{\"status\":1,\"isResponse\":1,\"overplus\":3600,\"childId\":502}}");
        Doctor.click(main, R.id.item_work_layout);
        Activity chat = Doctor.next(main);
        Doctor.clickText(chat.getWindow().getDecorView(), "+");
        // 检查单 must be visible once + opens the panel.
        assertTrue(Doctor.withText(chat.getWindow().getDecorView(), "检查单").isShown());
        Doctor.clickText(chat.getWindow().getDecorView(), "检查单");
        Activity inspection = Doctor.next(chat);
        Doctor.type(inspection, R.id.inspection_name, "常规");
        // Idling lets the typed name's search return its two items.
        Doctor.idle();
        return inspection;
    }

    @Test
    public void orderAnInspection() throws Exception {
        Activity inspection = inspection();
        assertTrue(Doctor.line(inspection).contains("血常规|尿常规|"));
        // A count with no picked item is incomplete.
        Doctor.type(inspection, R.id.inspection_times, "1");
        Doctor.clickText(inspection.getWindow().getDecorView(), "提交");
        assertEquals("请完整填写", Doctor.toast());

        Doctor.clickRow(inspection.getWindow().getDecorView(), "血常规");
        Doctor.clickText(inspection.getWindow().getDecorView(), "提交");
        String sent = Doctor.sent("cloud/order/api/prescription/addInspect");
        assertTrue(sent.contains("form orderId=302"));
        // The picked item goes out as a JSON list with its id and the typed times.
        assertTrue(sent.contains("form recipeDetailList=[{\"id\":\"i1\",\"times\":\"1\"}]"));
        assertEquals("提交成功", Doctor.toast());
        assertTrue(inspection.isFinishing());
    }

    /** After a picked item the name is typed anew, so the picked item is no longer sent. */
    @Test
    public void aRetypedInspectionNameDropsThePickedItem() throws Exception {
        Activity inspection = inspection();
        Doctor.clickRow(inspection.getWindow().getDecorView(), "血常规");
        // Typing over the name after a pick clears the pick, so submit is incomplete and
        // addInspect is never sent.
        Doctor.type(inspection, R.id.inspection_name, "尿");
        Doctor.idle();
        Doctor.type(inspection, R.id.inspection_times, "1");
        Doctor.clickText(inspection.getWindow().getDecorView(), "提交");
        assertEquals("请完整填写", Doctor.toast());
        assertEquals("", Doctor.sent("cloud/order/api/prescription/addInspect"));
    }

    // --- the pharmacist ---

    @Test
    public void pharmacistOpensAPendingPrescriptionAfterTheCertificateChecks() throws Exception {
        // isCheckRecipe status 1 lets the pending prescription open.
        MainActivity main = pharmacist(1, "cloud/order/api/prescription/isCheckRecipe", "{\"data\":{\"status\":1}}");
        String shown = Doctor.line(main);
        assertTrue(shown.contains("李药师|"));
        assertTrue(shown.contains("待处理（2条）"));
        // recipeType 1 shows as 儿科处方, and a pending row carries 审核.
        assertTrue(shown.contains("医生：张医生|诊断：急性上呼吸道感染|患者：小明|儿科处方|科室：|审核|"));
        assertTrue(shown.contains("患者：小红|普通处方|科室：|已审方|"));

        Doctor.clickText(main, "患者：小明", R.id.item_pharmacist_prescription_layout);
        // The check asks by recipeId rc1 before the review screen starts.
        assertTrue(Doctor.sent("cloud/order/api/prescription/isCheckRecipe").contains("query recipeId=rc1"));
        Activity check = Doctor.next(main);
        assertTrue(check instanceof PrescriptionCheckActivity);
        assertEquals("rc1", check.getIntent().getStringExtra("RECIPEID"));
        // The review screen gets both ids from the row: RECIPEID rc1 and ID p1.
        assertEquals("p1", check.getIntent().getStringExtra("ID"));
    }

    @Test
    public void pharmacistWithoutReviewRightsSeesNoList() throws Exception {
        // isAuditPrescription 0 means no list and a blank to-do count.
        MainActivity main = pharmacist(0);
        assertFalse(Doctor.line(main).contains("患者：小明"));
        assertEquals("", Doctor.text(main, R.id.work_todo_num));
    }

    @Test
    public void aTimedOutPrescriptionDoesNotOpen() throws Exception {
        // isCheckRecipe status 2 only toasts that the prescription timed out.
        MainActivity main = pharmacist(1, "cloud/order/api/prescription/isCheckRecipe", "{\"data\":{\"status\":2}}");
        Doctor.clickText(main, "患者：小明", R.id.item_pharmacist_prescription_layout);
        assertEquals("当前处方已超时", Doctor.toast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void pharmacistApprovesAPrescriptionBySigningIt() throws Exception {
        // synRecipe is answered with a uniqueId for signing.
        Activity check = review("cloud/order/api/prescription/synRecipe", "{\"data\":{\"uniqueId\":\"u-9\"}}");
        assertTrue(Doctor.line(check).contains("MZ001|"));
        assertTrue(Doctor.line(check).contains("小明|"));
        assertTrue(Doctor.line(check).contains("布洛芬混悬液|"));
        Doctor.click(check, R.id.prescription_check_diagnosis_sure);
        Doctor.clickText(Doctor.dialog(), "确定");

        // Approving calls synRecipe with rc1 and sends recipeCheck with checkedStatus 1.
        assertTrue(Doctor.sent("cloud/order/api/prescription/synRecipe").contains("query recipeId=rc1"));
        String sent = Doctor.sent("cloud/order/api/prescription/recipeCheck");
        assertTrue(sent.contains("form checkedStatus=1"));
        // id and recipeId come from the list row, and registerId from RECIPE.
        assertTrue(sent.contains("form id=p1") && sent.contains("form recipeId=rc1") && sent.contains("form registerId=reg-9"));
        assertEquals("审核提交成功", Doctor.toast());
        assertTrue(check.isFinishing());
    }

    @Test
    public void refusingAPrescriptionNeedsANote() throws Exception {
        Activity check = review();
        // Refusing without a note is stopped by a toast before any request.
        Doctor.click(check, R.id.prescription_check_diagnosis_refuse);
        assertEquals("请备注拒绝原因", Doctor.toast());
        assertTrue(Doctor.sent("cloud/order/api/prescription/recipeCheck").isEmpty());

        Doctor.type(check, R.id.prescription_check_diagnosis_note, "剂量过大");
        Doctor.click(check, R.id.prescription_check_diagnosis_refuse);
        Doctor.clickText(Doctor.dialog(), "确定");
        String sent = Doctor.sent("cloud/order/api/prescription/recipeCheck");
        assertTrue(sent.contains("form checkedStatus=2"));
        assertTrue(sent.contains("form checkedNote=剂量过大"));
        // A refusal sends checkedStatus 2 with the note and never calls synRecipe.
        assertTrue(Doctor.sent("cloud/order/api/prescription/synRecipe").isEmpty());
        assertTrue(check.isFinishing());
    }

    @Test
    public void reviewHistoryAndAReviewedPrescription() throws Exception {
        MainActivity main = pharmacist(1);
        Doctor.clickText(main, "审方", R.id.item_work_type_layout);
        Activity mine = Doctor.next(main);
        Doctor.clickText(mine.getWindow().getDecorView(), "历史审方");
        Activity history = Doctor.next(mine);
        // History asks only for reviewed prescriptions.
        assertTrue(Doctor.sent("cloud/order/api/prescription/list").contains("query checkStatus=1"));
        assertTrue(Doctor.line(history).contains("患者：小红|普通处方|科室：|已审方|"));

        Doctor.clickText(history, "患者：小红", R.id.item_pharmacist_prescription_layout);
        Activity detail = Doctor.next(history);
        assertTrue(detail instanceof PharmacistPrescriptionDetailsActivity);
        // The reviewed detail is fetched by the row's id p2, not its recipeId.
        assertTrue(Doctor.sent("cloud/order/api/prescription/recipeInfo").contains("query recipeId=p2"));
        assertTrue(Doctor.line(detail).contains("门诊号|MZ001|诊断|急性上呼吸道感染|姓名|小明|"));
    }

    // --- helpers ---

    /** Logs in with a phone consultation for order 301 waiting in the work list and opens it. */
    private static Activity phoneOrder(String drugs, String... more) throws Exception {
        // Default answers: a work list with one phone order 301, its consulting info with
        // isPrescribe 1, a creatPrescription carrying the given drugs JSON, patient info, and an
        // empty disease list.
        String[] answers = {"cloud/neworder/app/dorder/docBusinessOrder", "{\"data\":{\"size\":\"1\",\"orderList\":[{\"servicesCode\":\"phone\","
                + "\"orderId\":301,\"childName\":\"小明\",\"childId\":501,\"status\":2}]}}",
                "cloud/neworder/app/dorder/doctorConsultingOrderInfo", "{\"data\":{\"status\":2,\"userName\":\"小明\",\"childId\":501,\"isPrescribe\":1}}",
                "cloud/neworder/prescription/creatPrescription", "{\"data\":{\"orderId\":\"301\",\"childId\":\"501\",\"drugs\":" + drugs + "}}",
                "cloud/user/api/pinfo/info", "{\"data\":{\"patientName\":\"小明\",\"sex\":1,\"age\":\"5岁\",\"weight\":18}}",
                "cloud/order/api/prescription/diseaseList", "{\"data\":{\"records\":[]}}"};
        // The extra pairs are appended after the defaults. A later pair for the same path wins,
        // which is how tests replace the empty diseaseList.
        String[] all = Arrays.copyOf(answers, answers.length + more.length);
        System.arraycopy(more, 0, all, answers.length, more.length);
        MainActivity main = Doctor.login(all);
        Doctor.click(main, R.id.item_work_layout);
        // Tapping the work row opens the phone consultation's detail screen.
        return Doctor.next(main);
    }

    /** Taps "prescribe" on the phone consultation. */
    private static Activity open(Activity phoneDetail) throws Exception {
        // The prescribe button must be shown before it is clicked.
        assertTrue(phoneDetail.findViewById(R.id.phone_detail_chufang).isShown());
        Doctor.click(phoneDetail, R.id.phone_detail_chufang);
        Activity presc = Doctor.next(phoneDetail);
        assertTrue(presc instanceof PrescriptionActivity);
        return presc;
    }

    private static void diagnose(Activity presc, String name) throws Exception {
        diagnose(presc, name, true);
    }

    /** Opens the diagnosis screen (the list's button at first, then the add button), types a diagnosis and submits it. */
    private static void diagnose(Activity presc, String name, boolean first) throws Exception {
        // The first diagnosis is added from the 添加诊断 text, later ones from the secondary add
        // button.
        if (first) {
            Doctor.clickText(presc.getWindow().getDecorView(), "添加诊断");
        } else {
            Doctor.click(presc, R.id.prescription_secondary_add);
        }
        Activity search = Doctor.next(presc);
        assertTrue(search instanceof DiagnosticResultsActivity);
        Doctor.type(search, R.id.diagnostic_results_edit, name);
        // Submitting the typed text sets the diagnosis without picking a search row.
        Doctor.clickText(search.getWindow().getDecorView(), "提交");
    }

    /** Fills dose, frequency, usage and days on the dosage screen. */
    private static void dose(Activity add, String dose, String days) {
        Doctor.type(add, R.id.prescription_medical_single, dose);
        Doctor.click(add, R.id.prescription_medical_frequency);
        // Each popup is confirmed with sure, accepting whatever it preselects.
        Doctor.click(Doctor.popup(), R.id.sure);
        Doctor.click(add, R.id.prescription_medical_using);
        Doctor.click(Doctor.popup(), R.id.sure);
        Doctor.type(add, R.id.prescription_medical_day, days);
        // Idling lets the total that follows the filled fields arrive.
        Doctor.idle();
    }

    /** Logs in as a pharmacist (doctor category 2) with review rights or without, and prescriptions to review. */
    private static MainActivity pharmacist(int audit, String... more) throws Exception {
        // doctorCategory 2 in both the login and userInfo answers makes this user a pharmacist;
        // audit becomes isAuditPrescription.
        String[] answers = {"api/duser/smsCodeLogin", "{\"data\":{\"token\":\"tok-local-1\",\"userId\":\"1001\",\"doctorId\":\"2001\","
                + "\"businessStatus\":0,\"doctorCategory\":2,\"hospitalSel\":0,\"identifier\":\"doctor1001\",\"sig\":\"sig-local-1\"}}",
                "api/duser/userInfo", "{\"data\":{\"doctorId\":\"2001\",\"userName\":\"李药师\",\"doctorPhone\":\"13800000000\",\"doctorCategory\":2,"
                + "\"isBase\":1,\"businessStatus\":0,\"CAStatus\":0,\"isAuditPrescription\":" + audit + "}}",
                "cloud/backend/operationalentityservice/doctorMenu", MENU,
                "cloud/order/api/prescription/list", LIST, "cloud/order/api/prescription/recipeInfo", RECIPE};
        // The extras are appended after the defaults, so a test's pair overrides a default for the
        // same path.
        String[] all = Arrays.copyOf(answers, answers.length + more.length);
        System.arraycopy(more, 0, all, answers.length, more.length);
        return Doctor.login(all);
    }

    /** The pharmacist taps the pending prescription and lands on its review screen. */
    private static Activity review(String... more) throws Exception {
        // Copies the extras and appends the isCheckRecipe status 1 pair last, so that answer wins
        // and the review screen opens.
        String[] all = Arrays.copyOf(more, more.length + 2);
        all[more.length] = "cloud/order/api/prescription/isCheckRecipe";
        all[more.length + 1] = "{\"data\":{\"status\":1}}";
        MainActivity main = pharmacist(1, all);
        Doctor.clickText(main, "患者：小明", R.id.item_pharmacist_prescription_layout);
        return Doctor.next(main);
    }
}
