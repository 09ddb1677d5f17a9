/*
 * Stand-in for DCloud's app runtime class of this name, which no registry serves and which is not
 * rebuilt here. It does AbsWXCallbackActivity's work for WeChat's payment reply, handing it to the
 * runtime's waiting payment code.
 */
package io.dcloud.feature.payment.weixin;

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class AbsWXPayCallbackActivity extends AbsWXCallbackActivity {
    /** Where the runtime's waiting payment code registers. */
    public static IWXAPIEventHandler payHandler;

    @Override
    protected IWXAPIEventHandler waiting() {
        return payHandler;
    }
}
