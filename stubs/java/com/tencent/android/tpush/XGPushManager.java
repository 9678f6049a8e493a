// Stand-in for the push service SDK (com.tencent.android.tpush.XGPushManager), which is not to be
// had. It records the registered account; no push is sent.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {

    static String account;

    public static void registerPush(Context context, String account) {
        XGPushManager.account = account;
    }
}
