/*
 * Pairs a batch of per-sample float rows with its sample count. toMap turns both into a map,
 * storing the rows under "elems" after encoding them with AbstractSensorProbe.encodeElements, and
 * the count under "sample".
 */
package io.seon.androidsdk.service;

import java.util.HashMap;

/**
 * Wrapper class for containing samples and count of this batch
 */
class SampleData {

    final float[][] elements;
    final int sampleCount;


    SampleData(float[][] samples, int count)
    {
        this.elements = samples;
        this.sampleCount = count;
    }

    HashMap toMap()
    {
        HashMap allData = new HashMap();
        allData.put("elems", AbstractSensorProbe.encodeElements(this.elements));
        allData.put("sample", this.sampleCount);
        return allData;
    }

}
