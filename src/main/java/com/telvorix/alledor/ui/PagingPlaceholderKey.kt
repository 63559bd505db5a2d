/*
 * Wraps an index as a Parcelable value with generated equality.
 */
package com.telvorix.alledor.ui

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
private data class PagingPlaceholderKey(val index: Int) : Parcelable
