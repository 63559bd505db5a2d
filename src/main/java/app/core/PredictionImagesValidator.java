/*
 * Checks the image URLs attached to a Prediction's prompt and packs the outcomes into an
 * ImagesValidation. It reads the init image, the mask image, three processed controlnet URLs and
 * the IP-adapter image list, and tests each with UrlValidator.isValidUrl. The work happens in one
 * pass of invokeSuspend with no suspension point, so invoke returns the finished ImagesValidation
 * directly. The validator and prediction are fixed at construction and copied into each new
 * instance made by create.
 */
package app.core;

import app.validation.UrlValidator;

import com.telvorix.alledor.domain.model.ImagesValidation;
import com.telvorix.alledor.domain.model.IpAdapterImage;
import com.telvorix.alledor.domain.model.Prediction;

import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PredictionImagesValidator extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Validator passed to every isValidUrl call; it is supplied as the first argument alongside
     * each URL.
     */
    public final UrlValidator collectedValue;
    public final Prediction result;

    public PredictionImagesValidator(UrlValidator urlValidator, Prediction prediction, Continuation continuation) {
        super(2, continuation);
        this.collectedValue = urlValidator;
        this.result = prediction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Casts the first argument to CoroutineScope and builds a fresh instance through create.
        // It then runs that instance at once with Unit and returns whatever invokeSuspend
        // produces, which here is the ImagesValidation.
        return ((PredictionImagesValidator) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not kept; only the validator, the prediction and the new
        // continuation are carried over.
        Continuation prediction = new PredictionImagesValidator(this.collectedValue, this.result, continuation);
        return prediction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failed Result; the Unit passed in by invoke goes
        // through.
        ResultKt.throwOnFailure(obj);
        Prediction prediction = this.result;
        String initImage = prediction.getPrompt().getInit_image();
        UrlValidator urlValidator = this.collectedValue;
        boolean isValidUrl = UrlValidator.isValidUrl(urlValidator, initImage);
        String mask_image = prediction.getPrompt().getMask_image();
        boolean isValidUrl2 = UrlValidator.isValidUrl(urlValidator, mask_image);
        // The three controlnet lookups use the keys "canny", "depth" and "openpose", and their
        // results are combined later into one flag.
        String controlnetImageUrlProcessed = prediction.getPrompt().getControlnetImageUrlProcessed("canny");
        boolean isValidUrl3 = UrlValidator.isValidUrl(urlValidator, controlnetImageUrlProcessed);
        String controlnetImageUrlProcessed2 = prediction.getPrompt().getControlnetImageUrlProcessed("depth");
        boolean isValidUrl4 = UrlValidator.isValidUrl(urlValidator, controlnetImageUrlProcessed2);
        String controlnetImageUrlProcessed3 = prediction.getPrompt().getControlnetImageUrlProcessed("openpose");
        boolean isValidUrl5 = UrlValidator.isValidUrl(urlValidator, controlnetImageUrlProcessed3);
        List<IpAdapterImage> images = prediction.getPrompt().getIp_adapter().getImages();
        // true unless one of the IP-adapter image URLs is invalid
        boolean z = true;
        // An empty list skips the loop, so z stays true and a prompt with no IP-adapter images
        // counts as valid.
        if (images == null || !images.isEmpty()) {
            Iterator<IpAdapterImage> it = images.iterator();
            while (it.hasNext()) {
                // Stops at the first invalid URL. For a list whose second of three URLs fails, the
                // third is never checked and z is false.
                if (!UrlValidator.isValidUrl(urlValidator, it.next().getUrl())) {
                    z = false;
                    break;
                }
            }
        }
        // Third field is true only if all three controlnet URLs pass; for example, canny valid and
        // depth invalid gives false even when openpose is valid.
        return new ImagesValidation(isValidUrl, isValidUrl2, isValidUrl3 && isValidUrl4 && isValidUrl5, z);
    }
}
