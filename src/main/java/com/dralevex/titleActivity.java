/*
 * Splash screen that shows the title layout for one second, then opens MainActivity and finishes
 * so that Back does not return here.
 */
package com.dralevex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

public class titleActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.title);

		handler.sendEmptyMessageDelayed(0, 1000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dropping the pending message stops MainActivity from opening after the splash is closed
		// early.
		handler.removeMessages(0);
	}

	Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			Intent intent = new Intent(getApplicationContext(), MainActivity.class);
			startActivity(intent);
			finish();
		};
	};
}
