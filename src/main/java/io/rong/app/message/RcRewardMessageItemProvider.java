/*
 * Renders reward messages as chat list items in the messaging UI kit. newView inflates the item
 * layout and stores its two text views in a holder attached as the view's tag; bindView reads that
 * tag back to fill them, so it expects views made by newView. The conversation summary is empty
 * and clicks are ignored.
 */
package io.rong.app.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.cp365.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = RcRewardMessage.class)
public class RcRewardMessageItemProvider extends IContainerItemProvider.MessageProvider<RcRewardMessage> {
    class ViewHolder {
        TextView message;
        TextView money;
    }

    public Spannable getContentSummary(RcRewardMessage data) {
        // An empty span gives reward messages no preview text in the conversation summary.
        return new SpannableString("");
    }

    public void onItemClick(View view, int position, RcRewardMessage reWardMessage, UIMessage uiMessage) {
    }

    public void onItemLongClick(View view, int position, RcRewardMessage reWardMessage, UIMessage uiMessage) {
    }

    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.reward_send_layout, null);
        ViewHolder holder = new ViewHolder();
        holder.message = (TextView) view.findViewById(R.id.reward_send_name_tv);
        holder.money = (TextView) view.findViewById(R.id.reward_send_money_tv);
        // bindView casts this tag back to ViewHolder, so views from another source would fail
        // there.
        view.setTag(holder);
        return view;
    }

    public void bindView(View v, int position, RcRewardMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // Content may be "id,name"; show the name part when present
        if (content.getContent().split(",").length > 1) {
            holder.message.setText("来自" + content.getContent().split(",")[1] + "的打赏");
        } else {
            holder.message.setText("来自" + content.getContent() + "的打赏");
        }
        // The extra field is shown unchanged as the amount.
        holder.money.setText(content.getExtra());
    }
}
