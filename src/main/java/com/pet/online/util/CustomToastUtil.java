/*
 * Shows messages through one shared Toast that every method reuses; after the first call only its
 * text changes. showToastDelayed also schedules hideToastRunnable on a shared Handler, which
 * cancels the Toast after the given number of milliseconds.
 */
package com.pet.online.util;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public class CustomToastUtil {
	private static Toast toast;
	/**
	 * Built at class load with the no-argument constructor, so it posts to the Looper of the
	 * thread that first loads this class.
	 */
	private static Handler handler = new Handler();
	private static Runnable hideToastRunnable = new Runnable() {
		@Override
		public void run() {
			toast.cancel();
		}
	};

	/**
	 * 显示Toast提示
	 * 
	 * @param context
	 * @param message
	 *            消息体
	 * @param i
	 *            显示时间 单位：毫秒
	 */
	public static void showToastDelayed(Context context, String message, int i) {
		// Removing the pending hide first gives a new message the full delay instead of letting an
		// earlier hide cut it short.
		handler.removeCallbacks(hideToastRunnable);
		if (toast != null) {
			toast.setText(message);
		} else {
			// Reuse changes only the text, so the duration set when the Toast is first created
			// stays for all later calls.
			toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
		}
		handler.postDelayed(hideToastRunnable, i);
		toast.show();
	}

	/**
	 * 显示Toast提示 显示时间为Toast.LENGTH_LONG
	 * 
	 * @param context
	 * @param message
	 *            消息体
	 */
	public static void showToastText(Context context, String message) {
		if (toast == null) {
			toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_LONG);
		} else {
			toast.setText(message);
		}
		toast.show();
	}

	/**
	 * 通过res显示Toast提示
	 * 
	 * @param context
	 * @param resID
	 *            消息体
	 */

	public static void showToastResource(Context context, int resID) {
		if (toast == null) {
			toast = Toast.makeText(context.getApplicationContext(), resID, Toast.LENGTH_LONG);
		} else {
			toast.setText(context.getResources().getString(resID));
		}
		toast.show();
	}
}
