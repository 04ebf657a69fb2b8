package app.device

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import java.util.LinkedList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/**
 * Read sensors concurrently
 */
internal class SensorCollector(
    val sensorManager: SensorManager?,
    val scheduler: TaskScheduler
) : SampleSource {

    /**
     * Read available accelerometer and gyroscope observers concurrently
     *
     * @return accelerometer and gyroscope observers, empty lists where reading failed
     */
    override fun invoke(): UserObserver = runCatching {
        // A null sensorManager throws here, and runCatching turns that into an empty UserObserver.
        val accelerometer: Sensor? = sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        val gyroscope: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)

        // Both tasks are submitted before either is awaited, so the sensors are read concurrently.
        // A failed submit empties only that sensor's list.
        val accelerometerFuture: Outcome<Future<List<SensorEvent>>> = try {
            Success(sharedExecutor.submit(AccelerometerSampleTask(this, accelerometer)))
        } catch (e: Throwable) {
            Failure(e)
        }
        val gyroscopeFuture: Outcome<Future<List<SensorEvent>>> = try {
            Success(sharedExecutor.submit(GyroscopeSampleTask(this, gyroscope)))
        } catch (e: Throwable) {
            Failure(e)
        }

        val accelerometerObservers: Outcome<List<SensorEvent>> = when (accelerometerFuture) {
            is Success -> try {
                // get() has no timeout of its own here. A failure becomes an empty list for this
                // sensor only.
                Success(accelerometerFuture.value.get())
            } catch (e: Throwable) {
                Failure(e)
            }
            is Failure -> accelerometerFuture
        }
        val gyroscopeObservers: Outcome<List<SensorEvent>> = when (gyroscopeFuture) {
            is Success -> try {
                Success(gyroscopeFuture.value.get())
            } catch (e: Throwable) {
                Failure(e)
            }
            is Failure -> gyroscopeFuture
        }

        val observers = Pair(accelerometerObservers, gyroscopeObservers)
        UserObserver(
            accelerometer = observers.first.getOrDefault(emptyList()),
            gyroscope = observers.second.getOrDefault(emptyList())
        )
    }.toOutcome().getOrDefault(UserObserver(emptyList(), emptyList()))

    /**
     * Read sensor observers with timeout
     *
     * @param sensor            sensor to observe, can be null
     * @param limit             number of observers to collect
     * @param timeoutMs         timeout in milliseconds
     * @param samplingPeriodUs  sampling period in microseconds
     * @return list of sensor observers or empty list if the sensor or sensor manager is missing
     */
    fun collectSamples(
        sensor: Sensor?,
        limit: Int,
        timeoutMs: Long,
        samplingPeriodUs: Int
    ) = sensor
        ?.takeIf { sensorManager != null }
        ?.let {
            val events = LinkedList<SensorEvent>()
            // Released after limit countdowns or when timeoutMs passes, whichever comes first.
            val latch = CountDownLatch(limit)
            val listener = SensorSampler(latch, events).also {
                sensorManager?.registerListener(it, sensor, samplingPeriodUs)
            }

            try {
                latch.await(timeoutMs, TimeUnit.MILLISECONDS)
            } catch (e: InterruptedException) {
                // interrupted: keep the samples collected so far
            }

            // Unregisters on every path after the wait, so events may hold fewer than limit
            // samples.
            sensorManager?.unregisterListener(listener)
            events
        }
        .orEmpty()
}
