/*
 * Stand-in for DCloud's app runtime class of this name, which no registry serves and which is not
 * rebuilt here. It only decodes WeChat's login/share reply with the real WeChat SDK, hands it to the
 * runtime code that waits for it, and closes.
 */
package io.dcloud.feature.payment.weixin;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AbsWXCallbackActivity extends Activity implements IWXAPIEventHandler {
    /** Where the runtime's waiting login/share code registers. */
    public static IWXAPIEventHandler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, null).handleIntent(getIntent(), this);
        finish();
    }

    /** The waiting code that this activity hands WeChat's messages to. */
    protected IWXAPIEventHandler waiting() {
        return handler;
    }

    @Override
    public void onReq(BaseReq req) {
        if (waiting() != null) {
            waiting().onReq(req);
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        if (waiting() != null) {
            waiting().onResp(resp);
        }
    }
}
