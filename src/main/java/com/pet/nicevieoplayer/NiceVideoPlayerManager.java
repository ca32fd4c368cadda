package com.pet.nicevieoplayer;

/**
 * Knows the one player that is playing, so that starting another player or leaving a screen
 * releases it.
 */
public class NiceVideoPlayerManager {
    private static final NiceVideoPlayerManager instance = new NiceVideoPlayerManager();

    private NiceVideoPlayer currentPlayer;

    private NiceVideoPlayerManager() {
    }

    public static NiceVideoPlayerManager getInstance() {
        return instance;
    }

    public NiceVideoPlayer getCurrentPlayer() {
        return currentPlayer;
    }

    /**
     * Makes player the current one, releasing the player that was current before.
     */
    void setCurrentPlayer(NiceVideoPlayer player) {
        if (currentPlayer != player) {
            releasePlayer();
            currentPlayer = player;
        }
    }

    /**
     * Stops and releases the current player, if any.
     */
    public void releasePlayer() {
        if (currentPlayer != null) {
            NiceVideoPlayer player = currentPlayer;
            currentPlayer = null;
            player.release();
        }
    }
}
