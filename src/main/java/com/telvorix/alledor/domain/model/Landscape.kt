package com.telvorix.alledor.domain.model

import app.core.SealedStateBase

/**
 * The screen is in landscape.
 */
data object Landscape : SealedStateBase()
