/*
 * Continuation that stands in front of a ContinuationStack. It lets the stack's suspended frames
 * be walked one at a time, from the top down, and it reports the top frame's context. It also
 * forwards resumption to the stack. index is the walk cursor, and Integer.MIN_VALUE means no walk
 * is in progress.
 */
package app.flow2;

import context.CoroutineContextHolder;

import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

import kotlin.coroutines.Continuation;

import result.Failure;
import kotlin.ResultKt;

public final class FrameWalkContinuation implements Continuation, CoroutineStackFrame {
   public final ContinuationStack data;
   public int index;

   public FrameWalkContinuation(ContinuationStack data) {
      this.data = data;
      this.index = Integer.MIN_VALUE;
   }

   // Each call steps one frame further down the stack of suspended continuations.
   @Override
   public final CoroutineStackFrame getCallerFrame() {
      Continuation frame = GetContactsContinuation.EMPTY;
      int current = this.index;
      ContinuationStack stack = this.data;
      // The first call of a walk starts at the stack's top slot.
      if (current == Integer.MIN_VALUE) {
         this.index = stack.top;
      }

      int start = this.index;
      Continuation none = null;
      // A negative cursor means the walk has passed the bottom, so the cursor is reset for a fresh
      // walk and null is returned; for example, with top 2 the calls give slots 2, 1, 0 and then
      // null.
      if (start < 0) {
         this.index = Integer.MIN_VALUE;
         frame = null;
      } else {
         lookup: {
            Continuation[] frames;
            Continuation candidate;
            try {
               frames = this.data.frames;
               current = this.index;
               candidate = frames[current];
               // An empty slot, or an exception such as an out-of-range index, ends the lookup
               // without moving the cursor.
               if (candidate == null) {
                  break lookup;
               }

               this.index = current - 1;
            } catch (Throwable e) {
               break lookup;
            }

            frame = candidate;
         }
      }

      // Frames that are not CoroutineStackFrame come back as null.
      if (!(frame instanceof CoroutineStackFrame)) {
         frame = none;
      }

      return (CoroutineStackFrame)frame;
   }

   @Override
   public final CoroutineContextHolder getContext() {
      // Reads the top slot directly, so it throws if that slot is empty or its context is null.
      Continuation continuation = this.data.frames[this.data.top];
      if (continuation != null) {
         CoroutineContextHolder context = continuation.getContext();
         if (context != null) {
            return context;
         }
      }

      throw new IllegalStateException("Not started".toString());
   }

   @Override
   public final void resumeWith(Object result) {
      // A failure passes its throwable on to the stack, while a success resumes with false and
      // drops the success value.
      if (result instanceof Failure) {
         Throwable failure = ResultKt.exceptionOrNull(result);
         this.data.resumeWithFailure(RuntimeSupport.failureOf(failure));
      } else {
         this.data.resume(false);
      }

   }
}
