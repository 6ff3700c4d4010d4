package com.sylevo.cp365.messages;

import static com.sylevo.cp365.messages.MessageCenterTest.loginNurse;
import static com.sylevo.cp365.messages.MessageCenterTest.message;
import static com.sylevo.cp365.messages.MessageCenterTest.openMessages;
import static com.sylevo.cp365.messages.MessageCenterTest.row;
import static com.sylevo.cp365.messages.MessageCenterTest.tap;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sylevo.cp365.AppTestBase;
import com.sylevo.cp365.R;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.ui.activity.MessageDetailActivity;

import org.junit.Test;

/** A system message opened from the messages tab. */
public class MessageDetailTest extends AppTestBase {

    @Test
    public void systemMessageRowOpensItsDetailAndMarksItRead() {
        MainActivity main = loginNurse();
        RecyclerView list = openMessages(main, 3);
        View sys = row(list, "平台服务协议已更新");
        assertEquals("系统消息", ((TextView) sys.findViewById(R.id.message_item_type)).getText().toString());
        assertEquals(View.GONE, sys.findViewById(R.id.tv_delete).getVisibility());

        tap(list, "平台服务协议已更新");
        MessageDetailActivity detail = awaitStarted(MessageDetailActivity.class);
        TextView title = (TextView) detail.findViewById(R.id.messagedetail_title);
        await(() -> title.getText().length() > 0);
        System.out.println("[screen] MessageDetailActivity: " + screenText(detail));
        assertEquals("系统通知", title.getText().toString());
        assertEquals("2024-05-01 09:00:00", ((TextView) detail.findViewById(R.id.messagedetail_time)).getText().toString());
        assertEquals("平台服务协议已更新", ((TextView) detail.findViewById(R.id.messagedetail_content)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.messagedetail_img).getVisibility());
        assertEquals("1", message(server, "M3003").get("STATUS").getAsString());
    }
}
