/*
 * Wraps an IpAdapterImage as one case of ImageType, labelled IpAdapter.
 */
package app.core

import com.telvorix.alledor.domain.model.IpAdapterImage

public data class IpAdapterAction(
    public val ipAdapterImage: IpAdapterImage
) : ImageType() {

    public override fun toString(): String = "IpAdapter(ipAdapterImage=$ipAdapterImage)"
}
