/*
 * Builds one prediction-related use case for each datasource received and forwards it downstream.
 * The mode fixed at construction picks the type. 0 yields a PredictionLookupUseCase built with the
 * app context. Any other value, such as 1, yields a PredictionUseCase wired to the event logger
 * and to a feed database created from the app context.
 */
package app.core

import com.telvorix.alledor.domain.use_case.FirebaseDatasource
import com.telvorix.alledor.domain.use_case.PredictionLookupUseCase
import com.telvorix.alledor.domain.use_case.PredictionUseCase
import com.telvorix.alledor.feature.feed.repository.FeedDatabaseImpl
import kotlinx.coroutines.flow.FlowCollector

internal class PredictionUseCaseCollector(private val downstream: FlowCollector<Any>, private val dependencies: `PredictionScreenObserver`, private val mode: Int) : FlowCollector<FirebaseDatasource> {

    override suspend fun emit(value: FirebaseDatasource) {
        when (mode) {
            0 -> {
                val firebaseDatasource = value
                val pluc = PredictionLookupUseCase(firebaseDatasource, dependencies.appContext)
                this.downstream.emit(pluc)
            }

            else -> {
                val firebaseDatasource = value
                val puc = PredictionUseCase(
                    datasource = firebaseDatasource,
                    eventLogger = this.dependencies.eventLogger,
                    feedDatabase = FeedDatabaseImpl.invoke(this.dependencies.appContext)
                )
                this.downstream.emit(puc)
            }
        }
    }
}
