package com.mapbox.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.bindgen.RecordUtils;

import java.io.Serializable;
import java.util.Objects;

/**
 * Part of the Mapbox stand-in (stubs/mapbox, see the README): the first commit's copy of this record.
 *
 * Value record of connection settings; equality and hash cover all three fields, so two instances
 * with the same strings are interchangeable as map keys.
 */
public class ConfigurationServiceOptions implements Serializable {
  @NonNull
  private final String token;

  @NonNull
  private final String userAgentFragment;

  /**
   * Null means no base URL was given; equals and hashCode treat two nulls as equal.
   */
  @Nullable
  private final String baseURL;

  public ConfigurationServiceOptions(@NonNull String token, @NonNull String userAgentFragment, @Nullable String baseURL) {
    this.token = token;
    this.userAgentFragment = userAgentFragment;
    this.baseURL = baseURL;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    final ConfigurationServiceOptions other = (ConfigurationServiceOptions) o;
    if (!Objects.equals(this.token, other.token)) {
      return false;
    }
    if (!Objects.equals(this.userAgentFragment, other.userAgentFragment)) {
      return false;
    }
    if (!Objects.equals(this.baseURL, other.baseURL)) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    // Printed fields follow declaration order; the token is included verbatim, so this string
    // exposes it wherever it is logged.
    StringBuilder builder = new StringBuilder("[token: ");
    builder.append(token).append(", userAgentFragment: ");
    builder.append(userAgentFragment).append(", baseURL: ");
    builder.append(RecordUtils.fieldToString(baseURL));
    builder.append("]");
    return builder.toString();
  }

  @Nullable
  public String getBaseURL() {
    return baseURL;
  }

  @NonNull
  public String getToken() {
    return token;
  }

  @NonNull
  public String getUserAgentFragment() {
    return userAgentFragment;
  }

  @Override
  public int hashCode() {
    // Must hash the same fields equals compares, or equal instances could land in different hash
    // buckets.
    return Objects.hash(
      token,
      userAgentFragment,
      baseURL);
  }
}
