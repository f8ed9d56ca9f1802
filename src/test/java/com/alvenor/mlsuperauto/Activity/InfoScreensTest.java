package com.alvenor.mlsuperauto.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.alvenor.mlsuperauto.AD.ADSDK;
import com.alvenor.mlsuperauto.R;
import com.alvenor.mlsuperauto.Util.DataUtil;
import com.alvenor.mlsuperauto.wxapi.PaySettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The settings tab's about page and the web pages it opens; the OCR result screen. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {
    private final Application mApp = RuntimeEnvironment.getApplication();

    @Test
    public void settingsTabOpensAboutWhichOpensThePolicyPage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PaySettingFragment tab = new PaySettingFragment(host);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.getView().findViewById(R.id.id_pay_about).performClick();
        Intent about = shadowOf(host).getNextStartedActivity();
        AboutUsActivity aboutUs = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        aboutUs.findViewById(R.id.id_server).performClick();
        assertEquals(ADSDK.HOST + "/server.html", shadowOf(aboutUs).getNextStartedActivity().getStringExtra("url"));
        aboutUs.findViewById(R.id.id_private).performClick();
        Intent page = shadowOf(aboutUs).getNextStartedActivity();
        assertEquals(ADSDK.HOST + "/private.html", page.getStringExtra("url"));

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        ViewGroup titleBar = web.findViewById(R.id.id_title_bar);
        assertEquals("《隐私政策》", ((TextView) titleBar.getChildAt(1)).getText().toString());
        WebView webView = web.findViewById(R.id.webView);
        assertEquals(ADSDK.HOST + "/private.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(webView).getWebViewClient().onPageFinished(webView, ADSDK.HOST + "/private.html");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void ocrResultIsShownAndCopied() {
        DataUtil.ocrResult = "发票号码 0123";
        OcrResultActivity activity = Robolectric.buildActivity(OcrResultActivity.class).setup().get();
        assertEquals("发票号码 0123", ((TextView) activity.findViewById(R.id.id_result)).getText().toString());
        ((ViewGroup) activity.findViewById(R.id.id_title_bar)).getChildAt(2).performClick();
        ClipboardManager clipboard = (ClipboardManager) mApp.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("发票号码 0123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
