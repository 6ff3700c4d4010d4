/*
 * Drives the order detail screens for four provider logins: a carer, a deliverer, a pharmacy and a
 * nurse. Each opens an order from a pushed message, the home feed or the orders tab. Before
 * logging in, a test may push a message or edit the server's orders with server.change. After each
 * action it reads the order back through server.orderField or server.userState. Helpers at the end
 * find rows in the feed, message and order lists, confirm dialogs, and look up orders in the
 * server's JSON by orderId.
 */
package com.sylevo.cp365.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sylevo.cp365.AppTestBase;
import com.sylevo.cp365.R;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.sylevo.cp365.ui.activity.HyOrderDetailNewActivity;
import com.sylevo.cp365.ui.activity.HycOrderDetailActivity;
import com.sylevo.cp365.ui.activity.ImagePreviewActivity;
import com.sylevo.cp365.ui.activity.MGPrintOrderActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.MedicallyExamOrderDetailActivity;
import com.sylevo.cp365.ui.activity.MedicallyExamPlaceActivity;
import com.sylevo.cp365.ui.activity.MedicallyMapViewActivity;
import com.sylevo.cp365.ui.activity.MedicineShopAndDeliverDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.UUID;

/**
 * The carer, lactation, medicine and physical-exam order details, reached from
 * the messages tab, the orders tab or the home feed, each action changing the order on the stand-in.
 */
public class CareMedicineExamTest extends AppTestBase {

    /** A carer opens a care order from its message and grabs it; the screen closes. */
    @Test
    public void carerGrabsACareOrderFromItsMessage() {
        // The push goes to user 1004, the account logged in next, so the message is in its
        // messages list.
        server.push("1004", "订单提醒", "新的居家照护订单", "1", other("orderId", "O1005", "orderType", "1"));
        MainActivity main = login("13800000004", "huli123");
        tapMessage(main, "新的居家照护订单");
        HyOrderDetailNewActivity a = awaitStarted(HyOrderDetailNewActivity.class);
        TextView status = (TextView) a.findViewById(R.id.tv_fee_status);
        // The status label taking the waiting-to-grab text marks the order detail as loaded.
        await(() -> "待抢约".equals(status.getText().toString()));
        String shown = screenText(a);
        // The whole screen text is the failure message, so a wrong field is visible in the report.
        assertTrue(shown, shown.contains("居家照护") && shown.contains("服务时间 5周") && shown.contains("预约号 O1005"));
        // Before the grab the dial icon is hidden;
        // carerGrabsALactationOrderAndOpensItFromHerOrders checks it shows once the order is
        // taken.
        assertFalse(a.findViewById(R.id.img_dial).isShown());

        // the patient details open and close again
        TextView more = (TextView) a.findViewById(R.id.order_detail_patient_info_tv);
        // Tapping the info row expands the patient details and switches the toggle text to the
        // collapse label.
        a.findViewById(R.id.order_detail_info_rl).performClick();
        assertEquals("收起", more.getText().toString());
        assertTrue(a.findViewById(R.id.order_detail_patient_info_ll).isShown());

        a.findViewById(R.id.tv_user_chat).performClick();
        // Grabbing closes the screen, and the server then holds status 1 with this carer as
        // serverUserId.
        await(a::isFinishing);
        assertEquals("1", server.orderField("O1005", "orderStatus"));
        assertEquals("1004", server.orderField("O1005", "serverUserId"));
    }

    /** An order another carer took first keeps the screen open with the stand-in's message. */
    @Test
    public void aMaternityOrderTakenMeanwhileTellsTheCarerSo() {
        MainActivity main = login("13800000004", "huli123");
        server.push("1004", "订单提醒", "新的母婴护理订单", "1", other("orderId", "O1006", "orderType", "1"));
        tapMessage(main, "新的母婴护理订单");
        HyOrderDetailNewActivity a = awaitStarted(HyOrderDetailNewActivity.class);
        TextView grab = (TextView) a.findViewById(R.id.tv_user_chat);
        await(() -> "抢  约".equals(grab.getText().toString()));
        assertTrue(screenText(a).contains("服务时间 1个月"));
        // Marking the order taken on the server after the screen has loaded makes this grab lose,
        // as if another carer had won it.
        server.change(db -> order(db, "O1006").addProperty("orderStatus", "1"));
        grab.performClick();
        await(() -> "手慢了，该订单已被抢约".equals(lastToast()));
        // A lost grab leaves the screen open.
        assertFalse(a.isFinishing());
    }

    /** A carer grabs a lactation order from its message, then finds it in the orders tab. */
    @Test
    public void carerGrabsALactationOrderAndOpensItFromHerOrders() {
        server.push("1004", "订单提醒", "新的康复理疗订单", "1", other("orderId", "O1007", "orderType", "1"));
        MainActivity main = login("13800000004", "huli123");
        tapMessage(main, "新的康复理疗订单");
        // This order opens HycOrderDetailActivity rather than HyOrderDetailNewActivity.
        HycOrderDetailActivity a = awaitStarted(HycOrderDetailActivity.class);
        TextView grab = (TextView) a.findViewById(R.id.tv_user_chat);
        // The grab button must be both shown and labelled before it is tapped.
        await(() -> grab.isShown() && "抢  约".equals(grab.getText().toString()));
        assertTrue(screenText(a).contains("康复理疗"));
        grab.performClick();
        await(a::isFinishing);
        assertEquals("1004", server.orderField("O1007", "serverUserId"));

        // After the grab, the order is the single row on the first page of this carer's orders.
        RecyclerView list = myOrders(main, 1);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        HycOrderDetailActivity b = awaitStarted(HycOrderDetailActivity.class);
        await(() -> "待服务".equals(((TextView) b.findViewById(R.id.tv_fee_status)).getText().toString()));
        // Once taken, the grab button hides and the dial icon appears, with the phone number
        // masked.
        assertFalse(b.findViewById(R.id.tv_user_chat).isShown());
        assertTrue(b.findViewById(R.id.img_dial).isShown());
        assertEquals("电    话 139****0117", ((TextView) b.findViewById(R.id.tv_phone)).getText().toString());
    }

    /** The deliverer takes a delivery from the home feed, then marks it delivered from his orders. */
    @Test
    public void delivererTakesADeliveryAndDeliversIt() {
        MainActivity main = login("13800000008", "songyao123");
        // feedRow finds the row by its text, so its position in the feed does not matter.
        feedRow(main, "药品配送").performClick();
        MedicineShopAndDeliverDetailActivity a = awaitStarted(MedicineShopAndDeliverDetailActivity.class);
        TextView button = (TextView) a.findViewById(R.id.order_detail_receive_btn);
        await(() -> "抢约".equals(button.getText().toString()));
        String shown = screenText(a);
        // The spaces inside the labels are part of the displayed text and must match exactly.
        assertTrue(shown, shown.contains("待抢约") && shown.contains("药        店   仁和大药房") && shown.contains("共2件"));
        button.performClick();
        await(a::isFinishing);
        assertEquals("1", server.orderField("O1010", "orderStatus"));
        // The grab sets status 1 and records user 1007, the deliverer logged in here.
        assertEquals("1007", server.orderField("O1010", "serverUserId"));

        RecyclerView list = myOrders(main, 1);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        MedicineShopAndDeliverDetailActivity b = awaitStarted(MedicineShopAndDeliverDetailActivity.class);
        TextView status = (TextView) b.findViewById(R.id.order_detail_status);
        await(() -> "配送中".equals(status.getText().toString()));
        // While delivering, the deliver and refuse buttons show and the take button hides.
        assertTrue(b.findViewById(R.id.ll_bt_for_delivery).isShown());
        assertFalse(b.findViewById(R.id.order_detail_receive_btn).isShown());
        b.findViewById(R.id.bt_delivery).performClick();
        await(() -> "已送达".equals(status.getText().toString()));
        // Delivering sets status 2 and credits the deliverer's account, so nowAmount becomes 8.00.
        assertEquals("2", server.orderField("O1010", "orderStatus"));
        assertFalse(b.findViewById(R.id.ll_bt_for_delivery).isShown());
        assertEquals("8.00", server.userState("1007").getAsJsonObject("account").get("nowAmount").getAsString());
    }

    /** A user who refuses the medicine ends the delivery as refused. */
    @Test
    public void delivererRecordsThatTheUserRefused() {
        // taken puts the order in the state after user 1007 grabbed it, so it is already in the
        // deliverer's orders without a grab in this test.
        server.change(db -> taken(order(db, "O1010")));
        MainActivity main = login("13800000008", "songyao123");
        myOrders(main, 1).findViewHolderForAdapterPosition(0).itemView.performClick();
        MedicineShopAndDeliverDetailActivity a = awaitStarted(MedicineShopAndDeliverDetailActivity.class);
        TextView status = (TextView) a.findViewById(R.id.order_detail_status);
        await(() -> "配送中".equals(status.getText().toString()));
        a.findViewById(R.id.bt_user_refuse).performClick();
        await(() -> "已拒收".equals(status.getText().toString()));
        // Refusal ends the order with status 9 and hides the delivery buttons.
        assertEquals("9", server.orderField("O1010", "orderStatus"));
        assertFalse(a.findViewById(R.id.ll_bt_for_delivery).isShown());
    }

    /** The pharmacy sees the prescription, opens a picture and prepares the medicine. */
    @Test
    public void pharmacyOpensThePrescriptionAndPreparesTheMedicine() {
        // Only the first prescription image URL is set, which is why the second image view stays
        // hidden below.
        server.change(db -> order(db, "O1009").getAsJsonObject("_medical").addProperty("prescriptionImgUrl1", server.url() + "/files/rx1.jpg"));
        MainActivity main = login("13800000009", "yaodian123");
        RecyclerView list = myOrders(main, 2);
        // The pharmacy's list has two rows; row 1 may not be bound yet, so the list is scrolled to
        // it and its holder is waited for.
        list.scrollToPosition(1);
        await(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        MedicineShopAndDeliverDetailActivity a = awaitStarted(MedicineShopAndDeliverDetailActivity.class);
        TextView button = (TextView) a.findViewById(R.id.order_detail_receive_btn);
        await(() -> "配药".equals(button.getText().toString()));
        assertTrue(a.findViewById(R.id.ll_chufang).isShown());
        assertTrue(a.findViewById(R.id.im_chufang_1).isShown());
        assertFalse(a.findViewById(R.id.im_chufang_2).isShown());
        a.findViewById(R.id.im_chufang_1).performClick();
        ImagePreviewActivity preview = awaitStarted(ImagePreviewActivity.class);
        // The preview receives the image address in the KEY_RES_URI extra.
        assertEquals(server.url() + "/files/rx1.jpg", preview.getIntent().getStringExtra(ImagePreviewActivity.KEY_RES_URI));

        button.performClick();
        await(a::isFinishing);
        // Preparing sets the order's medicine status to 1 while its orderStatus stays 0.
        assertEquals("1", medicineStatus("O1009"));
        assertEquals("0", server.orderField("O1009", "orderStatus"));
    }

    /** With no printer yet the pharmacy connects a paired one, then prints the three bills on it. */
    @Test
    public void pharmacyConnectsAPrinterAndPrintsTheBills() throws Exception {
        // A bonded device on the default adapter is what the print screen lists as a paired
        // printer.
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(device).setName("票据打印机");
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new HashSet<>(Arrays.asList(device)));
        // The order is marked taken before login; the pharmacy's button then offers printing.
        server.change(db -> taken(order(db, "O1010")));
        MainActivity main = login("13800000009", "yaodian123");
        myOrders(main, 2).findViewHolderForAdapterPosition(0).itemView.performClick();
        MedicineShopAndDeliverDetailActivity a = awaitStarted(MedicineShopAndDeliverDetailActivity.class);
        TextView button = (TextView) a.findViewById(R.id.order_detail_receive_btn);
        await(() -> "打印小票".equals(button.getText().toString()));

        button.performClick();
        // The print button asks for confirmation first; with no printer connected, confirming
        // opens the printer screen.
        confirm();
        MGPrintOrderActivity print = awaitStarted(MGPrintOrderActivity.class);
        RecyclerView devices = (RecyclerView) print.findViewById(R.id.rv_device_list);
        await(() -> devices.getChildCount() == 1);
        View row = devices.getChildAt(0);
        assertEquals("票据打印机", ((TextView) row.findViewById(R.id.tv_device_name)).getText().toString());
        TextView connect = (TextView) row.findViewById(R.id.bt_connect_or_disconnect);
        assertEquals("连接", connect.getText().toString());
        // Confirming before connecting shows the invalid-printer dialog and keeps the screen open.
        print.findViewById(R.id.bt_confirm).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("打印机无效或未连接，请检查打印机是否开启"));
        assertFalse(print.isFinishing());
        connect.performClick();
        await(() -> "断开".equals(((TextView) devices.getChildAt(0).findViewById(R.id.bt_connect_or_disconnect)).getText().toString()));
        // The looper runs here so the next tap is taken; see idle.
        idle();
        print.findViewById(R.id.bt_confirm).performClick();
        assertTrue(print.isFinishing());

        ByteArrayOutputStream paper = new ByteArrayOutputStream();
        // getOutputStreamSink gives a stream of the bytes written to the device's socket, and a
        // daemon thread copies them into paper so reading never blocks the test thread.
        InputStream sink = shadowOf(device.createRfcommSocketToServiceRecord(UUID.randomUUID())).getOutputStreamSink();
        Thread reader = new Thread(() -> {
            byte[] buf = new byte[256];
            try {
                for (int n; (n = sink.read(buf)) > 0; ) {
                    // Both this write and printed lock paper, so printed never reads a half-copied
                    // buffer.
                    synchronized (paper) {
                        paper.write(buf, 0, n);
                    }
                }
            } catch (Exception ignored) {
                // the print thread ended: the pipe reports its write end dead
            }
        });
        reader.setDaemon(true);
        reader.start();
        idle();
        button.performClick();
        confirm();
        // Success is shown by the latest dialog holding the success text; the bytes may still
        // arrive later, hence the next wait.
        await(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("打印成功"));
        // the deliverer's bill comes last; the reader may still be taking it from the pipe
        await(() -> printed(paper).contains("由仁和大药房出库"));
        String printed = printed(paper);
        // The printout must hold all three copies' labels, the order id, the medicine and the
        // delivery fee.
        for (String s : new String[]{"客户留用", "药店留用", "送药员留用", "预约号:O1010", "药品名称:阿莫西林胶囊", "配送费:  ￥8.00"}) {
            assertTrue(s, printed.contains(s));
        }
    }

    /** The nurse grabs a sampling order from the home feed, and departs once it is hers (from her orders). */
    @Test
    public void nurseGrabsASamplingOrderAndDeparts() {
        // This account is user 1001, whom the grab below records as serverUserId.
        MainActivity main = login("13800000002", "nurse123");
        feedRow(main, "入职体检套餐").performClick();
        MedicallyExamOrderDetailActivity a = awaitStarted(MedicallyExamOrderDetailActivity.class);
        TextView grab = (TextView) a.findViewById(R.id.tv_user_chat);
        await(() -> "抢  约".equals(grab.getText().toString()));
        assertTrue(screenText(a).contains("正在等待抢约..."));
        grab.performClick();
        // The grab's effect is read from the server: this nurse as provider and status 1.
        await(() -> "1001".equals(server.orderField("O1011", "serverUserId")));
        assertEquals("1", server.orderField("O1011", "orderStatus"));

        // fromOrdersTab opens the same order again, now in its taken state.
        MedicallyExamOrderDetailActivity b = fromOrdersTab(main, "预约号 O1011", MedicallyExamOrderDetailActivity.class);
        TextView go = (TextView) b.findViewById(R.id.tv_jiaojie_btn);
        await(() -> go.isShown() && "出发上门".equals(go.getText().toString()));
        go.performClick();
        // Departing needs a confirmation; afterwards the button turns into the hand-over step, and
        // the server holds isGo as 1.
        confirm();
        await(() -> "交接检验品".equals(go.getText().toString()));
        assertEquals("1", server.orderField("O1011", "isGo"));
        assertTrue(b.findViewById(R.id.tv_wait_confirm).isShown());
    }

    /** After sampling the nurse picks a sampling point (its map shows where) and hands the samples over. */
    @Test
    public void nurseChoosesASamplingPointAndHandsTheSamplesOver() {
        // The order starts taken by this nurse with isGo set to 1, so the detail opens at the
        // hand-over step.
        server.change(db -> {
            taken(order(db, "O1011")).addProperty("serverUserId", "1001");
            order(db, "O1011").addProperty("isGo", "1");
        });
        server.push("1001", "订单提醒", "体检订单待交接", "1", other("orderId", "O1011", "orderType", "1"));
        MainActivity main = login("13800000002", "nurse123");
        tapMessage(main, "体检订单待交接");
        MedicallyExamOrderDetailActivity a = awaitStarted(MedicallyExamOrderDetailActivity.class);
        TextView hand = (TextView) a.findViewById(R.id.tv_jiaojie_btn);
        await(() -> hand.isShown() && "交接检验品".equals(hand.getText().toString()));
        hand.performClick();
        // Handing over without a sampling point is refused with a toast.
        assertEquals("请选择配送定点!", lastToast());

        idle();
        a.findViewById(R.id.medically_orderdetail_post_ll).performClick();
        // The intent is started by hand so the place screen's result can later be handed back to
        // the order screen.
        Intent asked = nextStarted();
        MedicallyExamPlaceActivity places = start(asked);
        RecyclerView list = (RecyclerView) places.findViewById(R.id.medically_exam_place_recyclerview);
        // The server offers three sampling points.
        await(() -> list.getChildCount() == 3);
        View first = list.getChildAt(0);
        assertEquals("金域体检朝阳点", text(first, R.id.medically_place_item_hospital_name_tv));
        assertEquals("张护士   01065000001", text(first, R.id.medically_place_item_nurse_name_tv));
        first.findViewById(R.id.medically_place_item_postion_tv).performClick();
        MedicallyMapViewActivity map = awaitStarted(MedicallyMapViewActivity.class);
        // The map's centre must equal the first point's location within 1e-6 degrees.
        LatLng centre = ((MapView) map.findViewById(R.id.bdmapView)).getMap().getMapStatus().target;
        assertEquals(39.913, centre.latitude, 1e-6);
        assertEquals(116.461, centre.longitude, 1e-6);
        assertEquals("金域体检朝阳点", map.getSupportActionBar().getTitle());

        // Tapping a row sets the result and finishes the place screen.
        first.performClick();
        assertTrue(places.isFinishing());
        // The place screen's result code and intent are handed to the order screen through its
        // shadow, as an activity result for the intent asked.
        shadowOf(a).receiveResult(asked, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());
        TextView point = (TextView) a.findViewById(R.id.medically_orderdetail_post_tv);
        assertEquals("金域体检朝阳点", point.getText().toString());
        hand.performClick();
        confirm();
        // A confirmed hand-over sets PHYSICAL_SEND_STATUS to 1 and stores the point's address.
        await(() -> "1".equals(server.orderField("O1011", "PHYSICAL_SEND_STATUS")));
        assertEquals("北京市朝阳区东三环中路1号", server.orderField("O1011", "PHYSICAL_SEND_ADDRESS"));
        await(() -> !hand.isShown());
        // After the hand-over the point label shows the address instead of the point's name.
        assertEquals("北京市朝阳区东三环中路1号", point.getText().toString());
    }

    // ------------------------------------------------------------------ helpers

    /** Runs what the main looper has queued (ButterKnife takes the next tap only after that). */
    private static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Presses the positive button of the confirmation the screen shows. */
    private static void confirm() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The test fails if the latest dialog has already been dismissed; the cast requires a
        // support-library AlertDialog.
        assertTrue(d.isShowing());
        ((android.support.v7.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The home feed row that shows this text, once the feed shows it. */
    private static View feedRow(MainActivity main, String text) {
        RecyclerView rv = (RecyclerView) main.findViewById(R.id.fragment_main_recycleView);
        // A one-element array lets the lambda pass the found row back out.
        View[] found = new View[1];
        await(() -> {
            for (int i = 0; i < rv.getChildCount(); i++) {
                // Only attached children are searched, so the row must be on screen.
                if (texts(rv.getChildAt(i)).contains(text)) {
                    found[0] = rv.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Marks an open order as taken: the state the order has once a provider grabbed it. */
    private static JsonObject taken(JsonObject o) {
        // Status 1 with user 1007 as provider; callers may overwrite serverUserId afterwards.
        o.addProperty("orderStatus", "1");
        o.addProperty("serverUserId", "1007");
        return o;
    }

    private String medicineStatus(String orderId) {
        // The orders table is wrapped in an object under the orders key so order can search it.
        JsonObject db = new JsonObject();
        db.add("orders", server.table("orders"));
        return order(db, orderId).getAsJsonObject("_medical").get("medicineStatus").getAsString();
    }

    private static String printed(ByteArrayOutputStream paper) {
        synchronized (paper) {
            // The bytes are decoded as GBK; text written in another charset would not contain the
            // expected labels.
            return new String(paper.toByteArray(), java.nio.charset.Charset.forName("GBK"));
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the messages tab and taps the row with this content. */
    private static void tapMessage(MainActivity main, String content) {
        main.findViewById(R.id.maintab_rbtn_demander).performClick();
        // The message list is looked up until it exists before rows are searched.
        await(() -> main.findViewById(R.id.messagecenter_list_recyclerview) != null);
        RecyclerView list = (RecyclerView) main.findViewById(R.id.messagecenter_list_recyclerview);
        View[] row = new View[1];
        await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(content)) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        // The click goes to the row's layout_content view, not the row itself.
        row[0].findViewById(R.id.layout_content).performClick();
    }

    /** Opens the orders tab and waits for the list of its first page to hold this many rows. */
    private static RecyclerView myOrders(MainActivity main, int rows) {
        main.findViewById(R.id.maintab_rbtn_appointment).performClick();
        await(() -> main.findViewById(R.id.viewpager) != null);
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        RecyclerView[] list = new RecyclerView[1];
        // OrderListTest.pageList finds the list on the pager's page; the row count must match
        // exactly, so a list still loading keeps the wait going.
        await(() -> (list[0] = OrderListTest.pageList(pager)) != null && list[0].getAdapter().getItemCount() == rows);
        return list[0];
    }

    private static JsonObject other(String... kv) {
        JsonObject o = new JsonObject();
        // Arguments are key, value pairs; an odd count throws ArrayIndexOutOfBoundsException at
        // the last key.
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty(kv[i], kv[i + 1]);
        }
        return o;
    }

    private static JsonObject order(JsonObject db, String id) {
        for (int i = 0; i < db.getAsJsonArray("orders").size(); i++) {
            JsonObject o = db.getAsJsonArray("orders").get(i).getAsJsonObject();
            // orderId is compared as a string, and each order checked before the match must have
            // one.
            if (id.equals(o.get("orderId").getAsString())) {
                return o;
            }
        }
        // An unknown id fails the test instead of returning null.
        throw new AssertionError("no order " + id);
    }
}
