/*
 * Immutable holder whose equals and hashCode both use all three fields, with a null base URL
 * matching only another null.
 */
package com.mapbox.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.bindgen.RecordUtils;

import java.io.Serializable;
import java.util.Objects;

/**
 * Part of the Mapbox stand-in (stubs/mapbox, see the README): the first commit's copy of this record.
 *
 * Same shape and equality rules as the configuration options record: token, user agent fragment
 * and an optional base URL.
 */
public class EventsServiceOptions implements Serializable {
  @NonNull
  private final String token;

  @NonNull
  private final String userAgentFragment;

  @Nullable
  private final String baseURL;

  public EventsServiceOptions(@NonNull String token, @NonNull String userAgentFragment, @Nullable String baseURL) {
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

    final EventsServiceOptions other = (EventsServiceOptions) o;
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
    return Objects.hash(
      token,
      userAgentFragment,
      baseURL);
  }
}
