/*
 * Listener for a selection gesture: start, move, release, complete, select-at and cancel.
 */
package text;

public interface SelectionCallbacks {


    void onStart(long position);

    void onMove(long position);

    void onRelease();

    void onComplete();

    void onSelectAt(long position);

    void onCancel();

}
