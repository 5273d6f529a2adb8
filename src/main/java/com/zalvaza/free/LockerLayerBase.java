/*
 * Base for locker layers, each holding its Locker and switching input on or off.
 */
package com.zalvaza.free;

abstract class LockerLayerBase {
  final Locker locker;

  LockerLayerBase(Locker owner) {
    locker = owner;
  }

  abstract void setInputEnabled(boolean enabled);
}
