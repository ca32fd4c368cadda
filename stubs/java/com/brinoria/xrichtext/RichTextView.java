// Stand-in for com.brinoria.xrichtext.RichTextView (the XRichText library under this package name, not served
// here): a scrolling view for rich text. The app uses only its image-click listener type (and no layout
// holds the view), so it carries nothing else.
package com.brinoria.xrichtext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class RichTextView extends ScrollView {

    /** Told which picture of the rich text was tapped. */
    public interface OnRtImageClickListener {
        void onRtImageClick(View view, String imagePath);
    }

    public RichTextView(Context context) {
        super(context);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
