/*
 * Computes min, max, median and 95th percentile over element 0 of each row held by SampleBuffer,
 * sorting a fresh copy so the stored rows keep their order.
 */
package io.seon.androidsdk.service;

import java.util.Arrays;

class SampleStatsCalculator extends SampleBuffer {
    SampleStatsCalculator(int numRows) {
        super(numRows, 1);
    }

    SampleStats computeStats() {
        // An empty buffer yields -1 for every statistic and a sample count of 0.
        if (count == 0)
            return new SampleStats(-1F, -1F, -1F, -1F, 0);

        float[] values = extractFirstColumn();
        Arrays.sort(values);

        int sampleCount = values.length;
        final float min = values[0];
        final float max = values[sampleCount - 1];
        // Takes the floor index with no interpolation. For example, 10 samples give (int) (9 *
        // 0.95) = (int) 8.55 = 8, the ninth smallest value.
        final float p95 = values[(int) ((sampleCount - 1) * 0.95)];
        final float median;
        if (sampleCount % 2 != 0) {
            median = values[sampleCount / 2];
        } else {
            // For an even count this averages the two middle values; for example, 4 samples use
            // indices 1 and 2.
            final int med1 = (sampleCount - 1) / 2;
            final int med2 = sampleCount / 2;
            median = (float) (values[med1] + values[med2]) / 2;
        }

        return new SampleStats(median, max, min, p95, sampleCount);
    }

    float[] extractFirstColumn() {
        // Only the first element of each row is read, and any other elements are ignored.
        float[][] data = getRows();
        float[] values = new float[data.length];
        for (int i = 0; i < data.length; i++)
            values[i] = data[i][0];
        return values;
    }
}
