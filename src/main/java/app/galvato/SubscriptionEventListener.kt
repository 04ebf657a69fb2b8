package app.galvato

import app.common.LazyFactory
import app.logging.TelemetryBootstrap
import app.logging.TelemetryController
import bh.Q_2
import bh.S_2
import bh.V_2
import bh.h0_2
import bh.i0_2
import bh.o0_2
import bh.p0_2
import bh.q0_2
import bh.z0_2
import feature.toggles.FeatureToggle
import feature.toggles.FeatureToggleManager

class SubscriptionEventListener(
    private val featureToggleManager: FeatureToggleManager,
    private val eventHandler: (ByteArray) -> Unit,
) : q0_2() {

    /**
     * The toggle is read once per listener, on first use. Later toggle changes do not affect an
     * existing listener.
     */
    private val socketHandlingEnabled: Boolean by LazyFactory.create {
        featureToggleManager.isEnabled(FeatureToggle.SOCKET_MESSAGE_HANDLING)
    }

    override fun a(sub: o0_2, event: p0_2) {
        TelemetryController.instance.logger.i("channel = ${sub.g()}")
    }

    override fun b(sub: o0_2, event: Q_2) {
        TelemetryController.instance.logger.d("channel = ${sub.g()}")
    }

    override fun c(sub: o0_2, event: S_2) {
        TelemetryController.instance.logger.d("channel = ${sub.g()}")
    }

    override fun d(sub: o0_2, event: V_2) {
        // With the toggle off, events are neither logged nor handed on. A null payload is skipped
        // too.
        if (socketHandlingEnabled) {
            TelemetryController.instance.logger.d("channel = ${sub.g()}")
            event.a()?.also { eventHandler(it) }
        }
    }

    override fun e(sub: o0_2, event: h0_2) {
        TelemetryController.instance.logger.d("channel = ${sub.g()}")
    }

    override fun f(sub: o0_2, event: i0_2) {
        TelemetryController.instance.logger.d("channel = ${sub.g()}")
    }

    override fun g(sub: o0_2, event: z0_2) {
        TelemetryController.instance.logger.d("channel = ${sub.g()}")
    }
}
