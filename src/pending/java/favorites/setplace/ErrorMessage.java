package favorites.setplace;

import app.flow2.Intrinsics;

public final class ErrorMessage extends SearchMessage {
    public ErrorMessage(Throwable throwable) {
        super(0);
        Intrinsics.checkNotNullParameter(throwable, "throwable");
    }
}
