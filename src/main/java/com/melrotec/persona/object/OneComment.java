/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.melrotec.persona.object;

public class OneComment {
}
