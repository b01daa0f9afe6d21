package app.departure

import android.content.Context
import android.content.pm.ApplicationInfo
import android.widget.Toast

/** Shows [text] in a short toast, only in a debuggable build (the departure overview's layout traces). */
fun Context.debugToast(text: String) {
    if (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }
}
