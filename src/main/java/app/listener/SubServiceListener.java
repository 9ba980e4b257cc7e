package app.listener;

/**
 * Told when a sub-service is chosen or unchosen.
 */
public interface SubServiceListener {
    /**
     * One call covers both choosing and unchoosing; index is the list position.
     */
    void onSubServiceSelectionChanged(int index);
}
