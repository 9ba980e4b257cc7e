package app.listener;

/**
 * Told when the visit frequency of a chosen sub-service changes.
 */
public interface FrequencyChangeListener {
    /**
     * position indexes the sub-service list; frequency is the newly chosen value.
     */
    void onFrequencyChanged(int position, String frequency);
}
