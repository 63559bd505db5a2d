package com.telvorix.alledor.domain.model

import app.core.SealedStateBase

/**
 * The screen is in portrait, or its orientation is undefined; the orientation a DeviceInfo starts
 * with.
 */
data object Portrait : SealedStateBase()
