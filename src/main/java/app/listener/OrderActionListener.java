package app.listener;

import app.model.ServiceOrder;

/**
 * A booking row's actions: cancel, feedback and details.
 */
public interface OrderActionListener {
    void showCancelDialog(ServiceOrder order);

    void showFeedbackDialog(ServiceOrder order);

    /**
     * Details take only the order id, unlike cancel and feedback.
     */
    void showOrderDetails(Long orderId);
}
