/*
 * Immutable summary of one set of samples. toMap boxes each value into a raw HashMap under the
 * keys min, max, med, p95 and sample, with the floats as Float and the count as Integer.
 */
package io.seon.androidsdk.service;

import java.util.HashMap;

class SampleStats {
    final float median;
    final float max;
    final float min;
    final float p95;
    final int sampleCount;

    SampleStats(float median, float max, float min, float p95, int sampleCount) {
        this.median = median;
        this.max = max;
        this.min = min;
        this.p95 = p95;
        this.sampleCount = sampleCount;
    }

    /**
     * Builds a new map on each call, so callers may change it without affecting this object.
     */
    HashMap toMap() {
        HashMap map = new HashMap();
        map.put("min", min);
        map.put("max", max);
        map.put("med", median);
        map.put("p95", p95);
        map.put("sample", sampleCount);
        return map;
    }
}
