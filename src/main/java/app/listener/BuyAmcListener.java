package app.listener;

import com.google.gson.JsonObject;

/**
 * The buy-AMC dialog hands its filled order to the AMC screen.
 */
public interface BuyAmcListener {
    /**
     * Receives the order fields the dialog filled, as a Gson JsonObject.
     */
    void buyAmc(JsonObject params);
}
