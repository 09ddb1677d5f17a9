package com.melsarex.feixuechaowan.wxapi;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import io.dcloud.feature.payment.weixin.AbsWXCallbackActivity;
import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Example, not a test (surefire's default names leave it out): plays WeChat with the replies given
 * as -D values, sends each to the entry activity that the manifest names, and prints what the app
 * handed to the waiting code. A reply none of whose values is given is not sent.
 * mvn -q test -Dtest=WeChatReplyExample -Dcode=… -Dstate=… -DerrCode=… -DprepayId=… -DextData=…
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatReplyExample {
    @Test
    public void run() throws Exception {
        // Any one name given sends this reply, and names not given stay null. For example,
        // -Dcode=abc sends code abc with state null.
        if (given("code", "state")) {
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.code = System.getProperty("code");
            resp.state = System.getProperty("state");
            WeChat.Waiting waiting = new WeChat.Waiting();
            // A fresh Waiting for each reply keeps the payment printout from showing the login
            // reply.
            AbsWXCallbackActivity.handler = waiting;
            send(resp, "WXEntryActivity", waiting);
        }
        if (given("errCode", "prepayId", "extData")) {
            PayResp resp = new PayResp();
            // With only prepayId or extData given, errCode is 0. A non-numeric value throws here,
            // after any login reply has already been printed.
            resp.errCode = Integer.parseInt(System.getProperty("errCode", "0"));
            resp.prepayId = System.getProperty("prepayId");
            resp.extData = System.getProperty("extData");
            WeChat.Waiting waiting = new WeChat.Waiting();
            AbsWXPayCallbackActivity.payHandler = waiting;
            send(resp, "WXPayEntryActivity", waiting);
        }
    }

    private static boolean given(String... names) {
        for (String name : names) {
            // An empty value such as -Dstate= is not null, so it counts as given.
            if (System.getProperty(name) != null) {
                return true;
            }
        }
        return false;
    }

    private static void send(BaseResp resp, String entryActivity, WeChat.Waiting waiting) throws Exception {
        Activity activity = WeChat.start(WeChat.reply(resp, entryActivity));
        // This stays "nothing" when the entry activity handed no reply to this Waiting.
        String handed = "nothing";
        if (waiting.resp instanceof SendAuth.Resp) {
            SendAuth.Resp login = (SendAuth.Resp) waiting.resp;
            handed = "login reply: errCode=" + login.errCode + " code=" + login.code + " state=" + login.state;
        } else if (waiting.resp instanceof PayResp) {
            PayResp pay = (PayResp) waiting.resp;
            handed = "payment reply: errCode=" + pay.errCode + " prepayId=" + pay.prepayId + " extData=" + pay.extData;
        }
        // The output looks like "WXEntryActivity handed on login reply: errCode=0 code=abc
        // state=s; closed: true".
        System.out.println(activity.getClass().getSimpleName() + " handed on " + handed + "; closed: " + activity.isFinishing());
    }
}
