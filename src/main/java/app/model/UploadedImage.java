package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of an uploaded file.
 */
public class UploadedImage {
	/**
	 * Null if the upload reply has no fileUrl key.
	 */
	@Expose
	@SerializedName("fileUrl")
	private String fileUrl;

	public String getFileUrl() {
		return fileUrl;
	}
}
