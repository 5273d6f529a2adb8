/*
 * Empty resource-id holder with no fields or members.
 */
package com.zalvaza.free;

public final class PlaceholderResources {
}
