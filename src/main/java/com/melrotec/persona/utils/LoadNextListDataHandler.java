/*
 * Declares an interface with no methods, so implementers have nothing to provide.
 */
package com.melrotec.persona.utils;

public interface LoadNextListDataHandler {
}
