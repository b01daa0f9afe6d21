/*
 * Error subscription state that carries the throwable which caused the failure. Construction
 * rejects a null throwable. Equality and hashing delegate to the throwable; Throwable itself does
 * not override equals, so two states usually match only when they wrap the same instance.
 */
package app.disturbance;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GeneralErrorState extends ErrorState {
  @NotNull
  public final Throwable throwable;

  public GeneralErrorState(@NotNull final Throwable throwable) {
    super();
    Intrinsics.checkNotNullParameter(throwable, "throwable");
    this.throwable = throwable;
  }

  @Override
  public final boolean equals(@Nullable final Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof GeneralErrorState)) {
      return false;
    } else {
      GeneralErrorState state = (GeneralErrorState)other;
      return Intrinsics.areEqual(this.throwable, state.throwable);
    }
  }

  @Override
  public final int hashCode() {
    return this.throwable.hashCode();
  }

  @NotNull
  @Override
  public final String toString() {
    // The text embeds the throwable's own toString, which for standard throwables includes the
    // class name and message.
    return "General(throwable=" + this.throwable + ")";
  }
}
