/*
 * Builds the body of a domain report for JSON: device details plus reachable and unreachable
 * domains. Gson writes each field under its @SerializedName key.
 */
package unnamed;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** 域名上报请求对象 */
public class ReportDomainRequest {

  /**
   * A reachable domain together with its timing, which is sent as a string.
   */
  public static class DomainItem {
    @SerializedName(value = "domain")
    public String domain;

    @SerializedName(value = "timeConsume")
    public String timeConsume;

    public DomainItem(String domain, String timeConsume) {
      this.domain = domain;
      this.timeConsume = timeConsume;
    }
  }

  /**
   * Fills in the device fields, then splits the records. A good record keeps its domain and
   * timing, while a bad record keeps only its domain. Null records and records whose
   * shouldReport() is false are dropped. Null input lists give empty lists rather than null, so
   * both arrays are always present in a request built here.
   */
  public static ReportDomainRequest create(
      Context context, String uniqueId, List<RecordItem> goodItems, List<RecordItem> badItems) {
    ReportDomainRequest req = new ReportDomainRequest();
    req.setId(uniqueId);
    req.setOs("android");
    req.setOsVersion(DeviceUtils.getOsVersion());
    req.setNetworkType(NetworkUtils.getNetworkType(context));
    req.setModel(DeviceInfo.getModel());

    List<DomainItem> goodDomains = new ArrayList<>();
    if (goodItems != null) {
      for (RecordItem item : goodItems) {
        if (item != null && item.shouldReport()) {
          // The timing is turned into text, so a value of 120 is sent as "120".
          DomainItem bean = new DomainItem(item.getDomain(), String.valueOf(item.getTimeConsume()));
          goodDomains.add(bean);
        }
      }
    }
    req.validDomains = goodDomains;

    List<String> badDomains = new ArrayList<>();
    if (badItems != null) {
      for (RecordItem item : badItems) {
        if (item != null && item.shouldReport()) {
          badDomains.add(item.getDomain());
        }
      }
    }
    req.invalidDomains = badDomains;
    return req;
  }

  /**
   * The string fields start as empty strings. The two lists stay null until create sets them, so a
   * request built with the bare constructor has null lists.
   */
  @SerializedName(value = "id")
  private String id = "";

  @SerializedName(value = "os")
  private String os = "";

  /**
   * Written as "os_version", unlike the camelCase keys used for the other fields.
   */
  @SerializedName(value = "os_version")
  private String osVersion = "";

  @SerializedName(value = "model")
  private String model = "";

  @SerializedName(value = "networkType")
  private String networkType = "";

  @SerializedName(value = "validDomains")
  private List<DomainItem> validDomains;

  @SerializedName(value = "invalidDomains")
  private List<String> invalidDomains;

  /**
   * @param id the id to set
   */
  public void setId(String id) {
    this.id = id;
  }

  /**
   * @param model the model to set
   */
  public void setModel(String model) {
    this.model = model;
  }

  /**
   * @param networkType the networkType to set
   */
  public void setNetworkType(String networkType) {
    this.networkType = networkType;
  }

  /**
   * @param os the os to set
   */
  public void setOs(String os) {
    this.os = os;
  }

  /**
   * @param osVersion the osVersion to set
   */
  public void setOsVersion(String osVersion) {
    this.osVersion = osVersion;
  }

  @Override
  public String toString() {
    // The label says ReportDomainReq, not the full class name.
    return "ReportDomainReq{"
        + "id='"
        + id
        + '\''
        + ", os='"
        + os
        + '\''
        + ", osVersion='"
        + osVersion
        + '\''
        + ", model='"
        + model
        + '\''
        + ", networkType='"
        + networkType
        + '\''
        + ", validDomains="
        + validDomains
        + ", invalidDomains="
        + invalidDomains
        + '}';
  }
}
