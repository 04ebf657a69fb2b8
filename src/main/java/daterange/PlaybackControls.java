/*
 * Adds pause and seek-to-a-millisecond-position commands on top of the Analytics contract.
 */
package daterange;

import app.mvi2.Analytics;

public interface PlaybackControls extends Analytics {
    void pause();

    void seekTo(long positionMillis);
}
