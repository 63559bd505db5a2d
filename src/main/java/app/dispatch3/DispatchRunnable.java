/*
 * Runnable that carries many unrelated posted actions: run() switches on kind and casts target to
 * the type that action needs, covering a text field click, an RPC timeout, an auto-scroll frame
 * loop, background and startup work for a measurement and upload component, wake-lock timeout
 * release and several channel lifecycle steps. The generic constructor takes any target and kind,
 * and three typed constructors fix kind to 4, 5 or 9. A target of the wrong type fails with
 * ClassCastException only when run() executes, and any kind outside 0 to 28 goes to the S1_2
 * branch.
 */
package app.dispatch3;

import T1.Q_2;

import Z5.A1_2;
import Z5.B1_2;
import Z5.H1;
import Z5.I0_2;
import Z5.J0_2;
import Z5.O0_2;
import Z5.R1_2;
import Z5.W1;
import Z5.W_2;
import Z5.Y0_2;
import Z5.Y1_2;
import Z5.a0;
import Z5.c0_2;
import Z5.e0_2;
import Z5.g0_2;
import Z5.k0_2;
import Z5.k1_2;
import Z5.o0_2;
import Z5.p1_2;
import Z5.u1_2;
import Z5.v1_2;
import Z5.w1_2;
import Z5.y1_2;

import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.textfield.TextInputLayout;

import f9.V_2;
import f9.l0_2;

import app.dispatch6.F0_2;
import app.dispatch6.H0_2;
import app.dispatch6.J_2;
import app.dispatch6.K0_2;
import app.dispatch6.M1;
import app.dispatch6.N1;
import app.dispatch6.S0_2;
import app.dispatch6.S1_2;
import app.dispatch6.T0_2;
import app.dispatch6.b1_2;
import app.dispatch6.i2_2;
import app.dispatch6.m1_2;
import app.dispatch6.r0_2;
import app.dispatch6.t0_2;

import java.io.IOException;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import o.p0_2;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                View view = ((TextInputLayout) target).c.g;
                // The click is followed by jumpDrawablesToCurrentState so the view's drawables
                // snap to their final state instead of animating the press.
                view.performClick();
                view.jumpDrawablesToCurrentState();
                return;
            case 1:
                IOException rpcException = new IOException("TIMEOUT");
                // trySetException returns false when the task has already completed, so the
                // warning is logged only when this timeout is what settled it.
                if (((TaskCompletionSource) target).trySetException(rpcException)) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            case 2:
                ((F5.o_2) target).a("Service disconnected");
                return;
            case 3:
                X1.d_2 scrollHelper = (X1.d_2) target;
                p0_2 hostView = scrollHelper.c;
                X1.a_2 scroller = scrollHelper.a;
                // Auto-scroll frame: nothing runs unless o is set, and each frame reposts this
                // same runnable with postOnAnimation, so the loop continues frame by frame until o
                // is false.
                if (scrollHelper.o) {
                    // m marks a first frame; resetting f to a non-zero start time here is what
                    // lets the f != 0 check further down pass.
                    if (scrollHelper.m) {
                        scrollHelper.m = false;
                        long startTime = AnimationUtils.currentAnimationTimeMillis();
                        scroller.e = startTime;
                        scroller.g = -1L;
                        scroller.f = startTime;
                        scroller.h = 0.5f;
                    }
                    // Stops once g is positive and more than i milliseconds have passed since g,
                    // e.g. g 1000 and i 500 stop every frame after 1500; with g at -1 after a
                    // reset this check never fires.
                    if (scroller.g > 0 && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i) {
                        scrollHelper.o = false;
                        return;
                    }
                    // The loop also ends when e() returns false, before any cancel event or scroll
                    // is sent.
                    if (!scrollHelper.e()) {
                        scrollHelper.o = false;
                        return;
                    }
                    if (scrollHelper.n) {
                        scrollHelper.n = false;
                        // Cancel the ongoing touch sequence before scrolling
                        long eventTime = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(eventTime, eventTime, 3, 0.0f, 0.0f, 0);
                        hostView.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                    if (scroller.f != 0) {
                        long currentTime = AnimationUtils.currentAnimationTimeMillis();
                        float rampValue = scroller.a(currentTime);
                        long elapsed = currentTime - scroller.f;
                        // f moves to now before the next frame, so elapsed covers only the time
                        // since the previous frame.
                        scroller.f = currentTime;
                        // The ramp factor -4r²+4r is 0 at r=0 and r=1 and peaks at 1 when r=0.5;
                        // for r=0.25 it is 0.75. With elapsed 16, r 0.5 and d 2 the list scrolls
                        // by 32, and the int cast truncates the float toward zero.
                        float delta = elapsed * ((((-4.0f) * rampValue) * rampValue) + (4.0f * rampValue)) * scroller.d;
                        scrollHelper.q.scrollListBy((int) delta);
                        WeakHashMap weakHashMap = Q_2.a;
                        hostView.postOnAnimation(this);
                    } else {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                }
                return;
            case 4:
                ((c0_2) target).a.K();
                return;
            case 5:
                k1_2 holder = (k1_2) target;
                holder.f = holder.k;
                return;
            case 6:
                w1_2 client = ((v1_2) target).c;
                Context context = ((Z5.p0_2) client.b).a;
                // The component name pairs the context held by the client's host with the fixed
                // service class name and is passed to V0 on the client.
                client.V0(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            case 7:
                w1_2 connectedClient = ((v1_2) ((C3.b_2) target).c).c;
                o0_2 scheduler = ((Z5.p0_2) connectedClient.b).g;
                Z5.p0_2.g(scheduler);
                scheduler.T0(new u1_2(connectedClient, 0));
                return;
            case 8:
                // Background transition: logs it, sets flag t on the engine config and e on the
                // tracker, optionally updates the session timer, logs the task's a timestamp, may
                // flush the service client and may schedule a batch upload.
                A1_2 backgroundTask = (A1_2) target;
                B1_2 lifecycleTracker = (B1_2) backgroundTask.c.c;
                lifecycleTracker.K0();
                Z5.p0_2 measurement = (Z5.p0_2) lifecycleTracker.b;
                W_2 diagnostics = measurement.f;
                Context appContext = measurement.a;
                Z5.p0_2.g(diagnostics);
                diagnostics.n.a("Application going to the background");
                g0_2 engineConfig = measurement.e;
                Z5.p0_2.e(engineConfig);
                engineConfig.t.b(true);
                lifecycleTracker.K0();
                lifecycleTracker.e = true;
                Z5.g_2 settings = measurement.d;
                // The session timer step is skipped whenever settings.Y0() is true; the later
                // steps run either way.
                if (!settings.Y0()) {
                    long backgroundTime = backgroundTask.b;
                    S3.e_2 sessionTimer = lifecycleTracker.g;
                    sessionTimer.e(backgroundTime, false, false);
                    ((O0_2) sessionTimer.c).c();
                }
                long backgroundedAt = backgroundTask.a;
                Z5.p0_2.g(diagnostics);
                diagnostics.m.b(backgroundedAt, "Application backgrounded at: timestamp_millis");
                Y0_2 eventManager = measurement.m;
                Z5.p0_2.f(eventManager);
                eventManager.K0();
                Z5.p0_2 managerHost = (Z5.p0_2) eventManager.b;
                eventManager.L0();
                w1_2 serviceClient = managerHost.j();
                serviceClient.K0();
                serviceClient.L0();
                // The flush defaults to allowed; only when R0() is true must p1() reach 242600, so
                // a value of 242599 suppresses it.
                boolean flushAllowed = true;
                if (serviceClient.R0()) {
                    W1 serviceUtils = ((Z5.p0_2) serviceClient.b).i;
                    Z5.p0_2.e(serviceUtils);
                    flushAllowed = serviceUtils.p1() >= 242600;
                }
                if (flushAllowed) {
                    w1_2 flushClient = managerHost.j();
                    flushClient.K0();
                    flushClient.L0();
                    Y1_2 flushPreviousKey = flushClient.a1(true);
                    flushClient.Y0(new p1_2(flushClient, flushPreviousKey, 1));
                }
                // Upload scheduling happens only when U0(null, N0) returns true.
                if (settings.U0(null, Z5.D_2.N0)) {
                    W1 packageHelper = measurement.i;
                    Z5.p0_2.e(packageHelper);
                    long delay;
                    // The delay is 1000 ms when j1 accepts the package name with settings.d,
                    // otherwise the per-package value R0 reads for D_2.E; it is logged before
                    // being handed to u.O0.
                    if (packageHelper.j1(appContext.getPackageName(), settings.d)) {
                        delay = 1000L;
                    } else {
                        delay = settings.R0(appContext.getPackageName(), Z5.D_2.E);
                    }
                    Z5.p0_2.g(diagnostics);
                    diagnostics.o.b(delay, "[sgtm] Scheduling batch upload with minimum latency in millis");
                    Z5.p0_2.d(measurement.u);
                    measurement.u.O0(delay);
                    return;
                }
                return;
            case 9:
                // Startup of the upload controller: components are built in a fixed order, each
                // getting M0() before being stored on the host. The r and s counters are then
                // compared and a mismatch is logged as incomplete initialization, but the m flag
                // is set true regardless.
                R1_2 analyticsHost = (R1_2) target;
                analyticsHost.D().K0();
                analyticsHost.k = new E5.i_2(analyticsHost);
                Z5.m_2 store = new Z5.m_2(analyticsHost);
                store.M0();
                analyticsHost.c = store;
                k0_2 runtime = analyticsHost.a;
                Z5.g_2 config = analyticsHost.b0();
                com.google.android.gms.common.internal.I_2.h(runtime);
                config.e = runtime;
                y1_2 prefsComponent = new y1_2(analyticsHost);
                prefsComponent.M0();
                analyticsHost.i = prefsComponent;
                Z5.c_2 trackerComponent = new Z5.c_2(analyticsHost);
                trackerComponent.M0();
                analyticsHost.f = trackerComponent;
                a0 helperComponent = new a0(analyticsHost, 1);
                helperComponent.M0();
                analyticsHost.h = helperComponent;
                H1 schedulerComponent = new H1(analyticsHost);
                schedulerComponent.M0();
                analyticsHost.e = schedulerComponent;
                analyticsHost.d = new c0_2(analyticsHost);
                if (analyticsHost.r != analyticsHost.s) {
                    analyticsHost.t().g.c(analyticsHost.r, "Not all upload components initialized", analyticsHost.s);
                }
                analyticsHost.m.set(true);
                analyticsHost.t().o.a("UploadController is now fully initialized");
                analyticsHost.D().K0();
                Z5.m_2 currentStore = analyticsHost.c;
                R1_2.Q(currentStore);
                currentStore.U0();
                Z5.m_2 triggerStore = analyticsHost.c;
                R1_2.Q(triggerStore);
                triggerStore.K0();
                triggerStore.L0();
                // Stale trigger URIs are pruned only when r1() is true and the v0 window is
                // non-zero: a row goes when its timestamp is more than the window away from now in
                // either direction. With a window of 1000 and now 5000, rows at 3500 or 6200 are
                // deleted and 4200 is kept.
                if (triggerStore.r1() && ((Long) Z5.D_2.v0.a(null)).longValue() != 0) {
                    SQLiteDatabase sqlDatabase = triggerStore.z1();
                    Z5.p0_2 storeHost = (Z5.p0_2) triggerStore.b;
                    storeHost.k.getClass();
                    String[] whereArgs = {String.valueOf(System.currentTimeMillis()), String.valueOf(Z5.D_2.v0.a(null))};
                    int delete = sqlDatabase.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", whereArgs);
                    if (delete > 0) {
                        W_2 diagnostics2 = storeHost.f;
                        Z5.p0_2.g(diagnostics2);
                        diagnostics2.o.b(delete, "Deleted stale trigger uris. rowsDeleted");
                    }
                }
                // When the stored preference i.i reads 0 it is set to the current wall-clock time,
                // so it is written only while it is still 0.
                if (analyticsHost.i.i.a() == 0) {
                    e0_2 lazyLongPreference = analyticsHost.i.i;
                    N5.b_2 clock = (N5.b_2) analyticsHost.r0();
                    clock.getClass();
                    lazyLongPreference.b(System.currentTimeMillis());
                }
                analyticsHost.K();
                return;
            case 10:
                Z5.p0_2 measurementHost = (Z5.p0_2) ((V7.k) target).b;
                Z5.p0_2.d(measurementHost.u);
                measurementHost.u.O0(((Long) Z5.D_2.D.a(null)).longValue());
                return;
            case 11:
                Z5.p0_2 triggerHost = (Z5.p0_2) target;
                W1 eligibilityHelper = triggerHost.i;
                Y0_2 triggerManager = triggerHost.m;
                Z5.p0_2.e(eligibilityHelper);
                eligibilityHelper.K0();
                // Only when e1() returns 1 is c() called on any pending m and a fresh J0_2 started
                // on a new thread, off the calling thread; any other value only logs a warning.
                if (eligibilityHelper.e1() == 1) {
                    Z5.p0_2.f(triggerManager);
                    triggerManager.K0();
                    Z5.n_2 pendingTask = triggerManager.m;
                    if (pendingTask != null) {
                        pendingTask.c();
                    }
                    Z5.p0_2.f(triggerManager);
                    J0_2 registerTask = new J0_2(triggerManager, 2);
                    new Thread(registerTask).start();
                    return;
                }
                W_2 diagnostics3 = triggerHost.f;
                Z5.p0_2.g(diagnostics3);
                diagnostics3.j.a("registerTrigger called but app not eligible");
                return;
            case 12:
                ((c2.d_2) target).n(0);
                return;
            case 13:
                ((com.google.android.gms.common.api.internal.G_2) target).e();
                return;
            case 14:
                com.google.android.gms.common.api.internal.G_2 connection = (com.google.android.gms.common.api.internal.G_2) ((E5.i_2) target).b;
                com.google.android.gms.common.api.g_2 apiClient = connection.b;
                // The disconnect reason is the client's class name followed by the signed-out
                // text.
                String name = apiClient.getClass().getName();
                apiClient.disconnect(name.concat(" disconnecting because it was signed out."));
                return;
            case 15:
                ((com.google.android.gms.common.api.internal.Q_2) target).g.g(new G5.b_2(4));
                return;
            case 16:
                d6.a_2 wakeLock = (d6.a_2) target;
                // Timeout release runs under the lock object a, so it cannot interleave with other
                // code synchronized on a. If b() still reports true after d(), c is forced to 1
                // and e() is called.
                synchronized (wakeLock.a) {
                    if (wakeLock.b()) {
                        String lockTag = String.valueOf(wakeLock.j);
                        Log.e("WakeLock", lockTag.concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        wakeLock.d();
                        if (wakeLock.b()) {
                            wakeLock.c = 1;
                            wakeLock.e();
                        }
                    }
                }
                return;
            case 17:
                ((J_2) target).a.k();
                return;
            case 18:
                ((app.dispatch6.Q_2) target).c.m();
                return;
            case 19:
                t0_2 subchannel = (t0_2) ((app.dispatch6.I_2) target).c;
                // q and r are cleared on the subchannel before c is called on the old transport,
                // kept in a local, with the address-change status.
                subchannel.q = null;
                b1_2 transport = subchannel.r;
                subchannel.r = null;
                l0_2 status = l0_2.n.g("InternalSubchannel closed transport due to address change");
                transport.c(status);
                return;
            case 20:
                K7.I_2 pending = (K7.I_2) target;
                ((t0_2) pending.d).s.remove((r0_2) pending.c);
                // After entry c is removed from set s, the h9.o0_2 follow-up runs on the channel's
                // executor k only when the state is SHUTDOWN and s is now empty, so only the
                // removal that empties s after shutdown triggers it.
                if (((t0_2) ((K7.I_2) target).d).w.a == f9.l.SHUTDOWN && ((t0_2) ((K7.I_2) target).d).s.isEmpty()) {
                    t0_2 channel = (t0_2) ((K7.I_2) target).d;
                    channel.k.execute(new h9.o0_2(channel, 1));
                    return;
                }
                return;
            case 21:
                K0_2 reconnectTask = (K0_2) target;
                T0_2 channelImpl = reconnectTask.e;
                channelImpl.p.e();
                if (channelImpl.z) {
                    channelImpl.y.o();
                    return;
                }
                return;
            case 22:
                S0_2 shutdownTask = (S0_2) target;
                t0_2 targetChannel = shutdownTask.f;
                l0_2 shutdownStatus = T0_2.k0;
                // The shutdown work is queued on the channel executor k with the shared status
                // T0_2.k0 rather than run inline.
                targetChannel.k.execute(new h9.p0_2(targetChannel, shutdownStatus, 0));
                return;
            case 23:
                m1_2 retryTask = (m1_2) target;
                retryTask.k = null;
                if (retryTask.h.j()) {
                    retryTask.e();
                    return;
                }
                return;
            case 24:
                ((f9.x_2) ((h9.k1_2) target).c).m();
                return;
            case 25:
                I0_2 rescheduler = (I0_2) target;
                // With b false the stored future g is dropped and nothing else runs.
                if (!rescheduler.b) {
                    rescheduler.g = null;
                    return;
                }
                M6.k ticker = (M6.k) rescheduler.f;
                TimeUnit timeUnit = TimeUnit.NANOSECONDS;
                long currentNanos = ticker.a();
                // a is a deadline in ticker nanoseconds. While it is still ahead the task
                // reschedules itself for the remaining time, e.g. a 5,000,000 and now 3,000,000
                // give a 2,000,000 ns delay, and g holds the new future; otherwise b and g are
                // reset before e runs.
                long remainingNanos = rescheduler.a - currentNanos;
                if (remainingNanos > 0) {
                    rescheduler.g = ((ScheduledExecutorService) rescheduler.c).schedule(new G4.e_2(rescheduler, 10), remainingNanos, timeUnit);
                    return;
                }
                rescheduler.b = false;
                rescheduler.g = null;
                ((F0_2) rescheduler.e).run();
                return;
            case 26:
                H0_2 managedChannel = (H0_2) target;
                // u.j() runs only while z is false; once a kind 28 task has set z on the same
                // H0_2, this becomes a no-op.
                if (!managedChannel.z) {
                    managedChannel.u.j();
                    return;
                }
                return;
            case 27:
                M1 resolutionTask = (M1) target;
                H0_2 resolvingChannel = (H0_2) resolutionTask.c.c;
                N1 resolutionResult = resolutionTask.b;
                V_2 sharedValue = H0_2.E;
                resolvingChannel.r(resolutionResult);
                return;
            case 28:
                H0_2 shutdownChannel = (H0_2) ((i2_2) target).c;
                // z is set before u.h runs with the three values held in s, which blocks later
                // kind 26 calls on this channel.
                shutdownChannel.z = true;
                shutdownChannel.u.h((l0_2) shutdownChannel.s.b, (h9.u_2) shutdownChannel.s.c, (f9.a0) shutdownChannel.s.d);
                return;
            default:
                ((S1_2) target).o();
                return;
        }
    }

    /**
     * Kind is fixed at 4; the boolean only selects this overload and is not stored.
     */
    public DispatchRunnable(c0_2 scheduler, boolean ignored) {
        this.kind = 4;
        this.target = scheduler;
    }

    /**
     * Kind is fixed at 5, and a null holder fails here rather than when run() executes.
     */
    public DispatchRunnable(k1_2 holder) {
        this.kind = 5;
        Objects.requireNonNull(holder);
        this.target = holder;
    }

    /**
     * Kind is fixed at 9; the E6.f_2 argument only selects this overload.
     */
    public DispatchRunnable(R1_2 analyticsHost, E6.f_2 ignored) {
        this.kind = 9;
        this.target = analyticsHost;
    }
}
