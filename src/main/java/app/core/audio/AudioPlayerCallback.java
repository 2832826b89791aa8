package app.core.audio;

import app.model.ListeningItem;

/**
 * What the full player hears from its playback service.
 */
public interface AudioPlayerCallback {
    /**
     * An item is ready to play.
     */
    void onSongChanged(ListeningItem song);

    /**
     * The service lets the player go.
     */
    void onRelease();
}
