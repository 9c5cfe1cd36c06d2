package com.norrarex.signuplogin.signup2;

import io.reactivex.functions.Consumer;

/**
 * One shared, stateless instance.
 */
final class IgnoreErrorConsumer<T> implements Consumer<Throwable> {
  public static final IgnoreErrorConsumer INSTANCE;

  // Errors while loading the support e-mail are ignored
  @Override
  public void accept(Throwable t) {
  }

  static {
    IgnoreErrorConsumer instance = new IgnoreErrorConsumer();
    INSTANCE = instance;
  }
}
