package app.api;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The answer of a NetworkController call: an empty body, a JSON object or array, or an error
 * message.
 */
public interface ApiCallback {
    /**
     * Called when the reply has an empty body.
     */
    void onSuccess();

    void onSuccessObject(JSONObject response);

    void onSuccessArray(JSONArray response);

    /**
     * Carries the error text to show.
     */
    void onFailure(String message);
}
