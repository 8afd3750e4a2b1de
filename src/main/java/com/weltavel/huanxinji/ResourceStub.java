/*
 * Declares a final class with no members, holding no state.
 */
package com.weltavel.huanxinji;

public final class ResourceStub {
}
