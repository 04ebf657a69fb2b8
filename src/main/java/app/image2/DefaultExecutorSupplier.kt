package app.image2

import java.util.concurrent.Executor
import java.util.concurrent.ScheduledExecutorService
import xc.p_2

internal class DefaultExecutorSupplier(
    private val readExecutor: Executor,
    private val writeExecutor: Executor,
    private val lightweightExecutor: Executor,
    private val computationExecutor: Executor,
) : p_2 {
    /**
     * a() and g() share the lightweight executor, and d() and e() share the computation one.
     */
    override fun a(): Executor = lightweightExecutor

    override fun b(): Executor = writeExecutor

    // No scheduled executor is provided
    override fun c(): ScheduledExecutorService? = null

    override fun d(): Executor = computationExecutor

    override fun e(): Executor = computationExecutor

    override fun f(): Executor = readExecutor

    override fun g(): Executor = lightweightExecutor
}
