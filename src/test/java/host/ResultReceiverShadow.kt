package host

import android.os.ResultReceiver
import org.robolectric.annotation.Implements

/**
 * The device's ResultReceiver: its send() (Android's own code, which this shadow leaves in place) posts
 * the result to the receiver's handler. Robolectric's shadow called onReceiveResult on the sending thread
 * instead, so the shop's background syncs ran their listeners (the dashboard's views among them) off the
 * main thread. Registered in robolectric.properties.
 */
@Implements(ResultReceiver::class)
class ResultReceiverShadow
