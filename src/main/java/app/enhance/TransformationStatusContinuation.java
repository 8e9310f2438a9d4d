/*
 * Keeps the id, message, name, status response, request and service of a paused
 * awaitTransformation call, plus a data object. When resumed, invokeSuspend records the value,
 * sets bit 31 of resumeState and calls awaitTransformation on outer with two nulls and itself.
 */
package app.enhance;

import app.functional.ToggleState;

import continuations.ContinuationBase;

import tap.photo.boost.restoration.features.base_transformation.data.transformation.model.TransformationStatusResponseModel;

/**
 * Suspend state for PhotoEnhancer.awaitTransformation.
 */
public final class TransformationStatusContinuation extends ContinuationBase {
   public Object data;
   public Object result;
   public String id;
   public String message;
   public TransformationStatusResponseModel status;
   public String name;
   public int resumeState;
   public ToggleState request;
   public PhotoEnhancer service;
   public final PhotoEnhancer outer;

   public TransformationStatusContinuation(PhotoEnhancer enhancer, ContinuationBase completion) {
      super(completion);
      this.outer = enhancer;
   }

   @Override
   public final Object invokeSuspend(Object object) {
      this.result = object;
      this.resumeState |= 0x80000000;
      return this.outer.awaitTransformation(null, null, this);
   }
}
