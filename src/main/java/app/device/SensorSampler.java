/*
 * Collects readings from a sensor listener into a shared list and signals a CountDownLatch once
 * per callback, so another thread can await a set number of events and then read the samples.
 * Accuracy changes are ignored.
 */
package app.device;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import kotlin.collections.CollectionsKt;

public final class SensorSampler implements SensorEventListener {
    public final CountDownLatch latch;
    public final LinkedList<List<Float>> samples;

    public SensorSampler(CountDownLatch latch, LinkedList<List<Float>> samples) {
        this.latch = latch;
        this.samples = samples;
    }

    public final void onAccuracyChanged(Sensor sensor, int i) {
    }

    /**
     * Each sample keeps only values 0 to 2 of the event as a three-element list; events must carry
     * at least three values, since indexes 1 and 2 are read unconditionally.
     */
    public final void onSensorChanged(SensorEvent sensorEvent) {
        float[] fArr;
        if (sensorEvent != null) {
            fArr = sensorEvent.values;
        } else {
            fArr = null;
        }
        if (fArr != null) {
            this.samples.add(CollectionsKt.listOf(new Float[]{Float.valueOf(fArr[0]), Float.valueOf(fArr[1]), Float.valueOf(fArr[2])}));
        }
        // Counted down after the sample is added, so a released waiter sees it; a null event counts too.
        this.latch.countDown();
    }
}
