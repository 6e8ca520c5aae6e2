/*
 * Follows the privacy guide's user-agreement link into MJAgentWebActivity and checks, in one pass,
 * the url the page loads, how received titles change the title bar, the share popup's copy and
 * WeChat entries, the back button walking the WebView history, and the missing share button on the
 * official site. It also checks that destroying the page leaves the shared app logo bitmap usable.
 * findWebView locates the page's WebView by searching the window's view tree.
 */
package com.ralneno.rentinga;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralneno.rentinga.ui.MJPrivacyGuidePageActivity;
import com.ralneno.rentinga.webview.MJAgentWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Web pages: an agreement link opens MJAgentWebActivity with its title; share offers WeChat
 * session, Moments and copy.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest extends TestSupport {

    @Test
    public void agreementPageShowsTitleAndShares() throws Exception {
        TestSupport.server();
        // The user-agreement link of the privacy guide's consent popup.
        MJPrivacyGuidePageActivity guide = Robolectric.buildActivity(MJPrivacyGuidePageActivity.class).setup().get();
        TextView content = guide.findViewById(R.id.tvContent);
        Spanned text = (Spanned) content.getText();
        // The span is looked up at the first character of the link text; calling its onClick
        // directly stands in for a tap on that text.
        int at = text.toString().indexOf("《MOJO公寓用户协议》");
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(content);
        TestSupport.waitFor(() -> true);
        // The intent the link started is reused to build the page, so the page gets exactly the
        // extras the link put in it, including the url and the title it falls back to.
        Intent open = shadowOf(guide).getNextStartedActivity();
        assertEquals(MJAgentWebActivity.class.getName(), open.getComponent().getClassName());

        ActivityController<MJAgentWebActivity> page = Robolectric.buildActivity(MJAgentWebActivity.class, open).setup();
        MJAgentWebActivity web = page.get();
        // The WebView is found by walking the window's views rather than by id.
        WebView webView = findWebView(web.getWindow().getDecorView());
        assertEquals("http://www.apartments.example/policy", shadowOf(webView).getLastLoadedUrl());
        // No page engine runs here: the test reports titles as the WebView would. An empty title
        // shows the one the link gave, a bare url is ignored, a page title shows.
        TextView title = web.findViewById(R.id.title_bar_title);
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "");
        assertEquals("用户协议", title.getText().toString());
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "http://www.apartments.example/policy");
        assertEquals("用户协议", title.getText().toString());
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "MOJO公寓用户协议");
        assertEquals("MOJO公寓用户协议", title.getText().toString());

        // Share offers WeChat session, Moments and copy; copy puts the url on the clipboard.
        web.findViewById(R.id.toolbar_rightRl).performClick();
        List<String> shown = TestSupport.texts(TestSupport.popup(web));
        assertTrue(shown.containsAll(List.of("微信好友", "朋友圈", "复制链接")));
        // line_fz_share is the copy entry; line_wx_share below is the WeChat session entry.
        TestSupport.popup(web).findViewById(R.id.line_fz_share).performClick();
        ClipboardManager clipboard = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://www.apartments.example/policy", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制粘贴板", ShadowToast.getTextOfLatestToast());

        // WeChat share goes through the WeChat SDK, which finds no WeChat here and refuses.
        web.findViewById(R.id.toolbar_rightRl).performClick();
        TestSupport.popup(web).findViewById(R.id.line_wx_share).performClick();
        // The only sign checked is the SDK's log line for the refused request.
        TestSupport.waitFor(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.tag.equals("MicroMsg.SDK.WXApiImplV10")
                && l.msg.equals("sendReq failed for wechat app signature check failed")));

        // The title bar's back steps back one page of the history (links followed, as the WebView records them).
        for (String p : List.of("policy", "a", "b")) shadowOf(webView).pushEntryToHistory("http://www.apartments.example/" + p);
        web.findViewById(R.id.toolbar_leftRl).performClick();
        assertEquals("http://www.apartments.example/a", webView.getUrl());

        // The official site's pages offer no share.
        Intent site = new Intent(web, MJAgentWebActivity.class).putExtra("url", "http://www.apartment-site.example/");
        MJAgentWebActivity official = Robolectric.buildActivity(MJAgentWebActivity.class, site).setup().get();
        assertEquals(View.GONE, official.findViewById(R.id.toolbar_rightRl).getVisibility());

        // Closing the shared page leaves the app logo, which it shared, whole for the screens that show it.
        page.destroy();
        // Drawables made from the same resource share one bitmap, so recycling it when the page is
        // destroyed would break the logo on the still-open guide; checking the guide's drawable
        // catches that.
        assertFalse(((BitmapDrawable) guide.getDrawable(R.mipmap.mj_app_logo_icon)).getBitmap().isRecycled());
    }

    /**
     * Depth-first search of the view tree that returns the first WebView it meets, or null when
     * there is none.
     */
    private static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = findWebView(g.getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
