/*
 * Joins AnalyticsTracker and BusinessLogic into one type with no members of its own.
 */
package app.ui.compose;

import app.viewmodel.AnalyticsTracker;

import com.telvorix.alledor.domain.logic.BusinessLogic;

public interface PredictionHandler extends AnalyticsTracker, BusinessLogic {}
