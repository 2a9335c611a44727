package app.cache

import kotlinx.coroutines.flow.Flow

/** A flow handed from the cache and the presenters to the screens, which collect it. */
class DataFlow<T>(private val origin: Flow<T>) : Flow<T> by origin

object DataFlowFactory {
    fun <T> wrap(flow: Flow<T>): DataFlow<T> = DataFlow(flow)
}

fun <T> Flow<T>.asDataFlow(): DataFlow<T> = DataFlowFactory.wrap(this)
