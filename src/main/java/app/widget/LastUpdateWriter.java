/*
 * A two-argument suspend block that writes the captured timestamp into editable DataStore
 * preferences under the long key last_update. create copies the timestamp into a fresh instance
 * and keeps the preferences object in value; invoke builds that instance and runs its body at
 * once, and the body finishes without suspending.
 */
package app.widget;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.datastore.preferences.core.PreferencesKeys;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class LastUpdateWriter extends SuspendLambda implements Function2<Object, Object, Object> {
  public Object value;
  public final long timestamp;

  public LastUpdateWriter(long j, Continuation continuation) {
    super(2, continuation);
    this.timestamp = j;
  }

  @Override // SuspendLambda
  public final Continuation create(Object obj, Continuation continuation) {
    LastUpdateWriter lastUpdateWriter = new LastUpdateWriter(this.timestamp, continuation);
    lastUpdateWriter.value = obj;
    return lastUpdateWriter;
  }

  @Override // Function2
  public final Object invoke(Object obj, Object obj2) {
    LastUpdateWriter lastUpdateWriter = (LastUpdateWriter) create((MutablePreferences) obj, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    // The body's return value is discarded; invoke always reports Unit.
    lastUpdateWriter.invokeSuspend(unit);
    return unit;
  }

  @Override // SuspendLambda
  public final Object invokeSuspend(Object obj) {
    MutablePreferences settingsEditor = (MutablePreferences) this.value;
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows if the resume value is a failure result; otherwise the write goes ahead.
    ResultKt.throwOnFailure(obj);
    Preferences.Key key = PreferencesKeys.longKey("last_update");
    Long l10 = new Long(this.timestamp);
    // Overwrites any earlier value; reading it back needs a long key with the same name.
    settingsEditor.set(key, l10);
    return Unit.INSTANCE;
  }
}
