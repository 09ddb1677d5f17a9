/*
 * Checks under Robolectric that the login entry activity the manifest resolves decodes a WeChat
 * login reply, hands it to the registered waiting handler and closes. It also checks that both
 * entry activities close without handing anything on for an intent with no WeChat message. Each
 * test sets fresh WeChat.Waiting objects into the static handler fields, since those fields
 * persist across tests.
 */
package com.melsarex.feixuechaowan.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.melsarex.feixuechaowan.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import io.dcloud.feature.payment.weixin.AbsWXCallbackActivity;
import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    @Test
    public void loginReplyReachesWaitingCodeAndActivityCloses() throws Exception {
        WeChat.Waiting waiting = new WeChat.Waiting();
        AbsWXCallbackActivity.handler = waiting;
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "auth-code";
        resp.state = "login-state";

        // The intent goes through the SDK's message channel and is resolved by the manifest, so a
        // wrong manifest entry fails here or at the class check below.
        Activity activity = WeChat.start(WeChat.reply(resp, "WXEntryActivity"));

        assertEquals(WXEntryActivity.class, activity.getClass());
        SendAuth.Resp got = (SendAuth.Resp) waiting.resp;
        assertEquals("auth-code", got.code);
        assertEquals("login-state", got.state);
        assertTrue(activity.isFinishing());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name),
                activity.getPackageManager().getApplicationLabel(activity.getApplicationInfo()).toString());
    }

    @Test
    public void intentNotFromWeChatHandsNothingOnAndActivityCloses() throws Exception {
        for (Class<?> entry : new Class<?>[] {WXEntryActivity.class, WXPayEntryActivity.class}) {
            WeChat.Waiting waiting = new WeChat.Waiting();
            AbsWXCallbackActivity.handler = waiting;
            // Both fields share one Waiting, so a reply reaching either field's reader would show
            // up in waiting.resp.
            AbsWXPayCallbackActivity.payHandler = waiting;
            Intent intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), entry));

            Activity activity = WeChat.start(intent);

            assertNull(waiting.resp);
            assertTrue(activity.isFinishing());
        }
    }
}
