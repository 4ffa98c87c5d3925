// Stand-in for Fabric (io.fabric.sdk.android), the crash-reporting service the app starts in
// AppController. It starts nothing and reports nowhere.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    public static void with(Context context, Object... kits) {
    }
}
