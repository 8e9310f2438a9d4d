/*
 * Routes creation requests by class: classes found in assistedClasses go to assistedFactory, every
 * other class to the fallback delegate given at construction. create builds one for an activity,
 * taking the allowlist and the module and config used for CommonAnalyticsConfig from the
 * activity's AllowlistProvider.
 */
package app.viewmodel;

import androidx.lifecycle.a0_2;
import androidx.lifecycle.c0_2;

import app.activity.MivoViaViewModel;
import app.di2.AllowlistProvider;

import config.CommonAnalyticsConfig;

import app.tls.MediaTypes;

import extras.ViewModelExtras;
import maps.AssistedClassMap;
import stubs.FunctionStub;

public final class DelegatingViewModelFactory implements c0_2 {
   public static final FunctionStub DEFAULT_INSTANCE = new FunctionStub(6);
   public final AssistedClassMap assistedClasses;
   public final c0_2 fallbackFactory;
   public final AssistedFactory assistedFactory;

   public DelegatingViewModelFactory(AssistedClassMap assistedClassMap, c0_2 delegate, CommonAnalyticsConfig commonAnalyticsConfig) {
      this.assistedClasses = assistedClassMap;
      this.fallbackFactory = delegate;
      this.assistedFactory = new AssistedFactory(0, commonAnalyticsConfig);
   }

   public static DelegatingViewModelFactory create(MivoViaViewModel activity, c0_2 delegate) {
      // MediaTypes.get returns an AllowlistHolder; the next cast requires it to also be an
      // AllowlistProvider and throws ClassCastException otherwise.
      AllowlistHolder holder = (AllowlistHolder)MediaTypes.get(AllowlistHolder.class, activity);
      AllowlistProvider provider = (AllowlistProvider)holder;
      return new DelegatingViewModelFactory(provider.buildAllowlist(), delegate, new CommonAnalyticsConfig(9, provider.module, provider.config, false));
   }

   @Override
   public final a0_2 b(Class clazz) {
      if (this.assistedClasses.containsKey(clazz)) {
         this.assistedFactory.b(clazz);
         throw null;
      } else {
         return this.fallbackFactory.b(clazz);
      }
   }

   @Override
   public final a0_2 a(Class clazz, ViewModelExtras extras) {
      // Two-argument form: the class picks assistedFactory or fallbackFactory, and extras are
      // handed on as given.
      return this.assistedClasses.containsKey(clazz) ? this.assistedFactory.a(clazz, extras) : this.fallbackFactory.a(clazz, extras);
   }
}
