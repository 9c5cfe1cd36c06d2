/*
 * Turns accelerometer readings into shake events for a single Tickable listener. register stores
 * the listener and starts sensor updates only once. Each reading is marked as above or below a
 * force threshold and added with its timestamp to a SampleWindow. When the window reports mostly
 * flagged samples, it is cleared and the listener is ticked. unregister drops the listener and
 * stops updates, so the next register acquires the sensor again.
 */
package com.norrarex.norrarex

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

object ShakeDetector : SensorEventListener {

    private var listener: Tickable? = null
    private var sensor: Sensor? = null
    private var sensorManager: SensorManager? = null

    private val shakeWindow = SampleWindow()

    override fun onSensorChanged(event: SensorEvent) {
        if (listener == null) return

        val tick = exceedsThreshold(event)

        shakeWindow.add(event.timestamp, tick)

        if (shakeWindow.isMostlyFlagged()) {
            shakeWindow.clear()
            listener?.tick()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    fun register(listener: Tickable, context: Context): Boolean {
        this.listener = listener
        // If already registered, this only swaps the listener and does not add a second sensor
        // registration.
        if (sensor != null) {
            return true
        }
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        // Returns false on devices without an accelerometer, and no listener is registered.
        if (sensor == null) {
            return false
        }
        ShakeDetector.sensorManager = sensorManager
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_FASTEST)
        return true
    }

    fun unregister() {
        listener = null
        if (sensor == null) {
            return
        }
        sensorManager?.unregisterListener(this, sensor)
        sensor = null
        sensorManager = null
    }

    private fun exceedsThreshold(event: SensorEvent): Boolean {
        val xy = (event.values[0] * event.values[0] + event.values[1] * event.values[1]).toDouble()
        val z = event.values[2].toDouble()
        // Compares the squared magnitude with 15 squared to avoid a square root. For example, (9,
        // 9, 9) gives 243 > 225, a flagged sample. A device at rest reading about (0, 0, 9.8)
        // gives about 96, an unflagged one.
        return (xy + z * z > 225) // 15 * 15
    }
}
