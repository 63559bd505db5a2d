/*
 * Six-argument suspend function that takes five values plus a continuation and builds a result
 * from them without suspending. e copies the five values into a fresh instance with the same kind
 * and runs it at once. invokeSuspend then casts the values by position and, for kind 0 or 1, packs
 * them into a Quintuple; for any other kind it wraps them into a FirebaseDatasource. Callers must
 * pass the values in the exact order each kind casts them, or a cast fails.
 */
package app.core;

import app.analytics.AnalyticsClient;
import app.datasource.FirestoreClient;
import app.ui.compose.AdViewData;
import app.ui.compose.DiagnosticsState;
import app.viewmodel.InterstitialAdState;
import app.viewmodel.Quintuple;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;
import com.telvorix.alledor.domain.model.AppRemoteData;
import com.telvorix.alledor.domain.model.DeviceInfo;
import com.telvorix.alledor.domain.model.RemoteConfig;
import com.telvorix.alledor.domain.model.SubscriptionStatus;
import com.telvorix.alledor.domain.model.User;
import com.telvorix.alledor.domain.model.UserPreferences;
import com.telvorix.alledor.domain.model.UserProfile;
import com.telvorix.alledor.domain.use_case.FireBaseAnalyticsUseCase;
import com.telvorix.alledor.domain.use_case.FirebaseDatasource;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// kind selects which five values are combined and what is built from them.
public final class StartupDataLambda extends SuspendLambda implements U9.r_2 {

    /**
     * Positional slots filled only by e. Their types depend on kind: for example, first is an
     * AppRemoteData for kind 0 but a FirebaseFirestore for kind 2.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    /**
     * 0, 1 or 2 on instances made by e; the constructor itself accepts any int.
     */
    public final int kind;

    public StartupDataLambda(int i, Continuation continuation) {
        // Arity 6 covers the five values and the continuation.
        super(6, continuation);
        this.kind = i;
    }

    private Object combineUserState(Object result) {
        // The casts run before s7.u0_2.S receives the result, so a wrong-typed argument throws
        // ClassCastException here.
        SubscriptionStatus subscriptionStatus = (SubscriptionStatus) this.first;
        User user = (User) this.second;
        AdViewData adViewData = (AdViewData) this.third;
        DiagnosticsState diagnosticsState = (DiagnosticsState) this.fourth;
        InterstitialAdState interstitialAdState = (InterstitialAdState) this.fifth;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        s7.u0_2.S(result);
        // The order is subscription, user, ad view data, diagnostics, then interstitial state,
        // matching the order of e's arguments.
        return new Quintuple(subscriptionStatus, user, adViewData, diagnosticsState, interstitialAdState);
    }

    private Object createDatasource(Object result) {
        FirebaseFirestore firebaseFirestore = (FirebaseFirestore) this.first;
        FirestoreClient firestoreClient = (FirestoreClient) this.second;
        com.google.firebase.storage.c_2 storage = (com.google.firebase.storage.c_2) this.third;
        FirebaseAnalytics firebaseAnalytics = (FirebaseAnalytics) this.fourth;
        AnalyticsClient analyticsClient = (AnalyticsClient) this.fifth;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        s7.u0_2.S(result);
        // Only the fourth and fifth values go into the FireBaseAnalyticsUseCase; the first three
        // pass straight to FirebaseDatasource.
        return new FirebaseDatasource(firebaseFirestore, firestoreClient, storage, new FireBaseAnalyticsUseCase(firebaseAnalytics, analyticsClient));
    }

    @Override
    public final Object e(Object first, Object second, Object third, Object fourth, Object fifth, Object continuation) {
        // Any kind other than 0 or 1 falls to default and is rebuilt as kind 2; for example, kind
        // 5 yields a kind-2 instance.
        switch (this.kind) {
            case 0: {
                StartupDataLambda lambda = new StartupDataLambda(0, (Continuation) continuation);
                lambda.first = first;
                lambda.second = second;
                lambda.third = third;
                lambda.fourth = fourth;
                lambda.fifth = fifth;
                Object unit = Unit.INSTANCE;
                // invokeSuspend runs immediately with Unit. Because no kind suspends, the returned
                // value is the built object, never COROUTINE_SUSPENDED.
                return lambda.invokeSuspend(unit);
            }
            case 1: {
                StartupDataLambda lambda = new StartupDataLambda(1, (Continuation) continuation);
                lambda.first = first;
                lambda.second = second;
                lambda.third = third;
                lambda.fourth = fourth;
                lambda.fifth = fifth;
                Object unit = Unit.INSTANCE;
                return lambda.invokeSuspend(unit);
            }
            default: {
                StartupDataLambda lambda = new StartupDataLambda(2, (Continuation) continuation);
                lambda.first = first;
                lambda.second = second;
                lambda.third = third;
                lambda.fourth = fourth;
                lambda.fifth = fifth;
                Object unit = Unit.INSTANCE;
                return lambda.invokeSuspend(unit);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Same mapping as e: 0 builds the startup Quintuple, 1 the user-state Quintuple, and every
        // other value the datasource.
        int i = this.kind;
        switch (i) {
            case 0:
                AppRemoteData appRemoteData = (AppRemoteData) this.first;
                UserProfile userProfile = (UserProfile) this.second;
                UserPreferences userPreferences = (UserPreferences) this.third;
                DeviceInfo deviceInfo = (DeviceInfo) this.fourth;
                RemoteConfig remoteConfig = (RemoteConfig) this.fifth;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                s7.u0_2.S(result);
                // The element order is remote data, profile, preferences, device info, then remote
                // config.
                return new Quintuple(appRemoteData, userProfile, userPreferences, deviceInfo, remoteConfig);
            case 1:
                return combineUserState(result);
            default:
                return createDatasource(result);
        }
    }
}
