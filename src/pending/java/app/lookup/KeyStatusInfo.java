/*
 * Value holder pairing a key status with a key id, type and prefix; equality, hash and text cover
 * all four.
 */
package app.lookup;

import status.KeyStatus;

import java.util.Objects;

public final class KeyStatusInfo {

    public final String keyPrefix;
    public final String keyType;
    public final int keyId;
    public final KeyStatus status;

    public KeyStatusInfo(KeyStatus status, int keyId, String keyType, String keyPrefix) {
        this.status = status;
        this.keyId = keyId;
        this.keyType = keyType;
        this.keyPrefix = keyPrefix;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof KeyStatusInfo)) {
            return false;
        }
        KeyStatusInfo other = (KeyStatusInfo) obj;
        // status is compared by reference, while keyType and keyPrefix use equals, so this
        // object's strings must not be null.
        return this.status == other.status && this.keyId == other.keyId && this.keyType.equals(other.keyType) && this.keyPrefix.equals(other.keyPrefix);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.status, Integer.valueOf(this.keyId), this.keyType, this.keyPrefix);
    }

    @Override
    public final String toString() {
        // Example: status X, id 7, type A and prefix p print as (status=X, keyId=7, keyType='A',
        // keyPrefix='p').
        return String.format("(status=%s, keyId=%s, keyType='%s', keyPrefix='%s')", this.status, Integer.valueOf(this.keyId), this.keyType, this.keyPrefix);
    }

}
