/*
 * A URLSpan that is drawn without an underline in a fixed color. A click starts Activity_XieYi
 * with viewType 3 from the context the span was built with.
 */
package com.pet.online.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import com.pet.online.login.activity.Activity_XieYi;

public class NoUnderLineSpan extends URLSpan {
	private Context context;

	public NoUnderLineSpan(Context context, String url) {
		super(url);

		this.context = context;
	}

	@Override
	public void onClick(View widget) {
		// Only Activity_XieYi is started, with viewType 3; the URL is not opened in a viewer.
		Intent intent = new Intent(context, Activity_XieYi.class);
		intent.putExtra("viewType", 3);
		context.startActivity(intent);
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		// super applies the default link styling first; the underline is then removed and the
		// color replaced.
		ds.setUnderlineText(false);

		ds.setColor(Color.parseColor("#9192FF"));
	}
}
