package de.talnolor.cloud.model;

import androidx.annotation.NonNull;

/**
 * A login with a token instead of user name and password; each subclass sends the token in its
 * own field.
 */
public abstract class TokenizedLoginRequestData extends MobileRequestData {

    public static abstract class Builder extends MobileRequestData.Builder<TokenizedLoginRequestData, Builder> {

        public Builder(@NonNull TokenizedLoginRequestData data) {
            super(data);
        }

        public abstract Builder setToken(String token);
    }
}
