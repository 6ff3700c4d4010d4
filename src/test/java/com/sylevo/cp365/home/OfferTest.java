package com.sylevo.cp365.home;

import static com.sylevo.cp365.home.HomeFeedTest.createdMinutesAgo;
import static com.sylevo.cp365.home.HomeFeedTest.order;
import static com.sylevo.cp365.home.HomeFeedTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sylevo.cp365.AppTestBase;
import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.OfferActivity;
import com.sylevo.cp365.ui.activity.PzOfferActivity;

import org.junit.Test;

/** A carer quotes a price for a carer order from the home feed; the escort's quote takes a decimal price. */
public class OfferTest extends AppTestBase {

    /** Types digits and points on the field's keys: its input type decides what it takes. */
    private static void type(EditText field, String keys) {
        for (char c : keys.toCharArray()) {
            // A point maps to KEYCODE_PERIOD and a digit to its offset from KEYCODE_0. For
            // example, '3' gives KEYCODE_0 + 3, which is KEYCODE_3.
            int code = c == '.' ? KeyEvent.KEYCODE_PERIOD : KeyEvent.KEYCODE_0 + c - '0';
            // A down and an up event are both sent, so the field's key listener sees a whole key
            // press and applies its input type filter.
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        }
    }

    @Test
    public void carerQuotesAfterSeeingTheCommissionAndBadPricesAreRefused() {
        createdMinutesAgo(server, "O1005", 5);
        MainActivity main = login("13800000004", "huli123");
        row(main, "居家照护").performClick();
        // Tapping the "居家照护" row must start OfferActivity; the test waits for the order's details
        // before touching the price.
        OfferActivity offer = awaitStarted(OfferActivity.class);
        await(() -> screenText(offer).contains("服务时间:5周"));
        EditText price = (EditText) offer.findViewById(R.id.offer_edit);
        // ignoring stays on the screen while the request fails
        whileRequestsFail(() -> offer.findViewById(R.id.hulu).performClick());
        // The screen must still be open after "hulu" is clicked while requests fail.
        assertFalse(offer.isFinishing());

        offer.findViewById(R.id.qiangyue).performClick();
        assertEquals("请输入报价", lastToast());
        type(price, "30.");
        assertEquals("30", price.getText().toString()); // the code parses an int: no point
        offer.findViewById(R.id.qiangyue).performClick();
        // 30 is under the minimum of 50, so the quote is refused with a toast and no dialog.
        assertEquals("输入金额不小于50", lastToast());

        price.setText("300");
        offer.findViewById(R.id.qiangyue).performClick();
        Dialog rate = AccompanyOrderTest.alarmShown();
        String text = ((TextView) rate.findViewById(R.id.alarm_dialog_content)).getText().toString();
        // A price of 300 with a 20% platform fee leaves 300 × 0.8 = 240.00 for the carer, which
        // the dialog text must start with.
        assertTrue(text, text.startsWith("您将获得240.00元，平台服务费为20%"));
        rate.findViewById(R.id.alarm_dialog_ok).performClick();
        await(offer::isFinishing);
        JsonObject o = order(server, "O1005");
        // After confirmation the order must be in status "5" and hold one offer from user 1004 at
        // "300".
        assertEquals("5", o.get("orderStatus").getAsString());
        JsonObject quote = o.getAsJsonArray("_offers").get(0).getAsJsonObject();
        assertEquals("1004", quote.get("offerUserId").getAsString());
        assertEquals("300", quote.get("price").getAsString());
    }

    @Test
    public void escortQuotesADecimalPrice() {
        // Opens the escort's quote screen; the offer made here is looked up on order O1004.
        PzOfferActivity offer = AccompanyOrderTest.openQuote(server);
        EditText price = (EditText) offer.findViewById(R.id.offer_edit);
        type(price, ".");
        offer.findViewById(R.id.qiangyue).performClick(); // a lone point is no price
        assertEquals("请输入报价", lastToast());
        price.setText("");
        // The field is cleared first, so the decimal point typed here is the only one and is kept.
        type(price, "180.5");
        offer.findViewById(R.id.qiangyue).performClick();
        AccompanyOrderTest.alarmShown().findViewById(R.id.alarm_dialog_ok).performClick();
        await(offer::isFinishing);
        JsonObject quote = order(server, "O1004").getAsJsonArray("_offers").get(0).getAsJsonObject();
        // The price reaches the server as the string "180.5", with its decimal part kept.
        assertEquals("180.5", quote.get("price").getAsString());
    }
}
