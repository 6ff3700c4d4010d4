package com.sylevo.cp365.home;

import static com.sylevo.cp365.home.HomeFeedTest.createdMinutesAgo;
import static com.sylevo.cp365.home.HomeFeedTest.order;
import static com.sylevo.cp365.home.HomeFeedTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sylevo.cp365.AppTestBase;
import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.OfferActivity;

import org.junit.Test;

/** J21: a carer quotes a price for a carer order from the home feed. */
public class OfferTest extends AppTestBase {

    @Test
    public void carerQuotesAfterSeeingTheCommissionAndBadPricesAreRefused() {
        createdMinutesAgo(server, "O1005", 5);
        MainActivity main = login("13800000004", "huli123");
        row(main, "居家照护").performClick();
        OfferActivity offer = awaitStarted(OfferActivity.class);
        await(() -> screenText(offer).contains("服务时间:5周"));
        EditText price = (EditText) offer.findViewById(R.id.offer_edit);

        offer.findViewById(R.id.qiangyue).performClick();
        assertEquals("请输入报价", lastToast());
        price.setText("30");
        offer.findViewById(R.id.qiangyue).performClick();
        assertEquals("输入金额不小于50", lastToast());

        price.setText("300");
        offer.findViewById(R.id.qiangyue).performClick();
        Dialog rate = AccompanyOrderTest.alarmShown();
        String text = ((TextView) rate.findViewById(R.id.alarm_dialog_content)).getText().toString();
        assertTrue(text, text.startsWith("您将获得240.00元，平台服务费为20%"));
        rate.findViewById(R.id.alarm_dialog_ok).performClick();
        await(offer::isFinishing);
        JsonObject o = order(server, "O1005");
        assertEquals("5", o.get("orderStatus").getAsString());
        JsonObject quote = o.getAsJsonArray("_offers").get(0).getAsJsonObject();
        assertEquals("1004", quote.get("offerUserId").getAsString());
        assertEquals("300", quote.get("price").getAsString());
    }
}
