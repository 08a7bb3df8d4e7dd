/* Stand-in for the Qihoo 360 game SDK (a sign-in and billing service, not rebuilt), written from its callers in this project. */
package com.qihoo.gamecenter.sdk.activity;

import android.app.Activity;

/** The SDK's screens: a plain activity. */
public class ContainerActivity extends Activity {
}
