package com.melsarex.feixuechaowan.wxapi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Plays WeChat, and the runtime code that waits for its replies, for the tests and the example. */
final class WeChat {
    private WeChat() {
    }

    /** Sends a reply to the app's entry activity of that name as WeChat does; returns the intent Android delivers. */
    static Intent reply(BaseResp resp, String entryActivity) {
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        // WeChat addresses the app's package plus ".wxapi." and the name, so for package p this
        // gives "p.wxapi.WXPayEntryActivity".
        args.targetClassName = app.getPackageName() + ".wxapi." + entryActivity;
        args.bundle = new Bundle();
        // The reply's fields travel as bundle extras, which the entry activity decodes back
        // through handleIntent.
        resp.toBundle(args.bundle);
        MMessageActV2.send(app, args);
        // Under Robolectric the activity is only recorded, not launched. This is null if send
        // started nothing.
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The SDK's handleIntent looks for this token before decoding, so without it nothing would
        // be handed on.
        intent.putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        return intent;
    }

    /** Starts the activity that Android resolves the intent to through the manifest. */
    static Activity start(Intent intent) throws ClassNotFoundException {
        // resolveActivity gives null when no manifest entry matches, so a missing entry fails here
        // with a NullPointerException.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo;
        // Only create() runs. That is where the entry activity handles the intent and calls
        // finish.
        return Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).create().get();
    }

    /** Runtime code waiting for a reply: keeps what it is handed. */
    static final class Waiting implements IWXAPIEventHandler {
        /**
         * Only the last reply is kept; this stays null until one arrives.
         */
        BaseResp resp;

        @Override
        public void onReq(BaseReq req) {
        }

        @Override
        public void onResp(BaseResp resp) {
            this.resp = resp;
        }
    }
}
