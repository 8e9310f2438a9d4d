/*
 * Coroutine body that reports an import_photo_start analytics event built from navigation
 * arguments. invoke creates a fresh copy bound to the given completion and runs it at once.
 * invokeSuspend reads the analyticsFeature and analyticsLocation string arguments from the bundle
 * provider and pairs them under the keys feature and location. It then hands the event to
 * MiscUtils.launchInLifecycle with the dialog host. None of its calls suspends, so it completes in
 * a single pass and returns Unit.
 */
package app.analytics;

import analytics.AnalyticsEvent;

import app.common.AppUtils;

import app.navigation.args.BackStackEntryBundleProvider;

import app.tls.ConfigUtils;

import app.ui.util.MiscUtils;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import dialog.DialogHost;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ImportPhotoAnalytics extends SuspendLambda implements Function2 {
   public final DialogHost metadata;
   public final BackStackEntryBundleProvider tracker;

   public ImportPhotoAnalytics(DialogHost metadata, BackStackEntryBundleProvider tracker, Continuation completion) {
      super(2, completion);
      this.metadata = metadata;
      this.tracker = tracker;
   }

   public final Continuation create(Object value, Continuation completion) {
      // create ignores value; the new instance shares metadata and tracker with this one.
      return (Continuation)(new ImportPhotoAnalytics(this.metadata, this.tracker, completion));
   }

   public final Object invoke(Object scope, Object completion) {
      return ((ImportPhotoAnalytics)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows the failure if the coroutine was resumed with one, before any argument is read.
      ResultKt.throwOnFailure(result);
      BackStackEntryBundleProvider args = this.tracker;
      // Throws NullPointerException when tracker is null, before any lookup happens.
      args.getClass();
      String feature = ConfigUtils.getStringArg(args, "analyticsFeature");
      // A missing argument becomes an empty string, so the event always carries both keys. For
      // example, a missing analyticsLocation yields location = "".
      Pair featurePair = TuplesKt.to("feature", feature != null ? feature : "");
      String location = ConfigUtils.getStringArg(args, "analyticsLocation");
      AnalyticsEvent event = AppUtils.toNavigationRouteWith("import_photo_start", new Pair[]{featurePair, TuplesKt.to("location", location != null ? location : "")});
      MiscUtils.launchInLifecycle(this.metadata, event);
      return Unit.INSTANCE;
   }
}
