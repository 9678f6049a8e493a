/*
 * Completion hook for a media player in ScanQrCodeActivity, leaving the player positioned at zero
 * so the next start plays from the beginning.
 */
package com.melreza.minicad.ui;

import android.media.MediaPlayer;

/**
 * Rewinds the player to the start whenever playback completes, without starting playback again.
 */
class RewindOnCompletionListener implements MediaPlayer.OnCompletionListener {

    final ScanQrCodeActivity activity;

    RewindOnCompletionListener(ScanQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.seekTo(0);
    }
}
