package app.listener;

/**
 * Told when a time slot is chosen.
 */
public interface TimeSlotListener {
    /**
     * position is the slot's index in the shown time slot list.
     */
    void onTimeSlotSelected(int position);
}
