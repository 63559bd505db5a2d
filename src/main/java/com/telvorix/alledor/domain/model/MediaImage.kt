/*
 * Pairs an image Uri with its ImageSize.
 */
package com.telvorix.alledor.domain.model

import android.net.Uri

data class MediaImage(val uri: Uri, val imageSize: ImageSize)
