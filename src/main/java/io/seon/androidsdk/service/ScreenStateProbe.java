/*
 * Extends the sensor probe to record three values per sample: the incoming first value, the
 * default display's state, and whether the device is interactive as 1 or 0. The power and window
 * managers are fetched through Platform.runOnMainThread from the constructor. If collect runs
 * before they are set, or any lookup fails, the exception is caught and that sample is dropped.
 */
package io.seon.androidsdk.service;

import android.content.Context;
import android.os.PowerManager;
import android.view.WindowManager;

class ScreenStateProbe extends AbstractSensorProbe  {

    PowerManager powerManager;
    WindowManager windowManager;

    Context context = Platform.getContext();

    private void initPowerManager() {
        powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    }
    private void initWindowManager() {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    void collect(float[] val)
    {
        try {
            super.collect(
                    new float[]{
                            val[0],
                            windowManager.getDefaultDisplay().getState(),
                            powerManager.isInteractive() ? 1 : 0
                    });
        } catch (Exception e) {

        }
    }

    @Override
    SampleData buildSample(int sampleTime) {
        return new SampleData(this.createElements(sampleTime), this.sampleCount);
    }

    ScreenStateProbe(int sampleFreq) {

        // The 3 matches the three values that collect builds for each sample.
        super(sampleFreq, 3);

        Platform.runOnMainThread(() -> this.initPowerManager());
        Platform.runOnMainThread(() -> this.initWindowManager());
    }

}
