/*
 * Covers the account screens reached from the home tab's my-account shortcut for two logins: one
 * with a bound card and balances, and one, user 1002, with no card and no withdrawals. Helpers log
 * in, open the account and wait for its total to load. They also lay RecyclerViews out tall enough
 * that every row the tests read has a view holder. Withdrawals are made either through the screen
 * or directly through AppClient. Their effect is checked both on screen and in the server's
 * per-user state: balances, draws and bankCards.
 */
package com.sylevo.cp365.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sylevo.cp365.AppTestBase;
import com.sylevo.cp365.R;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.ui.activity.AddBankCardActivity;
import com.sylevo.cp365.ui.activity.CCFreezeMoneyActivity;
import com.sylevo.cp365.ui.activity.CCMyAccountActivity;
import com.sylevo.cp365.ui.activity.CCMyAccountDetailActivity;
import com.sylevo.cp365.ui.activity.InternetBankDrawActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.PersonalDrawDetailActivity;
import com.sylevo.cp365.ui.activity.PersonalDrawmoneyRecordActivity;
import com.sylevo.cp365.ui.activity.ReflectProgressActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

/**
 * My account from the home tab's shortcut, its detail timeline and a withdrawal's progress,
 * withdrawing to a bank card (and binding one), and the withdrawal records.
 */
public class MyAccountTest extends AppTestBase {

    /** Logs in and taps the home tab's my-account shortcut; returns the account once it has loaded. */
    private static CCMyAccountActivity myAccount(String mobile, String password) {
        MainActivity main = login(mobile, password);
        // The shortcut view may not exist right after login, so the helper waits for it before
        // clicking.
        await(() -> main.findViewById(R.id.my_account_ll) != null);
        click(main, R.id.my_account_ll);
        CCMyAccountActivity account = awaitStarted(CCMyAccountActivity.class);
        // A non-empty total is the sign that the account data has arrived.
        await(() -> text(account, R.id.account_total_money_tv).length() > 0);
        return account;
    }

    private static RecyclerView list(Activity a, int id) {
        RecyclerView rv = (RecyclerView) a.findViewById(id);
        // Measuring and laying out at 1080 by 20000 pixels makes the list bind rows far down, so
        // findViewHolderForAdapterPosition returns a holder rather than null; callers lay out
        // again after new items arrive.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Gives an empty string when there is no dialog or the latest one is dismissed; otherwise
        // all its texts are joined with " | ", which the tests search with contains.
        return d == null || !d.isShowing() ? "" : String.join(" | ", texts(d.getWindow().getDecorView()));
    }

    private static AppClient client() {
        return AppClient.getInstance();
    }

    private static InternetBankDrawActivity drawScreen(String mobile, String password) {
        CCMyAccountActivity account = myAccount(mobile, password);
        InternetBankDrawActivity draw = open(account, R.id.draw_money_btn, InternetBankDrawActivity.class);
        // The screen counts as ready when both the balance and the card label have text.
        await(() -> text(draw, R.id.bank_draw_balance_tv).length() > 0 && text(draw, R.id.bank_draw_card_tv).length() > 0);
        return draw;
    }

    private static void submit(InternetBankDrawActivity draw, String money) {
        ((EditText) draw.findViewById(R.id.bank_draw_money_et)).setText(money);
        click(draw, R.id.bank_draw_submit_btn);
    }

    @Test
    public void homeShortcutShowsBalanceIncomeNewsAndFrozenMoney() {
        CCMyAccountActivity account = myAccount("13800000002", "nurse123");
        // The total 1,250.00 is the usable 1,050.00 plus the frozen 200.00.
        assertEquals("1,250.00", text(account, R.id.account_total_money_tv));
        assertEquals("1,050.00", text(account, R.id.can_use_money_tv));
        assertEquals("200.00", text(account, R.id.freeze_money_tv));
        await(() -> text(account, R.id.myaccount_tips).equals("平台护士月收入再创新高"));
        String shown = screenText(account);
        // Passing shown as the message puts the whole screen text into the failure report.
        assertTrue(shown, shown.contains("今日收入(元) | 0.00") && shown.contains("累计收入(元) | 1,450.00"));

        CCFreezeMoneyActivity freeze = open(account, R.id.freeze_money_ll, CCFreezeMoneyActivity.class);
        assertEquals("200.00", text(freeze, R.id.freeze_money_amount_tv));
        assertEquals("服务中订单收入暂冻结", text(freeze, R.id.freeze_money_remark_tv));
    }

    @Test
    public void withdrawFromMyAccountLowersTheBalanceAndRecordsIt() {
        InternetBankDrawActivity draw = drawScreen("13800000002", "nurse123");
        assertEquals("中国工商银行(0123)", text(draw, R.id.bank_draw_card_tv));
        assertEquals("1,050.00元", text(draw, R.id.bank_draw_balance_tv));

        // The server stores 100.5 as 100.50, and both balances drop by it: usable goes from
        // 1,050.00 to 949.50, and the total from 1,250.00 to 1149.50.
        submit(draw, "100.5");
        await(draw::isFinishing);
        assertEquals("提现申请已提交", lastToast());
        // userState reads the server's record for user 1001, the account logged in here.
        JsonObject u = server.userState("1001");
        assertEquals("949.50", u.getAsJsonObject("account").get("ableUseFee").getAsString());
        assertEquals("1149.50", u.getAsJsonObject("account").get("nowAmount").getAsString());
        JsonArray draws = u.getAsJsonArray("draws");
        assertEquals("100.50", draws.get(draws.size() - 1).getAsJsonObject().get("money").getAsString());
    }

    @Test
    public void malformedAmountsAndMoreThanTheBalanceAreRefused() {
        InternetBankDrawActivity draw = drawScreen("13800000002", "nurse123");
        // Empty, non-numeric, zero, three-decimal and negative input must all give the same toast;
        // the input is the assertion message, so a failure names the value that was let through.
        for (String bad : new String[]{"", "abc", "0", "0.00", "1.234", "-5"}) {
            submit(draw, bad);
            assertEquals(bad, "请输入正确的提现金额", lastToast());
        }
        // 1050.01 is one cent above the 1,050.00 usable balance, while exactly 1050 is accepted
        // and leaves 0.00.
        submit(draw, "1050.01");
        assertEquals("提现金额不能大于可提现余额", lastToast());
        submit(draw, "1050");
        await(draw::isFinishing);
        assertEquals("0.00", server.userState("1001").getAsJsonObject("account").get("ableUseFee").getAsString());
    }

    @Test
    public void withoutACardTheWithdrawScreenAddsOneFirst() {
        // This account has no card, so the card line offers to add one.
        InternetBankDrawActivity draw = drawScreen("13800000001", "doctor123");
        assertEquals("添加银行卡 >", text(draw, R.id.bank_draw_card_tv));
        // Drains the intents started so far, so awaitStarted below only sees what the submit
        // starts.
        while (nextStarted() != null) { }
        submit(draw, "10");
        assertEquals("请先添加银行卡", lastToast());
        // Submitting without a card both shows the toast and opens the add-card screen.
        AddBankCardActivity add = awaitStarted(AddBankCardActivity.class);

        click(add, R.id.submit_bound);
        // The empty form is refused with a dialog, not a toast; dialogText also serves as the
        // failure message.
        assertTrue(dialogText(), dialogText().contains("请填写完整的信息"));
        click(add, R.id.recharge_edittext_bankname);
        click(add, R.id.recharge_edittext_wherebanksheng);
        click(add, R.id.recharge_edittext_wherebankshi);
        ((Spinner) add.findViewById(R.id.recharge_textview_bankname)).setSelection(13);
        ((Spinner) add.findViewById(R.id.recharge_spinner_wherebanksheng)).setSelection(2);
        // Selecting province index 2 loads its cities; the city spinner is only used once it holds
        // 5 entries.
        await(() -> ((Spinner) add.findViewById(R.id.recharge_spinner_wherebankshi)).getCount() == 5);
        ((Spinner) add.findViewById(R.id.recharge_spinner_wherebankshi)).setSelection(1);
        // Selecting bank index 13 fills in the bank's service number, 95555, which is checked
        // before continuing.
        await(() -> text(add, R.id.internet_textview_bankiphone).equals("95555"));
        ((EditText) add.findViewById(R.id.recharge_textview_bankallname)).setText("深圳科技园支行");
        ((EditText) add.findViewById(R.id.recharge_textview_bankid)).setText("6225880000004321");
        ((EditText) add.findViewById(R.id.recharge_textview_bankid_two)).setText("6225880000004322");
        click(add, R.id.submit_bound);
        // The two card numbers differ in their last digit, so the form refuses with the mismatch
        // dialog.
        assertTrue(dialogText(), dialogText().contains("两次银行卡号输入不一致"));

        ((EditText) add.findViewById(R.id.recharge_textview_bankid)).setText("62258800");
        ((EditText) add.findViewById(R.id.recharge_textview_bankid_two)).setText("62258800");
        click(add, R.id.submit_bound);
        // Matching 8-digit numbers pass the match check but end in the add-failed toast, which
        // arrives asynchronously.
        await(() -> "添加失败".equals(lastToast()));

        ((EditText) add.findViewById(R.id.recharge_textview_bankid)).setText("6225880000004321");
        ((EditText) add.findViewById(R.id.recharge_textview_bankid_two)).setText("6225880000004321");
        click(add, R.id.submit_bound);
        await(add::isFinishing);
        assertEquals("添加银行卡成功", lastToast());
        // Exactly one card is stored for user 1002, so the refused attempts stored nothing.
        JsonArray cards = server.userState("1002").getAsJsonArray("bankCards");
        assertEquals(1, cards.size());
        JsonObject card = cards.get(0).getAsJsonObject();
        // The spinner choices and the typed branch end up in the stored card as bank id 308, the
        // branch, and the province and city names.
        assertEquals("308 深圳科技园支行 广东省 深圳市", card.get("bankId").getAsString() + " " + card.get("branch").getAsString()
                + " " + card.get("provinceName").getAsString() + " " + card.get("cityName").getAsString());

        // The card label is expected to refresh on resume; it shows the bank and 4321, the last
        // four digits of 6225880000004321.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(draw);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(draw);
        await(() -> text(draw, R.id.bank_draw_card_tv).equals("招商银行(4321)"));
    }

    private static void clickRow(RecyclerView rv, int position) {
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The condition is always true, so the await call only lets the click's effects run before
        // the caller checks them.
        await(() -> true);
    }

    private static String row(RecyclerView rv, int position) {
        // Joins every text in the row with spaces, for example amount, type and time for a
        // timeline row.
        return String.join(" ", texts(rv.findViewHolderForAdapterPosition(position).itemView));
    }

    private static ReflectProgressActivity progress(String drawOrderId) {
        ReflectProgressActivity p = start(new Intent(RuntimeEnvironment.getApplication(), ReflectProgressActivity.class)
                .putExtra("drawOrderId", drawOrderId));
        // A non-empty status marks the progress screen as loaded for the drawOrderId passed in the
        // extra.
        await(() -> text(p, R.id.status_reflect).length() > 0);
        return p;
    }

    @Test
    public void detailTimelineOpensAWithdrawalsProgress() {
        CCMyAccountActivity account = myAccount("13800000002", "nurse123");
        CCMyAccountDetailActivity detail = open(account, R.id.my_account_detail_btn, CCMyAccountDetailActivity.class);
        RecyclerView rv = list(detail, R.id.myaccount_list_recyclerview);
        // This account's timeline has three entries; layout is run again once they arrive so rows
        // 0 and 1 have view holders.
        await(() -> rv.getAdapter().getItemCount() == 3);
        list(detail, R.id.myaccount_list_recyclerview);
        assertEquals("-200.00元 提现 04-12 09:30", row(rv, 0));
        assertEquals("+1150.00元 上门护理订单收入 04-10 18:00", row(rv, 1));
        // The income row starts nothing; only the withdrawal row opens its progress screen.
        clickRow(rv, 1);
        assertNull(nextStarted());

        clickRow(rv, 0);
        ReflectProgressActivity p = awaitStarted(ReflectProgressActivity.class);
        await(() -> text(p, R.id.status_reflect).equals("交易成功"));
        assertEquals("中国工商银行 200.00 提现成功 2024-04-13 15:00:00 中国工商银行(0123)", text(p, R.id.bank_reflect) + " "
                + text(p, R.id.number_reflect) + " " + text(p, R.id.reflect_result) + " " + text(p, R.id.reflect_result_time)
                + " " + text(p, R.id.reflect_to_bank_card));
        // A successful withdrawal hides the failure-reason row.
        assertEquals(View.GONE, p.findViewById(R.id.reflect_fail_reason).getVisibility());
    }

    @Test
    public void progressShowsFailureReasonAndPendingEstimateWithTheBanksLogo() {
        logIn("13800000002", "nurse123");
        // D9002 is a failed withdrawal in the server's data; tapping its reason row opens a dialog
        // with the reason.
        ReflectProgressActivity failed = progress("D9002");
        assertEquals("交易失败 提现失败", text(failed, R.id.status_reflect) + " " + text(failed, R.id.reflect_result));
        click(failed, R.id.reflect_fail_reason);
        assertTrue(dialogText(), dialogText().contains("银行卡户名不一致"));

        // Each pair is a bank id and the drawable name the progress screen must use as that bank's
        // logo.
        for (String[] bank : new String[][]{{"303", "bank_ceb_normal"}, {"304", "bank_hb_normal"}}) {
            // Binding a card and withdrawing go straight through AppClient, blocking on the first
            // result, so each pass withdraws after binding a card of that bank.
            assertEquals("0000", client().getAddBankCard("1001", "王丽", "110105199001011234", bank[0], "朝阳支行",
                    "6226000000005678", "北京市", "北京市").toBlocking().first().code);
            // The new withdrawal's id comes back in data and is used to open its progress.
            String id = client().getDrawMoney("1001", "10").toBlocking().first().data;
            ReflectProgressActivity pending = progress(id);
            assertEquals("处理中 更新中...", text(pending, R.id.status_reflect) + " " + text(pending, R.id.reflect_result));
            // A pending withdrawal shows an estimated date in this pattern instead of a finish
            // time.
            assertTrue(text(pending, R.id.reflect_result_time).matches("预计\\d{4}-\\d{2}-\\d{2}前"));
            // getCreatedFromResId gives the resource the background was loaded from, and its entry
            // name is compared with the expected logo.
            int logo = shadowOf(pending.findViewById(R.id.bank_image_reflect).getBackground()).getCreatedFromResId();
            assertEquals(bank[1], pending.getResources().getResourceEntryName(logo));
        }
    }

    @Test
    public void withdrawalRecordsOpenARecordsDetail() {
        CCMyAccountActivity account = myAccount("13800000002", "nurse123");
        PersonalDrawmoneyRecordActivity records = open(account, R.id.draw_detail_btn, PersonalDrawmoneyRecordActivity.class);
        RecyclerView rv = list(records, R.id.myaccount_list_recyclerview);
        // This account has two records: the failed one in row 0 and the received one in row 1.
        await(() -> rv.getAdapter().getItemCount() == 2);
        list(records, R.id.myaccount_list_recyclerview);
        assertEquals("100.00元 银行卡 04-20 提现失败 10:00", row(rv, 0));
        assertEquals("200.00元 银行卡 04-12 已到账 09:30", row(rv, 1));

        clickRow(rv, 1);
        PersonalDrawDetailActivity detail = awaitStarted(PersonalDrawDetailActivity.class);
        // Row 1 opens the details of withdrawal D9001.
        await(() -> text(detail, R.id.tikuandingdanhao).equals("D9001"));
        assertEquals("2024-04-12 09:30:00 200.00 银行卡 已到账", text(detail, R.id.tikuantime) + " " + text(detail, R.id.tikuanmoney)
                + " " + text(detail, R.id.tikuantype) + " " + text(detail, R.id.tikuanstatue));
    }

    @Test
    public void longListsLoadTheNextPageAtTheEndAndNoRecordsSaysSo() {
        CCMyAccountActivity doctor = myAccount("13800000001", "doctor123");
        open(doctor, R.id.draw_detail_btn, PersonalDrawmoneyRecordActivity.class);
        // The second account starts with no records, which gives the no-data toast.
        await(() -> "暂无相关数据".equals(lastToast()));

        // A card is bound for user 1002 first; without a card,
        // withoutACardTheWithdrawScreenAddsOneFirst shows a withdrawal is refused.
        client().getAddBankCard("1002", "陈明", "110105198505055678", "102", "西城支行", "6222020200009999", "北京市", "北京市")
                .toBlocking().first();
        // Twelve withdrawals of 1 to 12 give twelve distinct amounts, more than one page.
        for (int i = 1; i <= 12; i++) {
            assertEquals("0000", client().getDrawMoney("1002", String.valueOf(i)).toBlocking().first().code);
        }
        PersonalDrawmoneyRecordActivity records = open(doctor, R.id.draw_detail_btn, PersonalDrawmoneyRecordActivity.class);
        CCMyAccountDetailActivity detail = open(doctor, R.id.my_account_detail_btn, CCMyAccountDetailActivity.class);
        // Each pair picks the screen (0 for records, 1 for the detail timeline) and its row count
        // once all pages have loaded: 12 records and 13 timeline rows.
        for (int[] c : new int[][]{{0, 12}, {1, 13}}) {
            RecyclerView rv = (RecyclerView) (c[0] == 0 ? records : detail).findViewById(R.id.myaccount_list_recyclerview);
            // A first page holds 10 rows; scrolling far past the end requests the next page,
            // bringing the count to 12 or 13.
            await(() -> rv.getAdapter().getItemCount() == 10);
            rv.scrollBy(0, 100000);
            await(() -> rv.getAdapter().getItemCount() == c[1]);
            // A second scroll to the end must not add rows or load the last page again.
            rv.scrollBy(0, 100000);
            await(() -> true);
            assertEquals(c[1], rv.getAdapter().getItemCount());
            list(c[0] == 0 ? records : detail, R.id.myaccount_list_recyclerview);
            Set<String> amounts = new HashSet<>();
            for (int i = 0; i < c[1]; i++) {
                amounts.add(row(rv, i).split(" ")[0]);
            }
            // The set of amounts has one entry per row only if no row is repeated across pages.
            assertEquals(c[1], amounts.size());
        }
    }
}
