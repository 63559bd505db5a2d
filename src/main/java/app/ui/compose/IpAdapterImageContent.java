/*
 * Wraps an ImagePreview call for one IpAdapterImage as a Compose function, with two paths chosen
 * by constructor. The one-argument constructor sets variant 0, which reads the changed bits from
 * the second argument and either previews the image with flags 0 or skips the group. The
 * two-argument constructor sets variant 1, which always previews with flags from
 * updateChangedFlags(1).
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.telvorix.alledor.domain.model.IpAdapterImage;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IpAdapterImageContent implements Function2 {
    public final int variant;
    public final IpAdapterImage image;

    public IpAdapterImageContent(IpAdapterImage ipAdapterImage) {
        this.variant = 0;
        this.image = ipAdapterImage;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The cast runs for both variants, so even variant 1 needs a second argument that is an
        // Integer or null. A null value fails only in variant 0, when it is unboxed.
        Integer integer = (Integer) obj2;
        switch (this.variant) {
            case 0: {
                int intValue = integer;
                // changed is false only when the low two bits equal 2. For example, 2 gives
                // changed false and i 0, while 3 gives changed true and i 1.
                boolean changed = (intValue & 3) != 2;
                int i = intValue & 1;
                // Variant 0 needs a ComposerImpl because N and skipToGroupEnd are called on it
                // directly.
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // Recompose only when inputs changed, otherwise skip the group.
                if (composerImpl.N(i, changed)) {
                    IpAdapterComposables.ImagePreview(this.image, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                IpAdapterComposables.ImagePreview(this.image, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Any int picks variant 1, whatever its value.
     */
    public IpAdapterImageContent(IpAdapterImage ipAdapterImage, int i) {
        this.variant = 1;
        this.image = ipAdapterImage;
    }
}
