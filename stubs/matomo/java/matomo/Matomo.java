// Stand-in for the Matomo tracking SDK (matomo.Matomo), which no registry serves: a plain
// stand-in that keeps the app's context for the trackers; it collects and sends nothing.
package matomo;

import android.content.Context;

public class Matomo {

    private static Matomo instance;

    public final Context mContext;

    private Matomo(Context context) {
        this.mContext = context.getApplicationContext();
    }

    public static synchronized Matomo getInstance(Context context) {
        if (instance == null) {
            instance = new Matomo(context);
        }
        return instance;
    }
}
