/*
 * An AppAction that carries a single Prediction, with data-class equality and copy.
 */
package app.core

import com.telvorix.alledor.domain.model.Prediction

data class RemixPrediction(val prediction: Prediction) : AppAction()
