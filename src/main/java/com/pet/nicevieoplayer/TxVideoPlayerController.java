/*
 * Builds its child views in code and stacks them in the order they are added: the cover at the
 * bottom, four labels in the corners, the centred play button, and a loading spinner on top.
 * NiceVideoPlayer passes itself in through setNiceVideoPlayer and reports every state change to
 * onPlayStateChanged, which toggles the cover, spinner and play button. The play button and the
 * tap on the whole area call back into the player's start and pause. Callers fill in the texts and
 * the cover image through the setters.
 */
package com.pet.nicevieoplayer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * The controls drawn over a NiceVideoPlayer: the cover picture (imageView()), the title, a type
 * label, the length, a detail text and a play button in the middle. The play button starts or
 * goes on playing; a tap elsewhere pauses a playing video and is reported to the
 * OnClickItemListener as onPlayerClick, a tap on the detail text as onSecondaryClick.
 */
public class TxVideoPlayerController extends FrameLayout {
    private final ImageView coverImage;
    private final TextView titleText;
    private final TextView typeText;
    private final TextView lengthText;
    private final TextView detailText;
    private final ImageView playButton;
    private final ProgressBar loading;
    private NiceVideoPlayer player;
    private OnClickItemListener onClickItemListener;

    public TxVideoPlayerController(Context context) {
        super(context);
        // Shared 10dp corner margin; dp truncates, so 26.25px at density 2.625 becomes 26.
        int margin = dp(10);

        coverImage = new ImageView(context);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Added first, so every later view draws above it; it covers the video underneath whenever
        // no video is showing.
        addView(coverImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        titleText = label(context, 15);
        titleText.setSingleLine(true);
        // One line only, cut with an ellipsis at the end when the title is longer than the space.
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        addView(titleText, params(Gravity.TOP | Gravity.START, margin));

        typeText = label(context, 12);
        GradientDrawable typeBackground = new GradientDrawable();
        // Semi-transparent black background with 3dp rounded corners behind the type text.
        typeBackground.setColor(0x66000000);
        typeBackground.setCornerRadius(dp(3));
        typeText.setBackground(typeBackground);
        typeText.setPadding(dp(6), dp(2), dp(6), dp(2));
        addView(typeText, params(Gravity.TOP | Gravity.END, margin));

        detailText = label(context, 13);
        // Setting a listener makes the detail text clickable, so its taps go to onSecondaryClick
        // and do not reach the controller's own listener below.
        detailText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onSecondaryClick(v);
                }
            }
        });
        addView(detailText, params(Gravity.BOTTOM | Gravity.START, margin));

        lengthText = label(context, 12);
        addView(lengthText, params(Gravity.BOTTOM | Gravity.END, margin));

        playButton = new ImageView(context);
        playButton.setImageDrawable(playIcon());
        GradientDrawable playBackground = new GradientDrawable();
        playBackground.setShape(GradientDrawable.OVAL);
        playBackground.setColor(0x80000000);
        playButton.setBackground(playBackground);
        playButton.setScaleType(ImageView.ScaleType.CENTER);
        // Goes through player.start, which resumes from PAUSED and restarts from IDLE, COMPLETED
        // or ERROR; nothing happens before setNiceVideoPlayer.
        playButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    player.start();
                }
            }
        });
        addView(playButton, new LayoutParams(dp(48), dp(48), Gravity.CENTER));

        loading = new ProgressBar(context);
        loading.setVisibility(GONE);
        // Added last, so the spinner draws over the play button at the same centre;
        // onPlayStateChanged shows at most one of the two at a time.
        addView(loading, new LayoutParams(dp(40), dp(40), Gravity.CENTER));

        // Taps on the non-clickable children (cover, title, type, length) fall through to this
        // listener. A playing video is paused, and the listener gets onPlayerClick even when
        // nothing was playing.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null && player.getState() == NiceVideoPlayer.STATE_PLAYING) {
                    player.pause();
                }
                if (onClickItemListener != null) {
                    onClickItemListener.onPlayerClick(v);
                }
            }
        });
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * Length of the video in milliseconds, shown as minutes and seconds.
     */
    public void setLenght(long length) {
        // Keeps whole seconds, then splits them into minutes and seconds: 125000 ms gives 125 s
        // and "02:05". %02d only pads, so 6000000 ms shows "100:00"; Locale.US keeps ASCII digits.
        long seconds = length / 1000;
        lengthText.setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
    }

    /**
     * Text of the type label; an empty text hides the label.
     */
    public void setType(String type) {
        typeText.setText(type);
        // TextUtils.isEmpty treats null and "" alike, so both hide the label.
        typeText.setVisibility(TextUtils.isEmpty(type) ? GONE : VISIBLE);
    }

    public void setTvDetail(String detail) {
        detailText.setText(detail);
    }

    /**
     * The cover picture, into which callers load the video's image.
     */
    public ImageView imageView() {
        return coverImage;
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        this.onClickItemListener = listener;
    }

    void setNiceVideoPlayer(NiceVideoPlayer player) {
        this.player = player;
    }

    /**
     * Shows the controls that fit the player's state.
     */
    void onPlayStateChanged(int state) {
        // Per state: IDLE, COMPLETED and ERROR show the cover and play button; PREPARING shows the
        // cover and spinner; PLAYING shows only the video; PAUSED shows the video with the play
        // button.
        boolean showingVideo = state == NiceVideoPlayer.STATE_PLAYING || state == NiceVideoPlayer.STATE_PAUSED;
        coverImage.setVisibility(showingVideo ? GONE : VISIBLE);
        loading.setVisibility(state == NiceVideoPlayer.STATE_PREPARING ? VISIBLE : GONE);
        playButton.setVisibility(state == NiceVideoPlayer.STATE_PLAYING
                || state == NiceVideoPlayer.STATE_PREPARING ? GONE : VISIBLE);
    }

    private TextView label(Context context, int sizeSp) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        // A 2px soft shadow, 1px down, in half-transparent black behind the white text.
        textView.setShadowLayer(2, 0, 1, 0x80000000);
        return textView;
    }

    private LayoutParams params(int gravity, int margin) {
        // Wraps the content, pins it to a corner by gravity, and puts the same margin on all
        // sides.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity);
        params.setMargins(margin, margin, margin, margin);
        return params;
    }

    /**
     * A white triangle pointing right.
     */
    private ShapeDrawable playIcon() {
        int size = dp(18);
        Path path = new Path();
        // Goes from top-left to middle-right to bottom-left. PathShape scales it from a size×size
        // box to the drawable's bounds, e.g. a 54px square at density 3.
        path.moveTo(0, 0);
        path.lineTo(size, size / 2f);
        path.lineTo(0, size);
        path.close();
        ShapeDrawable drawable = new ShapeDrawable(new PathShape(path, size, size));
        drawable.getPaint().setColor(Color.WHITE);
        // The intrinsic size lets the ImageView, with CENTER scaling, draw the icon at 18dp inside
        // the 48dp circle.
        drawable.setIntrinsicWidth(size);
        drawable.setIntrinsicHeight(size);
        return drawable;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
