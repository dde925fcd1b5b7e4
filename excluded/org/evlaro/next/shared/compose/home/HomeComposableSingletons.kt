/*
 * Holds the home screen's composable lambdas as shared instances, each built once when the object
 * first initializes and reused on every composition rather than rebuilt. Each field wraps a call
 * to one named composable and passes its arguments through unchanged, so the field's Function2 or
 * Function3 type mirrors that target's parameters. Each instance is keyed by the integer in its
 * field name, and the same integer shows up as the trace id inside the target, as with HomeLogo
 * and 994631619.
 */
package org.evlaro.next.shared.compose.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$HomeKt` {
  /**
   * The first argument is the group key of this lambda and false is the tracked flag of
   * composableLambdaInstance; distinct keys keep these groups apart for the runtime.
   */
  internal val `lambda$-1054025374`: Function3<Boolean, Composer, Int, Unit> = composableLambdaInstance(
      -1054025374
   , false)
  { value: Boolean, composer: Composer, changed: Int ->
    HomeLambda1(
        value
    , composer
    , changed
    )
  } as Function3<Boolean, Composer, Int, Unit>

  internal val `lambda$-123891378`: Function3<Boolean, Composer, Int, Unit> = composableLambdaInstance(
      -123891378
   , false)
  { value: Boolean, composer: Composer, changed: Int ->
    HomeLambda3(
        value
    , composer
    , changed
    )
  } as Function3<Boolean, Composer, Int, Unit>

  /**
   * Two-argument variants carry no value of their own, only the composer and the change bitmask
   * that the target checks before drawing.
   */
  internal val `lambda$-199219414`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -199219414
   , false)
  { composer: Composer, changed: Int ->
    HomeLambda4(
        composer
    , changed
    )
  } as Function2<Composer, Int, Unit>

  /**
   * The HomeVM variants hold no view model reference themselves; whichever instance the caller
   * supplies at invocation is the one handed to the target.
   */
  internal val `lambda$-932508490`: Function3<HomeVM, Composer, Int, Unit> = composableLambdaInstance(
      -932508490
   , false)
  { vm: HomeVM, composer: Composer, changed: Int ->
    HomeLambda5(
        vm
    , composer
    , changed
    )
  } as Function3<HomeVM, Composer, Int, Unit>

  internal val `lambda$-1229105982`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      -1229105982
   , false)
  { composer: Composer, changed: Int ->
    HomeLambda2(
        composer
    , changed
    )
  } as Function2<Composer, Int, Unit>

  internal val `lambda$888368639`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      888368639
   , false)
  { composer: Composer, changed: Int ->
    HomeLambda888368639(
        composer
    , changed
    )
  } as Function2<Composer, Int, Unit>

  internal val `lambda$1492956299`: Function3<HomeVM, Composer, Int, Unit> = composableLambdaInstance(
      1492956299
   , false)
  { vm: HomeVM, composer: Composer, changed: Int ->
    HomeLambda1492956299(
        vm
    , composer
    , changed
    )
  } as Function3<HomeVM, Composer, Int, Unit>

  internal val `lambda$1976480441`: Function3<Boolean, Composer, Int, Unit> = composableLambdaInstance(
      1976480441
   , false)
  { value: Boolean, composer: Composer, changed: Int ->
    HomeLambda1976480441(
        value
    , composer
    , changed
    )
  } as Function3<Boolean, Composer, Int, Unit>

  internal val `lambda$988936886`: Function3<HomeVM, Composer, Int, Unit> = composableLambdaInstance(
      988936886
   , false)
  { vm: HomeVM, composer: Composer, changed: Int ->
    HomeLambda988936886(
        vm
    , composer
    , changed
    )
  } as Function3<HomeVM, Composer, Int, Unit>

  internal val `lambda$816450451`: Function3<Boolean, Composer, Int, Unit> = composableLambdaInstance(
      816450451
   , false)
  { value: Boolean, composer: Composer, changed: Int ->
    HomeLambda816450451(
        value
    , composer
    , changed
    )
  } as Function3<Boolean, Composer, Int, Unit>

  internal val `lambda$1694938771`: Function2<Composer, Int, Unit> = composableLambdaInstance(
      1694938771
   , false)
  { composer: Composer, changed: Int ->
    HomeLambda1694938771(
        composer
    , changed
    )
  } as Function2<Composer, Int, Unit>

  internal val `lambda$1416700703`: Function3<HomeVM, Composer, Int, Unit> = composableLambdaInstance(
      1416700703
   , false)
  { vm: HomeVM, composer: Composer, changed: Int ->
    HomeLambda1416700703(
        vm
    , composer
    , changed
    )
  } as Function3<HomeVM, Composer, Int, Unit>

  /**
   * Backs the column-scoped logo slot by running HomeLogo with the caller's ColumnScope, so it can
   * only be used where a ColumnScope receiver exists, such as a Column body.
   */
  internal val `lambda$994631619`: Function3<ColumnScope, Composer, Int, Unit> = composableLambdaInstance(
      994631619
   , false)
  { scope: ColumnScope, composer: Composer, changed: Int ->
    HomeLogo(
        scope
    , composer
    , changed
    )
  } as Function3<ColumnScope, Composer, Int, Unit>
}
