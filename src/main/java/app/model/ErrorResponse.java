package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of an error reply: the text the screens show.
 */
public class ErrorResponse {
	/**
	 * Null when the error body has no message key.
	 */
	@Expose
	@SerializedName("message")
	private String message;

	public String getMessage() {
		return message;
	}
}
