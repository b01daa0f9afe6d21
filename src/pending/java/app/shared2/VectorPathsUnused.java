package app.shared2;

import com.google.android.gms.internal.measurement.k5_2;
import com.google.android.gms.measurement.internal.zzgk;

/**
 * The members of VectorPaths that nothing calls: a cast check and two log calls over play-services
 * measurement internals that the served artifact does not hold under these names.
 */
public abstract class VectorPathsUnused {

   // Throws whenever a value is passed.
   public static void failIfPresent(k5_2 value) {
      if (value != null) {
         throw new ClassCastException();
      }
   }

   public static void logMeasurementMessage(zzgk service, String message) {
      service.zzay().zzd().zza(message);
   }

   public static void logMeasurementNote(zzgk service, String message) {
      service.zzay().zzk().zza(message);
   }
}
