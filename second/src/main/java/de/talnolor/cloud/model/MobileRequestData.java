/*
 * Adds the client name and mobile flag to the common request fields; its builder sits between
 * BaseRequestData's builder and the login, logout and refresh builders.
 */
package de.talnolor.cloud.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

public class MobileRequestData extends BaseRequestData
{

  @Expose
  private Boolean mobile;

  @Expose
  private String clientName;

  public static abstract class Builder<T extends MobileRequestData, S extends BaseRequestData.Builder<T, S>> extends BaseRequestData.Builder<T, S>
  {
    public Builder(@NonNull T data)
    {
      super(data);
    }

    public S setClientName(String clientName)
    {
      getData().clientName = clientName;
      return getThis();
    }

    public S setMobile(Boolean mobile) {
      getData().mobile = mobile;
      return getThis();
    }

    /**
     * The cast is needed to reach this class's private fields; because T is bound to
     * MobileRequestData, it holds.
     */
    private MobileRequestData getData()
    {
      return (MobileRequestData)this.data;
    }
  }
}
