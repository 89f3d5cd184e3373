/*
 * Gson-mapped answer of an image upload: a success flag and two maps of image URLs, read through
 * getters only.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class ImageUploadResult {

  @SerializedName("uploadSuccess")
    private boolean uploadSuccess;
  @SerializedName("imgUrlMap")
    private Map<String, String> imgUrlMap;
  /**
   * Filled from the preImgUrlMap key; null when the answer lacks it.
   */
  @SerializedName("preImgUrlMap")
  private Map<String, String> preImgUrlMap;


    /**
     * Fields stay false and null until deserialisation fills them.
     */
    public ImageUploadResult() {
    }

    public ImageUploadResult(boolean uploadSuccess, Map<String, String> imgUrlMap, Map<String, String> preImgUrlMap) {
        this.uploadSuccess = uploadSuccess;
        this.imgUrlMap = imgUrlMap;
        this.preImgUrlMap = preImgUrlMap;
    }

    public Map<String, String> getImgUrlMap() {
        return imgUrlMap;
    }

    public Map<String, String> getPreImgUrlMap() {
        return preImgUrlMap;
    }

    public boolean isUploadSuccess() {
        return uploadSuccess;
    }

}
