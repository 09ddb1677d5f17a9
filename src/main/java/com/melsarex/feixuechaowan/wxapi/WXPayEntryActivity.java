/*
 * Empty subclass that adds no members; all its behavior is inherited from
 * AbsWXPayCallbackActivity.
 */
package com.melsarex.feixuechaowan.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {
}
