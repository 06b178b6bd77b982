// Stand-in for the Pangle ad SDK (not served by Maven).
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;

public class Stub_SingleTask_Activity extends Activity {
}
