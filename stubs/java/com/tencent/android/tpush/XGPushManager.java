// Stand-in for the push service SDK (com.tencent.android.tpush.XGPushManager), which is not to be
// had. Registering has no effect here: no push is sent.
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {

    public static void registerPush(Context context, String account) {
    }
}
