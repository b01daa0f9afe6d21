/*
 * Abstract receiving-side base for t_2 listeners; BaseStub gets a null descriptor and
 * DESCRIPTOR_ID.
 */
package locationservice;

public abstract class DeviceOrientationListenerStub extends ipc.BaseStub implements com.google.android.gms.location.t_2 {
  public static final int DESCRIPTOR_ID;
  static
  {
    DESCRIPTOR_ID = 0;
  }

  protected DeviceOrientationListenerStub() {
    super(null, DESCRIPTOR_ID);
  }
}
