// Stand-in for Vivo's sign-in screen.
package com.vivo.account.base.activity;

import android.app.Activity;

public class LoginActivity extends Activity {
}
