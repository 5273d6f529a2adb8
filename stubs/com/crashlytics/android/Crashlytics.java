/*
 * Stand-in for the crash-report kit handed to Fabric.with: it does nothing.
 */
package com.crashlytics.android;

/**
 * Has no members, unlike the real kit.
 */
public class Crashlytics {
}
