/*
 * Gives a new BehaviorSubject for lists of Voucher on each call, wrapped as a Kotlin no-argument
 * function.
 */
package com.norrarex.lib.io.repository;

import com.norrarex.lib.io.model.yoyo.Voucher;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class VoucherListFallback
  extends Lambda
  implements Function0
{
  public static final VoucherListFallback INSTANCE;
  
  static
  {
    INSTANCE = new VoucherListFallback();
  }
  
  VoucherListFallback()
  {
    super(0);
  }
  
  @Override
  public Object invoke()
  {
    // The return type is Object since Function0 is raw, so cast the result to the subject.
    return emptyObservable();
  }
  
  public final io.reactivex.subjects.BehaviorSubject<List<Voucher>> emptyObservable()
  {
    return io.reactivex.subjects.BehaviorSubject.create();
  }
}
