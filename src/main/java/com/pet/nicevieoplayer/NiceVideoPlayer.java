/*
 * Plays one URL through a MediaPlayer created afresh on every start from idle, completed or error,
 * and draws it on a TextureView placed under the controller inside a black container. The state
 * moves from IDLE to PREPARING, PLAYING and PAUSED, then COMPLETED, with ERROR reachable from
 * preparation or playback. Every change goes through setState, so the controller redraws. The
 * Surface arrives asynchronously through the SurfaceTextureListener callbacks, so whichever of
 * MediaPlayer and Surface exists second connects the two.
 */
package com.pet.nicevieoplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Map;

/**
 * A video player view on android.media.MediaPlayer. setUp gives the address, setController the
 * controls drawn over the picture, start plays (and makes this the current player of
 * NiceVideoPlayerManager, which releases any other). The picture is shown in a TextureView.
 */
public class NiceVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    /**
     * Values passed to TxVideoPlayerController.onPlayStateChanged, which compares against these
     * names.
     */
    static final int STATE_IDLE = 0;
    static final int STATE_PREPARING = 1;
    static final int STATE_PLAYING = 2;
    static final int STATE_PAUSED = 3;
    static final int STATE_COMPLETED = 4;
    static final int STATE_ERROR = 5;

    /**
     * Black backing frame holding the TextureView at index 0 with the controller above it.
     */
    private final FrameLayout container;
    private TxVideoPlayerController controller;
    private TextureView textureView;
    private Surface surface;
    private MediaPlayer mediaPlayer;
    private String url;
    private Map<String, String> headers;
    private int state = STATE_IDLE;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new FrameLayout(context);
        container.setBackgroundColor(0xFF000000);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The address of the video and the HTTP headers to send with it (may be null).
     */
    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        // Only the previous controller's view is removed; that controller keeps its reference to
        // this player.
        if (this.controller != null) {
            container.removeView(this.controller);
        }
        this.controller = controller;
        controller.setNiceVideoPlayer(this);
        // Syncs the new controller with the current state at once, e.g. a controller attached
        // while PLAYING hides its cover and play button immediately.
        controller.onPlayStateChanged(state);
        container.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Starts playing from the beginning when idle, finished or failed; goes on when paused.
     */
    public void start() {
        // Resuming reuses the prepared MediaPlayer; no new data source is set.
        if (state == STATE_PAUSED) {
            mediaPlayer.start();
            setState(STATE_PLAYING);
            return;
        }
        // Ignored while preparing or playing, so repeated taps do not restart the stream.
        if (state == STATE_PREPARING || state == STATE_PLAYING) {
            return;
        }
        // Registering first releases whichever other player was current. Then any MediaPlayer left
        // over from a finished or failed run of this player is freed.
        NiceVideoPlayerManager.getInstance().setCurrentPlayer(this);
        releaseMediaPlayer();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build());
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                setState(STATE_PLAYING);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setState(STATE_COMPLETED);
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener.
                setState(STATE_ERROR);
                return true;
            }
        });
        // Runs before prepareAsync, so an already existing Surface is attached before any frames
        // arrive.
        addTextureView();
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(url), headers);
            // prepareAsync returns at once, and onPrepared later starts playback. If setDataSource
            // throws, the state goes straight to ERROR and the MediaPlayer stays allocated until
            // the next start or release.
            mediaPlayer.prepareAsync();
            setState(STATE_PREPARING);
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            setState(STATE_ERROR);
        }
    }

    /**
     * Acts only in PLAYING; in IDLE the mediaPlayer may be null.
     */
    void pause() {
        if (state == STATE_PLAYING) {
            mediaPlayer.pause();
            setState(STATE_PAUSED);
        }
    }

    int getState() {
        return state;
    }

    /**
     * Stops playing and frees the MediaPlayer; the controller shows the cover again. Called by
     * NiceVideoPlayerManager.releasePlayer.
     */
    void release() {
        // Order: free the decoder, drop the TextureView, free the Surface, then report IDLE so the
        // controller shows the cover and play button.
        releaseMediaPlayer();
        if (textureView != null) {
            container.removeView(textureView);
            textureView = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        setState(STATE_IDLE);
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private void addTextureView() {
        // The first start creates the view, and its Surface comes later through
        // onSurfaceTextureAvailable. On later starts the existing Surface is handed to the new
        // MediaPlayer directly.
        if (textureView == null) {
            textureView = new TextureView(getContext());
            textureView.setSurfaceTextureListener(this);
            container.addView(textureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT, Gravity.CENTER));
        } else if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    private void setState(int state) {
        this.state = state;
        if (controller != null) {
            controller.onPlayStateChanged(state);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // If start ran before the texture was ready, this is where the picture gets connected to
        // the MediaPlayer.
        surface = new Surface(surfaceTexture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Detaches the output before the Surface is released, so the MediaPlayer no longer refers
        // to it.
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
