/*
 * Immutable holder whose equals and hashCode use both the value and the digest, with a null digest
 * matching only null.
 */
package com.mapbox.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mapbox.bindgen.RecordUtils;
import com.mapbox.bindgen.Value;

import java.io.Serializable;
import java.util.Objects;

/**
 * Part of the Mapbox stand-in (stubs/mapbox, see the README): the first commit's copy of this record.
 *
 * Pairs a configuration value with an optional digest; equality depends on both.
 */
public class ServerConfiguration implements Serializable {
  @NonNull
  private final Value data;

  @Nullable
  private final String digest;

  public ServerConfiguration(@NonNull Value data, @Nullable String digest) {
    this.data = data;
    this.digest = digest;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    final ServerConfiguration other = (ServerConfiguration) o;
    if (!Objects.equals(this.data, other.data)) {
      return false;
    }
    if (!Objects.equals(this.digest, other.digest)) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("[data: ");
    builder.append(RecordUtils.fieldToString(data));
    builder.append(", ");
    builder.append("digest: ").append(RecordUtils.fieldToString(digest));
    builder.append("]");
    return builder.toString();
  }

  @NonNull
  public Value getData() {
    return data;
  }

  @Nullable
  public String getDigest() {
    return digest;
  }

  @Override
  public int hashCode() {
    return Objects.hash(
      data,
      digest);
  }
}
