/*
 * A single shared, stateless listener releases whichever MediaPlayer finishes playback; once
 * released, that player cannot be used again.
 */
package com.dorsarex.tappmarket.ui.saleStatus;

import android.media.MediaPlayer;

final class MediaCompletionReleaser implements MediaPlayer.OnCompletionListener {
    private static final MediaCompletionReleaser INSTANCE = new MediaCompletionReleaser();

    private MediaCompletionReleaser() {
    }

    public static MediaPlayer.OnCompletionListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
    }
}
