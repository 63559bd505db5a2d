/*
 * Runs one small job chosen by the integer type, which picks a branch in run(). Each branch casts
 * target and argument to the classes it expects. The constructors only store the three values, and
 * some of them fix the type themselves. The jobs are: tracking constrained cache entries; stopping
 * an activity through reflection; handing lifecycle results back; analytics consent, session,
 * trigger and connection work; loading ads; unregistering receivers; settling a swipe by reposting
 * itself; and routing parsed messages.
 */
package app.dispatch4;

import app.lambda.DelegateProvider;

import app.dispatch2.DeepLinkState;

import app.dispatch6.ActionHandler;
import app.dispatch6.AppActionViewModel;

import core.CacheEntry;
import core.ToStringFactory;

import providers.ProviderLifecycle;
import providers.ProviderMapper;

import views.ViewCompatHelper;

import resources.StringResources;

import coroutines.Continuation;

import app.measurement.AnalyticsContext;
import app.measurement.AnalyticsHost;
import app.measurement.AnalyticsHolder;
import app.measurement.AppMetadata;
import app.measurement.AppSettings;
import app.measurement.ApplyConsentTask;
import app.measurement.ComponentHolder;
import app.measurement.ConsentPurpose;
import app.measurement.ConsentUtils;
import app.measurement.Diagnostics;
import app.measurement.DmaConsent;
import app.measurement.EngineConfig;
import app.measurement.EventInterceptor;
import app.measurement.EventManager;
import app.measurement.EventService;
import app.measurement.EventStore;
import app.measurement.FlagConsentTask;
import app.measurement.FlagRegistry;
import app.measurement.JobCallback;
import app.measurement.LazyLongPreference;
import app.measurement.ReferrerTask;
import app.measurement.ServiceConnection;
import app.measurement.ServiceHandle;
import app.measurement.ServiceInfo;
import app.measurement.SessionService;
import app.measurement.TriggerRegistration;

import android.app.Application;
import android.app.Service;
import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import ads.AdLoaderHolder;
import ads.AdRequestHolder;
import ads.AdViewHost;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzbun;
import com.google.android.gms.internal.ads.zzdsj;
import com.google.android.gms.internal.measurement.zzbq;
import com.google.android.gms.internal.measurement.zzcu;
import com.google.android.gms.internal.measurement.zzcx;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.firebase.storage.r_2;

import messages.Message;
import messages.MessageBody;
import messages.MessageRouter;

import adrequest.AdRequestData;
import adrequest.AdRequestFactory;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import adlog.AdLogger;

import jobs.ProviderSession;

import results.ResultFactory;

import cache.AdViewData;
import cache.CacheManager;

import bridge.JsReplyPeer;

import recreate.ActivityCallbackHolder;
import recreate.RecreatorReflection;

import tasks.PendingCallback;

import futures.FutureResult;
import futures.SurfaceKt;

import intrinsics.ContinuationUtils;

import status.StatusResult;

import app.dispatch3.DispatchRunnable;

import executors.WorkExecutor;

import network.LogSinkImpl;
import network.RequestBase;

import appcore.AppHandle;
import appcore.FirebaseAppHost;

import receivers.ReceiverHost;

import broadcast.ReceiverRegistration;

import adevents.EventLogger;

import drag.DragHelper;

import helpers.ToStringHelper;

import nodes.ValueNode;

// Runs one of several small tasks, selected by type, on a target and an argument.
public final class TaskRunnable implements Runnable {
   /**
    * Selects the branch in run(): values 0 through 28 each have a case, and any other value falls
    * to the default, which treats target as an ActionHandler.
    */
   public final int type;
   /**
    * Untyped on purpose; each branch casts it, so a target of the wrong class for the chosen type
    * throws ClassCastException when run() executes.
    */
   public final Object target;
   /**
    * Cast the same way as target; several branches expect null-free values here and dereference
    * them directly.
    */
   public final Object argument;

   /**
    * Stores target before argument; the other constructors store the same three fields and differ
    * only in parameter order.
    */
   public TaskRunnable(int type, Object target, Object argument) {
      this.type = type;
      this.target = target;
      this.argument = argument;
   }

   // Takes the argument before the target.
   public TaskRunnable(int type, Object argument, Object target, boolean swapped) {
      this.type = type;
      this.argument = argument;
      this.target = target;
   }

   /**
    * The source parameter is not stored; only argument, target and type are kept.
    */
   public TaskRunnable(Object source, Object argument, Object target, int type) {
      this.type = type;
      this.argument = argument;
      this.target = target;
   }

   /**
    * Fixes type 7; the second ReferrerTask is not stored, and the first becomes the target.
    */
   public TaskRunnable(ReferrerTask task, zzbq referrerService, ReferrerTask other) {
      this.type = 7;
      this.argument = referrerService;
      this.target = task;
   }

   /**
    * Fixes type 9, the session id lookup, with the callback as argument and the manager as target.
    */
   public TaskRunnable(EventManager manager, zzcu callback) {
      this.type = 9;
      this.argument = callback;
      this.target = manager;
   }

   /**
    * Fixes type 26; the boolean is not stored, and the view is kept so run() can repost itself on
    * it.
    */
   public TaskRunnable(SwipeDismissBehavior behavior, View view, boolean unused) {
      this.type = 26;
      this.target = behavior;
      this.argument = view;
   }

   public void run() {
      int type = this.type;
      switch (type) {
         // Reads the entry under the cache manager's lock and releases it before taking the
         // owner's lock, so this branch never holds both locks at once.
         case 0: {
            CacheManager cacheManager = ((TaskOwner) this.target).host.cacheManager;
            String entryId = (String) this.argument;
            CacheEntry entry = null;
            Object cacheLock = cacheManager.lock;
            synchronized (cacheLock) {
               AdViewData data = cacheManager.find(entryId);
               if (data != null) {
                  entry = data.entry;
               }
            }
            // Entries that are missing or not constrained are ignored; only constrained ones get a
            // session.
            if (entry != null && entry.isConstrained()) {
               Object ownerLock = ((TaskOwner) this.target).lock;
               synchronized (ownerLock) {
                  ((TaskOwner) this.target).trackedEntries.put(StringResources.keyOf(entry), entry);
                  TaskOwner owner = (TaskOwner) this.target;
                  // Passes the owner itself as the last argument, together with the executor's
                  // dispatcher.
                  ProviderSession session = JsReplyPeer.observe(owner.constraintsTracker, entry, ((WorkExecutor) owner.executor).dispatcher, owner);
                  ((TaskOwner) this.target).activeSessions.put(StringResources.keyOf(entry), session);
               }
            }
            return;
         }
         case 1:
            ((ActivityCallbackHolder) this.argument).currentActivity = this.target;
            return;
         case 2:
            ((Application) this.argument).unregisterActivityLifecycleCallbacks((ActivityCallbackHolder) this.target);
            return;
         // Uses the three-argument stop method with a reason string when it was found, and
         // otherwise the two-argument legacy one.
         case 3: {
            Object token = this.target;
            Object activityThread = this.argument;

            try {
               Method performStop = RecreatorReflection.performStopWithReason;
               if (performStop != null) {
                  performStop.invoke(activityThread, token, false, "AppCompat recreation");
                  return;
               }

               RecreatorReflection.performStopLegacy.invoke(activityThread, token, false);
               return;
            } catch (RuntimeException e) {
               // The getClass() comparison excludes subclasses; only a plain RuntimeException
               // whose message starts with "Unable to stop" is rethrown, and any other one is
               // swallowed without logging.
               if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                  throw e;
               } else {
                  return;
               }
            } catch (Throwable e) {
               // Any non-runtime failure, including wrapped errors from the invoked method, is
               // logged and does not propagate.
               Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e);
               return;
            }
         }
         case 4: {
            // Every path through this branch ends with the callback's state set to 3.
            Object result = this.argument;
            PendingCallback callback = (PendingCallback) this.target;
            // A cancelled callback never delivers its result; it only frees the cancelling slot,
            // and only when it still owns that slot, before running pending work.
            if (callback.cancelled.get()) {
               ProviderLifecycle lifecycle = callback.lifecycle;
               if (lifecycle.cancellingTask == callback) {
                  SystemClock.uptimeMillis();
                  lifecycle.cancellingTask = null;
                  lifecycle.executePending();
               }
            } else {
               ProviderLifecycle lifecycle = callback.lifecycle;
               if (lifecycle.currentTask == callback) {
                  // An abandoned lifecycle drops the result but still marks the callback as done.
                  if (lifecycle.abandoned) {
                     callback.state = 3;
                     return;
                  }

                  SystemClock.uptimeMillis();
                  lifecycle.currentTask = null;
                  MutableLiveData listener = lifecycle.listener;
                  if (listener != null) {
                     // On the main looper the result goes through i, and on any other thread
                     // through g.
                     if (Looper.myLooper() == Looper.getMainLooper()) {
                        listener.i(result);
                     } else {
                        listener.g(result);
                     }
                  }
               } else if (lifecycle.cancellingTask == callback) {
                  SystemClock.uptimeMillis();
                  lifecycle.cancellingTask = null;
                  lifecycle.executePending();
               }
            }

            callback.state = 3;
            return;
         }
         case 5: {
            DelegateProvider callback = (DelegateProvider) this.target;
            FutureResult future = (FutureResult) this.argument;
            // On success the labelled break skips the failure handling below.
            done: {
               Throwable failure;
               try {
                  SurfaceKt.awaitDone(future);
                  break done;
               } catch (ExecutionException e) {
                  // Unwraps the ExecutionException so the callback gets the real cause; runtime
                  // exceptions and errors are passed on as they are.
                  callback.fail(e.getCause());
                  return;
               } catch (RuntimeException e) {
                  failure = e;
               } catch (Error e) {
                  failure = e;
               }
               callback.fail(failure);
               return;
            }
            EventManager manager = (EventManager) callback.owner;
            manager.checkThread();
            // After success the registration flag is cleared and the state set to 1 before the
            // next trigger is started, so triggers register one at a time.
            callback.complete();
            manager.registrationPending = false;
            manager.registrationState = 1;
            Diagnostics diagnostics = ((AnalyticsContext) manager.host).diagnostics;
            AnalyticsContext.requireReady(diagnostics);
            diagnostics.info.logWith(((TriggerRegistration) callback.payload).uri, "Successfully registered trigger URI");
            manager.registerNextTrigger();
            return;
         }
         case 6:
            // Resumes the argument continuation with a failure result that carries the target
            // Throwable.
            ContinuationUtils.intercept((Continuation) this.argument).resumeWith(ResultFactory.failure((Throwable) this.target));
            return;
         case 7: {
            ReferrerTask task = (ReferrerTask) this.target;
            AnalyticsContext context = (AnalyticsContext) ((ProviderMapper) task.host).value;
            SessionService worker = context.sessionService;
            AnalyticsContext.requireReady(worker);
            worker.checkThread();
            Bundle bundle = new Bundle();
            // The package name goes into the bundle under the key "package_name".
            bundle.putString("package_name", (String) task.packageName);
            zzbq referrerService = (zzbq) this.argument;
            try {
               // Both a null reply and any exception are only logged, so neither stops the steps
               // after this one.
               if (referrerService.zze(bundle) == null) {
                  Diagnostics diagnostics = context.diagnostics;
                  AnalyticsContext.requireReady(diagnostics);
                  diagnostics.errors.log("Install Referrer Service returned a null response");
               }
            } catch (Exception e) {
               Diagnostics diagnostics = context.diagnostics;
               AnalyticsContext.requireReady(diagnostics);
               diagnostics.errors.logWith(e.getMessage(), "Exception occurred while retrieving the Install Referrer");
            }
            SessionService finalWorker = context.sessionService;
            AnalyticsContext.requireReady(finalWorker);
            finalWorker.checkThread();
            throw new IllegalStateException("Unexpected call on client side");
         }
         case 8: {
            // Starts the host before any lookup; nothing happens unless a ServiceInfo exists for
            // the app id.
            AnalyticsHost host = ((AnalyticsHolder) this.target).host;
            host.ensureStarted();
            AppMetadata metadata = (AppMetadata) this.argument;
            // A null current property value leads to applyRemoval, and any other value leads to
            // applyUpdate.
            if (metadata.property.current() == null) {
               String appId = metadata.appId;
               Preconditions.h(appId);
               ServiceInfo info = host.findServiceInfo(appId);
               if (info != null) {
                  host.applyRemoval(metadata, info);
               }
            } else {
               String appId = metadata.appId;
               Preconditions.h(appId);
               ServiceInfo info = host.findServiceInfo(appId);
               if (info != null) {
                  host.applyUpdate(metadata, info);
               }
            }

            return;
         }
         case 9: {
            zzcu callback = (zzcu) this.argument;
            DeepLinkState state = (EventManager) this.target;
            AnalyticsContext context = (AnalyticsContext) state.host;
            AnalyticsContext owner = (AnalyticsContext) state.host;
            ComponentHolder holder = context.componentHolder;
            AnalyticsContext.requireActive(holder);
            AnalyticsContext holderContext = (AnalyticsContext) holder.host;
            EngineConfig config = holderContext.config;
            AnalyticsContext.requireConfigured(config);
            Long sessionId;
            // Without analytics storage consent the session id is always null, whatever is stored.
            if (!config.consentSettings().allows(ConsentPurpose.ANALYTICS_STORAGE)) {
               Diagnostics diagnostics = holderContext.diagnostics;
               AnalyticsContext.requireReady(diagnostics);
               diagnostics.debug.log("Analytics storage consent denied; will not get session id");
               sessionId = null;
            } else {
               AnalyticsContext.requireConfigured(config);
               LazyLongPreference storedSessionId = config.sessionId;
               // A stored id is returned only when the session has not expired at the current time
               // and the stored value is nonzero; for example, a stored 0 yields null.
               if (!config.isSessionExpired(System.currentTimeMillis()) && storedSessionId.get() != 0L) {
                  sessionId = storedSessionId.get();
               } else {
                  sessionId = null;
               }
            }

            if (sessionId != null) {
               EventStore store = owner.eventStore;
               AnalyticsContext.requireConfigured(store);
               store.returnLong(callback, sessionId);
               return;
            }

            try {
               // With no session id, the callback gets a null bundle; a RemoteException from it is
               // logged and not rethrown.
               callback.zzb((Bundle) null);
               return;
            } catch (RemoteException e) {
               Diagnostics diagnostics = owner.diagnostics;
               AnalyticsContext.requireReady(diagnostics);
               diagnostics.errors.logWith(e, "getSessionId failed with exception");
               return;
            }
         }
         case 10: {
            DeepLinkState state = (EventManager) this.target;
            AnalyticsContext context = (AnalyticsContext) state.host;
            EngineConfig config = context.config;
            Diagnostics diagnostics = context.diagnostics;
            AnalyticsContext.requireConfigured(config);
            config.checkThread();
            config.checkThread();
            // A missing preference is passed to parse as null, and the parsed source is then
            // compared with the proposed one.
            DmaConsent stored = DmaConsent.parse(config.prefs().getString("dma_consent_settings", (String) null));
            DmaConsent proposed = (DmaConsent) this.argument;
            int source = proposed.source;
            // The proposed consent replaces the stored one only if its source takes precedence;
            // otherwise it is logged and dropped.
            if (ConsentUtils.hasPrecedence(source, stored.source)) {
               SharedPreferences.Editor editor = config.prefs().edit();
               editor.putString("dma_consent_settings", proposed.settings);
               // apply() queues the preference write asynchronously, so the code below does not
               // wait for the disk.
               editor.apply();
               AnalyticsContext.requireReady(diagnostics);
               diagnostics.trace.logWith(proposed, "Setting DMA consent(FE)");
               AnalyticsContext current = (AnalyticsContext) state.host;
               // With the new transport, a FlagConsentTask is queued; otherwise an
               // ApplyConsentTask is queued only if the service can connect, and nothing is sent
               // if it cannot.
               if (current.eventService().usesNewTransport()) {
                  EventService service = current.eventService();
                  service.checkThread();
                  service.checkInitialized();
                  service.enqueue(new FlagConsentTask(service, 1));
                  return;
               }

               EventService service = current.eventService();
               service.checkThread();
               service.checkInitialized();
               if (service.canConnect()) {
                  ServiceInfo info = service.buildServiceInfo(false);
                  service.enqueue(new ApplyConsentTask(service, info));
                  return;
               }
            } else {
               AnalyticsContext.requireReady(diagnostics);
               diagnostics.verbose.logWith(source, "Lower precedence consent source ignored, proposed source");
            }

            return;
         }
         case 11: {
            EventManager manager = ((AppMeasurementDynamiteService) this.target).a.eventManager;
            AnalyticsContext.requireActive(manager);
            DelegateProvider interceptor = (DelegateProvider) this.argument;
            manager.checkThread();
            manager.checkInitialized();
            EventInterceptor current = manager.interceptor;
            // Setting the same interceptor again skips the check; a different one is checked
            // against unset, which is true only when none is present.
            if (interceptor != current) {
               boolean unset;
               if (current == null) {
                  unset = true;
               } else {
                  unset = false;
               }

               Preconditions.j("EventInterceptor already set.", unset);
            }

            // The assignment runs after the check, so a null argument clears the interceptor.
            manager.interceptor = interceptor;
            return;
         }
         case 12: {
            EventManager manager = (EventManager) this.argument;
            manager.checkThread();
            // Below API level 30 nothing is queued and registerNextTrigger is not called.
            if (Build.VERSION.SDK_INT < 30) {
               return;
            }

            List registrations = (List) this.target;
            EngineConfig config = ((AnalyticsContext) manager.host).config;
            AnalyticsContext.requireConfigured(config);
            SparseArray timestamps = config.triggerTimestamps();

            for (TriggerRegistration registration : (List<TriggerRegistration>) registrations) {
               int source = registration.source;
               // Queues a registration when its source has no stored timestamp, or when the stored
               // one is older; for example, a stored 100 with a registration at 150 is queued, and
               // an equal 100 is skipped.
               if (!timestamps.contains(source) || (Long) timestamps.get(source) < registration.timestamp) {
                  manager.pendingTriggers().add(registration);
               }
            }

            // Called even when nothing was queued in this run.
            manager.registerNextTrigger();
            return;
         }
         case 13: {
            AnalyticsContext context = (AnalyticsContext) ((EventManager) this.target).host;
            AppSettings settings = context.appSettings();
            String value = (String) this.argument;
            String previous = settings.storedId;
            boolean changed = false;
            // Only a change from a non-null value counts; the first set from null does not
            // invalidate, while going from "a" to null does.
            if (previous != null && !previous.equals(value)) {
               changed = true;
            }

            settings.storedId = value;
            if (changed) {
               context.appSettings().invalidate();
               return;
            }

            return;
         }
         case 14: {
            ServiceConnection connection = (ServiceConnection) this.target;
            // Runs under the connection's monitor so the connecting flag and the remote handle
            // change together.
            synchronized (connection) {
               connection.connecting = false;
               EventService service = connection.service;
               // If the service already counts as connected, the new handle is ignored and the
               // queue is not touched.
               if (!service.isConnected()) {
                  Diagnostics diagnostics = ((AnalyticsContext) service.host).diagnostics;
                  AnalyticsContext.requireReady(diagnostics);
                  diagnostics.trace.log("Connected to service");
                  ServiceHandle handle = (ServiceHandle) this.argument;
                  service.checkThread();
                  // The handle is stored before onConnected and processQueue, which both run after
                  // it is set.
                  service.remote = handle;
                  service.onConnected();
                  service.processQueue();
                  return;
               }

               return;
            }
         }
         case 15:
            ((ServiceConnection) this.target).service.onDisconnected((ComponentName) this.argument);
            return;
         case 16: {
            AppMeasurementDynamiteService dynamiteService = (AppMeasurementDynamiteService) this.target;
            EventStore store = dynamiteService.a.eventStore;
            AnalyticsContext.requireConfigured(store);
            AnalyticsContext context = dynamiteService.a;
            boolean enabled = false;
            // A null or false measurementEnabled reports false; only Boolean.TRUE reports true.
            if (context.measurementEnabled != null) {
               if (context.measurementEnabled) {
                  enabled = true;
               }
            }

            store.returnBoolean((zzcu) this.argument, enabled);
            return;
         }
         case 17: {
            EventService service = ((ServiceConnection) this.target).service;
            // The remote handle is cleared first, so queued work cannot use the old connection.
            service.remote = null;
            // Status 7777 schedules this runnable, wrapped as a DispatchRunnable of type 7, after
            // the RECONNECT_DELAY flag in milliseconds; any other status processes the queue at
            // once.
            if (((StatusResult) this.argument).statusCode == 7777) {
               if (service.scheduler == null) {
                  // The one-thread scheduler is created on first use and reused by later retries.
                  service.scheduler = Executors.newScheduledThreadPool(1);
               }

               service.scheduler.schedule(new DispatchRunnable(this, 7), ((Long) FlagRegistry.RECONNECT_DELAY.get(null)).longValue(), TimeUnit.MILLISECONDS);
               return;
            }

            service.processQueue();
            return;
         }
         case 18: {
            AnalyticsHost host = (AnalyticsHost) this.argument;
            host.ensureStarted();
            Runnable task = (Runnable) this.target;
            // Runs only on the host's worker thread; the pending list is created on first use,
            // then the whole list is run.
            host.worker().checkThread();
            if (host.pendingTasks == null) {
               host.pendingTasks = new ArrayList<>();
            }

            host.pendingTasks.add(task);
            host.runPendingTasks();
            return;
         }
         case 19: {
            ProviderMapper holder = (ProviderMapper) this.argument;
            JobParameters params = (JobParameters) this.target;
            Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
            ((JobCallback) (Service) holder.value).onJobDone(params);
            return;
         }
         case 20: {
            zzcx callback = (zzcx) this.target;

            try {
               // A RemoteException from the callback is logged as a warning against the service's
               // context and is not rethrown.
               callback.zze();
               return;
            } catch (RemoteException e) {
               AnalyticsContext context = ((AppMeasurementDynamiteService) this.argument).a;
               Preconditions.h(context);
               Diagnostics diagnostics = context.diagnostics;
               AnalyticsContext.requireReady(diagnostics);
               diagnostics.warnings.logWith(e, "Failed to call IDynamiteUploadBatchesCallback");
               return;
            }
         }
         case 21: {
            AdLoaderHolder loader = (AdLoaderHolder) this.argument;
            AdRequestData request = (AdRequestData) this.target;

            try {
               // Builds the request from the loader's context and the request data; a
               // RemoteException is logged and the load is dropped.
               loader.service.zzg(AdRequestFactory.build(loader.context, request));
               return;
            } catch (RemoteException e) {
               AdLogger.error("Failed to load ad.", e);
               return;
            }
         }
         case 22: {
            AdViewHost adView = (AdViewHost) this.argument;
            AdRequestHolder holder = (AdRequestHolder) this.target;

            try {
               // An IllegalStateException from load is reported under "BaseAdView.loadAd" instead
               // of being thrown.
               adView.delegate.load(holder.request);
               return;
            } catch (IllegalStateException e) {
               zzbun.zza(adView.getContext()).zzh(e, "BaseAdView.loadAd");
            }

            return;
         }
         case 23: {
            RequestBase request = (LogSinkImpl) this.argument;
            r_2 task = (r_2) this.target;
            String authToken = FirebaseAppHost.authToken(task.o);
            String appCheckToken = FirebaseAppHost.appCheckToken(task.p);
            AppHandle app = task.k.b.a;
            // The app handle is made active before the request runs with its context and both
            // tokens.
            app.ensureActive();
            request.perform(app.context, authToken, appCheckToken);
            return;
         }
         case 24:
            ((ReceiverHost) this.target).context.unregisterReceiver((ReceiverRegistration) this.argument);
            return;
         case 25: {
            zzdsj tracker = (zzdsj) this.argument;
            Long startTime = (Long) this.target;
            // The start time must come from elapsedRealtime too; for example, a start of 1000 and
            // a now of 1250 log 250 ms under "cld_r".
            long now = SystemClock.elapsedRealtime();
            EventLogger.logElapsed(tracker, "cld_r", now - startTime);
            return;
         }
         case 26: {
            DragHelper dragHelper = ((SwipeDismissBehavior) this.target).a;
            // While the drag helper is still settling, this runnable reposts itself for the view's
            // next animation frame, and it stops once settle() returns false or the helper is
            // null.
            if (dragHelper != null && dragHelper.settle()) {
               View view = (View) this.argument;
               WeakHashMap viewProperties = ViewCompatHelper.viewProperties;
               view.postOnAnimation(this);
               return;
            }

            return;
         }
         case 27: {
            AppActionViewModel viewModel = (AppActionViewModel) this.target;
            String text = ((StringBuilder) this.argument).toString();
            // Parses the builder's text as a MessageBody and dispatches it with the flag set to
            // true.
            viewModel.dispatch(MessageBody.PARSER.parse(text), true);
            return;
         }
         case 28: {
            MessageRouter router = ((AppActionViewModel) this.target).router;
            MessageBody body = (MessageBody) this.argument;
            // Passes the body's key and value to the router.
            router.route(body.key, body.value);
            return;
         }
         default:
            ((ActionHandler) this.target).receiver.handle((Message) this.argument);
      }
   }

   public String toString() {
      // Only type 5 has a custom form: the callback is appended to the helper's chain as a new
      // tail node. All other types use Object.toString.
      if (this.type != 5) {
         return super.toString();
      } else {
         ToStringHelper helper = ToStringFactory.helperFor(this);
         DelegateProvider callback = (DelegateProvider) this.target;
         ValueNode node = new ValueNode(6, false);
         ((ValueNode) helper.tail).next = node;
         helper.tail = node;
         node.value = callback;
         return helper.toString();
      }
   }
}
