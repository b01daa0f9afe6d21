/*
 * Argument-free route to the wallet dialog, sharing Bundle.EMPTY as its bundle.
 */
package app.argument;

import android.os.Bundle;

public final class WalletDialogDestination extends Destination {
  public static final WalletDialogDestination INSTANCE = new WalletDialogDestination();

  public WalletDialogDestination() {
    super("dialog/wallet", Bundle.EMPTY);
  }
}
