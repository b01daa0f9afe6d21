/*
 * Turns accelerometer, magnetometer and rotation vector events into pitch and roll in degrees and
 * publishes them through the orientation value of the state passed in. Each event's values are
 * blended with the last stored array for that sensor type. Accelerometer and magnetometer readings
 * together yield a rotation matrix. When either is missing or that call fails, the stored rotation
 * vector is used instead. The matrix and angle buffers are allocated once and reused for every
 * event.
 */
package app.sensor.orientation;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import app.hvv.common.AppUtilsKt;

public final class OrientationSensorListener implements SensorEventListener {
  public final OrientationSensorState listener;

  /**
   * All three start null and are replaced by blending each new event's values into the previous
   * array for that sensor.
   */
  public float[] magnetometerValues;
  public float[] accelerometerValues;
  public float[] rotationVector;

  public final float[] inclinationMatrix;
  public final float[] rotationMatrix;
  public final float[] orientationAngles;

  public OrientationSensorListener(OrientationSensorState listener) {
    this.listener = listener;

    // Sixteen slots is a 4x4 size that getRotationMatrix and getRotationMatrixFromVector accept.
    inclinationMatrix = new float[16];
    rotationMatrix = new float[16];
    orientationAngles = new float[3];
  }

  @Override
  public final void onAccuracyChanged(Sensor sensor, int accuracy) {
  }

  @Override
  public final void onSensorChanged(SensorEvent event) {
    Sensor sensor;
    boolean success;

    // Accuracy 0 marks an unreliable reading, which is skipped.
    if (event != null && event.accuracy == 0) {
      success = true;
    } else {
      success = false;
    }

    // A null event also gets here; it updates no array but recomputes orientation from the stored
    // readings.
    if (!success) {
      Integer type = null;
      if (event != null && (sensor = event.sensor) != null) {
        type = sensor.getType();
      }

      if (type != null && type == Sensor.TYPE_ACCELEROMETER) {
        // Cloned because the framework may reuse an event's values array for later events.
        accelerometerValues =
            AppUtilsKt.blendArrays((float[]) event.values.clone(), accelerometerValues);
      } else if (type != null && type == Sensor.TYPE_MAGNETIC_FIELD) {
        magnetometerValues =
            AppUtilsKt.blendArrays((float[]) event.values.clone(), magnetometerValues);
      } else if (type != null && type == Sensor.TYPE_ROTATION_VECTOR) {
        rotationVector = AppUtilsKt.blendArrays((float[]) event.values.clone(), rotationVector);
      }

      float[] accelerometerValues = this.accelerometerValues;
      boolean result = false;

      float[] rotationMatrix = this.rotationMatrix;
      // getRotationMatrix returns false when it cannot build a matrix, for example in free fall,
      // and the rotation vector path then takes over.
      if (accelerometerValues != null && magnetometerValues != null) {
        result = SensorManager.getRotationMatrix(
            rotationMatrix,
            inclinationMatrix,
            accelerometerValues,
            magnetometerValues
        );
      }

      if (result) {
        SensorManager.getOrientation(rotationMatrix, orientationAngles);

        // getOrientation fills azimuth, pitch and roll in radians at indices 0, 1 and 2, and
        // azimuth is dropped; 1.5708 rad becomes about 90.0 degrees.
        double pitch = Math.toDegrees(orientationAngles[1]);
        double roll = Math.toDegrees(orientationAngles[2]);

        listener.getOrientation().setValue(new SensorData(pitch, roll));
      } else if (rotationVector != null) {
        SensorManager.getRotationMatrixFromVector(rotationMatrix, rotationVector);
        SensorManager.getOrientation(rotationMatrix, orientationAngles);

        double pitch = Math.toDegrees(orientationAngles[1]);
        double roll = Math.toDegrees(orientationAngles[2]);

        listener.getOrientation().setValue(new SensorData(pitch, roll));
      }
    }
  }
}
