/*
 * Checks under Robolectric that a WeChat payment reply sent through the SDK's channel resolves via
 * the manifest to WXPayEntryActivity. That activity must hand each decoded field to the handler in
 * the static payHandler field and then close.
 */
package com.melsarex.feixuechaowan.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayResp;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    @Test
    public void paymentReplyReachesWaitingPaymentCodeAndActivityCloses() throws Exception {
        WeChat.Waiting waiting = new WeChat.Waiting();
        // Set before start, because the activity hands the reply on during onCreate.
        AbsWXPayCallbackActivity.payHandler = waiting;
        PayResp resp = new PayResp();
        resp.errCode = 0;
        resp.prepayId = "wx-prepay-1";
        resp.extData = "order-7";

        Activity activity = WeChat.start(WeChat.reply(resp, "WXPayEntryActivity"));

        assertEquals(WXPayEntryActivity.class, activity.getClass());
        PayResp got = (PayResp) waiting.resp;
        assertEquals(0, got.errCode);
        assertEquals("wx-prepay-1", got.prepayId);
        assertEquals("order-7", got.extData);
        assertTrue(activity.isFinishing());
    }
}
