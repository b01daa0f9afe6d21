/*
 * Common request fields plus a generic builder that subclass builders extend; S is the concrete
 * builder type, so setters inherited from here still return that subclass for chaining.
 */
package de.talnolor.cloud.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

public class BaseRequestData
{

  @Expose
  private Integer interVersion;

  @Expose
  private String swName;

  @Expose
  private String swVersion;

  @Expose
  private String dId;

  @Expose
  private String platform;

  public static abstract class Builder<T extends BaseRequestData, S extends Builder<T, S>>
  {

    public T data;

    public Builder(@NonNull T data)
    {
      this.data = data;
    }

    /**
     * Returns the same instance every time, so setters called after create still change the object
     * already handed out.
     */
    public T create()
    {
      return this.data;
    }

    public abstract S getThis();

    public S setInterVersion(Integer version) {
      this.getData().interVersion = version;
      return this.getThis();
    }

    public S setPlatform(String platform) {
      this.getData().platform = platform;
      return this.getThis();
    }

    public S setSwName(String softwareName) {
      this.getData().swName = softwareName;
      return this.getThis();
    }

    public S setSwVersion(String softwareVersion) {
      this.getData().swVersion = softwareVersion;
      return this.getThis();
    }

    public S setdId(String deviceId) {
      this.getData().dId = deviceId;
      return this.getThis();
    }

    /**
     * Typed as BaseRequestData so the nested builder can write this class's private fields
     * whatever T is.
     */
    private BaseRequestData getData() {
      return this.data;
    }
  }
}
