/*
 * Declares an empty abstract type that adds no state or behavior.
 */
package io.seon.androidsdk.service;

public abstract class AbstractSensorTask {

}
