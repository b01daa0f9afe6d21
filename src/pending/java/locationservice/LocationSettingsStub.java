/*
 * Abstract receiving-side base for y_2 callbacks; BaseStub gets a null descriptor and
 * DESCRIPTOR_ID.
 */
package locationservice;

public abstract class LocationSettingsStub extends ipc.BaseStub implements com.google.android.gms.location.y_2 {
    public static final int DESCRIPTOR_ID;
    static
    {
        DESCRIPTOR_ID = 0;
    }
    protected LocationSettingsStub() {
        super(null, DESCRIPTOR_ID);
    }
}
