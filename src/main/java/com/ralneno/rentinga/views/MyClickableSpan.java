/*
 * A clickable span drawn in a fixed color without an underline. On a tap it compares its exact
 * text with a few known titles and posts a MsgEvent on the default EventBus. The event carries an
 * event code plus, for the agreement titles, a page address. Text that matches no case does
 * nothing.
 */
package com.ralneno.rentinga.views;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ralneno.rentinga.R;
import com.ralneno.rentinga.config.EventCfg;
import com.ralneno.rentinga.model.MsgEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 可点击字符串
 */
public class MyClickableSpan extends ClickableSpan {

    private String text;
    private Context context;

    public MyClickableSpan(String text, Context context) {
        this.text = text;
        this.context = context;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(context.getResources().getColor(R.color.color_f5c146));
        // ClickableSpan underlines its text by default; this turns that off and keeps only the
        // color.
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        // Matching is exact, so the text must include the brackets; any other spacing or wording
        // falls through with no event.
        if (text.equals("《MOJO公寓隐私政策》")) {  //MOJO公寓隐私政策
            EventBus.getDefault().post(new MsgEvent<String>(EventCfg.EVENT_PRIVACY_AGREEMENT, "http://www.apartments.example/private"));
        } else if (text.equals("《MOJO公寓用户协议》")) {        //MOJO公寓用户协议
            EventBus.getDefault().post(new MsgEvent<String>(EventCfg.EVENT_USER_AGREEMENT, "http://www.apartments.example/policy"));
        }
        //用户授权声明
        else if (text.equals("《用户授权声明》")){
            EventBus.getDefault().post(new MsgEvent<String>(EventCfg.EVENT_AUTHORIZATION_STATEMENT, "http://www.apartments.example/authStatement"));
        }
        else if (text.equals("MOJO客服") || text.equals("客服人员")) {        //MOJO客服  客服人员
            // Either service label posts the same event with a null payload, so subscribers must
            // not expect an address.
            EventBus.getDefault().post(new MsgEvent<String>(EventCfg.EVENT_ONLINE_SERVICE, null));
        }
    }
}
