// Stand-in for the host SDK's activity listener.
package cc.ak.sdk.listener.adapter;

import android.content.Intent;
import android.os.Bundle;

public class ActivityAdapter {
	public void onCreate(Bundle savedInstanceState) {
	}

	public void onDestroy() {
	}

	public boolean onBackPressed() {
		return false;
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
