/*
 * Empty subclass that adds no members; all its behavior is inherited from AbsWXCallbackActivity.
 */
package com.melsarex.feixuechaowan.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {
}
